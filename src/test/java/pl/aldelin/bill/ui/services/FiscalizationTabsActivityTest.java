package pl.aldelin.bill.ui.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import pl.aldelin.bill.R;
import pl.aldelin.bill.data.Globals;
import pl.aldelin.bill.stub.PrinterStandIn;

/** Fiscalization in the K29 build: three tabs validated, @f sent to the printer; the tax number rules. */
public class FiscalizationTabsActivityTest extends SettingsTestBase {

    @Before
    public void startK29Build() throws Exception {
        Globals.K29_APP = true;
        printerOn6001();
        restart();
    }

    /** Fills the three tabs (basic data NIP, tax office code and data, service point, technician, number, NIP) and presses OK. */
    private void fiscalize(String... fields) throws Exception {
        FiscalizationTabsActivity screen = open(FiscalizationTabsActivity.class, FiscalizationTabsActivity.newInstance(sale));
        TabLayout tabs = screen.findViewById(R.id.tabBar);
        // The fields are static members of the tab fragments; selecting the third tab and waiting
        // until its service NIP field is shown makes sure that field exists before any setText
        // call.
        tabs.getTabAt(2).select();
        waitFor(() -> SerwisFragment.editTextNipSerwis != null && SerwisFragment.editTextNipSerwis.isShown());
        DanePodstawoweFragment.number.setSelection(1);
        DanePodstawoweFragment.editTextnip.setText(fields[0]);
        UrzadFragment.editTextKodUrzedu.setText(fields[1]);
        UrzadFragment.editTextDaneUrzedu.setText(fields[2]);
        SerwisFragment.editTextDanePunktu.setText(fields[3]);
        SerwisFragment.editTextDaneSerwisanta.setText(fields[4]);
        SerwisFragment.editTextNrSerwisanta.setText(fields[5]);
        SerwisFragment.editTextNipSerwis.setText(fields[6]);
        ((Button) screen.findViewById(R.id.buttonOk)).performClick();
    }

    @Test
    public void fiscalizationSentFromThreeTabs() throws Exception {
        fiscalize("525-000-00-01", "1471", "Urząd Skarbowy Warszawa-Śródmieście", "Serwis Kas, Warszawa", "Jan Kowalski", "S-12", "5250000002");
        waitFor(() -> !printerOn6001.received("@f").isEmpty());
        PrinterStandIn.Command command = printerOn6001.received("@f").get(0);
        assertEquals(Arrays.asList("0", "0", "0", "0", "1"), command.params);
        // The printed command has an empty field between the technician number S-12 and the
        // service NIP, so the seven typed values become eight fields.
        assertEquals(Arrays.asList("525-000-00-01", "1471", "Urząd Skarbowy Warszawa-Śródmieście", "Serwis Kas, Warszawa", "Jan Kowalski", "S-12", "", "5250000002"), command.fields);
    }

    @Test
    public void taxNumbersAndTaxOfficeValidated() throws Exception {
        // Each row breaks one rule, and its index picks the expected toast: a nine-digit taxpayer
        // NIP, an empty tax office code, then a nine-digit service NIP.
        String[][] forms = {
                {"525000001", "1471", "US", "Serwis", "Jan", "S-12", "5250000002"},
                {"5250000001", "", "US", "Serwis", "Jan", "S-12", "5250000002"},
                {"5250000001", "1471", "US", "Serwis", "Jan", "S-12", "525000000"}};
        int[] messages = {R.string.bledny_nr_nip, R.string.bledny_kod_urzedu_skarbowego, R.string.brak_nip_serwisu};
        for (int i = 0; i < forms.length; i++) {
            fiscalize(forms[i]);
            // The form itself is the assertion message, so a failure names the row.
            assertEquals(Arrays.toString(forms[i]), app().getString(messages[i]), ShadowToast.getTextOfLatestToast());
        }
        assertTrue(printerOn6001.received("@f").isEmpty());
    }
}
