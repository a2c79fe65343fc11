/*
 * Wraps an IPrinterProtocol implementation and exposes the fiscal printer operations the app uses:
 * receipts, non-fiscal printouts, reports, configuration and status queries. Most methods unpack a
 * value object such as RcpItem, RcpClose or PrnLine into positional arguments and forward them
 * unchanged, so protocol exceptions reach the caller. The status checks do more work of their own.
 * They retry information reads, combine the ENQ, DLE and last-error answers into one outcome, and
 * store the printer's unique number in Globals. The open, item or line, and close sequence of a
 * receipt or printout is left to the caller, since this class keeps no state about it.
 */
package pl.aldelin.bill.printer;

import android.content.Context;

import java.math.BigDecimal;
import java.util.Calendar;

import pl.aldelin.bill.data.Globals;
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
import pl.aldelin.bill.printer.types.PrnClose;
import pl.aldelin.bill.printer.types.PrnLine;
import pl.aldelin.bill.printer.types.RcpClose;
import pl.aldelin.bill.printer.types.RcpDiscount;
import pl.aldelin.bill.printer.types.RcpItem;
import pl.aldelin.bill.printer.types.RcpPayment;
import pl.aldelin.bill.utils.NLogger;

public class FiscalPrinterProtocol {

    /**
     * Every call is delegated to this object. The constructor always binds
     * ProtocolPacketDefinition, and the field has package visibility, so code in the same package
     * can replace it.
     */
    IPrinterProtocol protocol = null;

    public FiscalPrinterProtocol() {
        protocol = new ProtocolPacketDefinition();
    }

    public void receiptOpen(boolean fiscal, String nip) throws FiscalPrinterException {
        protocol.receiptOpen(fiscal, nip);
    }

    /**
     * Flattens the item and its nested discount into the protocol's positional arguments.
     * values.discount must be non-null, or a NullPointerException is thrown before anything is
     * sent.
     */
    public void receiptItem(RcpItem values) throws FiscalPrinterException {
        protocol.receiptItem(values.name,
                values.tax,
                values.price,
                values.qtty,
                values.unit,
                values.value,
                values.discount.type,
                values.discount.value,
                values.discount.name);
    }

    /**
     * cashNumber and cashier come from the caller, and the total, payment, change, discount and
     * system number come from RcpClose. line1, line2 and line3 fill the last three parameters by
     * position.
     */
    public void receiptClose2(RcpClose values, String cashNumber, String cashier) throws FiscalPrinterException {
        protocol.receiptClose2(values.total,
                values.payIn,
                values.rest,
                values.discount,
                values.discount_type,
                cashNumber,
                cashier,
                values.systemNo,
                values.line1,
                values.line2,
                values.line3
        );
    }

    public void rcpDiscount(RcpDiscount discount) throws FiscalPrinterException {
        protocol.rcpDiscount(discount.type, discount.value, discount.total, discount.name);
    }

    public void receiptCancel() throws FiscalPrinterException {
        protocol.receiptCancel();
    }

    public void rcpPayment(RcpPayment payment) throws FiscalPrinterException {
        protocol.rcpPayment(payment.action, payment.type, payment.value, payment.name);
    }

    /**
     * Works like rcpPayment but also passes the authorisation value, and it sends cashback in the
     * interface's ammountLeft slot.
     */
    public void rcpPaymentAuthentical(RcpPayment payment) throws FiscalPrinterException {
        protocol.rcpPaymentAuthentical(payment.action, payment.type, payment.auth, payment.value, payment.cashback);
    }

    public void invoiceOpen(InvoiceOpen invoiceOpen) throws FiscalPrinterException {

        protocol.invoiceOpen(invoiceOpen);

    }


    public ENQStatus readENQ() throws FiscalPrinterException {
        return protocol.ENQ();
    }

    public DLEStatus readDLE() throws FiscalPrinterException {
        return protocol.DLE();
    }

