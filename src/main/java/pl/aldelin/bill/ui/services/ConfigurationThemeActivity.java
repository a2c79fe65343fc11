/*
 * Lets the user pick one of three colour themes and restarts the app to apply it. Each theme
 * button asks for confirmation, then writes the theme number to the private "theme" preferences.
 * It flags the change in the stored Configuration through ConfigurationViewModel, relaunches
 * SaleActivity as a new task, and ends the process.
 */
package pl.aldelin.bill.ui.services;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Spinner;

import androidx.lifecycle.ViewModelProviders;

import pl.aldelin.bill.R;
import pl.aldelin.bill.data.Configuration;
import pl.aldelin.bill.ui.base.BaseActivity;
import pl.aldelin.bill.ui.sale.SaleActivity;
import pl.aldelin.bill.ui.titlebar.TitleBarViewModel;
import pl.aldelin.bill.utils.ActivityUtils;

public class ConfigurationThemeActivity extends BaseActivity {

    Spinner spinner;
    Button anuluj, theme1, theme2, theme3, ok;
    Configuration configuration;
    ConfigurationViewModel configurationViewModel;
    TitleBarViewModel mTitleBarViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configuration_theme);

        // The ViewModel is scoped to this activity, and its saveThemePanel call updates the
        // Configuration it has already loaded.
        configurationViewModel = ViewModelProviders.of(this).get(ConfigurationViewModel.class);
        configuration = configurationViewModel.getConfiguration();

        mTitleBarViewModel = obtainTitleBarViewModel(this);
        mTitleBarViewModel.titleString.setValue(getString(R.string.motywy_kolorystyczne));

        spinner = findViewById(R.id.spinnerPanel);

        SharedPreferences pref = this.getSharedPreferences("theme", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        pref.getInt("Theme", 0);

        theme1 = findViewById(R.id.buttonTheme1);
        theme1.setOnClickListener(view -> {
            // The dialog result is compared with 1; any other value leaves the theme and
            // preferences unchanged.
            int i = ActivityUtils.showAlertDialogYesNo(getString(R.string.aby_zmienic_motyw), ConfigurationThemeActivity.this);
            if (i == 1) {
                // Button numbers and stored values differ: theme1 stores 0 with Theme_base, theme2
                // stores 2 with Theme_2, and theme3 stores 1 with Theme_1. Keep this mapping when
                // editing.
                setTheme(R.style.Theme_base);
                editor.putInt("Theme", 0);
                // commit writes synchronously, so the value is on disk before System.exit ends the
                // process below.
                editor.commit();
                configurationViewModel.saveThemePanel(view);
                // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
                // application context rather than from an Activity; CLEAR_TOP removes activities
                // above an existing SaleActivity.
                Intent i1 = new Intent(getBaseContext(), SaleActivity.class);
                i1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getApplicationContext().startActivity(i1);
                // After the relaunch has been requested, the whole process is ended rather than
                // just this activity.
                System.exit(0);
            }
        });

        theme2 = findViewById(R.id.buttonTheme2);
        theme2.setOnClickListener(view -> {
            int i = ActivityUtils.showAlertDialogYesNo(getString(R.string.aby_zmienic_motyw), ConfigurationThemeActivity.this);
            if (i == 1) {
                setTheme(R.style.Theme_2);
                // Same sequence as theme1, but with stored value 2 and Theme_2.
                editor.putInt("Theme", 2);
                editor.commit();
                configurationViewModel.saveThemePanel(view);
                Intent i1 = new Intent(getBaseContext(), SaleActivity.class);
                i1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getApplicationContext().startActivity(i1);
                System.exit(0);
            }
        });

        theme3 = findViewById(R.id.buttonTheme3);
        theme3.setOnClickListener(view -> {
            int i = ActivityUtils.showAlertDialogYesNo(getString(R.string.aby_zmienic_motyw), ConfigurationThemeActivity.this);
            if (i == 1) {
                setTheme(R.style.Theme_1);
                // Same sequence as theme1, but with stored value 1 and Theme_1.
                editor.putInt("Theme", 1);
                editor.commit();
                configurationViewModel.saveThemePanel(view);
                Intent i1 = new Intent(getBaseContext(), SaleActivity.class);
                i1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getApplicationContext().startActivity(i1);
                System.exit(0);
            }
        });

        anuluj = findViewById(R.id.buttonAnuluj);
        anuluj.setOnClickListener(view -> finish());
    }
    public static Intent newInstance(Context c) {
        return new Intent(c, pl.aldelin.bill.ui.services.ConfigurationThemeActivity.class);
    }

}
