/*
 * Tests operator login and management through the sale screen's real activities on a fresh
 * database for each test. A function key renamed to "wyloguj" finishes the sale screen and starts
 * the login screen. On that screen a row is picked, the password is typed on the numerical keypad,
 * and the footer either goes back to the sale screen with the operator's name or cancels. The add
 * and list screens are checked against the same users table. Database results arrive through
 * LiveData, so every check waits in steps of sleeping and running the main looper.
 */
package pl.aldelin.bill.ui.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import pl.aldelin.bill.R;
import pl.aldelin.bill.data.FunctionKey;
import pl.aldelin.bill.data.Globals;
import pl.aldelin.bill.data.Users;
import pl.aldelin.bill.data.local.ECRDatabase;
import pl.aldelin.bill.ui.ViewModelFactory;
import pl.aldelin.bill.ui.sale.SaleActivity;

/** Operators log in, are added and listed, from the sale screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class UsersTest {
    /**
     * Saved so that tearDown can put back the SFTP server name that setUp changes.
     */
    private final String sftp = Globals.serverSftpName;
    private SaleActivity sale;
    private ECRDatabase db;

    /** The database and the view-model factory are process-wide; each test has its own application. */
    private static void forgetSingletons() throws Exception {
        for (Class<?> c : new Class<?>[]{ECRDatabase.class, ViewModelFactory.class}) {
            // Clearing mInstance makes the next getDatabase or factory call build a new instance
            // on the current test's application; doing it both before and after a test keeps an
            // instance bound to an ended application from being reused.
            Field f = c.getDeclaredField("mInstance");
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    @Before
    public void setUp() throws Exception {
        forgetSingletons();
        // The SFTP server name is pointed at this machine while the sale screen starts.
        Globals.serverSftpName = "127.0.0.1";
        sale = Robolectric.buildActivity(SaleActivity.class).setup().get();
        db = ECRDatabase.getDatabase(sale);
        // Anna with password 1234 is the one operator each test starts with, so openLogin(1) waits
        // for exactly this row.
        db.getUsersDao().insertUser(new Users(null, "Anna", "1234", "kasjer", "Otwarta"));
    }

    @After
    public void tearDown() throws Exception {
        Globals.serverSftpName = sftp;
        forgetSingletons();
    }

    @Test
    public void wylogujKeyOpensLoginWherePasswordOnKeypadOpensSale() {
        LoginUserActivity login = openLogin(1);
        View row = pick(login, 0);
        assertEquals("Anna", ((TextView) row.findViewById(R.id.textUserName)).getText().toString());
        assertTrue(row.findViewById(R.id.linearPassword).isShown());
        // The correction key removes the 5, so the field ends as 1234.
        type(login, "1", "2", "3", "5", login.getString(R.string.popraw), "4");
        assertEquals("1234", ((EditText) row.findViewById(R.id.editTextPassword)).getText().toString());

        click(login, R.id.Footer, R.string.anuluj);
        assertTrue(login.isFinishing());
        // Cancel finishes the login screen and starts a new one in its place, which is built again
        // from that intent.
        Intent again = shadowOf(login).getNextStartedActivity();
        assertEquals(LoginUserActivity.class.getName(), again.getComponent().getClassName());

        login = showLogin(again, 1);
        pick(login, 0);
        type(login, "1", "2", "3", "4");
        click(login, R.id.Footer, R.string.ok);
        assertTrue(login.isFinishing());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(SaleActivity.class.getName(), next.getComponent().getClassName());
        // The operator's name goes to the sale screen as the "userName" extra.
        assertEquals("Anna", next.getStringExtra("userName"));
    }

    @Test
    public void addedOperatorShowsInLoginList() {
        LoginUserActivity login = openLogin(1);
        login.findViewById(R.id.btnAddOperator).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        AddUserActivity add = Robolectric.buildActivity(AddUserActivity.class, intent).setup().get();
        ViewGroup form = (ViewGroup) ((ViewGroup) add.activityAddUserBinding.getRoot()).getChildAt(0);
        // The form's first three fields take the name, then the same password twice.
        String[] values = {"Ewa", "55", "55"};
        for (int i = 0; i < values.length; i++)
            ((EditText) form.getChildAt(i)).setText(values[i]);
        click(add, android.R.id.content, R.string.ok);
        assertTrue(add.isFinishing());

        RecyclerView list = login.findViewById(R.id.recycleUser);
        // The login list updates from the database through LiveData, so wait for the second row.
        waitFor(login, () -> list.getChildCount() == 2);
        assertEquals("Ewa", ((TextView) list.getChildAt(1).findViewById(R.id.textUserName)).getText().toString());
        assertEquals("55", db.getUsersDao().getUser("Ewa").get(0).getPassword());
    }

    @Test
    public void operatorListOpensOperatorForEditing() {
        UserListActivity users = Robolectric.buildActivity(UserListActivity.class, UserListActivity.newInstance(sale)).setup().get();
        RecyclerView list = users.findViewById(R.id.recyclerViewListUser);
        waitFor(users, () -> list.getChildCount() == 1);
        assertEquals("Anna", ((TextView) list.getChildAt(0).findViewById(R.id.textViewUserName)).getText().toString());

        list.getChildAt(0).performClick();
        AddUserActivity edit = Robolectric.buildActivity(AddUserActivity.class, shadowOf(users).getNextStartedActivity()).setup().get();
        ViewGroup form = (ViewGroup) ((ViewGroup) edit.activityAddUserBinding.getRoot()).getChildAt(0);
        // The edit form is filled in asynchronously, so wait for the name before checking the
        // password.
        waitFor(edit, () -> "Anna".equals(((EditText) form.getChildAt(0)).getText().toString()));
        assertEquals("1234", ((EditText) form.getChildAt(1)).getText().toString());
    }

    /** A wrong password is refused; an operator without one gets in; closing the row brings back the turn-off button. */
    @Test
    public void passwordCheckAndTurnOff() {
        // A second operator with a null password is added; rows are listed with Anna first.
        db.getUsersDao().insertUser(new Users(null, "Bez", null, "kasjer", "Otwarta"));
        LoginUserActivity login = openLogin(2);
        pick(login, 0);
        type(login, "4", "3", "2", "1");
        click(login, R.id.Footer, R.string.ok);
        assertEquals("Błędne hasło", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());

        // Tapping the open row closes it, and the footer then offers zamknij, which ends the app.
        pick(login, 0); // closed again: the footer turns the app off
        SecurityManager old = System.getSecurityManager();
        // checkPermission is left empty so that this manager can later be replaced by the old one
        // in finally; checkExit turns System.exit into an exception carrying its status, which
        // lets the test go on.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            click(login, R.id.Footer, R.string.zamknij);
            fail("the app did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(old);
        }
        // The screen is finishing by the time exit is called.
        assertTrue(login.isFinishing());

        login = showLogin(LoginUserActivity.newInstance(sale), 2);
        pick(login, 1);
        // The operator without a password gets in whatever is typed.
        type(login, "7");
        click(login, R.id.Footer, R.string.ok);
        assertEquals("Bez", shadowOf(login).getNextStartedActivity().getStringExtra("userName"));
    }

    /** The correction key takes back the last digit, and does nothing to an empty password. */
    @Test
    public void correctionKeyOnLoginKeypad() {
        LoginUserActivity login = openLogin(1);
        View row = pick(login, 0);
        String popraw = login.getString(R.string.popraw);
        // A correction on an empty field changes nothing, so "5", "6" and a correction leave 5.
        type(login, popraw, "5", "6", popraw);
        assertEquals("5", ((EditText) row.findViewById(R.id.editTextPassword)).getText().toString());
        // Two corrections empty the field (the second does nothing), and 8 is then typed.
        type(login, popraw, popraw, "8");
        assertEquals("8", ((EditText) row.findViewById(R.id.editTextPassword)).getText().toString());
        assertEquals("8", login.keyboardViewModel.keyValue.getValue());
    }

    /** Turns a free key of the sale screen into "wyloguj" (as a restored key table would) and taps it. */
    private LoginUserActivity openLogin(int users) {
        // The sale screen shows 25 key views, and the one at index 5 is treated as free. Renaming
        // that key in the database and waiting until its view shows the new name makes the tap
        // reach the "wyloguj" action. The users argument is the number of login rows to wait for.
        RecyclerView keys = sale.findViewById(R.id.rvFunctionsKey);
        waitFor(sale, () -> keys.getChildCount() == 25);
        FunctionKey key = db.getFunctionKeysDao().getFunctionKeys2().get(5);
        key.setName("wyloguj");
        db.getFunctionKeysDao().updateFunctionKey(key);
        waitFor(sale, () -> "wyloguj".equals(((TextView) keys.getChildAt(5).findViewById(R.id.tvText)).getText().toString()));
        keys.getChildAt(5).findViewById(R.id.rlBackground).performClick();
        assertTrue(sale.isFinishing());
        Intent intent = shadowOf(sale).getNextStartedActivity();
        assertEquals(LoginUserActivity.class.getName(), intent.getComponent().getClassName());
        return showLogin(intent, users);
    }

    private static LoginUserActivity showLogin(Intent intent, int users) {
        // The rows come from the database asynchronously, so the screen is not used until exactly
        // the expected number of rows are shown.
        LoginUserActivity login = Robolectric.buildActivity(LoginUserActivity.class, intent).setup().get();
        waitFor(login, () -> ((RecyclerView) login.findViewById(R.id.recycleUser)).getChildCount() == users);
        return login;
    }

    private static View pick(LoginUserActivity login, int position) {
        View row = ((RecyclerView) login.findViewById(R.id.recycleUser)).getChildAt(position);
        row.performClick();
        // Running the main looper lets the work posted by the click finish before the caller
        // checks the row.
        shadowOf(Looper.getMainLooper()).idle();
        return row;
    }

    private static void type(LoginUserActivity login, String... keys) {
        for (String key : keys)
            click(login, R.id.numericalKeyboard, key);
    }

    private static void click(Activity activity, int parent, int text) {
        click(activity, parent, activity.getString(text));
    }

    private static void click(Activity activity, int parent, String text) {
        ArrayList<View> found = new ArrayList<>();
        // The views under the given parent are searched by their shown text, and the first match
        // is tapped; if there is no match, get(0) throws and the test fails.
        activity.findViewById(parent).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Database work runs on its own threads and comes back through LiveData. */
    private static void waitFor(Activity activity, BooleanSupplier done) {
        // At most 200 rounds of 50 ms, about ten seconds. The sleep lets the database threads
        // work, and idleFor moves the main looper on so that LiveData delivers.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("timed out in " + activity.getLocalClassName(), done.getAsBoolean());
    }
}
