/*
 * Each test changes one setting on its configuration screen, confirms the dialog, expects the OK
 * press to end in ExitRefused and checks where the value was stored. It then restarts and checks
 * the sale screen built with that value. Panel rows go to the configuration table; language and
 * theme go to their own SharedPreferences.
 */
package pl.aldelin.bill.ui.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.ArrayList;

import pl.aldelin.bill.ModalDialogs;
import pl.aldelin.bill.R;
import pl.aldelin.bill.data.local.ECRDatabase;
import pl.aldelin.bill.data.local.FunctionKeysDao;
import pl.aldelin.bill.ui.plu.PluListActivity;

/** Panel rows, language, colour theme: saved, then in force at the next start. */
public class PanelLanguageThemeTest extends SettingsTestBase {

    @Test
    public void panelRowsSavedAndPanelRebuiltAtNextStart() throws Exception {
        ConfigurationActivity screen = open(ConfigurationActivity.class, ConfigurationActivity.newInstance(sale));
        Spinner rows = screen.findViewById(R.id.spinnerPanel);
        assertEquals("4", rows.getSelectedItem());
        rows.setSelection(1);
        // Spinner position 1 gives the view model the value 2; waiting for it makes sure the
        // selection has reached the view model before OK is pressed.
        waitFor(() -> Integer.valueOf(2).equals(screen.configurationViewModel.spinnerPanel.getValue()));
        // The positive answer is given before the click that raises the confirmation dialog.
        ModalDialogs.answer(DialogInterface.BUTTON_POSITIVE);
        assertThrows(ExitRefused.class, () -> screen.findViewById(R.id.buttonOk).performClick());
        // The saved row count is polled from the configuration table rather than read once.
        waitFor(() -> ECRDatabase.getDatabase(app()).getConfigurationDao().getConfiguration().getPanel_row() == 2);

        restart();
        RecyclerView keys = sale.findViewById(R.id.rvFunctionsKey);
        // With two rows the key panel holds 15 keys, against the 25 seen at the default, and the
        // sliding panel is 232 pixels high.
        waitFor(() -> keys.getAdapter().getItemCount() == 15);
        assertEquals(232, sale.findViewById(R.id.sliding_panel).getLayoutParams().height);
    }

    @Test
    public void ukrainianSavedAndInForceAtNextStart() throws Exception {
        ConfigurationLanguageActivity screen = open(ConfigurationLanguageActivity.class, ConfigurationLanguageActivity.newInstance(sale));
        ((Spinner) screen.findViewById(R.id.spinnerPanel)).setSelection(1);
        ModalDialogs.answer(DialogInterface.BUTTON_POSITIVE);
        assertThrows(ExitRefused.class, () -> screen.findViewById(R.id.buttonOk).performClick());
        // Position 1 of the language spinner stores the code "ua" under "language" in the
        // "language" preferences.
        assertEquals("ua", app().getSharedPreferences("language", 0).getString("language", null));

        restart();
        RecyclerView keys = sale.findViewById(R.id.rvFunctionsKey);
        // After the restart the first key, the title and the sum label show Ukrainian texts, yet
        // the first key still opens the product list, so its function is unchanged.
        waitFor(() -> keys.getChildCount() == 25 && "ТОВАРИ".equals(((TextView) keys.getChildAt(0).findViewById(R.id.tvText)).getText().toString()));
        ArrayList<View> title = new ArrayList<>();
        sale.findViewById(R.id.titleBar).findViewsWithText(title, "Продаж", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, title.size());
        assertEquals("СУМА", ((TextView) sale.findViewById(R.id.tvSum)).getText().toString());
        keys.getChildAt(0).performClick();
        assertEquals(PluListActivity.class.getName(), shadowOf(sale).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void themeSavedAndAppliedWithKeyColoursAtNextStart() throws Exception {
        ConfigurationThemeActivity screen = open(ConfigurationThemeActivity.class, ConfigurationThemeActivity.newInstance(sale));
        ModalDialogs.answer(DialogInterface.BUTTON_POSITIVE);
        assertThrows(ExitRefused.class, () -> screen.findViewById(R.id.buttonTheme2).performClick());
        // The buttonTheme2 click stores 2 under "Theme" in the "theme" preferences.
        assertEquals(2, app().getSharedPreferences("theme", 0).getInt("Theme", 0));

        restart();
        TypedValue yes = new TypedValue();
        // The restarted screen's buttonYes attribute resolves to a colour string, and the stored
        // colours of all 25 keys follow the theme, checked at the first and the last key.
        sale.getTheme().resolveAttribute(R.attr.buttonYes, yes, true);
        assertEquals("#43A047", yes.string.toString());
        FunctionKeysDao keys = ECRDatabase.getDatabase(app()).getFunctionKeysDao();
        waitFor(() -> keys.getFunctionKeys2().size() == 25 && "#43A047".equals(keys.getFunctionKeys2().get(0).getColor()));
        assertEquals("#1B5E20", keys.getFunctionKeys2().get(24).getColor());
    }
}
