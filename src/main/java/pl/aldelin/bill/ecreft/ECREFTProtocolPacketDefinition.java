/*
 * Builds and sends the ECR-to-EFT command packets and, for the connection tests and the stop
 * request, reads the device's reply. Each command resets the inherited packet builder and writes
 * FS, a two-letter command code, FS-separated fields and ETX, then usually calls end(). It then
 * clears pending input and passes the bytes to the global ecreftClient. One builder serves the
 * instance, so every call overwrites the previous packet. Methods catch exceptions, print them and
 * return false; true means no exception was thrown, not that the device accepted the packet.
 */
package pl.aldelin.bill.ecreft;

import pl.aldelin.bill.data.Globals;
import pl.aldelin.bill.ecreft.types.ECREFTDeviceParametersD5;
import pl.aldelin.bill.ecreft.types.ECREFTNonFiscalPrinter;
import pl.aldelin.bill.ecreft.types.ECREFTPrinterD0;
import pl.aldelin.bill.ecreft.types.ECREFTTestResponseT2;
import pl.aldelin.bill.ecreft.types.TransactionStart;
import pl.aldelin.bill.printer.FiscalPrinterException;
import pl.aldelin.bill.printer.FiscalPrinterProtocol;
import pl.aldelin.bill.printer.types.FiscalPrinterInfo;
import pl.aldelin.bill.utils.NLogger;

public class ECREFTProtocolPacketDefinition extends ECREFTClientSocket implements IECREFTProtocol {

    static boolean receiptPrinted = false;
    int reciptLineId = 0;
    /**
     * Holds the reply from the most recent reading call; testConnect, sendStopTransact and
     * testConnectECRRS each replace it.
     */
    ECREFTPacketReader ecreftPacketReader = new ECREFTPacketReader();

