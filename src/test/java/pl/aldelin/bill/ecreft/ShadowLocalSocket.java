package pl.aldelin.bill.ecreft;

import android.net.LocalSocket;
import android.net.LocalSocketAddress;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

/**
 * Test shadow (@Config(shadows = ShadowLocalSocket.class)): the register's local sockets, which its
 * firmware joins to the serial ports, lead to a stand-in's TCP port on this machine instead.
 */
@Implements(LocalSocket.class)
public class ShadowLocalSocket {

    /** Local socket name -> TCP port of the stand-in behind it. */
    public static final Map<String, Integer> ports = new HashMap<>();
    private Socket socket;

    @Implementation
    protected void connect(LocalSocketAddress endpoint) throws IOException {
        Integer port = ports.get(endpoint.getName());
        if (port == null)
            throw new IOException("no device at " + endpoint.getName());
        socket = new Socket(InetAddress.getLoopbackAddress(), port);
    }

    @Implementation
    protected boolean isConnected() {
        return socket != null && socket.isConnected();
    }

    @Implementation
    protected InputStream getInputStream() throws IOException {
        return socket.getInputStream();
    }

    @Implementation
    protected OutputStream getOutputStream() throws IOException {
        return socket.getOutputStream();
    }

    @Implementation
    protected void setSoTimeout(int n) throws IOException {
        socket.setSoTimeout(n);
    }

    @Implementation
    protected void setReceiveBufferSize(int size) {
    }

    @Implementation
    protected void setSendBufferSize(int size) {
    }

    @Implementation
    protected void close() throws IOException {
        if (socket != null)
            socket.close();
    }
}
