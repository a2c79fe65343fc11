/*
 * Checks that a line logged after initialisation lands in the file LOG, inside the log folder
 * under the app's external files directory. The test forces the emulator flag on and clears the
 * logger's one-time init flag by reflection. The emulator flag is set back off after the test.
 */
package pl.aldelin.bill.data;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import pl.aldelin.bill.utils.NLogger;

@RunWith(RobolectricTestRunner.class)
public class NLoggerTest {

    @After
    public void tearDown() {
        Globals.isEmulator = false;
    }

    @Test
    public void logLineLandsInTheFolderTheLogJobsSend() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Globals.isEmulator = true;
        // the logger is set up once a process; an earlier test's start left it on its own folder
        java.lang.reflect.Field inited = NLogger.class.getDeclaredField("isInited");
        inited.setAccessible(true);
        inited.set(null, false);
        new NLogger().initLogger(app, null);
        NLogger.Log("otwarcie szuflady");

        File log = new File(app.getExternalFilesDir(null) + "/log", "LOG");
        String text = new String(Files.readAllBytes(log.toPath()), "UTF-8");
        // The message must follow the " D/BILL: " tag. The whole file text is passed as the
        // failure message, so a failure shows what was written.
        assertTrue(text, text.contains(" D/BILL: otwarcie szuflady"));
    }
}
