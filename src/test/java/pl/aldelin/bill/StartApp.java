package pl.aldelin.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import org.apache.sshd.server.SshServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.aldelin.bill.data.Globals;
import pl.aldelin.bill.ui.sale.SaleActivity;

/**
 * The start command (README): runs the manifest's LAUNCHER activity, SaleActivity, on a landscape
 * cash-register screen with the printer stand-in (SaleStart), lets the start finish (key panel seeded,
 * licence check answered, the start's printer threads ended, logger writing) and saves the screen to
 * target/screenshots/SaleActivity.png. The SFTP server the start's info upload reaches runs on
 * 127.0.0.1:22 meanwhile (target/start-sftp), where that port can be served.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Globals.serverSftpName = "127.0.0.1"; // the info upload of the start goes to this machine
        File sftpRoot = new File("target/start-sftp");
        File[] earlier = new File(sftpRoot, "bill_informacje").listFiles();
        for (int i = 0; earlier != null && i < earlier.length; i++)
            earlier[i].delete();   // what the folder holds after the start is this start's upload
        SshServer sftp = null;
        try {
            sftp = SftpServer.start(sftpRoot);
        } catch (IOException e) { // port 22 taken, or not root
            System.out.println("no SFTP server on 127.0.0.1:22 (" + e + "): the start's info upload only logs its failure");
        }
        Context ctx = RuntimeEnvironment.getApplication();
        Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        assertEquals(SaleActivity.class.getName(), launch.getComponent().getClassName());
        SaleStart start = new SaleStart();   // the printer stand-in, and the start's wait for its threads
        File logs = new File(ctx.getExternalFilesDir(null), "log");
        SaleStart.await(() -> logs.list() != null && logs.list().length > 0);
        System.out.println("keys: " + start.keys.getChildCount() + ", licence refused (demo): " + Globals.isDemo + ", log files: " + logs.list().length);
        System.out.println("printer stand-in on 127.0.0.1:" + start.printer.getPort() + " received " + start.printer.commands.size() + " commands");

        View root = start.sale.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/" + SaleActivity.class.getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos));
        }
        System.out.println("screenshot: " + out.getAbsolutePath() + " " + bitmap.getWidth() + "x" + bitmap.getHeight());
        File[] info = new File(sftpRoot, "bill_informacje").listFiles();
        System.out.println("info uploads on the SFTP server: " + (info == null ? 0 : info.length));
        if (info != null && info.length > 0) {
            Matcher id = Pattern.compile("<UniquePrinterId>(.*)</UniquePrinterId>").matcher(new String(Files.readAllBytes(info[0].toPath()), StandardCharsets.UTF_8));
            System.out.println("UniquePrinterId in the info upload: " + (id.find() ? id.group(1) : "none"));
        }
        start.close();
        if (sftp != null)
            sftp.stop();
    }
}
