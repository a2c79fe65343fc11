/*
 * Builds SaleActivity and waits for the seeded function keys to reach the key panel, then checks
 * that the title bar, the menu button, a zero sum, the receipt frame and the lines list are on
 * screen. It also checks that the panel holds 25 keys and that its first five carry the expected
 * labels. Finally, vertical drags expand the sliding panel, which shows the last key, and collapse
 * it again, and each time the panel's state and the frame's translation are checked.
 */
package pl.aldelin.bill.ui.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.psoffritti.slidingpanel.PanelState;
import com.psoffritti.slidingpanel.SlidingPanel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;

import pl.aldelin.bill.R;
import pl.aldelin.bill.data.Globals;

/** The start opens the sale screen with its four parts, the title bar and the seeded key panel. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class SaleActivityTest {

    @Test
    public void startShowsSaleScreenAndSlidingKeyPanel() throws Exception {
        // Set before the activity is built, because its start sends an info upload to this server
        // name.
        Globals.serverSftpName = "127.0.0.1"; // the info upload of the start goes to this machine
        SaleActivity activity = Robolectric.buildActivity(SaleActivity.class).setup().get();
        RecyclerView keys = activity.findViewById(R.id.rvFunctionsKey);
        // the database is seeded on its own thread; its keys reach the panel through LiveData
        for (int i = 0; i < 200 && keys.getChildCount() < 25; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }

        ArrayList<View> title = new ArrayList<>();
        activity.findViewById(R.id.titleBar).findViewsWithText(title, activity.getString(R.string.okno_sprzedazy), View.FIND_VIEWS_WITH_TEXT);
        // get(0) throws if no view in the title bar carries the title string.
        assertTrue(title.get(0).isShown());
        assertTrue(activity.findViewById(R.id.buttonMenu).isShown());
        assertEquals("0.00", ((TextView) activity.findViewById(R.id.tvSumValue)).getText().toString());
        assertTrue(activity.findViewById(R.id.frameMainReceipt).getHeight() > 0);
        assertTrue(activity.findViewById(R.id.rvSaleDetails).isShown());
        assertTrue(keys.isShown());

        assertEquals(25, keys.getChildCount());
        int[] names = {R.string.towary_duza, R.string.rabatproc, R.string.raport_dobowy_duza, R.string.nip_klienta_duza, R.string.razem};
        for (int i = 0; i < names.length; i++)
            assertEquals(activity.getString(names[i]), ((TextView) keys.getChildAt(i).findViewById(R.id.tvText)).getText().toString());

        // collapsed, only the first key row shows below the non-sliding view; a drag opens and shuts the panel
        SlidingPanel panel = activity.findViewById(R.id.sliding_panel);
        View sliding = activity.findViewById(R.id.frameFunctionKeys);
        // When collapsed, the sliding frame is translated down by exactly the non-sliding view's
        // height.
        float collapsed = activity.findViewById(R.id.non_sliding_view).getHeight();
        assertTrue(collapsed > 0);
        assertEquals(collapsed, sliding.getTranslationY(), 0.5f);
        // Key 24, the last of the 25, has no visible area while the panel is collapsed.
        assertFalse(keys.getChildAt(24).getGlobalVisibleRect(new Rect()));
        // Drags from 20 px below the collapsed edge up to y = 20, then back down.
        drag(panel, collapsed + 20, 20);
        assertEquals(PanelState.EXPANDED, panel.getState());
        assertEquals(0f, sliding.getTranslationY(), 0.5f);
        assertTrue(keys.getChildAt(24).getGlobalVisibleRect(new Rect()));
        drag(panel, 20, collapsed + 20);
        assertEquals(PanelState.COLLAPSED, panel.getState());
        assertEquals(collapsed, sliding.getTranslationY(), 0.5f);
    }

    /**
     * Sends a down event, then ten moves 10 ms apart, each covering an equal share of the
     * distance, then an up event at 120 ms. For example, a drag from 620 to 20 moves 60 px per
     * step. The 500 ms idle lets the panel finish settling before its state is read.
     */
    private static void drag(View panel, float fromY, float toY) {
        long down = SystemClock.uptimeMillis();
        panel.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int step = 1; step <= 10; step++)
            panel.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * step / 10, 0));
        panel.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP, 100, toY, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
