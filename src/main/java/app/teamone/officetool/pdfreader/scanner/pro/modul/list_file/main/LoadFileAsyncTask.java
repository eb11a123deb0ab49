/*
 * Loads the device's PDF list in two steps. doInBackground collects the PDFs through
 * PdfFileInternal.getPdfFromDevice, and onPostExecute passes that list, unchanged, to the
 * listener. The task keeps the context it was built with until it ends.
 */
package app.teamone.officetool.pdfreader.scanner.pro.modul.list_file.main;

import android.content.Context;
import android.os.AsyncTask;

import app.teamone.officetool.pdfreader.scanner.pro.server.PdfFileInternal;
import app.teamone.officetool.pdfreader.scanner.pro.server.model.PDFModel;

import java.util.List;

/**
 * Reads the device's PDFs off the main thread and hands the list to the listener on it.
 */
public class LoadFileAsyncTask extends AsyncTask<Void, Void, List<PDFModel>> {
    private Context mContext;
    private LoadFileListener listener;

    public LoadFileAsyncTask(Context context, LoadFileListener listener) {
        this.mContext = context;
        this.listener = listener;
    }

    @Override
    protected List<PDFModel> doInBackground(Void... voids) {
        return PdfFileInternal.getPdfFromDevice(mContext);
    }

    @Override
    protected void onPostExecute(List<PDFModel> list) {
        // Whatever the scan returned reaches the listener as is; no filtering or sorting happens
        // here.
        listener.loadSuccess(list);
    }

    public interface LoadFileListener {
        void loadSuccess(List<PDFModel> list);
    }
}
