package pl.aldelin.bill.ui.titlebar;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * State of the title bar: the screen title and whether the menu button shows.
 */
public class TitleBarViewModel extends AndroidViewModel {

    public final MutableLiveData<String> titleString = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showButtonMenu = new MutableLiveData<>(true);

    public TitleBarViewModel(Application application) {
        super(application);
    }
}
