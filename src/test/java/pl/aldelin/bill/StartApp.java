package pl.aldelin.bill;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import org.apache.sshd.server.SshServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import pl.aldelin.bill.data.Globals;

/**
 * The start command (README): runs the manifest's LAUNCHER activity on a landscape cash-register
 * screen, lets the start finish (key panel seeded, licence check answered, logger writing) and
 * saves the screen to target/screenshots/<Activity>.png. The SFTP server the start's info upload
 * reaches runs on 127.0.0.1:22 meanwhile (target/start-sftp), where that port can be served.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Globals.serverSftpName = "127.0.0.1"; // the info upload of the start goes to this machine
        File sftpRoot = new File("target/start-sftp");
        SshServer sftp = null;
        try {
            sftp = SftpServer.start(sftpRoot);
        } catch (IOException e) { // port 22 taken, or not root
            System.out.println("no SFTP server on 127.0.0.1:22 (" + e + "): the start's info upload only logs its failure");
        }
        Context ctx = RuntimeEnvironment.getApplication();
        Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();

        RecyclerView keys = activity.findViewById(R.id.rvFunctionsKey);
        File logs = new File(ctx.getExternalFilesDir(null), "log");
        for (int i = 0; i < 600 && !(keys.getChildCount() == 25 && Globals.isDemo && logs.list() != null && logs.list().length > 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        System.out.println("keys: " + keys.getChildCount() + ", licence refused (demo): " + Globals.isDemo + ", log files: " + (logs.list() == null ? 0 : logs.list().length));

        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/" + cls.getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos));
        }
        System.out.println("screenshot: " + out.getAbsolutePath() + " " + bitmap.getWidth() + "x" + bitmap.getHeight());
        String[] info = new File(sftpRoot, "bill_informacje").list();
        System.out.println("info uploads on the SFTP server: " + (info == null ? 0 : info.length));
        if (sftp != null)
            sftp.stop();
    }
}
