/*
 * Exercises the printer link settings. choose() opens the link screen and picks a spinner position
 * (0 Wi-Fi, 1 hotspot, 2 Bluetooth); the screen it starts next is then opened and filled. Results
 * are read from the "printer" SharedPreferences, from toasts and from the latest alert dialog's
 * message. The Wi-Fi test follows the saved address into printing, the hotspot test supplies the
 * system's answer to the hotspot request, and the last test feeds empty and malformed ports and an
 * address whose probe fails.
 */
package pl.aldelin.bill.ui.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.wifi.ILocalOnlyHotspotCallback;
import android.net.wifi.SoftApConfiguration;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

import pl.aldelin.bill.ModalDialogs;
import pl.aldelin.bill.R;
import pl.aldelin.bill.data.Globals;
import pl.aldelin.bill.databinding.ActivityTaxRatesBinding;
import pl.aldelin.bill.printer.APManager;
import pl.aldelin.bill.ui.sale.SaleActivity;

/** Printer link (menu 28): Wi-Fi, hotspot and Bluetooth, the printer IP/port screen; the IP/port rules. */
public class PrinterLinkTest extends SettingsTestBase {

    private static SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE.
        return app().getSharedPreferences("printer", 0);
    }

    /** The link screen of menu 28 with a connection chosen and "Wybierz" pressed. */
    private ConfigurationPrinterConnectedActivity choose(int connection) {
        ConfigurationPrinterConnectedActivity screen = open(ConfigurationPrinterConnectedActivity.class, ConfigurationPrinterConnectedActivity.newInstance(sale));
        ((Spinner) screen.findViewById(R.id.spinnerPanel)).setSelection(connection);
        screen.findViewById(R.id.btnSelect).performClick();
        return screen;
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String alert() {
        // Message of the most recently shown AlertDialog, which is where these screens put their
        // input errors.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void wifiAddressSavedAndProbedThenPrintingUsesIt() throws Exception {
        printerOn6001();
        ConfigurationPrinterConnectedActivity screen = choose(0);
        ConfigurationPrinterWifiActivity wifi = open(ConfigurationPrinterWifiActivity.class, shadowOf(screen).getNextStartedActivity());
        type(wifi, R.id.editTextIp, "127.0.0.1");
        type(wifi, R.id.editTextPort, "6001");
        wifi.findViewById(R.id.btnConn).performClick();
        assertEquals(app().getString(R.string.polaczono), ShadowToast.getTextOfLatestToast());
        assertEquals("127.0.0.1", prefs().getString("PrinterIp", null));
        assertEquals(6001, prefs().getInt("PrinterPort", 0));
        assertTrue(prefs().getBoolean("ConnectWIFI", false));

        ActivityTaxRatesBinding rates = open(TaxRatesActivity.class, TaxRatesActivity.newInstance(sale)).activityTaxRatesBinding;
        rates.button3.performClick();
        assertEquals("23.00", rates.editTextA.getText().toString());
        assertFalse(printerOn6001.received("#s").isEmpty());
    }

    @Test
    public void hotspotStartedThroughApManagerThenPrinterAddressSaved() throws Exception {
        printerOn6001();
        ConfigurationPrinterHotspotActivity hotspot = open(ConfigurationPrinterHotspotActivity.class, shadowOf(choose(1)).getNextStartedActivity());
        type(hotspot, R.id.editTextSsid, "Kasa");
        type(hotspot, R.id.editTextPassword, "tajne123");
        hotspot.findViewById(R.id.btnHotspot).performClick();
        assertEquals(app().getString(R.string.utworzono_polaczenie), ShadowToast.getTextOfLatestToast());
        assertTrue(prefs().getBoolean("HOTSPOT", false));
        assertEquals("Kasa", prefs().getString("PrinterWifiSsid", null));
        assertEquals("tajne123", prefs().getString("PrinterWifiPassword", null));

        // the Wi-Fi service answers the request; the screen's search of the ARP table ends at once
        WifiManager wifiManager = (WifiManager) app().getSystemService(Context.WIFI_SERVICE);
        // The framework's private callback proxy is reached by reflection; if the field were
        // renamed, getDeclaredField would throw NoSuchFieldException.
        Field pending = WifiManager.class.getDeclaredField("mLOHSCallbackProxy");
        pending.setAccessible(true);
        ((ILocalOnlyHotspotCallback) pending.get(wifiManager)).onHotspotStarted(new SoftApConfiguration.Builder()
                .setSsid("AndroidShare_1").setPassphrase("haslo1234", SoftApConfiguration.SECURITY_TYPE_WPA2_PSK).build());
        hotspot.loadthr.interrupt();
        // The worker thread is joined for up to 10 seconds, then the AP manager is polled until it
        // reports the hotspot on.
        hotspot.loadthr.join(10000);
        waitFor(() -> APManager.getApManager(hotspot).isWifiApEnabled());

        type(hotspot, R.id.editTextIp, "127.0.0.1");
        type(hotspot, R.id.editTextPort, "");
        hotspot.findViewById(R.id.btnConn).performClick();
        // An empty port gives the fill-in-data alert; the same IP with port 6001 then connects and
        // saves the port.
        assertEquals(app().getString(R.string.wypelnij_dane), alert());
        type(hotspot, R.id.editTextPort, "6001");
        hotspot.findViewById(R.id.btnConn).performClick();
        assertEquals(app().getString(R.string.polaczono), ShadowToast.getTextOfLatestToast());
        assertEquals(6001, prefs().getInt("PrinterPort", 0));
    }

    @Test
    public void bluetoothChosenThenProgramRestarts() {
        ConfigurationPrinterConnectedActivity screen = choose(2);
        assertTrue(prefs().getBoolean("ConnectBT", false));
        // Reading ConnectWIFI with true as the default proves the key was written as false, not
        // merely left absent.
        assertFalse(prefs().getBoolean("ConnectWIFI", true));
        assertTrue(Globals.BT);
        // Choosing Bluetooth starts the system Bluetooth settings for a result; the adapter is
        // switched on before the OK result comes back, and ConnectBT stays set afterwards.
        Intent settings = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, settings.getAction());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(screen).receiveResult(settings, Activity.RESULT_OK, null);
        assertTrue(prefs().getBoolean("ConnectBT", false));

        ModalDialogs.answer(DialogInterface.BUTTON_POSITIVE);
        // After the confirmation, the OK press ends in ExitRefused and the sale screen is the next
        // activity started.
        assertThrows(ExitRefused.class, () -> screen.findViewById(R.id.buttonOk).performClick());
        assertEquals(SaleActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void printerAddressScreenSavesIpAndPort() {
        ConfigurationPrinterActivity screen = open(ConfigurationPrinterActivity.class, ConfigurationPrinterActivity.newInstance(sale));
        assertEquals("127.0.0.1", ((EditText) screen.findViewById(R.id.editTextIp)).getText().toString());
        type(screen, R.id.editTextIp, "127.0.0.2");
        type(screen, R.id.editTextPort, "6002");
        screen.findViewById(R.id.buttonOk).performClick();
        assertEquals("127.0.0.2", prefs().getString("PrinterIp", null));
        assertEquals(6002, prefs().getInt("PrinterPort", 0));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void addressAndPortChecked() {
        ConfigurationPrinterWifiActivity wifi = open(ConfigurationPrinterWifiActivity.class, ConfigurationPrinterWifiActivity.newInstance(sale));
        type(wifi, R.id.editTextPort, "");
        wifi.findViewById(R.id.btnConn).performClick();
        assertEquals(app().getString(R.string.wypelnij_dane), alert());
        type(wifi, R.id.editTextIp, "127.0.0.2");
        type(wifi, R.id.editTextPort, "6001");
        wifi.findViewById(R.id.btnConn).performClick();
        assertEquals(app().getString(R.string.alert_blad_polaczenia_wifi2), alert());

        ConfigurationPrinterActivity screen = open(ConfigurationPrinterActivity.class, ConfigurationPrinterActivity.newInstance(sale));
        // The letter o in 60o1 makes the port non-numeric, so the fill-in-data alert shows and the
        // screen stays open.
        type(screen, R.id.editTextPort, "60o1");
        screen.findViewById(R.id.buttonOk).performClick();
        assertEquals(app().getString(R.string.wypelnij_dane), alert());
        assertFalse(screen.isFinishing());

        ConfigurationPrinterHotspotActivity hotspot = open(ConfigurationPrinterHotspotActivity.class, ConfigurationPrinterHotspotActivity.newInstance(sale));
        hotspot.findViewById(R.id.btnConn).performClick();
        // With no hotspot running, the hotspot screen's connect button asks for the hotspot to be
        // switched on.
        assertEquals(app().getString(R.string.alert_wlacz_hotspot), alert());
        assertEquals(Arrays.asList("127.0.0.2", 6001), Arrays.asList(prefs().getString("PrinterIp", null), prefs().getInt("PrinterPort", 0)));
    }
}
