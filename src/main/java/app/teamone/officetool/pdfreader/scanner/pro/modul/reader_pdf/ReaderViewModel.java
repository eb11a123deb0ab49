/*
 * Backs the reader screen by passing loads and saves to the ServerModel singleton. loadPDF
 * replaces the exposed LiveData with the one ServerModel returns for a path, so callers must call
 * loadPDF before observing loadPdfFile. PDFFactory supplies the Application that the constructor
 * needs.
 */
package app.teamone.officetool.pdfreader.scanner.pro.modul.reader_pdf;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.teamone.officetool.pdfreader.scanner.pro.server.ServerModel;
import app.teamone.officetool.pdfreader.scanner.pro.server.model.PDFModel;

public class ReaderViewModel extends AndroidViewModel {
    /**
     * Until loadPDF runs, this is an empty MediatorLiveData with no sources, so observers receive
     * nothing.
     */
    private LiveData<PDFModel> pdf = new MediatorLiveData<>();
    private ServerModel serverModel;
    public ReaderViewModel(@NonNull Application application) {
        super(application);
        serverModel = ServerModel.getInstance(application);
    }
    public void loadPDF(String filePath){
        // Replaces the reference, and observers already attached to the previous LiveData keep
        // watching that old object.
        pdf = serverModel.loadPDFByPath(filePath);
    }
    public LiveData<PDFModel> loadPdfFile() {
        return pdf;
    }

    public void saveOrUpdateFile(PDFModel pdfModel) {
        serverModel.insertOrUpdate(pdfModel);
    }

    public void saveFilePDF(PDFModel pdfModel) {
        serverModel.insertPdfFile(pdfModel);
    }

    public void updateFavorite(String filePath) {
        // Always passes 1 for the given path.
        serverModel.updatePDF(filePath, 1);
    }

    public static class PDFFactory extends ViewModelProvider.NewInstanceFactory{
        private Application application;
        public PDFFactory(Application application) {
            this.application = application;
        }
        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Ignores modelClass and always builds a ReaderViewModel, so the unchecked cast holds
            // only when a ReaderViewModel is requested.
            return (T) new ReaderViewModel(application);
        }
    }
}
