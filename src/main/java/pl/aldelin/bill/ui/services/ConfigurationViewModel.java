/*
 * Holds the shared Configuration record and writes single changes back through the repository
 * inherited from BaseViewModel. The record is loaded when the ViewModel is created and reloaded by
 * any save method that finds it null. Each save sets a few fields on that same object, calls
 * updateConfiguration, then pauses the calling thread for 400 ms. The LiveData fields carry form
 * values that saveClick and saveInvoiceData copy into the record.
 */
package pl.aldelin.bill.ui.services;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import pl.aldelin.bill.data.Configuration;
import pl.aldelin.bill.ui.base.BaseViewModel;
import pl.aldelin.bill.utils.NLogger;

public class ConfigurationViewModel extends BaseViewModel {

    /**
     * These form values are read with getValue in saveClick and saveInvoiceData, and one that was
     * never set yields null. invoice_no is not read by any method here.
     */
    public final MutableLiveData<Integer> spinnerPanel = new MutableLiveData<>();
    public final MutableLiveData<Boolean> eft = new MutableLiveData<>();
    public final MutableLiveData<String> ecr_no = new MutableLiveData<>();
    public final MutableLiveData<String> bank_no = new MutableLiveData<>();
    public final MutableLiveData<Integer> invoice_no = new MutableLiveData<>();

    /**
     * Field initialisers run after the BaseViewModel constructor, so mRepository is already set
     * when this loads. The result may be null, which the save methods handle by loading again.
     */
    public Configuration configuration = mRepository.getConfiguration();

    public ConfigurationViewModel(Application application) {
        super(application);
    }

    /**
     * Writes the panel row and EFT flag from the LiveData and sets refresh_panel to 1 in the same
     * update. Any exception is logged with NLogger and swallowed, so the caller sees no failure.
     */
    public void saveClick(View v) {

        try {
            if (configuration == null)
            {
                configuration = mRepository.getConfiguration();
            }

            configuration.setPanel_row(spinnerPanel.getValue());
            configuration.setRefresh_panel(1);
            configuration.setEft_active(eft.getValue());
            mRepository.updateConfiguration(configuration);

            try {
                // The sleep runs only after updateConfiguration returned without throwing, and it
                // blocks whichever thread called the save.
                Thread.sleep(400);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            NLogger.LogStack("", e);
        }
    }

    /**
     * Copies ecr_no and bank_no from the LiveData into the record; other fields keep their loaded
     * values.
     */
    public void saveInvoiceData(View v) {

        try {
            if (configuration == null)
            {
                configuration = mRepository.getConfiguration();
            }

            configuration.setEcr_no(ecr_no.getValue());
            configuration.setBank_no(bank_no.getValue());
            mRepository.updateConfiguration(configuration);

            try {
                Thread.sleep(400);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            NLogger.LogStack("", e);
        }
    }

    /**
     * Sets change_theme to 1; the theme screen calls this right before it ends the process.
     */
    public void saveThemePanel(View v) {

        try {
            if (configuration == null)
            {
                configuration = mRepository.getConfiguration();
            }

            configuration.setChange_theme(1);
            mRepository.updateConfiguration(configuration);

            try {
                Thread.sleep(400);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            NLogger.LogStack("", e);
        }
    }

    /**
     * Only raises the refresh_panel flag, leaving other fields as loaded.
     */
    public void saveRefreshPanel(View v) {

        try {
            if (configuration == null)
            {
                configuration = mRepository.getConfiguration();
            }

            configuration.setRefresh_panel(1);
            mRepository.updateConfiguration(configuration);

            try {
                Thread.sleep(400);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            NLogger.LogStack("", e);
        }
    }

    /**
     * no and date go into invoice_no and invoice_no_year without any check, so a call with (0, 0)
     * stores both as zero.
     */
    public void saveInvoiceNo(View v, int no, int date) {

        try {
            if (configuration == null)
            {
                configuration = mRepository.getConfiguration();
            }

            configuration.setInvoice_no(no);
            configuration.setInvoice_no_year(date);
            mRepository.updateConfiguration(configuration);

            try {
                Thread.sleep(400);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            NLogger.LogStack("", e);
        }
    }

    /**
     * Closes the screen that owns the view. The view's context must be an Activity, otherwise the
     * cast throws ClassCastException.
     */
    public void anulujClick(View v) {
        Context ctx = v.getContext();
        ((Activity)ctx).finish();
    }

    /**
     * Returns the cached object, which is the same instance the save methods change, or null if
     * the initial load returned null and no save has run.
     */
    public Configuration getConfiguration() {
        return this.configuration;
    }

}
