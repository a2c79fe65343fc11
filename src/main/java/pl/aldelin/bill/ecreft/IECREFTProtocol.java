/*
 * Command set of the ECR-EFT packet layer, implemented by ECREFTProtocolPacketDefinition and
 * reached through the ECREFTProtocol facade. Each method builds and sends one command packet, or,
 * for the connection tests and the stop request, also reads a reply, and reports the outcome as a
 * boolean.
 */
package pl.aldelin.bill.ecreft;

import pl.aldelin.bill.ecreft.types.ECREFTDeviceParametersD5;
import pl.aldelin.bill.ecreft.types.ECREFTNonFiscalPrinter;
import pl.aldelin.bill.ecreft.types.ECREFTPrinterD0;
import pl.aldelin.bill.ecreft.types.ECREFTTestResponseT2;
import pl.aldelin.bill.ecreft.types.TransactionStart;

public interface IECREFTProtocol {

    boolean testConnect() throws ECREFTException;
    boolean testConnectECRRS() throws ECREFTException;
    boolean testSendT1(String rfu) throws ECREFTException;
    boolean testReceiveT2(ECREFTTestResponseT2 ecreftTestResponseT2) throws ECREFTException;
    boolean startTransactionS1(TransactionStart transactionStart) throws ECREFTException;
    /**
     * Has no forwarding method in ECREFTProtocol, and the implementation returns false without
     * sending anything.
     */
    boolean printDataD6(ECREFTNonFiscalPrinter ecreftNonFiscalPrinter) throws ECREFTException;
    boolean printD0(ECREFTPrinterD0 ecreftPrinterD0) throws ECREFTException;
    boolean sendParametersDeviceD5(ECREFTDeviceParametersD5 ecreftDeviceParametersD5) throws ECREFTException;
    boolean sendK0(int res,int wyn, String attrs) throws ECREFTException;
    boolean sendT4() throws ECREFTException;
    boolean sendA2() throws ECREFTException;
    boolean printD7() throws ECREFTException;
    boolean sendM1(int code) throws ECREFTException;
    boolean sendStopTransact() throws ECREFTException;
}