    public void printDailyReport(Calendar cal, String cashNumber, String cashier) throws FiscalPrinterException {
        protocol.printDailyReport(cal, cashNumber, cashier);
    }

    /**
     * The int returned by the protocol is dropped here, while the periodic report methods below
     * pass theirs back.
     */
    public void printMonthReport(Calendar cal, String cashNumber, String cashier,boolean printNonFiscalPages) throws FiscalPrinterException {
        protocol.printMonthReport(cal,cashNumber, cashier,printNonFiscalPages);
    }


    public int printPeriodicReportDate(Calendar start_date, Calendar end_date,String cashNumber,String cashier,boolean printNonFiscalPages) throws FiscalPrinterException {
        return protocol.printPeriodicReportDate(start_date,end_date,cashNumber, cashier,printNonFiscalPages);
    }

    public int printPeriodicReportNumber(int startNo, int endNo,String cashNumber,String cashier,boolean printNonFiscalPages) throws FiscalPrinterException {
        return protocol.printPeriodicReportNumber(startNo,endNo,cashNumber, cashier,printNonFiscalPages);
    }

    public void printEcrReport(String cashNumber, String cashier) throws FiscalPrinterException {
        protocol.printEcrReport(cashNumber, cashier);
    }

    public void lastPrinter(int inParam, int ITEMS) throws FiscalPrinterException
    {
        protocol.lastPrinter(inParam,ITEMS);

    }

    public void headerPrinter(int a, int b, int c, int d, int e, LineHeaderPrinter[] items) throws FiscalPrinterException {
        protocol.headerPrinter(a,b,c,d,e,items);
    }

    public void setDateTime(int year, int month , int day, int hour, int minute , int second) throws FiscalPrinterException {
        protocol.setDateTime(year,  month ,  day,  hour,  minute ,   second);
    }

    public void fiscalization(FiscalizationData f) throws FiscalPrinterException{
        protocol.fiscalization(f);
    }


    /**
     * Returns null when all three attempts fail. Exceptions, including FiscalPrinterException, are
     * logged and not rethrown. On success the printer's unique number, if present, is copied to
     * Globals.uniqueNo.
     */
    public FiscalPrinterInfo readPrinterInfo(int InfoParam) throws FiscalPrinterException {
        FiscalPrinterInfo result = null;

        // Up to three attempts, reconnecting before each one
        int errorCount = 0;
        while (result == null && errorCount < 3) {
            try {
                // Dropping the connection before each read forces a fresh link. After a failure it
                // is dropped again, so the next attempt starts from the same state.
                protocol.DisconnectSocket();
                result = protocol.readPrinterInfo(InfoParam);
                Thread.sleep(30);
            } catch (Exception ex) {
                NLogger.LogStack("", ex);
                protocol.DisconnectSocket();
            }
            // Every pass counts, success or not. For example, fail, fail, succeed ends with
            // errorCount 3 and a result set, and three failures end the loop with result still
            // null.
            ++errorCount;
        }

        if (result != null && result.UniqueNumber != null) Globals.uniqueNo = result.UniqueNumber;

        return result;
    }

    public FiscalPrinterInfo2 readPrinterInfo2() throws FiscalPrinterException {
        // The answer of the first read is discarded, and the object returned comes from the second
        // read.
        protocol.readPrinterInfo2();
        return protocol.readPrinterInfo2();
    }

    public FiscalPrinterInfoEx4 readPrinterInfoEx4() throws FiscalPrinterException {
        return protocol.readPrinterInfoEx4();
    }

    public void programTaxRates(Amount amount, String cashNumber, String cashier) throws FiscalPrinterException {
        protocol.programTaxRates(amount, cashNumber, cashier);
    }

    /**
     * Reads block 23 and compares the first seven tax rates with the wanted ones by index.
     * compareTo ignores scale, so 23.00 and 23 match. Any difference, or no answer, gives false.
     * There is no retry here, and exceptions propagate.
     */
    public boolean checkTaxRates(Amount amount) throws FiscalPrinterException {
        FiscalPrinterInfo info = protocol.readPrinterInfo(23);
        if (info == null) return false;
        for (int i = 0; i < 7; i++) {
            if (info.TaxRates.get(i).compareTo(amount.get(i)) != 0) return false;
        }

        return true;
    }

