/*
 * Screen for choosing the app language, stored as "pl" or "ua" under the key "language" in the
 * "language" SharedPreferences. The spinner shows position 0 for "pl" and position 1 for any other
 * stored value. Only after the user confirms does OK save the choice, call saveRefreshPanel and
 * restart through AlarmManager followed by System.exit. Declining, or Cancel, finishes with result
 * 1 and saves nothing.
 */
package pl.aldelin.bill.ui.services;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.Spinner;

import androidx.lifecycle.ViewModelProviders;

import pl.aldelin.bill.R;
import pl.aldelin.bill.data.Configuration;
import pl.aldelin.bill.ui.base.BaseActivity;
import pl.aldelin.bill.ui.sale.SaleActivity;
import pl.aldelin.bill.ui.titlebar.TitleBarViewModel;
import pl.aldelin.bill.utils.ActivityUtils;

public class ConfigurationLanguageActivity extends BaseActivity {

    Button btnOk, btnAnuluj;
    Spinner spinnerPanel;
    ConfigurationViewModel configurationViewModel;

    TitleBarViewModel titleBarViewModel;
    Configuration configuration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.config_language_activity);
        spinnerPanel = (Spinner) findViewById(R.id.spinnerPanel);
        btnOk = (Button)findViewById(R.id.buttonOk);
        btnAnuluj = (Button)findViewById(R.id.buttonAnuluj);
        configurationViewModel = ViewModelProviders.of(this).get(ConfigurationViewModel.class);
        configuration = configurationViewModel.getConfiguration();
        titleBarViewModel = obtainTitleBarViewModel(this);
        titleBarViewModel.titleString.setValue(getApplicationContext().getString(R.string.jezyk_aplikacji));
        context = this;

        SharedPreferences pref = getSharedPreferences("language", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        // Falls back to "pl" when no language has been stored yet.
        String language = pref.getString("language", "pl"); // getting String

        if (language.equals("pl"))
            spinnerPanel.setSelection(0);
        else
            spinnerPanel.setSelection(1);

        btnOk.setOnClickListener(v -> {
            // Nothing is saved until the user confirms, unlike ConfigurationActivity, which saves
            // before asking.
            if(ActivityUtils.showAlertDialogYesNo(getString(R.string.do_poprawnego_dzialania_aplikacji), v.getContext()) == 1) {
                configurationViewModel.saveRefreshPanel(v);
                // Position 0 maps to "pl"; any other position maps to "ua".
                String language1 = spinnerPanel.getSelectedItemPosition() == 0 ? "pl" : "ua";

                editor.putString("language", language1);
                // commit writes synchronously, so the value is on disk before System.exit below
                // ends the process; an asynchronous apply could be lost.
                editor.commit();

                Intent mStartActivity = new Intent(getBaseContext(), SaleActivity.class);
                // Same request code as ConfigurationActivity; FLAG_CANCEL_CURRENT makes the newest
                // restart intent replace any pending one.
                int mPendingIntentId = 123456;
                PendingIntent mPendingIntent = PendingIntent.getActivity(getBaseContext(), mPendingIntentId, mStartActivity,
                        PendingIntent.FLAG_CANCEL_CURRENT);
                AlarmManager mgr = (AlarmManager) getBaseContext().getSystemService(Context.ALARM_SERVICE);
                // Fires 10 ms later, after the process has exited, so SaleActivity relaunches in a
                // new process that reads the new language.
                mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 10, mPendingIntent);
                setResult(1);
                finish();
                System.exit(0);
            } else {
                setResult(1);
                finish();
            }
        });

        btnAnuluj.setOnClickListener(v -> {
            setResult(1);
            finish();
        });

        // The listener reads this field when clicked, so saveRefreshPanel runs on this instance.
        configurationViewModel = obtainConfigurationViewModel(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is swallowed, leaving OK and Cancel as the only ways out.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityUtils.hideNavigationBar(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public static Intent newInstance(Context c) {
        return new Intent(c, ConfigurationLanguageActivity.class);
    }
}