        /**
         * Sends T1 and waits for a reply; the result is true only if the reply holds at least one
         * byte, so a null read, which leaves DataLen 0, gives false.
         */
        public boolean testConnect() throws  ECREFTException 
    {
        ecreftPacketCreate.begin();
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.put("T1");
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.putETX();
        ecreftPacketCreate.end();

        try {
        this.clearBeforeRead();
        sendToEFT();
        ecreftPacketReader = readPacket();
        if(ecreftPacketReader.DataLen > 0)
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Sends P1; unlike the other senders it returns false at once when sendToEFT reports 0, and
     * otherwise needs a non-empty reply to return true.
     */
    public boolean sendStopTransact() throws  ECREFTException
    {
        ecreftPacketCreate.begin();
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.put("P1");
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.putETX();
        ecreftPacketCreate.end();

        try {
        this.clearBeforeRead();
        if(sendToEFT()==0)
            return false;
        ecreftPacketReader = readPacket();
        if(ecreftPacketReader.DataLen > 0)
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
        /**
         * Sends a single byte 0x06 through the inherited raw sender instead of the packet builder,
         * then reads and judges the reply like testConnect.
         */
        public boolean testConnectECRRS() throws  ECREFTException 
    {
        try {
        this.clearBeforeRead();
        this.sendPacketEFTTestRs(new byte[] { 0x06 });
        ecreftPacketReader = readPacket();
        if(ecreftPacketReader.DataLen > 0)
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Builds a T1 packet but closes it with putSYN instead of end(), and only sends, never reading
     * a reply.
     */
    public boolean testSendT1(String rfu) throws ECREFTException
    {
        ecreftPacketCreate.begin();
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.put("T1");
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.putETX();
        ecreftPacketCreate.putSYN();
        try {
        this.clearBeforeRead();
        this.sendToEFT();
        return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Fields are written in a fixed order: operation type, ECR id, sale document id, gross, net,
     * tax, currency code, cashback, max cashback, other. Amounts go through longValue(), which
     * discards any fractional part, so 12.99 would be sent as 12.
     */
    public boolean startTransactionS1(TransactionStart transactionStart) throws ECREFTException {

        ecreftPacketCreate.begin();
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.put("S1");
        ecreftPacketCreate.putFS();

        ecreftPacketCreate.put(transactionStart.getOperationType());
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.put(transactionStart.getIdEcr());
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.put(transactionStart.getIdDocSale());
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.put(transactionStart.getValueBrutto().longValue());
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.put(transactionStart.getValueNetto().longValue());
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.put(transactionStart.getTaxValue().longValue());
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.put(transactionStart.getCurrencycode());
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.put(transactionStart.getCashBackValue().longValue());
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.put(transactionStart.getMaxCashBackValue().longValue());
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.put(transactionStart.getOther());
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.putETX();
        ecreftPacketCreate.end();
        try {
        this.clearBeforeRead();
        this.sendToEFT();
        return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean printDataD6(ECREFTNonFiscalPrinter ecreftNonFiscalPrinter) throws ECREFTException
    {
        return false;
    }

        /**
         * Sends D0 with result, status, free line buffer and attributes; the attributes are
         * followed directly by ETX, with no closing FS as in the other packets.
         */
        public boolean printD0(ECREFTPrinterD0 ecreftPrinterD0) throws ECREFTException {
        ecreftPacketCreate.begin();
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.put("D0");
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.put(ecreftPrinterD0.getResult());
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.put(ecreftPrinterD0.getStatus());
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.put(ecreftPrinterD0.getFreeLineBuff());
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.put(ecreftPrinterD0.getAttrs());
        ecreftPacketCreate.putETX();
        ecreftPacketCreate.end();
        try {
        this.clearBeforeRead();
        this.sendToEFT();
        return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }    



        /**
         * Sends T4 with one field holding the fixed values 160 and 170, each followed by a US
         * subfield separator.
         */
        public boolean sendT4() throws ECREFTException {
        ecreftPacketCreate.begin();
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.put("T4");
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.put("160");
        ecreftPacketCreate.putUS();
        ecreftPacketCreate.put("170");
        ecreftPacketCreate.putUS();
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.putETX();
        ecreftPacketCreate.end();
            try {
        this.clearBeforeRead();
        this.sendToEFT();
        return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;    
    }

    /**
     * Answers with A2, whose only field is the not-supported error code.
     */
    public boolean sendA2() throws ECREFTException {
        ecreftPacketCreate.begin();
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.put("A2");
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.put(ECREFTExceptions.ECREFT_PE_NotSupported);
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.putETX();
        ecreftPacketCreate.end();

            try {
        this.clearBeforeRead();
        this.sendToEFT();
        return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;    
    }

    /**
     * Sends command D8, whose only field is the not-supported error code.
     */
    public boolean printD7() throws ECREFTException {
        ecreftPacketCreate.begin();
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.put("D8");
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.put(ECREFTExceptions.ECREFT_PE_NotSupported);
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.putETX();
        ecreftPacketCreate.end();

            try {
        this.clearBeforeRead();
        this.sendToEFT();
        return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;    
    }

    /**
     * Writes sixteen device parameter fields in a fixed order, each closed by FS. These are
     * followed by one field of empty subfields, then topology, the NFC, CCR, MCR and EAN reader
     * fields, and attributes. The receiver reads fields by position, so reordering any put shifts
     * every field after it.
     */
    public boolean sendParametersDeviceD5(ECREFTDeviceParametersD5 ecreftDeviceParametersD5) throws ECREFTException
    {
        ecreftPacketCreate.begin();
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.put("D5");
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.put(ecreftDeviceParametersD5.getCPL());
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.put(ecreftDeviceParametersD5.getCPL2());
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.put(ecreftDeviceParametersD5.getCPL4());
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.put(ecreftDeviceParametersD5.getCPLN());
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.put(ecreftDeviceParametersD5.getH2());
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.put(ecreftDeviceParametersD5.getH4());
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.put(ecreftDeviceParametersD5.getNegative());
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.put(ecreftDeviceParametersD5.getEanSize());
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.put(ecreftDeviceParametersD5.getQrSize());
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.put(ecreftDeviceParametersD5.getGraphicCount());
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.put(ecreftDeviceParametersD5.getGraphicWeightPx());
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.put(ecreftDeviceParametersD5.getGraphicHeightPx());
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.put(ecreftDeviceParametersD5.getProportion());
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.put(ecreftDeviceParametersD5.getLinePrintCount());
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.put(ecreftDeviceParametersD5.getDLC());
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.put(ecreftDeviceParametersD5.getDCPL());
        ecreftPacketCreate.putFS();
            // Nine separators with nothing between them give ten empty subfields in this single
            // field.
            ecreftPacketCreate.putUS();
            ecreftPacketCreate.putUS();
            ecreftPacketCreate.putUS();
            ecreftPacketCreate.putUS();
            ecreftPacketCreate.putUS();
            ecreftPacketCreate.putUS();
            ecreftPacketCreate.putUS();
            ecreftPacketCreate.putUS();
            ecreftPacketCreate.putUS();
            ecreftPacketCreate.putFS();


        ecreftPacketCreate.put(ecreftDeviceParametersD5.getEftTopology());
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.put(ecreftDeviceParametersD5.getNfcReader());
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.put(ecreftDeviceParametersD5.getCcrReader());
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.put(ecreftDeviceParametersD5.getMcrReader());
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.put(ecreftDeviceParametersD5.getEanReader());
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.put(ecreftDeviceParametersD5.getAttrs());
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.putETX();

        ecreftPacketCreate.end();
            try {
        this.clearBeforeRead();
        this.sendToEFT();
        return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;


    }


        /**
         * Before finishing the T2 packet, queries the fiscal printer and puts its UniqueNumber in
         * the fourth field, after version, owner and type. If the query throws or returns null,
         * the literal "1234" goes there instead.
         */
        public boolean testReceiveT2(ECREFTTestResponseT2 ecreftTestResponseT2) throws ECREFTException
    {
        ecreftPacketCreate.begin();
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.put("T2");
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.put(ecreftTestResponseT2.getProtocolVersion());
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.put(ecreftTestResponseT2.getOwner());
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.put(ecreftTestResponseT2.getType());
        ecreftPacketCreate.putFS();
        FiscalPrinterProtocol fiscalPrinterProtocol = new FiscalPrinterProtocol();
        FiscalPrinterInfo fiscalPrinterInfo = null;
        try {
            fiscalPrinterInfo = fiscalPrinterProtocol.readPrinterInfo(22);
        } catch (FiscalPrinterException e) {
            e.printStackTrace();
        }
        if(fiscalPrinterInfo != null)
        {
            ecreftPacketCreate.put(fiscalPrinterInfo.UniqueNumber);
        }
        else
        {
            ecreftPacketCreate.put("1234");
        }
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.put(ecreftTestResponseT2.getAttrs());
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.putETX();
        ecreftPacketCreate.end();
        try {
        this.clearBeforeRead();
        this.sendToEFT();
        return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Sends K0 with res, wyn and attr as three FS-closed fields in that order.
     */
    public boolean sendK0(int res, int wyn, String attr) throws ECREFTException {
        ecreftPacketCreate.begin();
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.put("K0");
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.put(res);   //RES
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.put(wyn);    //WYN
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.put(attr);   //ATTRS
        ecreftPacketCreate.putFS();

        ecreftPacketCreate.putETX();
        ecreftPacketCreate.end();
        try {
            this.clearBeforeRead();
            this.sendToEFT();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Sends M1 with the given code and a fixed text field.
     */
    public boolean sendM1(int code) throws  ECREFTException {
        ecreftPacketCreate.begin();
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.put("M1");
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.put(code);
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.put("ECR wykonał raport dobowy");
        ecreftPacketCreate.putFS();
        ecreftPacketCreate.putETX();
        ecreftPacketCreate.end();
        try {
            this.clearBeforeRead();
            this.sendToEFT();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Returns 1 when the global client accepted the packet bytes, 0 otherwise; only
     * sendStopTransact looks at this value.
     */
    public int sendToEFT() {
        return sendToEFTDevice();
    }

    /**
     * Sends through the shared Globals.ecreftClient, not a connection owned by this instance.
     */
    public int sendToEFTDevice() {

        if(Globals.ecreftClient.sendPacket(ecreftPacketCreate.toByteArray()))
            return 1;

        return 0;
    }

    /**
     * Returns a fresh reader each time, with Data replaced by the received array and both lengths
     * set to its size. When the read returns null, Data becomes null and both lengths 0. If
     * readFromPrinter throws, the exception is logged and the reader keeps its default buffer with
     * length 0, so callers checking DataLen > 0 see failure.
     */
    public ECREFTPacketReader readPacket() throws FiscalPrinterException {
        ECREFTPacketReader packetReader = new ECREFTPacketReader();
        try {
            packetReader.Data = readFromPrinter();
            if(packetReader.Data != null) {
                packetReader.DataLen = packetReader.Data.length;
                packetReader.DataRead = packetReader.Data.length;
                int i = packetReader.Data.length;
            }
            else
            {
                packetReader.DataLen = 0;
                packetReader.DataRead = 0;
            }

        } catch (Exception ex) {
            NLogger.LogStack("exception ", ex);
            ex.printStackTrace();
        }
        return packetReader;
    }
}