    /**
     * The result depends only on the sale total: it is false when no info arrives or the total is
     * zero, and true otherwise. The date steps truncate both calendars to midnight and change the
     * caller's selectedDate object in place.
     */
    public boolean checkDailyReport(Calendar selectedDate, String cashNumber, String cashier) throws FiscalPrinterException {
        boolean result = true;
        FiscalPrinterInfo info = protocol.readPrinterInfo(23);
        int cnt = 0;
        // Allows up to five extra reads, each followed by a 200 ms pause, so there are at most six
        // reads in all. An interrupt is only logged, and the loop continues.
        while(info == null && cnt < 5){
            info = protocol.readPrinterInfo(23);
            cnt++;
            try {
                Thread.sleep(200);
            } catch (InterruptedException ex) {
                NLogger.LogStack("exception ",ex);
            }
        }

        if(info == null || info.Sale.total().compareTo(BigDecimal.ZERO) == 0){
            result = false;
        }else{
            Calendar l = selectedDate;
            l.set(Calendar.HOUR_OF_DAY,0);
            l.set(Calendar.MINUTE,0);
            l.set(Calendar.SECOND,0);
            l.set(Calendar.MILLISECOND,0);
            info.DateOfLastFiscalRecord.set(Calendar.HOUR_OF_DAY,0);
            info.DateOfLastFiscalRecord.set(Calendar.MINUTE,0);
            info.DateOfLastFiscalRecord.set(Calendar.SECOND,0);
            info.DateOfLastFiscalRecord.set(Calendar.MILLISECOND,0);
        }

        return result;
    }

    public void prnOpen() throws FiscalPrinterException {
        protocol.prnOpen();
    }

    /**
     * These helpers send a fixed area code with attribute 0 and put the payload in the text
     * argument. The text is empty for the underline and blank-line codes.
     */
    public void prnQRCodeLine(String data) throws FiscalPrinterException {
        protocol.prnLine((byte) 0, 249, data);
    }

    public void prnImageLine(int data) throws FiscalPrinterException {
        // The image number is sent as decimal text; for example, 7 becomes "7".
        protocol.prnLine((byte) 0, 250, Integer.toString(data));
    }

    public void prnBarCode(String data) throws FiscalPrinterException {
        protocol.prnLine((byte) 0, 252, data);
    }

    public void prnUnderline() throws FiscalPrinterException {
        protocol.prnLine((byte) 0, 254, "");
    }

    public void prnBlankLine() throws FiscalPrinterException {
        protocol.prnLine((byte) 0, 255, "");
    }

    /**
     * Each flag sets one bit of the attribute byte: bold 1, inverse 2, tiny 4, center 8, high 16,
     * wide 32. A bold, centred line gives 1 | 8 = 9, and a line with all six flags gives 63.
     */
    public void prnLine(PrnLine printerData) throws FiscalPrinterException {
        byte attribute = 0;

        if (printerData.isBold) attribute |= 1;
        if (printerData.isInverse) attribute |= 2;
        if (printerData.isTiny) attribute |= 4;
        if (printerData.isCenter) attribute |= 8;
        if (printerData.isHigh) attribute |= 16;
        if (printerData.isWide) attribute |= 32;

        int area = 0;
        // Private lines use area 3, and all other lines use area 0.
        if(printerData.isPrivate) {
            area = 3;
        }

        protocol.prnLine(attribute, area, printerData.text);
    }

    public void prnClose(PrnClose data) throws FiscalPrinterException {
        protocol.prnClose(data.systemNo, data.line1, data.line2, data.line3);
    }

    public void prnCancel() throws FiscalPrinterException {
        protocol.prnCancel();
    }

