package pl.aldelin.bill.ui.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import pl.aldelin.bill.R;
import pl.aldelin.bill.databinding.ActivityTaxRatesBinding;

/** Tax rates: read from the printer, edited and programmed, and the preset; the rate rules. */
public class TaxRatesActivityTest extends SettingsTestBase {

    private ActivityTaxRatesBinding openTaxRates() {
        // The screen is built from the intent newInstance gives for the sale screen, as its menu
        // leaf starts it; the binding gives direct access to fields, boxes and buttons.
        return open(TaxRatesActivity.class, TaxRatesActivity.newInstance(sale)).activityTaxRatesBinding;
    }

    private static List<String> rates(ActivityTaxRatesBinding b) {
        // Fields A to G in order, the same order the "$p" frame carries them from its third field
        // on.
        return Arrays.asList(b.editTextA.getText().toString(), b.editTextB.getText().toString(), b.editTextC.getText().toString(),
                b.editTextD.getText().toString(), b.editTextE.getText().toString(), b.editTextF.getText().toString(), b.editTextG.getText().toString());
    }

    @Test
    public void ratesReadEditedProgrammedAndPreset() throws Exception {
        ActivityTaxRatesBinding b = openTaxRates();
        b.button3.performClick();
        assertEquals(Arrays.asList("23.00", "8.00", "5.00", "0.00", "ZW", "", ""), rates(b));
        assertTrue(b.checkBoxE.isChecked());

        b.editTextB.setText("7.00");
        b.checkBoxE.setChecked(false);
        b.editTextE.setText("4.50");
        b.button.performClick();
        // Programming reaches the printer off the main thread, so wait for the frame to arrive.
        waitFor(() -> !printer.received("$p").isEmpty());
        // E, no longer exempt, goes out as typed; the empty F and G go out as 101.00.
        assertEquals(Arrays.asList("23.00", "7.00", "5.00", "0.00", "4.50", "101.00", "101.00"), printer.received("$p").get(0).fields.subList(2, 9));

        b.button4.performClick();
        assertEquals(Arrays.asList("23.00", "8.00", "5.00", "0.00", "", "", ""), rates(b));
        assertTrue(b.checkBoxE.isChecked());
        b.button3.performClick();
        // Reading back shows what was programmed, with the 101.00 rates shown empty again.
        assertEquals(Arrays.asList("23.00", "7.00", "5.00", "0.00", "4.50", "", ""), rates(b));
        assertFalse(b.checkBoxE.isChecked());
    }

    /** An exempt rate unchecked with "ZW" still in its field is refused like any bad rate. */
    @Test
    public void uncheckedExemptRateLeftAsZwIsRefused() {
        ActivityTaxRatesBinding b = openTaxRates();
        b.button3.performClick();
        b.checkBoxE.setChecked(false);
        b.button.performClick();
        assertEquals(b.getRoot().getContext().getString(R.string.bledna_wartosc_stawek), ShadowToast.getTextOfLatestToast());
        assertTrue(printer.received("$p").isEmpty());
    }

    @Test
    public void typedRateStaysWithin0To99AndOnlyOneRateIsExempt() {
        ActivityTaxRatesBinding b = openTaxRates();
        EditText a = b.editTextA;
        a.setText("");
        // Keys are appended one by one so the field's input rule sees each step: after "10"
        // another "0" would make 100, above 99, and is dropped, which leaves 10.5.
        for (String key : new String[]{"1", "0", "0", ".", "5"})
            a.getText().append(key);
        assertEquals("10.5", a.getText().toString());

        b.checkBoxA.setChecked(true);
        // Two rates marked exempt are refused with the same toast as a bad value, and no "$p"
        // frame is sent.
        b.checkBoxB.setChecked(true);
        b.button.performClick();
        assertEquals(b.getRoot().getContext().getString(R.string.bledna_wartosc_stawek), ShadowToast.getTextOfLatestToast());
        assertTrue(printer.received("$p").isEmpty());
    }
}
