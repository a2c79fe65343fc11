/*
 * Connection contract: connect, disconnect, raw read, packet send and clearing input before
 * reading.
 */
package pl.aldelin.bill.ecreft;

public interface IECREFTConnected {
     boolean Connect();
     boolean Disconnect();
    int read(byte[] b, int len);
    boolean sendPacket(byte[] b);
    void clearBeforeRead();
}
