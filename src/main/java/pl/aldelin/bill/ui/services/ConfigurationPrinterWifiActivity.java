/*
 * Configures the printer link over an existing Wi-Fi network. The saved IP and port from the
 * "printer" preferences prefill the form, and a settings button opens the system Wi-Fi screen. The
 * connect button stores the address and marks Wi-Fi as the active mode in both preferences and
 * Globals. It then turns off Bluetooth and any hotspot, drops the shared PrinterClientSocket
 * connections, probes the printer on TCP port 6001, and reports the outcome with a toast or an
 * alert.
 */
package pl.aldelin.bill.ui.services;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import pl.aldelin.bill.R;
import pl.aldelin.bill.data.Globals;
import pl.aldelin.bill.printer.APManager;
import pl.aldelin.bill.printer.PrinterClientSocket;
import pl.aldelin.bill.ui.base.BaseActivity;
import pl.aldelin.bill.ui.titlebar.TitleBarViewModel;
import pl.aldelin.bill.utils.ActivityUtils;

public class ConfigurationPrinterWifiActivity extends BaseActivity {

    EditText ip,port;
    Button btnAnuluj, btnSettings, btnConn;
    Context ctx;
    TitleBarViewModel titleBarViewModel;
    String ip2 = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configuration_wifi);

        titleBarViewModel = obtainTitleBarViewModel(this);
        titleBarViewModel.titleString.setValue(getString(R.string.ustawienia_wifi));

        ip = findViewById(R.id.editTextIp);
        port = findViewById(R.id.editTextPort);

        ctx = this;

        SharedPreferences pref = this.getSharedPreferences("printer", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        String ipPrinter = pref.getString("PrinterIp", null);
        // The port defaults to 0 when unset, and only a positive value fills the field.
        Integer portPrinter = pref.getInt("PrinterPort", 0);

        if (ipPrinter != null) {
            ip.setText(ipPrinter);
        }
        if (portPrinter > 0) {
            port.setText(portPrinter.toString());
        }

        btnAnuluj = findViewById(R.id.buttonAnuluj);
        btnSettings = findViewById(R.id.btnSettings);
        btnConn = findViewById(R.id.btnConn);

        btnSettings.setOnClickListener(v -> {
            // Opens the system Wi-Fi settings with request code 0.
            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            startActivityForResult(intent,0);
        });

        btnConn.setOnClickListener(v -> {
            try {
                String AddresIp = ip.getText().toString();
                // Parsing happens before any preference is written. An empty or non-numeric port,
                // such as "" or "91a", therefore jumps to the catch and leaves the stored values
                // as they were.
                Integer portNo = Integer.parseInt(port.getText().toString());

                editor.putString("PrinterIp", AddresIp);
                editor.putInt("PrinterPort", portNo);
                // Of the three mode keys only ConnectWIFI ends up true, and Globals mirrors that
                // for code running in this process.
                editor.putBoolean("ConnectWIFI", true);
                editor.putBoolean("ConnectBT", false);
                editor.putBoolean("HOTSPOT", false);
                Globals.BT = false;
                Globals.WIFI = true;
                editor.commit();

                BluetoothAdapter mBTAdapter = BluetoothAdapter.getDefaultAdapter();
                if (mBTAdapter.isEnabled()) {
                    mBTAdapter.disable();
                }

                APManager apManager = APManager.getApManager(this);
                apManager.disableWifiAp();

                // A live Bluetooth connection thread is interrupted, and both shared connections
                // are cleared before the TCP probe.
                if (PrinterClientSocket.connBT != null) {
                    PrinterClientSocket.connBT.interrupt();
                    PrinterClientSocket.connBT = null;
                }
                if (PrinterClientSocket.socket2 != null) {
                    PrinterClientSocket.socket2.close();
                    PrinterClientSocket.socket2 = null;
                }

                // The probe runs on the UI thread and blocks for up to about 3 seconds.
                if (!isIPFromPrinter(AddresIp)) {
                    ActivityUtils.showAlertDialog(getString(R.string.alert_blad_polaczenia_wifi2), ConfigurationPrinterWifiActivity.this);
                }
                else {
                    Toast.makeText(this, getString(R.string.polaczono), Toast.LENGTH_SHORT).show();
                }

            }
            catch (Exception ex) {
                // The catch spans the whole handler. An exception after commit, for example while
                // closing socket2, still shows the fill-data alert even though the new settings
                // are already saved.
                ActivityUtils.showAlertDialog(getString(R.string.wypelnij_dane), ConfigurationPrinterWifiActivity.this);
            }

        });

        btnAnuluj.setOnClickListener(v -> finish());

    }

    /**
     * Same probe as on the hotspot screen: true only when a TCP connection to addr on port 6001
     * succeeds within 3000 ms, and any exception gives false. StrictMode is relaxed first because
     * the caller is the main-thread click handler.
     */
    public boolean isIPFromPrinter(String addr) {

        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        try {
            InetSocketAddress serverAddr = new InetSocketAddress(addr, 6001);
            Socket socket = new Socket();

            socket.connect(serverAddr,3000);
            if (socket.isConnected()) {
                socket.close();
                return true;
            } else {
                return false;
            }

        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    public static Intent newInstance(Context c) {
        return new Intent(c, pl.aldelin.bill.ui.services.ConfigurationPrinterWifiActivity.class);
    }
}
