/*
 * Runs the main sale screen of a point-of-sale app: it builds the sale layout from stored
 * configuration, sets up the printer and payment-terminal links, and turns on-screen keypad
 * presses into the payment and quantity values held in SaleViewModel. onCreate reads preferences
 * into the static Globals flags (BT, WIFI, ECR_EFT, ONE_APP). The flags are then read by three
 * TimerTasks on one shared Timer, which reconnect or poll the fiscal printer and test the EFT link
 * in the background. onStart wires the keyboard observer that edits textPayIn and derives the
 * amount left or change due. The Timer is cancelled in onDestroy. The sliding panel's state drives
 * the function-menu helpers used by the fragments this activity hosts.
 */
package pl.aldelin.bill.ui.sale;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.psoffritti.slidingpanel.PanelState;
import com.psoffritti.slidingpanel.SlidingPanel;

import java.io.IOException;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import pl.aldelin.bill.R;
import pl.aldelin.bill.data.Configuration;
import pl.aldelin.bill.data.Globals;
import pl.aldelin.bill.data.Plu;
import pl.aldelin.bill.data.SaleDetailsItem;
import pl.aldelin.bill.ecreft.ECREFTClientSocket;
import pl.aldelin.bill.ecreft.ECREFTException;
import pl.aldelin.bill.ecreft.ECREFTProtocol;
import pl.aldelin.bill.ecreft.eftevents.ECREFTTransactionEnd;
import pl.aldelin.bill.printer.APManager;
import pl.aldelin.bill.printer.FiscalPrinterException;
import pl.aldelin.bill.printer.FiscalPrinterProtocol;
import pl.aldelin.bill.printer.PrinterClientSocket;
import pl.aldelin.bill.printer.RestRequest;
import pl.aldelin.bill.ui.base.BaseActivity;
import pl.aldelin.bill.ui.base.BaseFragment;
import pl.aldelin.bill.ui.keyboard.KeyItem;
import pl.aldelin.bill.ui.keyboard.KeyboardViewModel;
import pl.aldelin.bill.ui.services.ConfigurationViewModel;
import pl.aldelin.bill.ui.services.EFTEthernetFragment;
import pl.aldelin.bill.ui.titlebar.TitleBarViewModel;
import pl.aldelin.bill.ui.tutorial.OnBoardActivity;
import pl.aldelin.bill.utils.ActivityUtils;
import pl.aldelin.bill.utils.NLogger;

public class SaleActivity extends BaseActivity {
    private static final String[] APP_PACKAGES = {"pl.aldelin.bill"};
    private static final String KIOSK_PACKAGE = "pl.aldelin.bill";
    private static final int REQ_PERMISSION = 1233;
    /**
     * Static, so every SaleActivity instance shares it; the keyboard observer compares its title
     * string to tell the payment window from the sale window.
     */
    static TitleBarViewModel titleBarViewModel;
    KeyboardViewModel keyboardViewModel;
    SlidingPanel mSlidingPanel;
    ConfigurationViewModel configurationViewModel;
    boolean setFocus = true;
    String s = "";
    String barcode = "";

    /**
     * The tasks below are created in onCreate and scheduled only when the matching Globals flags
     * are set; all of them run on the single timer that onDestroy cancels.
     */
    TimerTask checkPrinterTask;
    TimerTask checkPrinterTaskWlan;
    TimerTask checkEFTTask;
    Timer timer;
    TextView non_sliding_view;
    SaleViewModel saleViewModel;
    /**
     * Set to this activity in onCreate; background tasks and dialogs use it as the context for
     * alerts.
     */
    Context ctx;

