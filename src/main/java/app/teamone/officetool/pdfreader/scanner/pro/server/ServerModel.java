/*
 * Gives the app one access point to the PDF records kept in AppDatabase. Read methods return the
 * DAO's LiveData unchanged, so observers are updated as the data changes. Every write is posted to
 * the shared disk executor and returns before it runs, so a read made right after a write may not
 * see it yet.
 */
package app.teamone.officetool.pdfreader.scanner.pro.server;

import android.content.Context;

import androidx.lifecycle.LiveData;

import app.teamone.officetool.pdfreader.scanner.pro.server.model.PDFModel;

import java.util.List;

public class ServerModel {
    private static ServerModel instance;
    private AppDAO mDao;
    private PdfExecutor mExecutors;
    private AppDatabase mDatabase;

    public ServerModel(Context context) {
        mDatabase = AppDatabase.getInstance(context);
        mDao = mDatabase.fileDao();
        mExecutors = PdfExecutor.getInstance();
    }

    /**
     * The instance is built on the first call only. Later calls ignore their context and return
     * the same object.
     */
    public static ServerModel getInstance(final Context context) {
        if (instance == null) {
            instance = new ServerModel(context);
        }
        return instance;
    }


    public LiveData<List<PDFModel>> getAllPdf() {
        return mDao.getAllPdf();
    }

    public LiveData<PDFModel> getPdfFileById(String id) {
        return mDao.getPDFFile(id);
    }

    public LiveData<PDFModel> loadPDFByPath(String path) {
        return mDao.getPDFFileByPath(path);
    }

    public LiveData<List<PDFModel>> getRecentPDF(int num) {
        return mDao.getRecentPDF(num);
    }

    public LiveData<List<PDFModel>> getFavoritePDF(int num) {
        return mDao.getFavoritePDF(num);
    }

    public void insertListPdfFile(List<PDFModel> list) {
        // The insert runs on the disk executor instead of the calling thread, and it stores the
        // list as it stands when the task runs.
        mExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                mDao.insertAll(list);
            }
        });
    }

    public void insertPdfFile(PDFModel note) {
        mExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                mDao.insertPDFFile(note);
            }
        });
    }

    public void deleteFileById(String id) {
        mExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                mDao.deleteFile(id);
            }
        });
    }

    public void deleteAll() {
        mExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                mDao.deleteAll();
            }
        });
    }

    public void updatePDF(String id, int favorite) {
        mExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                mDao.updatePDF(id, favorite);
            }
        });
    }

    public void updatePath(String oldPath, String newPath, String name) {
        mExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                mDao.updatePath(oldPath, newPath, name);
            }
        });
    }

    public void insertOrUpdate(PDFModel pdf) {
        mExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                // The stored row is looked up by the model's path. If one exists, its favorite
                // flag is copied onto pdf before the insert, so storing a rescanned file keeps its
                // favorite mark.
                PDFModel old = mDao.getPDFFileById(pdf.getPath());
                if (old != null) {
                    pdf.setFavorite(old.getFavorite());
                }
                mDao.insertPDFFile(pdf);
            }
        });
    }

}