    /**
     * Returns 1 when ENQ answers with a correct status, and -1 when it returns null or an
     * incorrect one. The last-command flag is not considered here.
     */
    public int checkPrinterEnq() throws FiscalPrinterException {
        int status = 1;

        ENQStatus enq = readENQ();

        if (enq == null) {
            status = -1;
        } else if (!enq.isCorrect) {
            status = -1;
        }
        return status;
    }


    /**
     * Returns 0 when the printer is judged usable and otherwise throws. With Globals.isEmulator
     * set, no check is made.
     */
    public int checkPrinter(Context context) throws FiscalPrinterException {

        if (!Globals.isEmulator) {

            ENQStatus enq = readENQ();
            // This branch covers a missing ENQ answer, or a correct one whose last command
            // succeeded. Inside it, DLE is consulted only when ENQ returned nothing. A null or
            // incorrect DLE means OFP_ERR_NO_PRINTER.
            if (enq == null || (enq.isCorrect && enq.isLastCmdOk)) {
                if (enq == null || !enq.isCorrect) {
                    DLEStatus dle = readDLE();

                    if (dle == null || !dle.isCorrect) {

                        throw new FiscalPrinterException(FiscalPrinterException.OFP_ERR_NO_PRINTER);
                    }

                    if (dle != null && dle.isCorrect) {
                        // Paper faults and printer faults are both reported with the same
                        // OFP_ERR_NO_PAPER code.
                        if (dle.isPaperError ||
                                dle.isPrinterError)
                            throw new FiscalPrinterException(FiscalPrinterException.OFP_ERR_NO_PAPER);
                    }
                }


            } else {

                // Reached when ENQ answered but was incorrect or its last command failed. Block 22
                // is read through the retrying readPrinterInfo. Its error code is thrown if it is
                // positive and the last transaction is not marked OK; otherwise the check passes.
                FiscalPrinterInfo info = readPrinterInfo(22);
                if (info != null && info.LastError > 0
                        && !info.IsLastTransactionOK) {
                    throw new FiscalPrinterException(info.LastError);
                }

            }
        }

        return 0;
    }

    public void sumDiscountMetod(int  inParam) throws FiscalPrinterException
    {
        protocol.sumDiscountMetod(inParam);
    }

    public Calendar readClock() throws FiscalPrinterException
    {
        return protocol.readClock();
    }

    public int LastError() throws FiscalPrinterException
    {
        return protocol.LastError();
    }

    public void setupErrorMode() throws FiscalPrinterException
    {
        protocol.setupErrorMode();
    }

    public void setOption(int a, int b) throws FiscalPrinterException
    {
        protocol.setOption(a,b);
    }

    public void sendLineToDisplay(String s, int a) throws FiscalPrinterException
    {
        protocol.sendLineToDisplay(s,a);
    }

    public void sendLineToClientDisplay(String s, int a) throws FiscalPrinterException
    {
        protocol.sendLineToClientDisplay(s,a);
    }

    public void registerCashier(String cashierName, String cashier) throws FiscalPrinterException
    {
        protocol.registerCashier(cashierName, cashier);
    }

    public DLE2 Dle2() throws FiscalPrinterException
    {
        return protocol.Dle2();
    }

    public FiscalPrinterInfo3 readPrinterInfo3() throws FiscalPrinterException
    {
        return protocol.readPrinterInfo3();
    }

    /**
     * The connection-control methods are the only ones here that declare no
     * FiscalPrinterException.
     */
    public void DisconnectSocket()
    {
        protocol.DisconnectSocket();
    }

    public void ConnectSocket()
    {
        protocol.ConnectSocket();
    }

    public boolean btSocketIsConnected()
    {
        return protocol.btSocketIsConnected();
    }

    public void finishPrinter() throws FiscalPrinterException
    {
        protocol.finishPrinter();
    }

    public void paperEject(int i) throws FiscalPrinterException
    {
        protocol.paperEject(i);
    }


}
