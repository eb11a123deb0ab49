/*
 * Renders PDF thumbnails in the background. doInBackground walks the first list it is given,
 * renders page 1 of each PDF at 120 by 120 with MuPDF, and writes a PNG to the path that
 * AppUtil.getAvatarFile gives. It then sets that path on the model and publishes the model.
 * onProgressUpdate passes each published model to the listener on the main thread. Models are
 * changed in place on the background thread.
 */
package app.teamone.officetool.pdfreader.scanner.pro.modul.list_file.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import app.teamone.officetool.pdfreader.scanner.pro.app_util.AppUtil;
import app.teamone.officetool.pdfreader.scanner.pro.server.model.PDFModel;

import com.artifex.mupdfdemo.MuPDFThumb;

import java.io.FileOutputStream;
import java.util.List;

/**
 * Draws page 1 of each PDF into its avatar file and reports each model as its thumbnail is ready.
 * A file that can't be opened gets no avatar, and the rest go on.
 */
public class LoadAvatarAsyncTask extends AsyncTask<List<PDFModel>, PDFModel, Void> {
    private static final int THUMB_SIZE = 120;
    private Context mContext;
    private LoadAvatartListener listener;

    public LoadAvatarAsyncTask(Context context, LoadAvatartListener listener) {
        this.mContext = context;
        this.listener = listener;
    }

    @Override
    protected Void doInBackground(List<PDFModel>... lists) {
        // Only the first list passed to execute is read; any further lists are ignored.
        for (PDFModel pdfModel : lists[0]) {
            String avatar = AppUtil.getAvatarFile(mContext, pdfModel.getPath());
            try {
                Bitmap bitmap = new MuPDFThumb(mContext, pdfModel.getPath()).thumbOfFirstPage(THUMB_SIZE, THUMB_SIZE);
                try (FileOutputStream out = new FileOutputStream(avatar)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                // Set only after the PNG is written, so a model whose save threw keeps its old
                // avatar value.
                pdfModel.setAvatar(avatar);
                publishProgress(pdfModel);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(PDFModel... values) {
        listener.updateAvatar(values[0]);
    }

    public interface LoadAvatartListener {
        void updateAvatar(PDFModel pdfModel);
    }
}
