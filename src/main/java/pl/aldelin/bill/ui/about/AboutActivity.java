/*
 * Shows device and app details: install date, a version label, the Android release, the Wi‑Fi IP
 * address, the hardware model and, for terminal builds, the device serial number. While the screen
 * is built, a background thread cancels any open receipt. When a printer socket is connected, it
 * also reads the printer's unique number into the screen and reports printer errors in a dialog on
 * the main thread. Buttons lead to the menu list, a status screen, an update check with an
 * optional download, and the onboarding tutorial. The static helpers format dates and turn the
 * Wi‑Fi DHCP address into dotted text.
 */
package pl.aldelin.bill.ui.about;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import pl.aldelin.bill.R;
import pl.aldelin.bill.data.Globals;
import pl.aldelin.bill.printer.FiscalPrinterException;
import pl.aldelin.bill.printer.FiscalPrinterProtocol;
import pl.aldelin.bill.printer.PrinterClientSocket;
import pl.aldelin.bill.printer.types.FiscalPrinterInfo;
import pl.aldelin.bill.ui.base.BaseActivity;
import pl.aldelin.bill.ui.menu.MenuListActivity;
import pl.aldelin.bill.ui.sale.SaleActivity;
import pl.aldelin.bill.ui.titlebar.TitleBarViewModel;
import pl.aldelin.bill.ui.tutorial.OnBoardActivity;
import pl.aldelin.bill.utils.ActivityUtils;

public class AboutActivity extends BaseActivity {

    Button btn;
    Button btnSamouczek;
    Button btnAktualizacja;
    Button buttonLicense;
    TextView txtData, txtWersja, txtAndroid, txtIp, txtSN, txt100, txtSprzet, txtUnikat;
    /**
     * Drives the shared title bar: it gets this screen's title and its menu button is hidden.
     */
    TitleBarViewModel titleBarViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        txtSprzet = findViewById(R.id.txtSprzet);
        String model = Build.MODEL;
        // Terminal builds append the device's Android ID to the model name.
        if (Globals.TERMINAL_APP)
            model+=" "+Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        txtSprzet.setText(model);
        // Stores this activity in the inherited context field, which the click handlers and the
        // background thread below use.
        this.context = this;
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;
        btnSamouczek = findViewById(R.id.btnSamouczek);
        btnAktualizacja = findViewById(R.id.btnAktualizacja);
        // Each of the two buttons gets half the screen width in pixels, for example 540 px each on
        // a 1080 px wide display.
        btnSamouczek.setWidth(width / 2);
        btnAktualizacja.setWidth(width / 2);
        buttonLicense = findViewById(R.id.buttonLicense);

