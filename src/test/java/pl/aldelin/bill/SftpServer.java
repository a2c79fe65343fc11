package pl.aldelin.bill;

import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;

import java.io.File;
import java.io.IOException;
import java.util.Collections;

/**
 * Test helper: a real SFTP server (Apache MINA SSHD) on 127.0.0.1:22, the port the app uses, with
 * the account SFTPClient logs in with. The folder given is the server's root and the account's
 * home, so "/bill_bazy/" and "bill_bazy/" name the same folder.
 */
public class SftpServer {

    public static SshServer start(File root) throws IOException {
        for (String folder : new String[]{"bill_bazy", "bill_nserwis", "bill_logi", "bill_informacje", "bill_zlecenia"})
            new File(root, folder).mkdirs();
        SshServer server = SshServer.setUpDefaultServer();
        server.setHost("127.0.0.1");
        server.setPort(22);
        server.setKeyPairProvider(new SimpleGeneratorHostKeyProvider());
        server.setPasswordAuthenticator((user, password, session) -> user.equals("serviceuser") && password.equals("YOUR_SFTP_PASSWORD"));
        server.setSubsystemFactories(Collections.singletonList(new SftpSubsystemFactory()));
        server.setFileSystemFactory(new VirtualFileSystemFactory(root.toPath()));
        server.start();
        return server;
    }
}
