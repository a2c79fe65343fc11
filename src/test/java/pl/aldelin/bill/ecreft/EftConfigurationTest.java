package pl.aldelin.bill.ecreft;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.ServerSocket;

import pl.aldelin.bill.ModalDialogs;
import pl.aldelin.bill.R;
import pl.aldelin.bill.ui.base.BaseActivity;
import pl.aldelin.bill.ui.menu.MenuListActivity;
import pl.aldelin.bill.ui.services.ConfigurationEcrEftActivity;

/** Menu 41: the payment terminal over Ethernet (saved, probed) and over a serial port (saved, T1). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ModalDialogs.class, ShadowLocalSocket.class})
public class EftConfigurationTest extends EftScreen {

    @After
    public void unplugPorts() {
        // The port map is static, so it is cleared after each test to keep one test's mapping out
        // of the next.
        ShadowLocalSocket.ports.clear();
    }

    private ConfigurationEcrEftActivity openTerminalSettings(int type) throws Exception {
        startSale();
        MenuListActivity menu = menu(R.string.menu_administracja, R.string.ustawienia, R.string.konfiguracja_eft);
        // The intent started by the menu is built into the configuration activity by hand, because
        // Robolectric does not start the next activity on its own.
        ConfigurationEcrEftActivity eft = Robolectric.buildActivity(ConfigurationEcrEftActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        eft.findViewById(R.id.chbEFT).performClick();
        ((Spinner) eft.findViewById(R.id.spinnerPanel)).setSelection(type);
        eft.findViewById(R.id.btnSelect).performClick();
        idle();
        return eft;
    }

    @Test
    public void ethernetSavedAndProbedWrongPortReported() throws Exception {
        ConfigurationEcrEftActivity eft = openTerminalSettings(1);
        int closedPort;
        // Binding to port 0 obtains a free port, and closing it at once leaves a port with nothing
        // listening, for the connection-error case.
        try (ServerSocket s = new ServerSocket(0)) {
            closedPort = s.getLocalPort();
        }
        ((EditText) eft.findViewById(R.id.editTextIp)).setText("127.0.0.1");
        ((EditText) eft.findViewById(R.id.editTextPort)).setText("");
        eft.findViewById(R.id.btnZapisz).performClick();
        // With the port empty, saving stops at the fill-in-the-data message.
        assertEquals(eft.getString(R.string.wypelnij_dane), dialogMessage());
        ((EditText) eft.findViewById(R.id.editTextPort)).setText("" + closedPort);
        // Sets the positive button as the answer for the dialog the next click raises.
        ModalDialogs.answer(BUTTON_POSITIVE);
        eft.findViewById(R.id.btnZapisz).performClick();
        assertEquals(eft.getString(R.string.blad_polaczenia), dialogMessage());

        ((EditText) eft.findViewById(R.id.editTextPort)).setText("" + terminal.getPort());
        ModalDialogs.answer(BUTTON_POSITIVE);
        eft.findViewById(R.id.btnZapisz).performClick();
        assertEquals(eft.getString(R.string.polaczenie_poprawne), dialogMessage());
        SharedPreferences pref = eft.getSharedPreferences("eft", 0);
        assertTrue(pref.getBoolean("EftActive", false));
        // Spinner position 1 is stored as connection type 2.
        assertEquals(2, pref.getInt("EftConnectionType", 0));
        assertEquals("127.0.0.1", pref.getString("EftConnectionIP", ""));
        assertEquals(terminal.getPort(), pref.getInt("EftConnectionPort", 0));
        assertEquals(terminal.getPort(), ECREFTClientSocket.tcpSocket.getPort());
    }

    @Test
    public void serialSavedAndT1Run() throws Exception {
        ShadowLocalSocket.ports.put("pl.aldelin.k17.ports.ext2", terminal.getPort());
        ConfigurationEcrEftActivity eft = openTerminalSettings(0);
        View rs = eft.findViewById(R.id.type_container);
        ((Spinner) rs.findViewById(R.id.spinnerPanel)).setSelection(1);
        ((Spinner) rs.findViewById(R.id.spinnerSpeed)).setSelection(4);
        ModalDialogs.answer(BUTTON_POSITIVE);
        rs.findViewById(R.id.btnSelect).performClick();
        assertEquals(eft.getString(R.string.polaczenie_poprawne), dialogMessage());
        assertEquals(1, terminal.received("T1").size());
        // Expected binder settings are port 2, speed 5, 8 data bits, 1 stop bit and parity 0.
        // Spinner positions 1 and 4 come out as 2 and 5, one higher.
        assertEquals("2 5 8 1 0", BaseActivity.binder.port + " " + BaseActivity.binder.speed + " " + BaseActivity.binder.dataBits
                + " " + BaseActivity.binder.stopBits + " " + BaseActivity.binder.parity);
        SharedPreferences pref = eft.getSharedPreferences("eft", 0);
        assertEquals(1, pref.getInt("EftConnectionType", 0));
        assertEquals(2, pref.getInt("EftConnectionCom", 0));
        assertEquals(5, pref.getInt("EftConnectionComSpeed", 0));
    }
}
