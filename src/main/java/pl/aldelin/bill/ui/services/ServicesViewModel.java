/*
 * Exposes seven observable text values for a form with name, street, number, post code, city and
 * other fields, for a view to bind to. The three click handlers are empty, so no value is read,
 * sent or cleared from here.
 */
package pl.aldelin.bill.ui.services;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import pl.aldelin.bill.ui.base.BaseViewModel;

public class ServicesViewModel extends BaseViewModel {

    /**
     * Each field is final, so an observer keeps one LiveData instance for the whole life of the
     * model, and only its value changes.
     */
    public final MutableLiveData<String> Name = new MutableLiveData<>();
    public final MutableLiveData<String> Street = new MutableLiveData<>();
    public final MutableLiveData<String> StreetNo = new MutableLiveData<>();
    public final MutableLiveData<String> StreetNo2 = new MutableLiveData<>();
    public final MutableLiveData<String> PostCode = new MutableLiveData<>();
    public final MutableLiveData<String> City = new MutableLiveData<>();
    public final MutableLiveData<String> Other = new MutableLiveData<>();

    public ServicesViewModel(Application application) {
        super(application);
    }

    public void anulujClick(View v) {

    }

    public void SendClick(View V) {
    }

    public void ClearClick(View c) {
    }
}
