/*
 * Lets the user run the fiscal printer link over the device's own Wi-Fi hotspot. Pressing the
 * hotspot button saves the SSID, the password and the hotspot mode flags to the "printer"
 * preferences, switches Bluetooth off and restarts the access point through APManager. It then
 * starts a ConnectionThread that waits, scans the ARP table for a neighbour answering on TCP port
 * 6001, and writes the first one it finds into the IP field. The connect button requires a running
 * hotspot; it stores the IP and port, drops the shared PrinterClientSocket connections and probes
 * the address.
 */
package pl.aldelin.bill.ui.services;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.StrictMode;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;

import pl.aldelin.bill.R;
import pl.aldelin.bill.data.Globals;
import pl.aldelin.bill.printer.APManager;
import pl.aldelin.bill.printer.FiscalPrinterProtocol;
import pl.aldelin.bill.printer.PrinterClientSocket;
import pl.aldelin.bill.ui.base.BaseActivity;
import pl.aldelin.bill.ui.titlebar.TitleBarViewModel;
import pl.aldelin.bill.utils.ActivityUtils;
import pl.aldelin.bill.utils.LoadingDialog;

public class ConfigurationPrinterHotspotActivity extends BaseActivity {

    EditText ssid, password, ip, port;
    Button btnAnuluj, btnHotspot, btnConn;
    Context ctx;
    AlertDialog alertDialog;
    TitleBarViewModel titleBarViewModel;
    LoadingDialog lDialog;
    /**
     * Holds the ConnectionThread started by the latest hotspot press; it is replaced on each
     * press.
     */
    Thread loadthr;
    /**
     * Address found by the ARP scan. It is written on the ConnectionThread and then read inside
     * the runnable that thread posts to the UI thread; it is empty when no neighbour answered.
     */
    String ip2="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configuration_hotspot);
        titleBarViewModel = obtainTitleBarViewModel(this);
        titleBarViewModel.titleString.setValue(getString(R.string.ustawienia_hotspot));

        ssid = findViewById(R.id.editTextSsid);
        password = findViewById(R.id.editTextPassword);
        ip = findViewById(R.id.editTextIp);
        port = findViewById(R.id.editTextPort);

        ctx = this;

