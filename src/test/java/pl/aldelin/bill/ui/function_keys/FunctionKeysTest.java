/*
 * Tests defining the keys of the sale screen's panel. A long press on a key opens
 * FunctionKeysDefinitionActivity, whose function list can put a product from the PLU list on the
 * key, take the product off, or give the key a colour. The helpers work on a key's rlBackground
 * view, which takes the clicks and holds the label and the background colour. Each test runs
 * against a fresh SaleStart. assignKawa and pickGrey chain the activities by hand, and assignKawa
 * hands the PLU list's result back to the definition screen itself.
 */
package pl.aldelin.bill.ui.function_keys;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.aldelin.bill.SaleStart.await;
import static pl.aldelin.bill.SaleStart.next;
import static pl.aldelin.bill.SaleStart.settle;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import pl.aldelin.bill.ModalDialogs;
import pl.aldelin.bill.R;
import pl.aldelin.bill.SaleStart;
import pl.aldelin.bill.data.Plu;
import pl.aldelin.bill.ui.plu.PluListActivity;
import pl.aldelin.bill.ui.sale.SaleActivity;

/** Defining a key by a long press on the sale screen's key panel. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi", shadows = ModalDialogs.class)
public class FunctionKeysTest {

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
     * Position counts panel children from 0. Positions 0 to 4 form the first row, as
     * firstRowKeysCannotBeDefined shows.
     */
    View key(int position) {
        return start.keys.getChildAt(position).findViewById(R.id.rlBackground);
    }

    String label(int position) {
        return ((TextView) key(position).findViewById(R.id.tvText)).getText().toString();
    }

    /**
     * A key's background is expected to be a plain ColorDrawable; any other drawable would fail
     * the cast.
     */
    int colour(int position) {
        return ((ColorDrawable) key(position).getBackground()).getColor();
    }

    /**
     * A long press on a definable key starts FunctionKeysDefinitionActivity from the sale screen,
     * and next returns it.
     */
    FunctionKeysDefinitionActivity define(int position) throws Exception {
        key(position).performLongClick();
        return next(start.sale, FunctionKeysDefinitionActivity.class);
    }

    /**
     * Row indexes a child of the RecyclerView as laid out. settle then lets the work started by
     * the click run.
     */
    static void pick(View list, int row) throws Exception {
        ((RecyclerView) list).getChildAt(row).performClick();
        settle();
    }

    /**
     * Fills the text box of the newest alert and confirms it with the positive button. assignKawa
     * calls this twice, for the key's price and then its quantity.
     */
    static void answer(String text) throws Exception {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Assign a product from the PLU list (it then sells), remove it, give the key a colour. */
    @Test
    public void assignProductRemoveItPickColour() throws Exception {
        // The product is stored at 2.50. The key's own price of 3 set in assignKawa is what sells.
        start.repository.insert(new Plu(null, "0", "0", "Kawa", 2.5, "A", 0, 0, 0, "szt", 0, 0, "1", 0, 0));
        // The insert is not seen at once, so the test waits until the PLU list holds the product.
        await(() -> start.repository.getPluOrderByName().size() == 1);
        assertEquals("", label(7));

        assignKawa(7);

        // The key's price of 3 times its quantity of 2 gives 6.00, not 2 times the PLU price of
        // 2.50.
        key(7).performClick();   // sells 2 x 3.00
        await(() -> "6.00".equals(SaleActivity.obtainViewModel(start.sale).totalSumValue.getValue()));
        assertEquals(1, ((RecyclerView) start.sale.findViewById(R.id.rvSaleDetails)).getChildCount());

        FunctionKeysDefinitionActivity definition = define(7);
        // Row 1 of the function list takes the product off the key, and the definition screen
        // closes.
        pick(definition.findViewById(R.id.rvFunctionsList), 1);   // usuń towar z przycisku
        assertTrue(definition.isFinishing());
        await(() -> label(7).equals(""));

        // With no colour given, the key keeps its default background.
        assertEquals(Color.parseColor("#4B4D4C"), colour(7));
        pickGrey(7);
    }

    /** The product from the PLU list put on the key with price 3 and quantity 2. */
    void assignKawa(int position) throws Exception {
        FunctionKeysDefinitionActivity definition = define(position);
        ViewPager pager = definition.findViewById(R.id.view_pager);
        // The definition screen's pager has two pages.
        assertEquals(2, pager.getAdapter().getCount());
        pick(definition.findViewById(R.id.rvFunctionsList), 0);   // dodaj towar do przycisku
        // The request is peeked before next consumes it, so its intent can be paired with the
        // list's result at the end.
        ShadowActivity.IntentForResult request = shadowOf(definition).peekNextStartedActivityForResult();
        PluListActivity list = next(definition, PluListActivity.class);
        pick(list.findViewById(R.id.recyclerViewListPlu), 0);
        answer("3");   // the key's price
        answer("2");   // and quantity
        assertTrue(list.isFinishing());
        // The PLU list's result is handed back to the definition screen with result code 1. That
        // result closes the definition screen and labels the key.
        shadowOf(definition).receiveResult(request.intent, 1, shadowOf(list).getResultIntent());
        assertTrue(definition.isFinishing());
        await(() -> label(position).equals("Kawa"));
    }

    /** The key given the third colour of the list. */
    void pickGrey(int position) throws Exception {
        FunctionKeysDefinitionActivity definition = define(position);
        pick(definition.findViewById(R.id.rvFunctionsList), 2);   // przypisz kolor do przycisku
        // The colour list lives in the fragment shown in frame_assign_function. Row 2, the third
        // colour, is #868686.
        pick(definition.getSupportFragmentManager().findFragmentById(R.id.frame_assign_function).getView().findViewById(R.id.rvColorList), 2);
        assertTrue(definition.isFinishing());
        await(() -> colour(position) == Color.parseColor("#868686"));
    }

    /** A colour given to a key with a product keeps the key's price and quantity. */
    @Test
    public void colourKeepsKeysPriceAndQuantity() throws Exception {
        start.repository.insert(new Plu(null, "0", "0", "Kawa", 2.5, "A", 0, 0, 0, "szt", 0, 0, "1", 0, 0));
        await(() -> start.repository.getPluOrderByName().size() == 1);
        assignKawa(7);
        pickGrey(7);
        key(7).performClick();   // still sells 2 x 3.00
        await(() -> "6.00".equals(SaleActivity.obtainViewModel(start.sale).totalSumValue.getValue()));
    }

    /** A long press on a key of the first row opens nothing. */
    @Test
    public void firstRowKeysCannotBeDefined() throws Exception {
        // The first start has no products, so the tutorial is started. It is cleared so that only
        // the long presses below can start anything.
        settle();
        shadowOf(start.sale).clearNextStartedActivities();   // the tutorial of a start with no products
        for (int position = 0; position < 5; position++)
            key(position).performLongClick();
        assertNull(shadowOf(start.sale).getNextStartedActivity());
        // Position 5, the first key after the first row, does open the definition screen.
        assertEquals(FunctionKeysDefinitionActivity.class.getName(), define(5).getClass().getName());
    }
}
