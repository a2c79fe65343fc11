package pl.aldelin.bill;

import java.nio.file.spi.FileSystemProvider;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Loads the installed file-system providers once per test JVM, outside Robolectric's sandbox (surefire's
 * listener, pom.xml). Robolectric first loads them when it copies its fonts; inside the sandbox the SFTP
 * server's provider then can't be made, the copy fails and so does every test of that JVM.
 */
public class FileSystemProviders extends RunListener {
    @Override
    public void testRunStarted(Description description) {
        FileSystemProvider.installedProviders();
    }
}
