package pl.aldelin.bill.ui.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import pl.aldelin.bill.R;
import pl.aldelin.bill.data.Configuration;
import pl.aldelin.bill.data.local.ECRDatabase;
import pl.aldelin.bill.databinding.ActivityHeaderPrinterBinding;
import pl.aldelin.bill.databinding.ActivitySellerDataBinding;
import pl.aldelin.bill.ui.invoice.ActivitySellerData;

/** Seller data and receipt header: saved (the header sent to the printer); their rules. */
public class SellerDataAndHeaderTest extends SettingsTestBase {

    private ActivitySellerDataBinding openSellerData() {
        // The activity's binding is recovered from the first child of the android.R.id.content
        // frame, the root view its layout was inflated into.
        return DataBindingUtil.getBinding(((ViewGroup) open(ActivitySellerData.class, ActivitySellerData.newInstance(sale)).findViewById(android.R.id.content)).getChildAt(0));
    }

    private ActivityHeaderPrinterBinding openHeader(String... fields) {
        ActivityHeaderPrinterBinding b = open(HeaderPrinterActivity.class, HeaderPrinterActivity.newInstance(sale)).activityHeaderPrinterBinding;
        // Fields are passed in this order: company name, street, building number, second number,
        // post code, city, extra line; each call needs at least seven values.
        EditText[] views = {b.editTextName, b.editTextStreet, b.editTextStreetNo, b.editTextStreetNo2, b.editTextPostCode, b.editTextCity, b.editTextOther};
        for (int i = 0; i < views.length; i++)
            views[i].setText(fields[i]);
        b.button.performClick();
        return b;
    }

    @Test
    public void sellerDataSavedForInvoices() throws Exception {
        ActivitySellerDataBinding b = openSellerData();
        // The register number starts at 1; after OK the saved-data alert shows, and the new number
        // and bank account are read from the configuration table.
        assertEquals("1", b.editTextEcrNo.getText().toString());
        b.editTextEcrNo.setText("7");
        b.editTextNo.setText("12 1020 3040 5060 7080 9000 1234");
        b.buttonOk.performClick();
        assertEquals(b.getRoot().getContext().getString(R.string.dane_zostaly_zapisane), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        waitFor(() -> "7".equals(ECRDatabase.getDatabase(app()).getConfigurationDao().getConfiguration().getEcr_no()));
        assertEquals("12 1020 3040 5060 7080 9000 1234", ECRDatabase.getDatabase(app()).getConfigurationDao().getConfiguration().getBank_no());
    }

    @Test
    public void registerNumberIsRequired() {
        ActivitySellerDataBinding b = openSellerData();
        // An empty register number gives the register-number alert, and the stored number stays 1.
        b.editTextEcrNo.setText("");
        b.buttonOk.performClick();
        assertEquals(b.getRoot().getContext().getString(R.string.numer_kasy_nie_moze), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertEquals("1", ECRDatabase.getDatabase(app()).getConfigurationDao().getConfiguration().getEcr_no());
    }

    @Test
    public void headerSavedAndSentToPrinter() throws Exception {
        openHeader("Sklep ABC", "Długa", "5", "2", "00-950", "Warszawa", "");
        waitFor(() -> !printer.received("#a").isEmpty());
        // The fields of #a contain the six non-empty values; the empty extra line is not asserted.
        assertTrue(printer.received("#a").get(0).fields.containsAll(Arrays.asList("Sklep ABC", "Długa", "5", "2", "00-950", "Warszawa")));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app());
        // The company, post code and second building number are stored under their Header keys in
        // the default preferences.
        assertEquals("Sklep ABC", prefs.getString("HeaderCompany", null));
        assertEquals("00-950", prefs.getString("HeaderPostCode", null));
        assertEquals("2", prefs.getString("HeaderBuildNo2", null));
    }

    @Test
    public void headerFieldsValidatedBeforeAnythingIsSentOrSaved() {
        // Each row breaks one rule, matched by index: empty company name, post code without the
        // dash, empty street, a 10-character number, a 43-character extra line. The second number
        // is empty in all rows and is never the reason given.
        String[][] forms = {
                {"", "Długa", "5", "", "00-950", "Warszawa", ""},
                {"Sklep ABC", "Długa", "5", "", "00950", "Warszawa", ""},
                {"Sklep ABC", "", "5", "", "00-950", "Warszawa", ""},
                {"Sklep ABC", "Długa", "1234567890", "", "00-950", "Warszawa", ""},
                {"Sklep ABC", "Długa", "5", "", "00-950", "Warszawa", "1234567890123456789012345678901234567890123"}};
        int[] messages = {R.string.bral_nazwy_podatnika, R.string.nie_poprawny_kod_pocztowy, R.string.brak_nazwy_ulicy,
                R.string.zbyt_duza_liczba_znakow_w_polu_numer, R.string.zbyt_duzo_znakow_w_dodatkowe};
        for (int i = 0; i < forms.length; i++) {
            openHeader(forms[i]);
            assertEquals(Arrays.toString(forms[i]), app().getString(messages[i]), ShadowToast.getTextOfLatestToast());
        }
        // After all five forms, no #a command went out and HeaderCompany was not stored.
        assertTrue(printer.received("#a").isEmpty());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app()).contains("HeaderCompany"));
    }
}