        // The saved values and the editor come from the same private "printer" file, and both
        // click listeners capture this one editor instance.
        SharedPreferences pref = this.getSharedPreferences("printer", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        // These locals shadow the ssid and password fields, which is why the views are reached
        // through this.ssid and this.password below.
        String ssid = pref.getString("PrinterWifiSsid", null);
        String password = pref.getString("PrinterWifiPassword", null);
        String ipPrinter = pref.getString("PrinterIp", null);
        // getInt defaults to 0 and only a positive value is shown, so an unset port leaves the
        // field empty.
        Integer portPrinter = pref.getInt("PrinterPort", 0);

        APManager apManager = APManager.getApManager(this);

        if (ssid != null) {
            this.ssid.setText(ssid);
        }
        if (password != null) {
            this.password.setText(password.toString());
        }
        if (ipPrinter != null) {
            ip.setText(ipPrinter);
        }
        if (portPrinter > 0) {
            port.setText(portPrinter.toString());
        }

        btnAnuluj = findViewById(R.id.buttonAnuluj);
        btnHotspot = findViewById(R.id.btnHotspot);
        btnConn = findViewById(R.id.btnConn);



        btnHotspot.setOnClickListener(v -> {

            String ssid1 = this.ssid.getText().toString();
            String password1 = this.password.getText().toString();

            // Of the three mode keys only HOTSPOT ends up true; commit writes synchronously before
            // Bluetooth and the access point are touched.
            editor.putString("PrinterWifiSsid", ssid1);
            editor.putString("PrinterWifiPassword", password1);
            editor.putBoolean("ConnectWIFI", false);
            editor.putBoolean("ConnectBT", false);
            editor.putBoolean("HOTSPOT", true);
            editor.commit();

            Globals.BT = false;

            // Bluetooth is switched off if it is on, matching the BT flags cleared above.
            BluetoothAdapter mBTAdapter = BluetoothAdapter.getDefaultAdapter();
            if (mBTAdapter.isEnabled()) {
                mBTAdapter.disable();
            }

            // Any running access point is stopped before turnOnHotspot starts one with the new
            // credentials.
            apManager.disableWifiAp();

            // A one-element array lets the anonymous listeners write the outcome. It starts true
            // and is read right after turnOnHotspot returns, so the success branch runs unless the
            // failure listener has already been called by then.
            final boolean[] success = {true};

            apManager.turnOnHotspot(ssid1, password1, this, new APManager.OnSuccessListener() {
                @Override
                public void onSuccess(String ssid, String password) {
                    success[0] = true;
                }
            }, new APManager.OnFailureListener() {
                @Override
                public void onFailure(int failureCode, Exception e) {
                    success[0] = false;
                }
            });
            if(success[0]) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        Toast.makeText(ctx, getString(R.string.utworzono_polaczenie), Toast.LENGTH_SHORT).show();

                        // The progress dialog stays up until ConnectionThread closes it at the end
                        // of its scan, which takes about 22 seconds plus the probes.
                        lDialog = new LoadingDialog(ConfigurationPrinterHotspotActivity.this, getString(R.string.prosze_czekac));
                        lDialog.ShowProgressDlg();

                        // Any stored thread reference is cleared before the new ConnectionThread
                        // is stored in its place.
                        if(loadthr!=null){
                            loadThread.interrupt();
                            loadthr = null;
                        }

                        loadthr = new ConnectionThread();
                        loadthr.start();
                    }
                });
            } else {
                Toast.makeText(this, getString(R.string.alert_blad_polaczenia_wifi), Toast.LENGTH_SHORT).show();
            }


        });

        btnConn.setOnClickListener(v -> {

            // The address is neither saved nor probed while the access point is off.
            if (!apManager.isWifiApEnabled()) {
                ActivityUtils.showAlertDialog(getString(R.string.alert_wlacz_hotspot), ConfigurationPrinterHotspotActivity.this);
                return;
            }

            String AddresIp = ip.getText().toString();
            // An empty or non-numeric port shows the fill-data alert before the preferences are
            // touched, as the printer address screen does.
            Integer portNo;
            try {
                portNo = Integer.parseInt(port.getText().toString());
            } catch (NumberFormatException e) {
                ActivityUtils.showAlertDialog(getString(R.string.wypelnij_dane), ConfigurationPrinterHotspotActivity.this);
                return;
            }

            editor.putString("PrinterIp", AddresIp);
            editor.putInt("PrinterPort", portNo);
            editor.commit();

            // Shared connection objects in PrinterClientSocket are cleared so the previous
            // Bluetooth or TCP link is not kept; a failing close is only logged.
            if (PrinterClientSocket.connBT != null) {
                PrinterClientSocket.connBT = null;
            }

            if (PrinterClientSocket.socket2 != null) {
                try {
                    PrinterClientSocket.socket2.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                PrinterClientSocket.socket2 = null;
            }

            // The probe blocks the UI thread for up to about 3 seconds. On failure the address and
            // port stay saved; only the message differs.
            if (!isIPFromPrinter(AddresIp)) {
                ActivityUtils.showAlertDialog(getString(R.string.alert_blad_polaczenia_wifi2), ConfigurationPrinterHotspotActivity.this);
            }
            else {
                Toast.makeText(this, getString(R.string.polaczono), Toast.LENGTH_SHORT).show();
            }
            FiscalPrinterProtocol fpp = new FiscalPrinterProtocol();

        });

        btnAnuluj.setOnClickListener(v -> finish());

    }

    /**
     * Explicit intent for opening this screen from any context.
     */
    public static Intent newInstance(Context c) {
        return new Intent(c, pl.aldelin.bill.ui.services.ConfigurationPrinterHotspotActivity.class);
    }

    /**
     * Returns true when a TCP connection to addr on port 6001 completes within 3000 ms, closing it
     * at once; the port typed in the form is not used here. Any exception, such as an unresolvable
     * address, a refused connection or a timeout, gives false.
     */
    public boolean isIPFromPrinter(String addr) {

        // Lifts StrictMode's thread limits for the calling thread, because this method does
        // blocking network I/O and is called from a click handler on the main thread.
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

    /**
     * Returns the first entry of the kernel ARP table that passes the port 6001 probe, or an empty
     * string when none does. Each row is split on runs of spaces, with column 0 as the IP and
     * column 3 as the hardware address. The header row splits to "IP", "address", "HW", "type", so
     * "type" fails the MAC pattern and the row is skipped. Every candidate is probed in turn at up
     * to 3 s each, even when onlyReachables is false.
     */
    public String getArpLiveIps(final boolean onlyReachables) {
        BufferedReader bufRead = null;
        ArrayList<String> result = null;
        try {
            // Get the ARP table
            result = new ArrayList<>();
            bufRead = new BufferedReader(new FileReader("/proc/net/arp"));
            String fileLine;
            while ((fileLine = bufRead.readLine()) != null) {
                String[] splitted = fileLine.split(" +");
                if (splitted != null && splitted.length >= 4) {
                    // Basic sanity check
                    String mac = splitted[3];
                    // Only rows whose column 3 looks like six colon-separated pairs are kept.
                    if (mac.matches("..:..:..:..:..:..")) {
                        boolean isReachable = isIPFromPrinter(splitted[0]);
                        if (!onlyReachables || isReachable) {
                            result.add(splitted[0]);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // An error stops the scan but keeps the addresses collected so far; result is created
            // first, so it is not null at the return.
            ex.printStackTrace();
        } finally {
            if (bufRead != null) {
                try {
                    bufRead.close();
                } catch (IOException ex) {
                }
            }
        }
        loadThread.interrupt();
        return result.size() > 0 ? result.get(0) : "";
    }

    /**
     * Background job started by the hotspot button. It waits 22 seconds, runs the ARP scan, posts
     * the found address (or an empty string) into the IP field, then closes the progress dialog.
     */
    class ConnectionThread extends Thread {
        @Override
        public void run() {
            try {
                // An interrupt cuts the wait short and is only logged; the scan still runs.
                Thread.sleep(22000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // Passing true keeps only addresses that answered the probe.
            ip2 = getArpLiveIps(true);

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ip.setText(ip2);
                }
            });

            lDialog.CloseProgressDlg();
        }
    }

    public Thread loadThread = new Thread(new Runnable()
    {
        @Override
        public void run()
        {
        }
    });
}
