package pl.aldelin.bill.ui.base;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import pl.aldelin.bill.data.ECRRepository;

/**
 * Common parent of the view models: each one gets its own ECRRepository over the shared database.
 */
public class BaseViewModel extends AndroidViewModel {

    protected ECRRepository mRepository;

    public BaseViewModel(Application application) {
        super(application);
        mRepository = new ECRRepository(application);
    }
}
