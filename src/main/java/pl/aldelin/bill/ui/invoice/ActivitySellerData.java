/*
 * Shows a settings screen with two text fields, prefills them from the configuration held by a
 * ConfigurationViewModel, and writes them back through that view model when the user confirms.
 * onCreate does all the wiring: it binds the layout, reads the stored values, sets up the title
 * bar, and attaches the two button handlers. Both handlers end the activity with result code 1.
 * The back key is consumed, so back does not close this screen.
 */
package pl.aldelin.bill.ui.invoice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import pl.aldelin.bill.R;
import pl.aldelin.bill.data.Configuration;
import pl.aldelin.bill.databinding.ActivitySellerDataBinding;
import pl.aldelin.bill.ui.base.BaseActivity;
import pl.aldelin.bill.ui.services.ConfigurationViewModel;
import pl.aldelin.bill.ui.titlebar.TitleBarViewModel;
import pl.aldelin.bill.utils.ActivityUtils;

public class ActivitySellerData extends BaseActivity {

    ActivitySellerDataBinding activitySellerDataBinding;
    Configuration configuration;
    TitleBarViewModel titleBarViewModel;
    ConfigurationViewModel configurationViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activitySellerDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_seller_data);
        configurationViewModel = ViewModelProviders.of(this).get(ConfigurationViewModel.class);
        configuration = configurationViewModel.getConfiguration();
        activitySellerDataBinding.editTextEcrNo.setText(configuration.ecr_no);
        activitySellerDataBinding.editTextNo.setText(configuration.bank_no);
        titleBarViewModel = obtainTitleBarViewModel(this);
        titleBarViewModel.titleString.setValue(getString(R.string.ustawienia));
        titleBarViewModel.showButtonMenu.setValue(false);

        context = this;

        activitySellerDataBinding.buttonOk.setOnClickListener(v -> {
            // An empty first field blocks saving: the alert is shown and the activity stays open.
            // The second field may be left empty and is saved as an empty string.
            if(activitySellerDataBinding.editTextEcrNo.getText().toString().equals("")){
                ActivityUtils.showAlertDialog(getString(R.string.numer_kasy_nie_moze), context);
            }else {
                configurationViewModel.ecr_no.setValue(activitySellerDataBinding.editTextEcrNo.getText().toString());
                configurationViewModel.bank_no.setValue(activitySellerDataBinding.editTextNo.getText().toString());
                configurationViewModel.saveInvoiceData(v);
                ActivityUtils.showAlertDialog(context.getString(R.string.dane_zostaly_zapisane), context);
                setResult(1);
                ActivitySellerData.this.finish();
            }
        });

        activitySellerDataBinding.buttonAnuluj.setOnClickListener(v -> {
            // Cancelling sets the same result code 1 as saving, so a caller cannot tell the two
            // outcomes apart from the code alone.
            setResult(1);
            ActivitySellerData.this.finish();
        });

        activitySellerDataBinding.setLifecycleOwner(this);
        // The click handlers read this field when they run, so saving goes through the instance
        // assigned here, not the one the fields were prefilled from above.
        configurationViewModel = obtainConfigurationViewModel(this);

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back press, so back never finishes this activity; it only
        // hides the navigation bar again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityUtils.hideNavigationBar(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * New instance of this intent
     *
     * @param c context
     * @return new intent
     */
    public static Intent newInstance(Context c) {
        return new Intent(c, ActivitySellerData.class);
    }


}
