/*
 * Declares the operations a fiscal printer transport must provide: receipts, non-fiscal printouts,
 * reports, configuration, status queries and connection control. FiscalPrinterProtocol forwards to
 * it and binds ProtocolPacketDefinition as the implementation. Every method except the three
 * connection methods may throw FiscalPrinterException.
 */
package pl.aldelin.bill.printer;

import java.math.BigDecimal;
import java.util.Calendar;

import pl.aldelin.bill.printer.types.Amount;
import pl.aldelin.bill.printer.types.DLE2;
import pl.aldelin.bill.printer.types.DLEStatus;
import pl.aldelin.bill.printer.types.ENQStatus;
import pl.aldelin.bill.printer.types.FiscalPrinterInfo;
import pl.aldelin.bill.printer.types.FiscalPrinterInfo2;
import pl.aldelin.bill.printer.types.FiscalPrinterInfo3;
import pl.aldelin.bill.printer.types.FiscalPrinterInfoEx4;
import pl.aldelin.bill.printer.types.FiscalizationData;
import pl.aldelin.bill.printer.types.InvoiceOpen;
import pl.aldelin.bill.printer.types.LineHeaderPrinter;
import pl.aldelin.bill.printer.types.PrnLine;

public interface IPrinterProtocol {
    void receiptOpen(boolean fiscal, String nip) throws FiscalPrinterException;

    /**
     * FiscalPrinterProtocol fills these arguments by position from an RcpItem and its nested
     * discount, with the discount type going into action.
     */
    void receiptItem(String label, String tax, BigDecimal quantity, BigDecimal price, String unit, BigDecimal discountPercent, byte action, BigDecimal discountValue, String name) throws FiscalPrinterException;

    void receiptClose2(BigDecimal total, BigDecimal payIn, BigDecimal rest, BigDecimal discount, Integer action, String cashNumber, String cashier, String systemNo, String s, String customerName, String deliveryDate) throws FiscalPrinterException;

    void rcpDiscount(byte percent, BigDecimal discountValue, BigDecimal total, String name) throws FiscalPrinterException;

    /**
     * Unlike the other receipt and printout commands this returns a boolean, which
     * FiscalPrinterProtocol ignores.
     */
    boolean prnCancel() throws FiscalPrinterException;

    void receiptCancel() throws FiscalPrinterException;

    void rcpPayment(int action, int type, BigDecimal value, String label) throws FiscalPrinterException;

    void rcpPaymentAuthentical(int action, int type, int auth, BigDecimal value, BigDecimal ammountLeft) throws FiscalPrinterException;

    void invoiceOpen(InvoiceOpen invoiceOpen) throws FiscalPrinterException;

    /**
     * ENQ and DLE return status snapshots, which FiscalPrinterProtocol.checkPrinter combines to
     * decide whether the printer is usable.
     */
    ENQStatus ENQ() throws FiscalPrinterException;

    DLEStatus DLE() throws FiscalPrinterException;

    void printDailyReport() throws FiscalPrinterException;

    void printDailyReport(Calendar selectedDate, String cashNumber, String cashier) throws FiscalPrinterException;

    /**
     * Returns an int that FiscalPrinterProtocol discards, while the two periodic report methods
     * return theirs to the caller.
     */
    int printMonthReport(Calendar selectedDate, String cashNumber, String cashier,boolean nonFiscalPages) throws FiscalPrinterException;

    int printPeriodicReportDate(Calendar start_date, Calendar end_date,String cashNumber,String cashier,boolean printNonFiscalPages) throws FiscalPrinterException;
    int printPeriodicReportNumber(int startNo, int endNo,String cashNumber,String cashier,boolean printNonFiscalPages) throws FiscalPrinterException;


    void printEcrReport(String cashNumber, String cashier) throws FiscalPrinterException;

    void prnOpen() throws FiscalPrinterException;

    /**
     * attribute is the bit set built by FiscalPrinterProtocol.prnLine, from bold 1 up to wide 32.
     * area is 0 or 3 for text lines. The wrapper's QR, image, barcode, underline and blank-line
     * helpers use the fixed codes 249, 250, 252, 254 and 255.
     */
    void prnLine(byte attribute, int area, String text) throws FiscalPrinterException;

    void prnClose(String systemNo, String s, String customerName, String deliveryDate) throws FiscalPrinterException;


    void lastPrinter(int inParam, int ITEMS) throws FiscalPrinterException;

    void headerPrinter(int a, int b, int c, int d, int e, LineHeaderPrinter[] vpList) throws FiscalPrinterException;

    void setDateTime(int year, int month, int day, int hour, int minute, int second) throws FiscalPrinterException;

    void fiscalization(FiscalizationData variable) throws FiscalPrinterException;

    /**
     * InfoParam picks the information block. The wrapper asks for 22 when reading the last error
     * and 23 when checking tax rates and sales.
     */
    FiscalPrinterInfo readPrinterInfo(int InfoParam) throws FiscalPrinterException;

    FiscalPrinterInfo2 readPrinterInfo2() throws FiscalPrinterException;

    FiscalPrinterInfoEx4 readPrinterInfoEx4() throws FiscalPrinterException;

    void programTaxRates(Amount amount, String cashNumber, String cashier) throws FiscalPrinterException;

    /**
     * This overload takes a whole PrnLine, but FiscalPrinterProtocol builds the attribute and area
     * itself and calls the other form.
     */
    void prnLine(final PrnLine prnLine) throws FiscalPrinterException;

    void sumDiscountMetod(int inParam) throws FiscalPrinterException;

    Calendar readClock() throws FiscalPrinterException;

    int LastError() throws FiscalPrinterException;

    void setupErrorMode() throws FiscalPrinterException;

    void setOption(int a, int b) throws FiscalPrinterException;

    void sendLineToDisplay(String s, int a) throws FiscalPrinterException;

    void sendLineToClientDisplay(String s, int i) throws FiscalPrinterException;

    void registerCashier(String cashierName, String cashier) throws FiscalPrinterException;

    DLE2 Dle2() throws FiscalPrinterException;

    FiscalPrinterInfo3 readPrinterInfo3() throws FiscalPrinterException;

    /**
     * The connection methods declare no checked exception, so the wrapper's retry loop can call
     * DisconnectSocket from inside its catch block.
     */
    boolean btSocketIsConnected();

    void DisconnectSocket();

    void ConnectSocket();

    void paperEject(int i) throws FiscalPrinterException;

    void finishPrinter() throws FiscalPrinterException;
}
