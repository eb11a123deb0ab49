/*
 * Holds the recent-file LiveData from the ServerModel singleton for RecentPdfFileFragment, along
 * with the factory that builds it with the Application.
 */
package app.teamone.officetool.pdfreader.scanner.pro.modul.list_file.just_open;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.teamone.officetool.pdfreader.scanner.pro.server.ServerModel;
import app.teamone.officetool.pdfreader.scanner.pro.server.model.PDFModel;

import java.util.List;

public class RecentPdfFileViewModel extends AndroidViewModel {

    private ServerModel serverModel;
    /**
     * Replaced in the constructor by the store's LiveData, so getPdfLiveData only ever returns
     * that instance.
     */
    private LiveData<List<PDFModel>> pdfLiveData = new MutableLiveData<>();

    public RecentPdfFileViewModel(@NonNull Application application) {
        super(application);
        serverModel = ServerModel.getInstance(application);
        pdfLiveData = serverModel.getRecentPDF(1);
    }

    public LiveData<List<PDFModel>> getPdfLiveData() {
        return pdfLiveData;
    }

    public static class RecentFactory extends ViewModelProvider.NewInstanceFactory {

        private Application application;

        public RecentFactory(Application application) {
            this.application = application;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Always builds RecentPdfFileViewModel, whatever modelClass is. The unchecked cast
            // matches only when that class is requested, as RecentPdfFileFragment does.
            return (T) new RecentPdfFileViewModel(application);
        }
    }

}