    public void updateDimen(Activity act) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);



        int Measuredheight = displayMetrics.heightPixels;
        int Measuredwidth = displayMetrics.widthPixels;
    }

    public boolean isStoragePermissionGranted() {
        // On API 23 and later the permission is checked at run time; when it is missing, a request
        // with code 1 is sent and false is returned at once, because the user's answer arrives
        // later through onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {

                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0) {
            int WriteExternalStorage = grantResults[0];

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Resources r = getResources();

        setContentView(R.layout.activity_sale);

        // The sliding panel must be looked up before the slide listener and the height settings
        // below use it.
        mSlidingPanel = (SlidingPanel) findViewById(R.id.sliding_panel);
        ctx = this;

        // Globals.GlobalContext is set to this activity so that static helpers elsewhere can reach
        // a context.
        Globals.BINDING_MESS =true;
        configurationViewModel = obtainConfigurationViewModel(this);

        Globals.GlobalContext = this;

        int h = 0;
        int vh = 0;


        Integer intDef = 0;

        SharedPreferences language = getSharedPreferences("language", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor2 = language.edit();
        // Default is "pl". Any stored value containing "pl" selects the pl locale, and only the
        // exact value "ua" selects the uk locale; other values leave the locale as it is.
        String lang = language.getString("language", "pl");
        if (lang.contains("pl")) ActivityUtils.setLocale(this, "pl");
        if (lang.equals("ua")) ActivityUtils.setLocale(this, "uk");

        Configuration con = configurationViewModel.getConfiguration();

        // With no stored configuration, a Configuration built from fixed values is used so that
        // the panel sizing below still has a row count.
        if (con == null) {
            con = new Configuration(intDef,
                    4,
                    intDef,
                    false,
                    "1",
                    "",
                    1,
                    Calendar.getInstance().get(Calendar.YEAR),
                    intDef);
        }

        // Each panel row adds 76 dp: the panel height h runs 156, 232, 308 and 384 dp for 1 to 4
        // rows, and the non-sliding view height vh is always 76 dp less. For example, 3 rows on a
        // density of 2.0 give h = 616 px and vh = 464 px. A row count outside 1 to 4 leaves both
        // at 0.
        if (con.getPanel_row() == 4) {
            h = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 384, r.getDisplayMetrics()));
            vh = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 308, r.getDisplayMetrics()));
        }
        if (con.getPanel_row() == 3) {
            h = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 308, r.getDisplayMetrics()));
            vh = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 232, r.getDisplayMetrics()));
        }

        if (con.getPanel_row() == 2) {
            h = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 232, r.getDisplayMetrics()));
            vh = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 156, r.getDisplayMetrics()));
        }

        if (con.getPanel_row() == 1) {
            h = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 156, r.getDisplayMetrics()));
            vh = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, r.getDisplayMetrics()));
        }

        // Asks for storage write permission with REQ_PERMISSION if it is missing; onCreate goes on
        // without waiting for the answer.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(SaleActivity.this, new String[]{
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, REQ_PERMISSION);
        }


        Globals.isEmulator = ActivityUtils.isEmulator();
        // The device model string from the system property decides ONE_APP, but only when this is
        // not the terminal build; on the terminal build ONE_APP keeps its current value.
        String systemModel = ActivityUtils.getSystemProperty("ro.product.model");
        if (Globals.TERMINAL_APP == false)
            Globals.ONE_APP = (systemModel.toLowerCase().contains("one")) || (systemModel.toLowerCase().contains("next"));

        final NLogger logger = new NLogger();

        SaleViewModel saleViewModel = obtainViewModel(this);
        this.saleViewModel = saleViewModel;
        int[] values = new int[1];
        values[0] = 1;
        // New sales start with the piece unit selected.
        saleViewModel.unitSzt.setValue(true);

        if (Globals.TERMINAL_APP == true) {


            // The printer preferences pick the printer link. ConnectWIFI sets WIFI; ConnectBT,
            // read afterwards, overrides it with BT; HOTSPOT, read last, clears BT and turns on
            // the device hotspot with the stored SSID and password if it is not already on. These
            // flags decide which printer TimerTask is scheduled further down.
            SharedPreferences printer = getSharedPreferences("printer", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = printer.edit();
            String ssid = printer.getString("PrinterWifiSsid", null);
            String password = printer.getString("PrinterWifiPassword", null);
            boolean hotSpot = printer.getBoolean("HOTSPOT", false);
            boolean wifiConn = printer.getBoolean("ConnectWIFI", false);

            if (wifiConn) {
                Globals.BT = false;
                Globals.WIFI = true;
                if (checkPrinterTask != null) {
                    checkPrinterTask.cancel();
                    checkPrinterTask = null;
                }
            }

            boolean BTConn = printer.getBoolean("ConnectBT", false);
            if (BTConn) {
                Globals.BT = true;
                Globals.WIFI = false;
                if (checkPrinterTaskWlan != null) {
                    checkPrinterTaskWlan.cancel();
                    checkPrinterTaskWlan = null;
                }
            }

            if (hotSpot) {

                if (checkPrinterTask != null) {
                    checkPrinterTask.cancel();
                    checkPrinterTask = null;
                }

                Globals.BT = false;
                APManager apManager = APManager.getApManager(this);
                if (!apManager.isWifiApEnabled())
                    apManager.turnOnHotspot(ssid, password, this, new APManager.OnSuccessListener() {
                        @Override
                        public void onSuccess(String ssid, String password) {
                        }
                    }, new APManager.OnFailureListener() {
                        @Override
                        public void onFailure(int statusCode, Exception e) {
                        }
                    });

            }

            // In Bluetooth mode, an empty list of bonded devices means no printer can be paired,
            // so an alert is shown right away instead of waiting for the reconnect task to fail.
            if (Globals.BT == true) {
                boolean hasBondedDevices = BluetoothAdapter.getDefaultAdapter().getBondedDevices().size() == 0 ? false : true;
                if (hasBondedDevices == false) ActivityUtils.showAlertDialog(getString(R.string.alert_brak_polaczenia_z_drukarka), ctx);
            }

            // The device's ANDROID_ID is passed to RestRequest as the identifier for its request.
            String androidId = android.provider.Settings.Secure.getString(getContentResolver(),
                    android.provider.Settings.Secure.ANDROID_ID);
            final RestRequest restRequest = new RestRequest();
            restRequest.sendAndRequestResponse(androidId, ctx);
        }

        if (Globals.K29_APP) {
            // On the K29 build the printer is checked on the creating thread. A
            // FiscalPrinterException is shown as a dialog posted to the main looper, so the
            // message appears after the current step finishes.
            try {
                FiscalPrinterProtocol protocol = new FiscalPrinterProtocol();
                protocol.checkPrinter(ctx);
            } catch (FiscalPrinterException fe) {

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ActivityUtils.showAlertDialog(fe.getMessage(), ctx);
                    }
                });

            }
        } else {

            // On other builds, device info is sent over FTP from a separate thread, and only for
            // ONE_APP or terminal builds; any failure is logged and never reaches the UI.
            new Thread(new Runnable() {
                public void run() {

                    try {
                        if (Globals.ONE_APP || Globals.TERMINAL_APP)
                            ActivityUtils.sendInfoToFtp(getApplicationContext(), saleViewModel.getmRepository());
                    } catch (Exception ex) {
                        NLogger.LogStack("", ex);
                    }
                }
            }).start();
        }


        // An empty PLU list means nothing is set up yet. The onboarding check is posted with zero
        // delay, so it runs on the main looper only after onCreate has returned.
        if (saleViewModel.getPluList() == null || saleViewModel.getPluList().size() == 0) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isFirstTime();
                    Log.d("samouczek", "samouczek");

                }
            }, 0);

        }


        // Elevation follows the panel state: 4 when collapsed, 20 while sliding and 10 when
        // expanded. On collapse the receipt list scrolls to its last item; the try covers a null
        // item list, which is only logged.
        mSlidingPanel.addSlideListener((panel, state, slideOffset) -> {

            switch (state) {
                case COLLAPSED:
                    mSlidingPanel.setElevation(4);
                    RecyclerView rvSaleDetails = findViewById(R.id.rvSaleDetails);
                    try {

                        rvSaleDetails.scrollToPosition(saleViewModel.getAllSaleDetailsItem().getValue().size() - 1);

                    } catch (Exception ex) {
                        NLogger.LogStack("", ex);
                    }

                    break;

                case SLIDING:

                    mSlidingPanel.setElevation(20);
                    break;

                case EXPANDED:
                    mSlidingPanel.setElevation(10);
                    break;
            }
        });

        // Each container gets its fragment here. A fragment the FragmentManager already restored
        // into its frame is reused instead of being added again.
        findOrCreateDisplayFragment();
        findOrCreateMainReceiptFragment();
        findOrCreateMainFunctionKeysFragment();
        findOrCreateSaleDetailsFragment();

        non_sliding_view = (TextView) findViewById(R.id.non_sliding_view);
        FrameLayout ff = (FrameLayout) findViewById(R.id.sliding_panel);
        ff.getLayoutParams();
        // The heights worked out from panel_row above are applied only now, after the fragments
        // have been attached to the layout.
        ff.getLayoutParams().height = h;
        non_sliding_view.getLayoutParams().height = vh;
        mSlidingPanel.refreshDrawableState();


        timer = new Timer();

        // Bluetooth printer watchdog. When the BT socket is missing or marked disconnected, it
        // interrupts any pending connect thread and closes and drops the old socket before opening
        // a new one. It then reads the DLE status and printer info 22; a failure is only printed.
        checkPrinterTask = new TimerTask() {
            @Override
            public void run() {

                if (Globals.TERMINAL_APP == true) {
                    if (PrinterClientSocket.mBTSocket == null || PrinterClientSocket.connected == false) {


                        if (PrinterClientSocket.connBT != null) {
                            PrinterClientSocket.connBT.interrupt();
                            PrinterClientSocket.connBT = null;
                        }
                        if (PrinterClientSocket.mBTSocket != null) {
                            try {
                                PrinterClientSocket.mBTSocket.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            PrinterClientSocket.mBTSocket = null;
                        }
                        FiscalPrinterProtocol protocol = new FiscalPrinterProtocol();
                        protocol.ConnectSocket();
                        try {
                            protocol.readDLE();
                            protocol.readPrinterInfo(22);
                        } catch (FiscalPrinterException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        };


        // Must run before the checkEFTTask scheduling below, because it sets Globals.ECR_EFT from
        // the eft preferences and that flag decides whether the task is scheduled.
        initEFTListener();

        // EFT link check. The timer thread hands the work to the UI thread, and it runs only while
        // EFT is on and no transaction is in progress. RS links are tested through the protocol
        // and Ethernet links through a socket test to the stored port and IP; either failure shows
        // an alert that closes without user interaction.
        checkEFTTask = new TimerTask() {
            @Override
            public void run() {
                SaleActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (Globals.ECR_EFT == true) {
                            if (ECREFTTransactionEnd.finishTransaction == false) {
                                ECREFTProtocol protocol = new ECREFTProtocol();

                                try {
                                    if (Globals.ECREFT_TYPE_CONNECTION.equals(Globals.ECREFTConnectionTypeEnum.RS)) {
                                        if (protocol.testConnect() == false) {

                                            ActivityUtils.showAlertDialog(getString(R.string.brak_polaczenia_eft), ctx);
                                            ActivityUtils.CloseDialogNoInteraction = true;
                                        }
                                    } else {
                                        if (Globals.ecreftClient != null) {
                                            if (Globals.ECREFT_TYPE_CONNECTION.equals(Globals.ECREFTConnectionTypeEnum.ETHERNET)) {
                                                if (EFTEthernetFragment.testConnection(Globals.ECREFT_PORT, Globals.ECREFT_IP) == false) {
                                                    ActivityUtils.showAlertDialog(getString(R.string.brak_polaczenia_eft), ctx);
                                                    ActivityUtils.CloseDialogNoInteraction = true;
                                                }
                                            }
                                        }

                                    }
                                } catch (ECREFTException e) {
                                    e.printStackTrace();
                                }

                                // Connect is called on every pass when a client exists, whatever
                                // the outcome of the test above.
                                if (Globals.ecreftClient != null) Globals.ecreftClient.Connect();
                            }
                        }


                    }
                });
            }
        };

        // WLAN printer poll. If any of the two TCP sockets or the BT socket reports connected, it
        // reads the DLE status and printer info 22. Unlike the Bluetooth task, it never
        // reconnects.
        checkPrinterTaskWlan = new TimerTask() {
            @Override
            public void run() {


                if (Globals.TERMINAL_APP == true) {
                    FiscalPrinterProtocol protocol = new FiscalPrinterProtocol();

                    try {
                        if ((PrinterClientSocket.socket2 != null && PrinterClientSocket.socket2.isConnected() == true)
                                || (PrinterClientSocket.socket != null && PrinterClientSocket.socket.isConnected() == true)
                                || (PrinterClientSocket.mBTSocket != null && PrinterClientSocket.mBTSocket.isConnected() == true)) {
                            protocol.readDLE();

                            protocol.readPrinterInfo(22);
                        }
                    } catch (FiscalPrinterException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        // The EFT check first runs 7 s after start and then every 20 s.
        if (Globals.ECR_EFT == true) timer.schedule(checkEFTTask, 7000, 20000);

        // The Bluetooth watchdog starts after 10 s and the WLAN poll after 5 s, each repeating
        // every 7 s, and only on the terminal build. BT and WIFI are set from the preferences
        // earlier in onCreate.
        if (Globals.BT == true && Globals.TERMINAL_APP == true)
            timer.schedule(checkPrinterTask, 10000, 7000);

        if (Globals.WIFI == true && Globals.TERMINAL_APP == true) {
            new Thread(new Runnable() {
                public void run() {
                    timer.schedule(checkPrinterTaskWlan, 5000, 7000);
                }
            }).start();
        }

        // The logger is set up on its own thread. The start-up message is written even when
        // initLogger throws, because the catch only logs the exception.
        new Thread(new Runnable() {
            public void run() {
                try {
                    logger.initLogger(getApplicationContext(), saleViewModel.getmRepository());
                } catch (FiscalPrinterException ex) {
                    NLogger.LogStack("", ex);
                }
                NLogger.Log("Start application version:  1.15");
            }
        }).start();

        try {

            // Blocks the creating thread for 2 s before onCreate returns.
            Thread.sleep(2000);

        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the shared EFT client from the eft preferences only when none exists yet, so a client
     * kept in Globals survives the activity being recreated. Type 2 sets up Ethernet with the
     * stored port and IP, and type 1 sets up RS. Any other type still turns ECR_EFT on when
     * EftActive is true, but creates no client. Returns false only if an exception is thrown.
     */
    public boolean initEFTListener() {
        try {

            if (Globals.ecreftClient == null) {
                SharedPreferences eftSave = getSharedPreferences("eft", Context.MODE_PRIVATE);
                SharedPreferences.Editor editorEFT = eftSave.edit();
                boolean eftActive = eftSave.getBoolean("EftActive", false);

                int type = eftSave.getInt("EftConnectionType", 0);

                if (eftActive == true) {
                    Globals.ECR_EFT = true;
                    if (type == 2) {

                        Globals.ECREFT_TYPE_CONNECTION = Globals.ECREFTConnectionTypeEnum.ETHERNET;
                        Globals.ECREFT_PORT = eftSave.getInt("EftConnectionPort", 0);
                        Globals.ECREFT_IP = eftSave.getString("EftConnectionIP", "");

                        if (Globals.ecreftClient == null) {
                            Globals.ecreftClient = new ECREFTClientSocket(ECREFTClientSocket.ConnectionMediumType.ETHERNET);
                            Globals.ecreftClient.Connect();
                        }

                    }

                    if (type == 1) {

                        Globals.ECREFT_TYPE_CONNECTION = Globals.ECREFTConnectionTypeEnum.RS;
                        if (Globals.ecreftClient == null) {
                            Globals.ecreftClient = new ECREFTClientSocket(ECREFTClientSocket.ConnectionMediumType.RS);
                            Globals.ecreftClient.Connect();
                        }
                    }

                }
            }
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Looks up a PLU by EAN and, when found, inserts a new sale line built from its name, price,
     * PTU and unit plus fixed values for the other fields. An unknown EAN adds nothing.
     */
    public void addPlu(String ean) {
        Plu plu = saleViewModel.getPluEan(ean);
        if (plu != null) {
            SaleDetailsItem saleItem = new SaleDetailsItem(null, plu.getName(), "0", 1.0, plu.getPrice(), plu.getPtu(), plu.getPrice(), 0.0, 0.0, plu.getUnit());
            saleViewModel.insertDetails(saleItem);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is consumed, so the activity is not closed; the navigation bar is only hidden
        // again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityUtils.hideNavigationBar(this);
            return true;

        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        final RelativeLayout totalsListView = (RelativeLayout) this.findViewById(R.id.itemList);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        final int maxHeight = displayMetrics.heightPixels - 318;

        titleBarViewModel = obtainTitleBarViewModel(this);
        titleBarViewModel.titleString.setValue(getString(R.string.okno_sprzedazy));

        keyboardViewModel = obtainKeyboardViewModel(this);

        // Handles one key per change, always the head of the key list, and edits the current input
        // string.
        keyboardViewModel.getmInputKeys().observe(this, keys -> {

            if (keys.size() <= 0) return;
            KeyItem key = keys.get(0);

            // A "0.00" placeholder in the payment window or a "0.000" one in the sale window
            // counts as empty, so the first digit replaces it instead of being appended.
            String currValue = saleViewModel.textPayIn.getValue();
            if (currValue.equals("0.00") && titleBarViewModel.titleString.getValue().equals(getString(R.string.okno_platnosci)))
                currValue = "";

            if (currValue.equals("0.000") && titleBarViewModel.titleString.getValue().equals(getString(R.string.okno_sprzedazy)))
                currValue = "";

            try {
                // Precision 0 means whole units. A decimal point is then refused with an alert and
                // the key list is cleared, except in the receipt summary and when the NIP number
                // is being typed. If any value read here is null, the catch returns without
                // consuming the key.
                if (saleViewModel.precision.getValue() == 0 && saleViewModel.isReceiptSummary.getValue() != true && saleViewModel.textInputNumericalTitle.getValue().equals(ctx.getString(R.string.numer_nip)) != true) {


                    if (key.value.equals(".") == true) {

                        ActivityUtils.showAlertDialog(getString(R.string.nie_mozna_podzielic_sztuki), ctx);


                        key.value = "";
                        keys.clear();
                        return;
                    }
                }
            } catch (Exception ex) {
                return;
            }

            // POPRAW deletes the last character and CLEAR empties the input. A second decimal
            // point is blanked, so the value keeps at most one point.
            if (key.value.equals(getString(R.string.popraw)) && currValue.length() > 0) {

                Integer len = currValue.length();
                currValue = currValue.substring(0, len - 1);

            }

            if (key.value.equals("CLEAR")) currValue = "";

            String[] tab = (currValue).split("\\.");

            if (currValue.contains(".") == true && key.value.equals(".")) {
                key.value = "";
            }


            // In the receipt summary a value with a fractional part accepts digits only while it
            // has fewer than two decimals. For example, "12.5" plus "7" gives "12.57", and a
            // further digit is ignored. Elsewhere a digit is appended only if the current
            // fractional length is no greater than the precision before the append.
            if (saleViewModel.isReceiptSummary.getValue() == true && currValue.contains(".") == true && tab.length > 1 && !key.value.equals(getString(R.string.popraw))) {
                if (tab[1].length() < 2) currValue += key.value;

            } else {
                if (!key.value.equals("CLEAR") && !key.value.equals(getString(R.string.popraw)) && !(key.value.equals(".") && currValue.contains("."))
                        && (tab.length <= 1 || (tab[1].length() <= saleViewModel.precision.getValue()) || saleViewModel.isReceiptSummary.getValue() == true)) {

                    currValue += key.value;
                }
            }


            // The handled key is removed before the new value is published, so one press is not
            // applied twice when the list is observed again.
            keys.remove(0);
            saleViewModel.textPayIn.setValue(currValue);
            saleViewModel.textInputNumerical.setValue(currValue);

            double pin = 0;
            // Input that is empty, a lone point or without digits counts as 0, which keeps
            // parseDouble from throwing.
            if (currValue != null && currValue.equals("") == false && currValue.equals(".") == false && ActivityUtils.containsDigit(currValue)) pin = Double.parseDouble(currValue);

            double remainpayment = 0;
            // The total is passed through FormatPrice2 before the input is subtracted. For
            // example, a total of 25.00 with 30 typed gives -5, so textPayEnd shows 5 formatted.
            // In the summary a negative result sets the change label, a positive one sets the
            // amount-left label, and exactly 0 leaves the label as it was.
            if (!saleViewModel.totalSumValue.getValue().equals("")) remainpayment = Double.parseDouble(ActivityUtils.FormatPrice2(Double.parseDouble(saleViewModel.totalSumValue.getValue()))) - pin;

            saleViewModel.textPayEnd.setValue(ActivityUtils.FormatPrice2(Math.abs(remainpayment)));

            if (remainpayment < 0 && (saleViewModel.isReceiptSummary.getValue()))
                saleViewModel.pozostalo.setValue(getString(R.string.r_eszta));

            if (remainpayment > 0 && (saleViewModel.isReceiptSummary.getValue()))
                saleViewModel.pozostalo.setValue(getString(R.string.pozostalo));

        });

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
    }

    @Override
    public void onResume() {
        super.onResume();
        context = this;
        // The amount to pay is recalculated on every resume, so changes made in other screens are
        // shown.
        saleViewModel.recalculateSumToPay();

        ActivityUtils.hideNavigationBar(this);
    }

    @Override
    protected void onDestroy() {
        // Stops all three TimerTasks; the timer cannot be reused after cancel.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }


    /**
     * A missing or true isFirstTime flag opens OnBoardActivity. A stored false instead starts a
     * new SaleActivity.
     */
    private void isFirstTime() {
        SharedPreferences preferences = getApplication().getSharedPreferences("onBoard", Context.MODE_PRIVATE);


        boolean isFirstTIme = preferences.getBoolean("isFirstTime", true);

        if (isFirstTIme) {


            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("isFirstTime", true);
            editor.apply();

            startActivity(new Intent(SaleActivity.this, OnBoardActivity.class));
        } else {
            startActivity(new Intent(SaleActivity.this, SaleActivity.class));
        }


    }


    public static Intent newInstance(Context context) {
        return new Intent(context, SaleActivity.class);
    }

    public void expandFunctionMenu() {
        mSlidingPanel.slideTo(PanelState.EXPANDED);
    }

    public void collapsedFunctionMenu() {
        mSlidingPanel.slideTo(PanelState.COLLAPSED);
    }

    /**
     * Returns the new state: 0 after collapsing and 1 after expanding. Any state other than
     * EXPANDED, including SLIDING, is treated as closed and gets expanded.
     */
    public int toggleFunctionMenu() {
        if (mSlidingPanel.getState() == PanelState.EXPANDED) {
            mSlidingPanel.slideTo(PanelState.COLLAPSED);
            return 0;
        }
        mSlidingPanel.slideTo(PanelState.EXPANDED);
        return 1;
    }

    /**
     * Uses the same encoding as toggleFunctionMenu, so the SLIDING and COLLAPSED states both read
     * as 0.
     */
    public int getFunctionMenuState() {
        if (mSlidingPanel.getState() == PanelState.EXPANDED) {
            return 1;
        }
        return 0;
    }

    protected BaseFragment findOrCreateDisplayFragment() {
        DisplayFragment displayFragment = (DisplayFragment) getSupportFragmentManager().
                findFragmentById(R.id.frameDisplay);

        if (displayFragment == null) {
            displayFragment = DisplayFragment.newInstance();

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            transaction.replace(R.id.frameDisplay, displayFragment);
            transaction.commit();
        }

        return displayFragment;
    }

    protected BaseFragment findOrCreateMainReceiptFragment() {
        MainReceiptFragment mainReceiptFragment = (MainReceiptFragment) getSupportFragmentManager().
                findFragmentById(R.id.frameMainReceipt);

        if (mainReceiptFragment == null) {
            mainReceiptFragment = MainReceiptFragment.newInstance();

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            transaction.replace(R.id.frameMainReceipt, mainReceiptFragment);
            transaction.commit();
        }

        return mainReceiptFragment;
    }

    protected BaseFragment findOrCreateMainFunctionKeysFragment() {
        FunctionKeysFragment mainFunctionKeysFragment = (FunctionKeysFragment) getSupportFragmentManager().
                findFragmentById(R.id.frameFunctionKeys);

        if (mainFunctionKeysFragment == null) {
            mainFunctionKeysFragment = FunctionKeysFragment.newInstance();

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            transaction.replace(R.id.frameFunctionKeys, mainFunctionKeysFragment);
            transaction.commit();
        }

        return mainFunctionKeysFragment;
    }

    protected BaseFragment findOrCreateSaleDetailsFragment() {
        SaleDetailsFragment mainSaleDetailsFragment = (SaleDetailsFragment) getSupportFragmentManager().
                findFragmentById(R.id.frameSaleItem);

        if (mainSaleDetailsFragment == null) {
            mainSaleDetailsFragment = SaleDetailsFragment.newInstance();

            // The size comes from Resources.getSystem, which gives the system display metrics
            // rather than this activity's. The 500 px height is set only when the fragment is
            // newly created.
            int Measuredwidth = 0;
            int Measuredheight = 0;
            Point size = new Point();
            Measuredwidth = Resources.getSystem().getDisplayMetrics().widthPixels;
            Measuredheight = Resources.getSystem().getDisplayMetrics().heightPixels;

            int sh = 500;
            // the 720x1184 screen keeps the layout's own height
            if (Measuredheight != 1184 || Measuredwidth != 720)
                findViewById(R.id.frameSaleItem).getLayoutParams().height = sh;

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            transaction.replace(R.id.frameSaleItem, mainSaleDetailsFragment);
            transaction.commit();
        }

        return mainSaleDetailsFragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onNewIntent(Intent intent) {

        // Shows the CALL_IN_STATUS and CALL_IN_ERROR extras as a toast. Without extras both show
        // empty; if extras exist but a key is missing, getString yields null and the toast prints
        // "null".
        String status = "";
        String error = "";
        if (intent != null && intent.getExtras() != null) {
            error = intent.getExtras().getString("CALL_IN_ERROR");
            status = intent.getExtras().getString("CALL_IN_STATUS");
        }


        Toast.makeText(
                getApplicationContext(),
                "STATUS1: " + status + " Error " + error,
                Toast.LENGTH_SHORT
        ).show();

        super.onNewIntent(intent);
    }

}
