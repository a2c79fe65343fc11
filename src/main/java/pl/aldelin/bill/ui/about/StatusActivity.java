/*
 * Builds one text from five values stored in the "printer" preferences and shows it on the licence
 * screen, adding a demo notice when Globals.isDemo is set; the cancel button closes the screen.
 */
package pl.aldelin.bill.ui.about;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import pl.aldelin.bill.R;
import pl.aldelin.bill.data.Globals;
import pl.aldelin.bill.ui.base.BaseActivity;
import pl.aldelin.bill.ui.titlebar.TitleBarViewModel;

/**
 * Licence status: what the licence check (RestRequest) last stored in the "printer" preferences,
 * and whether the app runs in demo mode.
 */
public class StatusActivity extends BaseActivity {

    TitleBarViewModel titleBarViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status);

        titleBarViewModel = obtainTitleBarViewModel(this);
        titleBarViewModel.titleString.setValue(getString(R.string.licencja));
        titleBarViewModel.showButtonMenu.setValue(false);

        SharedPreferences pref = getSharedPreferences("printer", MODE_PRIVATE);
        // Any of the five keys that is missing shows this no-data text in its place.
        String none = getString(R.string.brak_danych);
        // The five values go into status_licencji in exactly this order, so the placeholders of
        // that string resource must follow the same order.
        String status = getString(R.string.status_licencji,
                pref.getString("licence_type", none),
                pref.getString("device_status", none),
                pref.getString("client_nip", none),
                pref.getString("licence_start", none),
                pref.getString("licence_end_date", none));
        if (Globals.isDemo)
            status += "\n\n" + getString(R.string.alert_wersja_demo);
        ((TextView) findViewById(R.id.textViewStatus)).setText(status);

        findViewById(R.id.buttonAnuluj).setOnClickListener(v -> finish());
    }
}
