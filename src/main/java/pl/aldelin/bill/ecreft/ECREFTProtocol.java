/*
 * Thin facade over the packet-level ECR-EFT protocol. The constructor creates an
 * ECREFTProtocolPacketDefinition and every method forwards to it, so callers use one object while
 * the packet layer builds, sends and reads.
 */
package pl.aldelin.bill.ecreft;

import pl.aldelin.bill.ecreft.eftevents.ECREFTTransactionEnd;
import pl.aldelin.bill.ecreft.types.ECREFTDeviceParametersD5;
import pl.aldelin.bill.ecreft.types.ECREFTPrinterD0;
import pl.aldelin.bill.ecreft.types.ECREFTTestResponseT2;
import pl.aldelin.bill.ecreft.types.TransactionStart;
import pl.aldelin.bill.printer.types.InvoiceOpen;

public class ECREFTProtocol {

    /**
     * Set once in the constructor and never replaced, so all calls share one packet builder and
     * reply reader.
     */
    IECREFTProtocol protocol = null;

    public static InvoiceOpen invoiceOpen;

    public ECREFTProtocol()
    {
        protocol = new ECREFTProtocolPacketDefinition();
    }

        public boolean testConnect() throws ECREFTException
    {
        return protocol.testConnect();
    }

        /**
         * Forwards to testConnectECRRS, which sends a single raw byte rather than a framed packet.
         */
        public boolean testConnectEFTRS() throws ECREFTException
    {
        return protocol.testConnectECRRS();
    }

    public boolean testSend(String rfu) throws ECREFTException
    {
        return protocol.testSendT1(rfu);
    }

    public boolean testReceiveT2(ECREFTTestResponseT2 ecreftTestResponseT2) throws ECREFTException
    {
        return protocol.testReceiveT2(ecreftTestResponseT2);
    }

    /**
     * Clears the shared ECREFTTransactionEnd.finishTransaction flag before sending S1 so that a
     * later transaction end can set it again. Returns true whatever the packet layer reports,
     * though declared exceptions still propagate.
     */
    public boolean startTransaction(TransactionStart transactionStart) throws ECREFTException
    {
        ECREFTTransactionEnd.finishTransaction = false;
        protocol.startTransactionS1(transactionStart);
        return true;
    }

    public boolean printD0(ECREFTPrinterD0 ecreftPrinterD0) throws ECREFTException
    {
        return protocol.printD0(ecreftPrinterD0);
    }
    
    public boolean sendParametersDeviceD5(ECREFTDeviceParametersD5 ecreftDeviceParametersD5) throws ECREFTException
    {
        return protocol.sendParametersDeviceD5(ecreftDeviceParametersD5);
    }

    public boolean sendK0(int res,int wyn, String attrs) throws ECREFTException
    {
        return protocol.sendK0(res,wyn,attrs);
    }

        public boolean sendT4() throws ECREFTException
    {
        return protocol.sendT4();
    }
    
        public boolean sendA2() throws ECREFTException
    {
        return protocol.sendA2();
    }
    
    public boolean printD7() throws ECREFTException
    {
        return protocol.printD7();
    }

    public boolean sendM1(int code) throws ECREFTException
    {
        return protocol.sendM1(20);   //dokonano raportu dobowego, potwierdzenie
    }

    public boolean sendStopTransact() throws ECREFTException
    {
        return protocol.sendStopTransact();
    }
}
