package pl.aldelin.bill.ui.sale;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import pl.aldelin.bill.ModalDialogs;
import pl.aldelin.bill.R;
import pl.aldelin.bill.SaleStart;
import pl.aldelin.bill.data.FunctionKey;
import pl.aldelin.bill.data.Globals;
import pl.aldelin.bill.data.Plu;
import pl.aldelin.bill.data.local.ECRDatabase;
import pl.aldelin.bill.stub.PrinterStandIn;

/** The sale screen from the program's start (SaleStart: printer stand-in, behind the licence check). */
@Config(qualifiers = "w1024dp-h600dp-land-mdpi", shadows = ModalDialogs.class)
public abstract class SaleScreen {

    SaleStart start;
    PrinterStandIn printer;
    SaleActivity activity;
    ECRDatabase db;

    @Before
    public void startSaleScreen() throws Exception {
        start = new SaleStart();
        printer = start.printer;
        activity = start.sale;
        db = ECRDatabase.getDatabase(activity);
    }

    @After
    public void closeSaleScreen() {
        start.close();
        PaymentTypeDialog.frag = null;
        DiscountTypeDialog.frag = null;
        SaleDetailsAdapter.isOpenPrice = false;
        Globals.maxReceiptValue = 999999;
        Globals.maxLineReceipt = 255;
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        SaleStart.await(done);
    }

    /** Runs the main looper's due tasks and the next frame (data binding redraws on frames). */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** A product, and the key at position keyPos bound to it (as the key editor binds it: ean = PLU index). */
    void addPlu(String name, double price, int keyPos) {
        Plu plu = new Plu(null, "", "", name, price, "A", 0, 0, 0, "szt", 0, 1, "", 0, 0);
        db.getPluDao().insertPlu(plu);
        long index = db.getPluDao().getPluName(name).index;
        if (keyPos >= 0) {
            FunctionKey key = db.getFunctionKeysDao().getFunctionKeys2().get(keyPos);
            key.setEan("" + index);
            key.setIsPlu(1);
            key.setName(name);
            db.getFunctionKeysDao().updateFunctionKey(key);
        }
    }

    /** A product on key 5, sold count times. */
    void sell(String name, double price, int count) throws Exception {
        addPlu(name, price, 5);
        waitFor(() -> name.equals(text(keys().findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.tvText))));
        for (int i = 0; i < count; i++)
            pressKey(5);
        waitFor(() -> lines().getAdapter().getItemCount() == count);
    }

    /** Opens a line's context menu (tap on the line) and picks item 1..5. */
    void edit(int line, int menuItem) {
        idle();
        lines().findViewHolderForAdapterPosition(line).itemView.performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(menuItem - 1);
        idle();
    }

    /** Long press on the input keyboard's correction key clears the input. */
    void clearInput() {
        activity.findViewById(R.id.imgPrev).performLongClick();
        idle();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** RAZEM, then transfer in the payment dialog; waits for the receipt to be saved. */
    void payByTransfer() throws Exception {
        pressKey(4);
        click(dialog().findViewById(R.id.btnPrzelew));
        waitFor(() -> !rows("SELECT * FROM receipts_header").isEmpty());
    }

    void ok() {
        click(activity.findViewById(R.id.frameSaleItem).findViewById(R.id.buttonOk));
    }

    RecyclerView keys() {
        return activity.findViewById(R.id.rvFunctionsKey);
    }

    RecyclerView lines() {
        return activity.findViewById(R.id.rvSaleDetails);
    }

    void pressKey(int position) {
        idle();
        keys().findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rlBackground).performClick();
        idle();
    }

    /** Types on the numeric keyboard shown in the sale item frame. */
    void type(String digits) {
        for (char c : digits.toCharArray())
            find(activity.findViewById(R.id.frameSaleItem), String.valueOf(c)).performClick();
        idle();
    }

    /** A finger drawn leftwards across a receipt line. */
    void swipeLeft(View line) {
        int[] at = new int[2];
        line.getLocationInWindow(at);
        float y = at[1] + line.getHeight() / 2f, x = at[0] + line.getWidth() - 10;
        long down = SystemClock.uptimeMillis();
        View root = activity.getWindow().getDecorView();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++)
            root.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, x - step * line.getWidth() / 10f, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, x - line.getWidth(), y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static void click(View v) {
        v.performClick();
        idle();
    }

    static Button find(View v, String text) {
        if (v instanceof Button && text.contentEquals(((Button) v).getText()))
            return (Button) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = find(((ViewGroup) v).getChildAt(i), text);
                if (b != null) return b;
            }
        return null;
    }

    /** The receipt total shown in the main receipt panel. */
    String total() {
        return text(((ViewGroup) ((ViewGroup) activity.findViewById(R.id.frameMainReceipt)).getChildAt(0)).getChildAt(1));
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** The rows of a query, columns joined by '|', rows by ';'. */
    String rows(String sql) {
        StringBuilder sb = new StringBuilder();
        try (Cursor c = db.getOpenHelper().getReadableDatabase().query(sql)) {
            while (c.moveToNext()) {
                for (int i = 0; i < c.getColumnCount(); i++)
                    sb.append(i > 0 ? "|" : "").append(c.getString(i));
                sb.append(';');
            }
        }
        return sb.toString();
    }
}
