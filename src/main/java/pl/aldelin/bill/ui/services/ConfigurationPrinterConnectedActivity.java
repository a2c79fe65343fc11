/*
 * Screen choosing how the printer is reached (Wi-Fi, hotspot or Bluetooth), tracked by the
 * ConnectWIFI, HOTSPOT and ConnectBT flags in the "printer" SharedPreferences. Wi-Fi and hotspot
 * hand off to their own configuration activities with request codes 11 and 12. Bluetooth is
 * handled here: the flags and Globals are set, the Wi-Fi access point is disabled if it is on, and
 * the system Bluetooth settings open with code 13. OK relaunches the app's launch intent and exits
 * the process.
 */
package pl.aldelin.bill.ui.services;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.Spinner;

import pl.aldelin.bill.R;
import pl.aldelin.bill.data.Globals;
import pl.aldelin.bill.printer.APManager;
import pl.aldelin.bill.ui.base.BaseActivity;
import pl.aldelin.bill.ui.titlebar.TitleBarViewModel;
import pl.aldelin.bill.utils.ActivityUtils;

public class ConfigurationPrinterConnectedActivity extends BaseActivity {

    Spinner spinner;
    Button btnSelected, btnOK, btnAnuluj;
    TitleBarViewModel titleBarViewModel;

    /**
     * Kept as fields so onActivityResult can commit through the same editor.
     */
    SharedPreferences pref;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.config_printer_connect_activity);

        titleBarViewModel = obtainTitleBarViewModel(this);
        titleBarViewModel.titleString.setValue(getString(R.string.ustawienia));
        titleBarViewModel.showButtonMenu.setValue(false);
        context = this;

        spinner = (Spinner) findViewById(R.id.spinnerPanel);
        btnSelected = (Button) findViewById(R.id.btnSelect);
        btnOK = (Button) findViewById(R.id.buttonOk);
        btnAnuluj = (Button) findViewById(R.id.buttonAnuluj);

        pref = getSharedPreferences("printer", Context.MODE_PRIVATE);
        editor = pref.edit();

        Boolean wifi = pref.getBoolean("ConnectWIFI", false);
        Boolean hotspot = pref.getBoolean("HOTSPOT", false);
        Boolean bluetooth = pref.getBoolean("ConnectBT", false);

        // The first true flag wins in the order Wi-Fi, hotspot, Bluetooth; when all are false,
        // position 0 is shown, the same as Wi-Fi.
        if(wifi)
            spinner.setSelection(0);
        else if(hotspot)
            spinner.setSelection(1);
        else if(bluetooth)
            spinner.setSelection(2);
        else
            spinner.setSelection(0);


        btnSelected.setOnClickListener(view -> {
            int i = spinner.getSelectedItemPosition();
            if (i == 0){
               startActivityForResult(ConfigurationPrinterWifiActivity.newInstance(view.getContext()), 11);
            } else if (i == 1) {
                startActivityForResult(ConfigurationPrinterHotspotActivity.newInstance(view.getContext()), 12);
            } else if (i == 2)
            {
                // The flags are committed before the settings screen opens, so the Bluetooth
                // choice persists even if the user backs out; onActivityResult only clears
                // ConnectBT.
                editor.putBoolean("ConnectWIFI", false);
                editor.putBoolean("HOTSPOT", false);
                editor.putBoolean("ConnectBT", true);
                editor.commit(); // commit changes

                // An active Wi-Fi access point is turned off before the switch to Bluetooth.
                APManager apManager = APManager.getApManager(this);
                if (apManager.isWifiApEnabled()) {
                    apManager.disableWifiAp();
                }

                Globals.BT = true;
                Globals.WIFI = false;

                Intent intent = new Intent(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS);
                startActivityForResult(intent, 13);


            }
        });

        btnOK.setOnClickListener(view -> {
            if(ActivityUtils.showAlertDialogYesNo(getString(R.string.alert_do_poprawnego_dzialania), view.getContext()) == 1)
            {
                // FLAG_ACTIVITY_CLEAR_TOP together with System.exit restarts the app from its
                // launcher entry; unlike the other screens, the launch is direct rather than
                // through an alarm.
                Intent i = getBaseContext().getPackageManager().getLaunchIntentForPackage( getBaseContext().getPackageName() );
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                finish();
                startActivity(i);
                System.exit(0);
            } else {
                setResult(1);
                finish();
            }
        });

        btnAnuluj.setOnClickListener(view -> {
            setResult(1);
            finish();
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityUtils.hideNavigationBar(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public static Intent newInstance(Context c) {
        return new Intent(c, ConfigurationPrinterConnectedActivity.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        context = this;

        // Only the Bluetooth settings return is acted on; results for codes 11 and 12 go only to
        // the superclass.
        if (requestCode == 13) {
            BluetoothAdapter mBTAdapter = BluetoothAdapter.getDefaultAdapter();
            // When the adapter is still off, the Bluetooth flag is cleared in Globals and
            // preferences, while ConnectWIFI and HOTSPOT stay false.
            if (!mBTAdapter.isEnabled()) {
                Globals.BT = false;
                editor.putBoolean("ConnectBT", false);
                editor.commit();
            }
        }
    }
}
