/*
 * Settings screen where the user picks the panel row count from a data-bound spinner, saves it
 * through ConfigurationViewModel and may restart the app so the choice takes effect. onCreate
 * reads the stored Configuration to preselect the spinner. Each pick is parsed and pushed into the
 * view model's spinnerPanel value. OK calls saveClick and then asks whether to restart. On "yes"
 * it schedules SaleActivity through AlarmManager and kills the process; on "no", or on Cancel, it
 * finishes with result 1.
 */
package pl.aldelin.bill.ui.services;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import pl.aldelin.bill.R;
import pl.aldelin.bill.data.Configuration;
import pl.aldelin.bill.databinding.ConfigActivityBinding;
import pl.aldelin.bill.ui.base.BaseActivity;
import pl.aldelin.bill.ui.sale.SaleActivity;
import pl.aldelin.bill.ui.titlebar.TitleBarViewModel;
import pl.aldelin.bill.utils.ActivityUtils;

public class ConfigurationActivity extends BaseActivity {

    ConfigActivityBinding activityConfigurationBinding;
    ConfigurationViewModel configurationViewModel;
    TitleBarViewModel titleBarViewModel;
    Configuration configuration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityConfigurationBinding = DataBindingUtil.setContentView(this, R.layout.config_activity);
        configurationViewModel =
                ViewModelProviders.of(this).get(ConfigurationViewModel.class);
        configuration = configurationViewModel.getConfiguration();

        titleBarViewModel = obtainTitleBarViewModel(this);
        titleBarViewModel.titleString.setValue(getString(R.string.ustawienia));
        titleBarViewModel.showButtonMenu.setValue(false);
        context = this;

        // The stored row count maps to spinner position rows minus one, so 3 rows selects position
        // 2. Counts outside 1..4 leave the layout's default selection. A missing configuration
        // falls back to position 3, the same position used for four rows.
        if(configuration != null) {
            if (configuration.getPanel_row() == 4)
                activityConfigurationBinding.spinnerPanel.setSelection(3);

            if (configuration.getPanel_row() == 3)
                activityConfigurationBinding.spinnerPanel.setSelection(2);

            if (configuration.getPanel_row() == 2)
                activityConfigurationBinding.spinnerPanel.setSelection(1);

            if (configuration.getPanel_row() == 1)
                activityConfigurationBinding.spinnerPanel.setSelection(0);
        } else {
            activityConfigurationBinding.spinnerPanel.setSelection(3);
        }

        final Activity activity = this;
        activityConfigurationBinding.spinnerPanel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected item's text is parsed as an integer, so every spinner entry must be
                // a plain number or parseInt throws NumberFormatException.
                int rows = Integer.parseInt(activityConfigurationBinding.spinnerPanel.getSelectedItem().toString());
                configurationViewModel.spinnerPanel.setValue(rows);
                ActivityUtils.hideNavigationBar(activity);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        activityConfigurationBinding.buttonOk.setOnClickListener(v -> {
            // saveClick runs before the dialog, so the choice is stored even when the user
            // declines the restart; on "yes" it runs a second time.
            configurationViewModel.saveClick(v);
            // A return value of 1 is treated as the user answering yes.
            if (ActivityUtils.showAlertDialogYesNo(getString(R.string.do_poprawnego_dzialania_aplikacji), v.getContext()) == 1) {
                configurationViewModel.saveClick(v);
                Intent mStartActivity = new Intent(getBaseContext(), SaleActivity.class);
                int mPendingIntentId = 123456;
                // FLAG_CANCEL_CURRENT replaces any pending intent with request code 123456, the
                // same code ConfigurationLanguageActivity uses, so the last scheduled restart
                // wins.
                PendingIntent mPendingIntent = PendingIntent.getActivity(getBaseContext(), mPendingIntentId, mStartActivity,
                        PendingIntent.FLAG_CANCEL_CURRENT);
                AlarmManager mgr = (AlarmManager) getBaseContext().getSystemService(Context.ALARM_SERVICE);
                // The alarm fires 10 ms later, after System.exit below has ended the process, so
                // SaleActivity starts in a fresh process.
                mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 10, mPendingIntent);
                setResult(1);
                finish();
                System.exit(0);
            } else {
                setResult(1);
                finish();
            }
        });

        activityConfigurationBinding.buttonAnuluj.setOnClickListener(v -> {
            setResult(1);
            finish();
        });

        activityConfigurationBinding.setLifecycleOwner(this);
        // The field is reassigned after the listeners are set; the listeners read the field when
        // they fire, so they use this instance rather than the one used for preselection.
        configurationViewModel = obtainConfigurationViewModel(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and only re-hides the navigation bar, so the screen can be left only
        // through OK or Cancel.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityUtils.hideNavigationBar(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public static Intent newInstance(Context c) {
        return new Intent(c, ConfigurationActivity.class);
    }
}
