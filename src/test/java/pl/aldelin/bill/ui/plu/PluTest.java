/*
 * Drives the product list and the product edit screen of the sale app through Robolectric, with a
 * fresh SaleStart built and closed around every test. A product list helper opens the list from
 * the first sale key; other helpers read its rows, its product counter and the activity's own
 * pluList. The product tests then work through sorting, printing, validation and the link between
 * a product and a function key. Dialog answers are queued with ModalDialogs before the click that
 * shows the dialog, one answer per dialog in order, and results are read back from the repository,
 * the list or the printer's printout.
 */
package pl.aldelin.bill.ui.plu;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static pl.aldelin.bill.SaleStart.next;
import static pl.aldelin.bill.SaleStart.settle;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.List;

import pl.aldelin.bill.ModalDialogs;
import pl.aldelin.bill.R;
import pl.aldelin.bill.SaleStart;
import pl.aldelin.bill.data.FunctionKey;
import pl.aldelin.bill.data.Plu;
import pl.aldelin.bill.printer.FiscalPrinterProtocol;
import pl.aldelin.bill.printer.types.Amount;
import pl.aldelin.bill.printer.types.Tax;

/** The product list, its printout and product editing, from the sale screen's "TOWARY" key, behind the refused licence check (demo mode). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi", shadows = ModalDialogs.class)
public class PluTest {

    SaleStart start;

    @Before
    public void setUp() throws Exception {
        start = new SaleStart();
    }

    @After
    public void tearDown() {
        start.close();
    }

    /**
     * The first key of the sale screen's grid opens the product list.
     */
    PluListActivity openList() throws Exception {
        start.keys.getChildAt(0).performClick();
        return next(start.sale, PluListActivity.class);
    }

    /** Products as an import from nSerwis writes them (demo mode limits adding, not importing). */
    void importProducts() throws Exception {
        // The names differ in case on purpose, so the name sort can be shown to ignore case.
        start.repository.insert(new Plu(null, "0", "0", "Mleko", 3.5, "B", 0, 0, 0, "szt", 0, 0, "1", 0, 0));
        start.repository.insert(new Plu(null, "0", "0", "chleb", 4.2, "B", 0, 0, 0, "szt", 0, 0, "1", 0, 0));
        start.repository.insert(new Plu(null, "0", "0", "Jajka", 12.0, "A", 0, 0, 0, "szt", 0, 0, "1", 0, 0));
        SaleStart.await(() -> start.repository.getPluOrderByName().size() == 3);
    }

    /**
     * Joins the first laid-out row's name and shown price, e.g. "Mleko 3.50"; in demo mode that
     * row is the only one.
     */
    static String head(PluListActivity list) {
        RecyclerView rv = list.findViewById(R.id.recyclerViewListPlu);
        return ((TextView) rv.getChildAt(0).findViewById(R.id.textViewPluName)).getText() + " "
                + ((TextView) rv.getChildAt(0).findViewById(R.id.textViewPluPrice)).getText();
    }

    /**
     * Reads the counter text, which counts every product even when the adapter shows only one row.
     */
    static String count(PluListActivity list) {
        return ((TextView) list.findViewById(R.id.txtSumPlu)).getText().toString();
    }

    static void click(PluListActivity list, int id) throws Exception {
        list.findViewById(id).performClick();
        settle();
    }

    /**
     * Reads the activity's pluList field, which holds every product in its sorted order, not only
     * the displayed row.
     */
    static String order(PluListActivity list) {
        StringBuilder names = new StringBuilder();
        for (Plu p : list.pluList)
            names.append(p.getName()).append(' ');
        return names.toString().trim();
    }

    /** The list counts every product and sorts them (demo mode shows the first alone). */
    @Test
    public void listSortsByNameAndPriceSearchNeedsLicence() throws Exception {
        importProducts();
        PluListActivity list = openList();
        RecyclerView rv = list.findViewById(R.id.recyclerViewListPlu);
        assertEquals("3", count(list));
        assertEquals(1, rv.getAdapter().getItemCount());
        // Case ignored gives chleb, Jajka, Mleko, although plain character order would put the
        // capitals first.
        assertEquals("chleb Jajka Mleko", order(list));   // by name, case ignored

        // The list is already sorted by name, so the first click keeps ascending order and the
        // second one reverses it.
        click(list, R.id.buttonPluOrderByName);
        assertEquals("chleb Jajka Mleko", order(list));
        click(list, R.id.buttonPluOrderByName);
        assertEquals("Mleko Jajka chleb", order(list));
        // The first price click sorts ascending: 3.5, 4.2, 12.0 gives Mleko, chleb, Jajka; a
        // second click flips to descending.
        click(list, R.id.buttonPluOrderByPrice);
        assertEquals("Mleko chleb Jajka", order(list));
        assertEquals("Mleko 3.50", head(list));
        click(list, R.id.buttonPluOrderByPrice);
        assertEquals("Jajka chleb Mleko", order(list));
        assertEquals("Jajka 12.00", head(list));
        assertEquals("3", count(list));

        // the terminal build searches only with a licence: in demo mode typing leaves the list whole
        ((EditText) list.findViewById(R.id.editTextFindPlu)).setText("ja");
        // settle() lets any text watcher run, so an unchanged count and order show that the filter
        // ignored the typed text.
        settle();
        assertEquals("3", count(list));
        assertEquals("Jajka chleb Mleko", order(list));
    }

    /** The list, in its current order, as a non-fiscal printout; "no" prints nothing. */
    @Test
    public void printPluList() throws Exception {
        importProducts();
        PluListActivity list = openList();
        // The printout must follow this ascending price order.
        click(list, R.id.buttonPluOrderByPrice);
        ModalDialogs.answer(BUTTON_NEGATIVE);
        click(list, R.id.buttonPluPrinter);
        // The question is shown even when the answer is no.
        assertEquals(list.getString(R.string.czy_wydrukowac_liste_towarow), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertEquals("", start.printout());
        ModalDialogs.answer(BUTTON_POSITIVE);
        click(list, R.id.buttonPluPrinter);
        // Rows follow the price sort chosen above, each price has two decimals, and the footer
        // counts three items.
        assertEquals("LISTA TOWARÓW||Nazwa towaru Cena||Mleko 3.50|chleb 4.20|Jajka 12.00||Pozycji: 3|", start.printout());
    }

    /** Add (rates from the printer, name and price checked), edit by long press, delete. */
    @Test
    public void addEditDeletePlu() throws Exception {
        PluListActivity list = openList();
        click(list, R.id.buttonAddPlu);
        PluActivity add = next(list, PluActivity.class);
        Spinner ptu = add.findViewById(R.id.spinnerPluPtu);
        // The rate spinner's entries come from the printer's tax rates; only five of them are
        // offered here.
        assertEquals(5, ptu.getCount());   // F and G are off on the printer
        assertEquals("E (ZW)", ptu.getItemAtPosition(4));

        // Validation checks the name before the price: an empty form reports the missing name, and
        // a form with a name reports the missing price.
        add.findViewById(R.id.buttonOk).performClick();
        assertEquals(add.getString(R.string.podaj_nazw_towaru), ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.editTextPluName)).setText("Kawa");
        add.findViewById(R.id.buttonOk).performClick();
        assertEquals(add.getString(R.string.podaj_cene_towaru), ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.editTextPluPrice)).setText("12.50");
        // Position 2 is rate C and unit position 1 is "kg", as the stored product below shows.
        ptu.setSelection(2);
        ((Spinner) add.findViewById(R.id.spinnerPluUnit)).setSelection(1);
        settle();
        add.findViewById(R.id.buttonOk).performClick();
        settle();
        assertTrue(add.isFinishing());
        List<Plu> plu = start.repository.getPluOrderByName();
        assertEquals(1, plu.size());
        // The price is stored as a double, so 12.50 comes back as 12.5, while the list shows it as
        // "12.50".
        assertEquals("Kawa 12.5 C kg", plu.get(0).getName() + " " + plu.get(0).getPrice() + " " + plu.get(0).getPtu() + " " + plu.get(0).getUnit());
        assertEquals("Kawa 12.50", head(list));

        // with rate B switched off, C moves up the spinner: the edit screen still shows C
        Amount rates = new Amount();
        // The values are indexed by each Tax constant's ordinal, so the array needs one entry per
        // constant, in declaration order.
        String[] values = {"23.00", "101.00", "5.00", "0.00", "100.00", "101.00", "101.00"};
        for (Tax t : Tax.values())
            rates.set(t, new BigDecimal(values[t.ordinal()]));
        // Sends the new rates through a fresh protocol object; the edit screen opened after this
        // builds its spinner from them.
        new FiscalPrinterProtocol().programTaxRates(rates, "1", "1");
        RecyclerView rv = list.findViewById(R.id.recyclerViewListPlu);
        rv.getChildAt(0).performLongClick();
        PluActivity edit = next(list, PluActivity.class);
        assertEquals("12.50", ((EditText) edit.findViewById(R.id.editTextPluPrice)).getText().toString());
        // The spinner is selected by the product's rate letter, not by its old position, so C is
        // still chosen after the list shifts.
        assertEquals("C (5.00)", ((Spinner) edit.findViewById(R.id.spinnerPluPtu)).getSelectedItem());
        ((EditText) edit.findViewById(R.id.editTextPluPrice)).setText("13");
        edit.findViewById(R.id.buttonOk).performClick();
        SaleStart.await(() -> start.repository.getPluOrderByName().get(0).getPrice() == 13.0);
        assertEquals("C", start.repository.getPluOrderByName().get(0).getPtu());

        // a key bound to the product is cleared with it
        Plu kawa = start.repository.getPluOrderByName().get(0);
        FunctionKey key = start.repository.getFunctionKeyList().get(6);
        // Binds key 6 to the product by storing the product's index as the key's EAN and marking
        // it as a product key.
        key.setEan("" + kawa.getIndex());
        key.setIsPlu(1);
        key.setName("Kawa");
        start.repository.updateItemKeyFunction(key);
        SaleStart.await(() -> start.repository.getFunctionKeyByEan("" + kawa.getIndex()) != null);
        settle();
        rv.getChildAt(0).performLongClick();
        PluActivity delete = next(list, PluActivity.class);
        // Two yeses are queued because deleting asks twice.
        ModalDialogs.answer(BUTTON_POSITIVE, BUTTON_POSITIVE);
        delete.findViewById(R.id.buttonDelete).performClick();
        settle();
        assertTrue(delete.isFinishing());
        assertEquals(0, start.repository.getPluOrderByName().size());
        SaleStart.await(() -> start.repository.getFunctionKeyByEan("" + kawa.getIndex()) == null);
        // The key is not removed: it stays in the list and is unbound, with its product flag back
        // at 0.
        assertEquals(Integer.valueOf(0), start.repository.getFunctionKeyList().get(6).getIsPlu());
        assertEquals("0", count(list));
    }

    static String latestDialog() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /**
     * Fills the name and a price of 9 but does not press OK, so the caller can queue dialog
     * answers first.
     */
    PluActivity fill(PluListActivity list, String name) throws Exception {
        click(list, R.id.buttonAddPlu);
        PluActivity add = next(list, PluActivity.class);
        ((EditText) add.findViewById(R.id.editTextPluName)).setText(name);
        ((EditText) add.findViewById(R.id.editTextPluPrice)).setText("9");
        settle();
        return add;
    }

    /** Demo mode adds one product only; a name already in the base is asked about first. */
    @Test
    public void demoLimitAndDuplicateName() throws Exception {
        PluListActivity list = openList();
        PluActivity add = fill(list, "Kawa");
        add.findViewById(R.id.buttonOk).performClick();
        SaleStart.await(() -> start.repository.getPluOrderByName().size() == 1);
        assertTrue(add.isFinishing());

        add = fill(list, "Kawa");
        // A no to the duplicate question stops the save, so the demo alert is not reached.
        ModalDialogs.answer(BUTTON_NEGATIVE);
        add.findViewById(R.id.buttonOk).performClick();
        assertEquals(add.getString(R.string.towar_w_bazie_istnieje), latestDialog());
        // The first yes accepts the duplicate name; the second answers the demo limit alert, which
        // still blocks the add.
        ModalDialogs.answer(BUTTON_POSITIVE, BUTTON_POSITIVE);
        add.findViewById(R.id.buttonOk).performClick();
        assertEquals(add.getString(R.string.alert_wersja_demo), latestDialog());

        // A new name skips the duplicate question but still meets the demo limit, so the screen
        // stays open and the base keeps one product.
        add = fill(list, "Herbata");
        ModalDialogs.answer(BUTTON_POSITIVE);
        add.findViewById(R.id.buttonOk).performClick();
        assertEquals(add.getString(R.string.alert_wersja_demo), latestDialog());
        settle();
        assertFalse(add.isFinishing());
        assertEquals(1, start.repository.getPluOrderByName().size());
        assertEquals("1", count(list));
    }
}
