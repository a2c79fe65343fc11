// Stand-in for the device's serial-port service (bound by the cash register's firmware); it only records the port settings.
package pl.aldelin.bill.ui.base;

import android.os.RemoteException;

public class SerialPortService {

    public int port, speed, dataBits, stopBits, parity;

    public void setPortOps(int port, int speed, int dataBits, int stopBits, int parity) throws RemoteException {
        this.port = port;
        this.speed = speed;
        this.dataBits = dataBits;
        this.stopBits = stopBits;
        this.parity = parity;
    }
}
