/*
 * Holds the favorite-file LiveData from the ServerModel singleton for ImportantFragment, along
 * with a factory that builds it with the Application.
 */
package app.teamone.officetool.pdfreader.scanner.pro.modul.list_file.important;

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

public class ImportantViewModel extends AndroidViewModel {

    private ServerModel serverModel;
    /**
     * The constructor replaces this empty MutableLiveData with the store's LiveData, so observers
     * only ever see the store's instance.
     */
    private LiveData<List<PDFModel>> pdfLiveData = new MutableLiveData<>();

    public ImportantViewModel(@NonNull Application application) {
        super(application);
        serverModel = ServerModel.getInstance(application);
        pdfLiveData = serverModel.getFavoritePDF(1);
    }

    public LiveData<List<PDFModel>> getPdfLiveData() {
        return pdfLiveData;
    }

    public static class FavoriteFactory extends ViewModelProvider.NewInstanceFactory {

        private Application application;

        public FavoriteFactory(Application application) {
            this.application = application;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Ignores modelClass and always builds ImportantViewModel. The unchecked cast matches
            // only when the caller asks for that class, as ImportantFragment does.
            return (T) new ImportantViewModel(application);
        }
    }

}
