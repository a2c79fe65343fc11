package pl.aldelin.bill;

import android.app.Application;

import pl.aldelin.bill.data.Globals;

/**
 * The tests' application (robolectric.properties): before each test it points every server address
 * the code names at this machine, so no test reaches an outside address. Tests that serve one of them
 * set the port they serve on.
 */
public class LoopbackApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Globals.pingAddress = "127.0.0.1";
        Globals.serverSftpName = "127.0.0.1";
        Globals.serverUpdate = "127.0.0.1";
        Globals.updatePathOne = "http://127.0.0.1:9/bill/bill.xml";
        Globals.updatePathPaytel = "http://127.0.0.1:9/bill/bill_paytel.xml";
        Globals.serverInfoAboutBill = "http://127.0.0.1:9/bill/info";
        Globals.serverCustomerData = "http://127.0.0.1:9/";
        Globals.serverLicence = "http://127.0.0.1:9/";
    }
}