        txtUnikat = findViewById(R.id.txtUnikat);
        // Runs on a background thread, so the screen does not wait for the printer calls in it.
        new Thread(() -> {
            FiscalPrinterProtocol fp = new FiscalPrinterProtocol();
            try {
                // Cancelled first whether or not a printer is connected; a failure here is only
                // logged and the thread carries on.
                fp.receiptCancel();
            } catch (FiscalPrinterException e) {
                e.printStackTrace();
            }

            // Goes on only if at least one of the three printer sockets is connected; otherwise
            // txtUnikat is left untouched.
            if (PrinterClientSocket.socket2 != null && PrinterClientSocket.socket2.isConnected()
                    || PrinterClientSocket.socket != null && PrinterClientSocket.socket.isConnected()
                    || PrinterClientSocket.mBTSocket !=null && PrinterClientSocket.mBTSocket.isConnected()) {
                try {
                    if (Globals.K29_APP || Globals.TERMINAL_APP) {
                        fp.receiptCancel();
                        // A failed printer check silently skips reading the printer info
                        try {
                            fp.checkPrinter(context);
                        } catch (FiscalPrinterException e) {
                            return;
                        }
                    }
                    // Requests printer info with argument 22. A null result blanks the field
                    // rather than leaving the old text.
                    FiscalPrinterInfo fpi = fp.readPrinterInfo(22);
                    if (fpi != null) {
                        // Views may only be changed on the main thread, so the result is posted
                        // back with runOnUiThread.
                        runOnUiThread(() -> txtUnikat.setText(fpi.UniqueNumber));
                    } else {
                        runOnUiThread(() -> txtUnikat.setText(""));
                    }
                } catch (final FiscalPrinterException e) {
                    // An exception from receiptCancel or readPrinterInfo in this block is shown as
                    // an alert posted to the main looper, then logged.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ActivityUtils.showAlertDialog(e.getMessage(), context);
                        }
                    });
                    e.printStackTrace();
                }
            }
        }).start();

        txtData = findViewById(R.id.txtData);
        txtData.setText(getInstallDate());
        txtWersja = findViewById(R.id.txtWersja);
        txtWersja.setText("1.15");
        txtAndroid = findViewById(R.id.txtAndroid);
        txtAndroid.setText(Build.VERSION.RELEASE);
        txtIp = findViewById(R.id.txtIp);
        // Shows the Wi‑Fi DHCP address as dotted text; see getIpAddress.
        txtIp.setText(getIpAddress(this));

        titleBarViewModel = obtainTitleBarViewModel(this);
        titleBarViewModel.titleString.setValue(getString(R.string.o_programie));
        titleBarViewModel.showButtonMenu.setValue(false);

        if (Globals.TERMINAL_APP) {
            txtSN = findViewById(R.id.txtSN);
            txtSN.setVisibility(View.VISIBLE);
            txt100 = findViewById(R.id.textView100);
            txt100.setVisibility(View.VISIBLE);
            txtSN.setText(ActivityUtils.getSerialNumber());
        }


        btn = findViewById(R.id.button5);
        btn.setOnClickListener((v) -> {
            Intent intent = new Intent(context, MenuListActivity.class);
            startActivity(intent);
            // Calling finish closes this screen, so Back from the menu list does not return here.
            finish();
        });

        buttonLicense.setOnClickListener((v) -> {
            Intent intent = new Intent(context, StatusActivity.class);
            startActivity(intent);
        });

        btnAktualizacja.setOnClickListener((v) -> {
            // A failed ping of the update server stops here with a connection alert, before any
            // update check.
            if (!ActivityUtils.executePing(Globals.serverUpdate)) {
                ActivityUtils.showAlertDialog(getString(R.string.sprawdz_polaczenie), this);
            } else {
                if (!ActivityUtils.checkUpdate(this)) {
                    ActivityUtils.showAlertDialog(getString(R.string.brak_nowszej_wersji), this);
                    // With no newer version, builds other than K29 and terminal call startLockTask
                    // to pin this activity.
                    if (!Globals.K29_APP && !Globals.TERMINAL_APP) {
                        startLockTask();
                    }
                } else {
                    int resAnswer = ActivityUtils.showAlertDialogYesNo(getString(R.string.istnieje_nowa_wersja_oprogramowania), this);
                    // Only an answer of 1 starts the download; any other value takes the else
                    // branch.
                    if (resAnswer == 1)
                    {
                        if (Globals.ONE_APP) {
                            // ONE_APP builds leave lock task mode before downloading.
                            stopLockTask();
                        }
                        // Lifts all StrictMode checks for the current thread, which is the main
                        // thread inside a click handler, before downloadNewVersionApk runs.
                        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                        StrictMode.setThreadPolicy(policy);
                        ActivityUtils.downloadNewVersionApk(this);
                    }
                    else {
                        // Declining the update reads the printer preferences and then calls
                        // mustUpdate with this activity.
                        SharedPreferences pref = Globals.GlobalContext.getSharedPreferences("printer", MODE_PRIVATE);
                        if (pref != null) {
                            pref.getInt("updateCount", 0);
                            ActivityUtils.mustUpdate(context);
                        }
                    }
                }
            }
        });

        btnSamouczek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A Handler created here is bound to the main looper, so isFirstTime runs on the
                // main thread 200 ms after the click.
                Handler mHandler = new Handler();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isFirstTime();
                    }
                }, 200);
            }
        });

    }

    /**
     * Reads the onboarding flag, which defaults to true when it was never stored. True opens the
     * tutorial and keeps this screen open; false opens the sale screen and closes this one.
     */
    private void isFirstTime() {
        SharedPreferences preferences = getApplication().getSharedPreferences("onBoard", Context.MODE_PRIVATE);
        boolean isFirstTIme = preferences.getBoolean("isFirstTime", true);

        if (isFirstTIme) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("isFirstTime", true);
            editor.apply();
            startActivity(new Intent(AboutActivity.this, OnBoardActivity.class));
        } else {
            startActivity(new Intent(AboutActivity.this, SaleActivity.class));
            finish();
        }
    }

    /**
     * Builds the Intent for this screen without starting it; callers pass it to startActivity.
     */
    public static Intent newInstance(Context context) {

        Intent intent = new Intent(context, AboutActivity.class);
        return intent;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Formats the package's first install time with the pattern dd/MM/yyyy HH:mm. If the package
     * cannot be found, it falls back to Date(0).toString(), which is the epoch in Date's own
     * format.
     */
    private String getInstallDate() {
        PackageManager packageManager = getPackageManager();
        PackageInfo packageInfo;
        String installDate = "";
        try {
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            installDate = getDate(packageInfo.firstInstallTime, "dd/MM/yyyy HH:mm");
        } catch (PackageManager.NameNotFoundException e) {
            installDate = new Date(0).toString();
        }

        return installDate;
    }


    /**
     * Uses the default locale and time zone in both SimpleDateFormat and Calendar, so the same
     * milliseconds can print differently on devices set to other zones.
     */
    public static String getDate(long milliSeconds, String dateFormat) {
        // Create a DateFormatter object for displaying date in
        // specified format.
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        // Create a calendar object that will convert the date
        // and time value in milliseconds to date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);

        return formatter.format(calendar.getTime());
    }


    public static String getIpAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(WIFI_SERVICE);
        // InetAddress.toString() for an address without a host name starts with a slash, which
        // substring(1) drops.
        return intToInetAddress(wifiManager.getDhcpInfo().ipAddress).toString().substring(1);
    }


    /**
     * The int holds the address with its first octet in the low byte, so the bytes are taken
     * lowest first: 0x6401A8C0 gives C0, A8, 01, 64, which is 192.168.1.100.
     */
    public static InetAddress intToInetAddress(int hostAddress) {
        byte[] addressBytes = {(byte) (0xff & hostAddress),
                (byte) (0xff & (hostAddress >> 8)),
                (byte) (0xff & (hostAddress >> 16)),
                (byte) (0xff & (hostAddress >> 24))};


        try {
            return InetAddress.getByAddress(addressBytes);
        } catch (UnknownHostException e) {
            // getByAddress throws only for an array of illegal length, which these four bytes
            // never are.
            throw new AssertionError();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
