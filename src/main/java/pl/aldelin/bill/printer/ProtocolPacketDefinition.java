/*
 * Encodes commands for a fiscal printer as text packets, sends them over the inherited printer
 * connection, and parses the replies to status and information queries. Every command method uses
 * the same pattern on the shared packetBuilderPrinter: begin, numeric parameters separated by
 * semicolons, a short command token such as "$h" or "#r", then text fields ended by CR and numeric
 * fields ended by slash, then end, and finally sendToPrinter. Query methods also call
 * clearBeforeRead before sending, read the reply with one of the readPacket overloads, and walk it
 * with skipNext and getNext calls in the exact order the reply lays out its fields. All commands
 * share one builder field and only DLE and ENQ are synchronized, so a packet must be built and
 * sent before another command starts building. The receiptPrinted flag is static, so its value is
 * shared by every instance.
 */
package pl.aldelin.bill.printer;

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
import pl.aldelin.bill.printer.types.PrnLine;
import pl.aldelin.bill.utils.NLogger;

public class ProtocolPacketDefinition extends PrinterClientSocket implements IPrinterProtocol
{
    /**
     * Static, so one value is shared by every instance of this class; receiptOpen sets it, and so
     * do the two close methods once their packets have been sent.
     */
    static boolean receiptPrinted = false;
    /**
     * Reset to 1 each time receiptOpen starts a new receipt.
     */
    int reciptLineId = 0;

    /**
     * Opens a receipt. The packet carries an offline flag, two zero parameters, and a 0 or 1 flag
     * that tells the printer whether a KPOID text field follows the "$h" token.
     */
    @Override
    public void receiptOpen(boolean online, String KPOID) throws FiscalPrinterException
    {
        // Only true or false is possible here: online false gives 1 and online true leaves 0.
        int isOffline = 0;

        // The flag is set before anything is sent, so it reads true even if the send below fails.
        receiptPrinted = true;

        if (!online)
            isOffline = 1;

        reciptLineId = 1;

        packetBuilderPrinter.begin();
        packetBuilderPrinter.put(isOffline);      // offline
        packetBuilderPrinter.putSemi();
        packetBuilderPrinter.put(0);      // p1
        packetBuilderPrinter.putSemi();
        packetBuilderPrinter.put(0);      // p2

        packetBuilderPrinter.putSemi();
        // With a KPOID the flag is 1 and the text goes right after the token. With null the flag
        // is 0 and the CR below ends an empty field, so the packet still has the same number of
        // lines.
        if (KPOID != null)
        {
            packetBuilderPrinter.put("1$h");
            packetBuilderPrinter.put(KPOID);
        }
        else
        {
            packetBuilderPrinter.put("0$h");
        }
        packetBuilderPrinter.putCR();

        packetBuilderPrinter.end();
        // Any exception raised while sending is printed to the error stream and is not passed on
        // to the caller.
        try
        {
            sendToPrinter();

        }
        catch (Exception e)
        {

            e.printStackTrace();
        }
    }

    /**
     * Sends one sale line. The numeric part always starts with 1. A non-zero discType appends the
     * discount type and, when discName is given, a name width of 16. The text and amount fields
     * after "$l" then add the discount value and name only in those same cases, so the parameters
     * and the fields always match.
     */
    @Override
    public void receiptItem(String description, String vatName, BigDecimal price, BigDecimal qty, String qtyName, BigDecimal value, byte discType, BigDecimal discValue, String discName) throws FiscalPrinterException
    {
        packetBuilderPrinter.begin();
        packetBuilderPrinter.put(1);
        if (discType != 0)
        {
            packetBuilderPrinter.putSemi();    //LINE DISCOUNT
            packetBuilderPrinter.put((int) discType);
            packetBuilderPrinter.putSemi();
            if (discName != null)
            {
                packetBuilderPrinter.put(16);            // szerokosc nazwy
            }
        }
        // From here on come the fields: description, quantity with unit, then the VAT name and the
        // amounts separated by slashes.
        packetBuilderPrinter.put("$l");

        packetBuilderPrinter.put(description);
        packetBuilderPrinter.putCR();

        // Quantity and unit share one line, with a space only when the unit is non-empty. For
        // example, qty 2 with unit "kg" gives 2, a space and kg, while an empty unit gives just 2.
        // qtyName must not be null, because its length is read.
        packetBuilderPrinter.put(qty);
        if (qtyName.length() > 0)
        {
            packetBuilderPrinter.putSpace();
        }
        packetBuilderPrinter.put(qtyName);		// jm
        packetBuilderPrinter.putCR();

        // VAT name, unit price and line value, each ended by a slash.
        packetBuilderPrinter.put(vatName);
        packetBuilderPrinter.putSlash();
        packetBuilderPrinter.put(price);
        packetBuilderPrinter.putSlash();
        packetBuilderPrinter.put(value);
        packetBuilderPrinter.putSlash();
        // These discount fields appear only when discType is non-zero, matching the parameters
        // written before "$l". The name and its CR follow only when discName is non-null, matching
        // the width 16 written there.
        if (discType != 0)
        {
            packetBuilderPrinter.put(discValue);
            packetBuilderPrinter.putSlash();
            if (discName != null)
            {
                packetBuilderPrinter.put(discName);
                packetBuilderPrinter.putCR();
            }
        }
        packetBuilderPrinter.end();

        try
        {
            sendToPrinter();
        }
        catch (Exception e)
        {

            e.printStackTrace();
        }

    }

    /**
     * Closes a receipt with a long parameter list, a "$y" token, cashier and system lines, up to
     * three footer lines, and five slash-separated amounts. Its flags for system number, change
     * and paid must agree with the fields written afterwards.
     */
    @Override
    public void receiptClose2(BigDecimal total, BigDecimal paid, BigDecimal rest, BigDecimal discount, Integer discount_type, String cashNo, String cashier, String systemNo, String Line1, String Line2, String Line3) throws FiscalPrinterException
    {
        // Counts consecutive non-null footer lines starting at Line1, and the first null stops the
        // count. For example, Line1 "A", Line2 null and Line3 "C" give 1, and the loop further
        // down writes only "A". The count and the written lines therefore always agree.
        int lines = 0;

        if (Line1 == null)
        {
            lines = 0;
        }
        else
        {
            lines++;
            if (Line2 != null)
            {
                lines++;
                if (Line3 != null)
                {
                    lines++;
                }
            }
        }

        // The first parameter is the number of footer lines. Fixed values follow, then
        // discount_type, which is unboxed and so must not be null.
        packetBuilderPrinter.begin();
        packetBuilderPrinter.put(lines);      // lines
        packetBuilderPrinter.putSemi();
        packetBuilderPrinter.put('3');
        packetBuilderPrinter.putSemi();
        packetBuilderPrinter.put('0');
        packetBuilderPrinter.putSemi();
        packetBuilderPrinter.put('0');
        packetBuilderPrinter.putSemi();
        packetBuilderPrinter.put(discount_type.intValue());
        packetBuilderPrinter.putSemi();

        packetBuilderPrinter.put('0');
        packetBuilderPrinter.putSemi();

        packetBuilderPrinter.put('0');
        packetBuilderPrinter.putSemi();

        // Each of these 0 or 1 flags records whether the matching value is present. A 1 here means
        // the system number line below carries text, or that a real value rather than 0 is sent
        // for change or for the paid amount.
        packetBuilderPrinter.put(systemNo == null ? '0' : '1');       // system number
        packetBuilderPrinter.putSemi();

        packetBuilderPrinter.put('0');

        packetBuilderPrinter.putSemi();

        packetBuilderPrinter.put(rest == null ? '0' : '1');       // change
        packetBuilderPrinter.putSemi();

        packetBuilderPrinter.put(paid == null ? '0' : '1');       // paid
        packetBuilderPrinter.putSemi();


        // The last parameter is a fixed 0, written directly before the "$y" token with no
        // separating semicolon.
        packetBuilderPrinter.put('0');
        packetBuilderPrinter.put("$y");

        packetBuilderPrinter.put(cashNo);
        packetBuilderPrinter.putCR();

        packetBuilderPrinter.put(cashier);
        packetBuilderPrinter.putCR();

        // The system number line is always ended by CR even when systemNo is null. The footer
        // lines that follow therefore keep their positions.
        if (systemNo != null)
        {
            packetBuilderPrinter.put(systemNo);
        }
        packetBuilderPrinter.putCR();

        // Writes the same consecutive footer lines that were counted above, each on its own line.
        if (Line1 != null)
        {
            packetBuilderPrinter.put(Line1);
            packetBuilderPrinter.putCR();
            if (Line2 != null)
            {
                packetBuilderPrinter.put(Line2);
                packetBuilderPrinter.putCR();
                if (Line3 != null)
                {
                    packetBuilderPrinter.put(Line3);
                    packetBuilderPrinter.putCR();
                }
            }
        }

        // Amount fields in order: total, a fixed 0, discount, paid and rest. Each is ended by a
        // slash, and a null value is sent as 0.
        packetBuilderPrinter.put(total);
        packetBuilderPrinter.putSlash();

        packetBuilderPrinter.put(0);
        packetBuilderPrinter.putSlash();
        if (discount != null)
        {
            packetBuilderPrinter.put(discount);
        }
        else
        {
            packetBuilderPrinter.put(0);
        }
        packetBuilderPrinter.putSlash();
        if (paid != null)
        {
            packetBuilderPrinter.put(paid);
        }
        else
        {
            packetBuilderPrinter.put(0);
        }
        packetBuilderPrinter.putSlash();
        if (rest != null)
        {
            packetBuilderPrinter.put(rest);
        }
        else
        {
            packetBuilderPrinter.put(0);	// nic
        }
        packetBuilderPrinter.putSlash();

        packetBuilderPrinter.end();
        // This send is not wrapped in a try, unlike the one in receiptOpen.
        sendToPrinter();

        // Set only after sendToPrinter has returned.
        receiptPrinted = true;
    }

    /**
     * A shorter close form that is not part of the interface. It has one parameter carrying the
     * truncated discount, the "$e" token, an empty payment name line, and then the payment and
     * sale amounts.
     */
    public void receiptClose(BigDecimal payIn, BigDecimal sum, BigDecimal discount) throws FiscalPrinterException
    {
        packetBuilderPrinter.begin();
        packetBuilderPrinter.put(1);
        packetBuilderPrinter.putSemi();
        // The discount is cut to its integer part before sending, so 12.75 becomes 12. A null
        // discount writes 0 directly before the token.
        if (discount != null)
        {
            packetBuilderPrinter.put(discount.toBigInteger().intValue());
            packetBuilderPrinter.put("$e");
        }
        else
        {
            packetBuilderPrinter.put("0$e");
        }

        // An empty payment name, ended by the CR below, takes the first text field.
        packetBuilderPrinter.put("");			// nazwa forma platnosci

        packetBuilderPrinter.putCR();

        // The payment amount goes first, then the sale sum, each ended by a slash.
        packetBuilderPrinter.put(payIn);			// platnosc (brutto)
        packetBuilderPrinter.putSlash();

        packetBuilderPrinter.put(sum);			// kwota sprzedazy
        packetBuilderPrinter.putSlash();
        packetBuilderPrinter.end();

        try
        {
            sendToPrinter();

            // The flag is set only when sending raised no exception.
            receiptPrinted = true;
        }
        catch (Exception e)
        {
            NLogger.LogStack("exception ", e);
            e.printStackTrace();
        }

    }

    /**
     * Sends the "$e" token with a 0 parameter and no amount fields, ended by a CR.
     */
    @Override
    public void receiptCancel() throws FiscalPrinterException
    {
        packetBuilderPrinter.begin();
        packetBuilderPrinter.put("0$e");
        packetBuilderPrinter.putCR();
        packetBuilderPrinter.end();

        try
        {
            sendToPrinter();
        }
        catch (Exception e)
        {
            NLogger.LogStack("exception ", e);
            e.printStackTrace();
        }
    }

    /**
     * The parameters are the action and the payment type, followed by "$b", the value ended by a
     * slash, and the optional name. The CR is written in every case, so a null name gives an empty
     * line.
     */
    @Override
    public void rcpPayment(int payment_action, int payment_type, BigDecimal value, String name) throws FiscalPrinterException
    {
        packetBuilderPrinter.begin();
        packetBuilderPrinter.put(payment_action);
        packetBuilderPrinter.putSemi();

        packetBuilderPrinter.put(payment_type);
        packetBuilderPrinter.put("$b");

        packetBuilderPrinter.put(value);
        packetBuilderPrinter.putSlash();

        if (name != null)
        {
            packetBuilderPrinter.put(name);
        }

        packetBuilderPrinter.putCR();
        packetBuilderPrinter.end();

        try
        {
            sendToPrinter();
        }
        catch (Exception e)
        {
            NLogger.LogStack("exception ", e);
            e.printStackTrace();
        }
    }

    /**
     * After the action come fixed parameters 1, 0, 0, 0, 4 and 1, then "$b" and the value. Two
     * empty lines and a slash follow, and the cashback amount ends the packet with no trailing
     * slash.
     */
    @Override
    public void rcpPaymentAuthentical(int payment_action, int payment_type, int authentical, BigDecimal value, BigDecimal cashback) throws FiscalPrinterException
    {
        packetBuilderPrinter.begin();
        packetBuilderPrinter.put(payment_action);
        packetBuilderPrinter.putSemi();

        packetBuilderPrinter.put(1);
        packetBuilderPrinter.putSemi();
        packetBuilderPrinter.put(0);
        packetBuilderPrinter.putSemi();
        packetBuilderPrinter.put(0);
        packetBuilderPrinter.putSemi();
        packetBuilderPrinter.put(0);
        packetBuilderPrinter.putSemi();
        packetBuilderPrinter.put(4);//p1
        packetBuilderPrinter.putSemi();
        packetBuilderPrinter.put(1);//p2
        packetBuilderPrinter.put("$b");
        packetBuilderPrinter.put(value);
        packetBuilderPrinter.putSlash();

        packetBuilderPrinter.putCR();
        packetBuilderPrinter.putCR();
        packetBuilderPrinter.putSlash();
        packetBuilderPrinter.put(cashback);
        packetBuilderPrinter.end();

        try
        {
            sendToPrinter();
        }
        catch (Exception e)
        {
            NLogger.LogStack("exception ", e);
            e.printStackTrace();
        }
    }

    /**
     * Applies a discount to the receipt. The name width parameter is 16 when a name is given and 0
     * otherwise, so the printer expects a name field only in the first case.
     */
    @Override
    public void rcpDiscount(byte discType, BigDecimal discount, BigDecimal sum, String name) throws FiscalPrinterException
    {
        packetBuilderPrinter.begin();
        packetBuilderPrinter.put((int) discType);
        packetBuilderPrinter.putSemi();

        if (name != null)
        {
            packetBuilderPrinter.put(16);	// szerokosc nazwy
        }
        else
        {
            packetBuilderPrinter.put(0);
        }
        packetBuilderPrinter.put("$Y");

        // sum is written before discount, which is the reverse of their order in the parameter
        // list.
        packetBuilderPrinter.put(sum);
        packetBuilderPrinter.putSlash();

        packetBuilderPrinter.put(discount);
        packetBuilderPrinter.putSlash();

        if (name != null)
        {
            packetBuilderPrinter.put(name);
        }
        // The name line is always ended by CR, so a null name sends an empty line.
        packetBuilderPrinter.putCR();

        packetBuilderPrinter.end();

        try
        {
            sendToPrinter();
        }
        catch (Exception e)
        {
            NLogger.LogStack("exception ", e);
            e.printStackTrace();
        }
    }

    /**
     * Status query. It bypasses the builder and sends one raw byte with value 16. The first reply
     * byte is passed to DLEStatus.update. It returns null when the status is not marked correct,
     * which includes the case where an exception occurred.
     */
    @Override
    public synchronized DLEStatus DLE()
    {
        DLEStatus s = new DLEStatus();
        try
        {
            byte[] b = new byte[1];
            b[0] = 16;
            // Input is cleared before the request goes out, so the read that follows can be taken
            // as this request's reply.
            clearBeforeRead();
            sendPacket(b);
            NLogger.Log("Send to printer ->   DLE");

            // The no-argument readPacket does not throw on a missing reply; it leaves DataRead at
            // 0. In that case update is skipped and s keeps whatever state it had from
            // construction.
            PacketReaderPrinter packetReader = readPacket();
            if (packetReader.DataRead > 0)
            {
                s.update(packetReader.Data[0]);
            }

        }
        catch (Exception e)
        {
            s.isCorrect = false;
        }
        if (s.isCorrect) return s;
        else return null;
    }

    /**
     * Opens an invoice. It uses a fixed parameter list in which two fields are left empty by
     * back-to-back semicolons. After "$h" come the invoice number, the customer data lines, NIP,
     * payment date, payment name, three empty lines and the customer name.
     */
    @Override
    public void invoiceOpen(InvoiceOpen invoiceOpen) throws FiscalPrinterException
    {
        packetBuilderPrinter.begin();
        packetBuilderPrinter.put(1);
        packetBuilderPrinter.putSemi();

        packetBuilderPrinter.put(2);
        packetBuilderPrinter.putSemi();

        packetBuilderPrinter.put(1);
        packetBuilderPrinter.putSemi();

        // An empty parameter, created by a second semicolon with no value before it.
        packetBuilderPrinter.putSemi();

        packetBuilderPrinter.put(1);
        packetBuilderPrinter.putSemi();

        packetBuilderPrinter.putSemi();

        packetBuilderPrinter.put(0);

        packetBuilderPrinter.putSemi();

        packetBuilderPrinter.putSemi();

        packetBuilderPrinter.put(0);

        packetBuilderPrinter.putSemi();

        packetBuilderPrinter.put(0);

        packetBuilderPrinter.putSemi();

        packetBuilderPrinter.put("$h");
        packetBuilderPrinter.put(invoiceOpen.invoice_no);
        packetBuilderPrinter.putCR();

        // Each customer_data entry becomes its own line, so the number of lines follows the array
        // length. The array must not be null.
        for (int i = 0; i < invoiceOpen.customer_data.length; i++)
        {
            packetBuilderPrinter.put(invoiceOpen.customer_data[i]);
            packetBuilderPrinter.putCR();
        }

        // A missing NIP is sent as "_" rather than as an empty line.
        if (invoiceOpen.nip == null)
        {
            packetBuilderPrinter.put("_");
        }
        else
        {
            packetBuilderPrinter.put(invoiceOpen.nip);
        }
        packetBuilderPrinter.putCR();

        // A null payment date or payment name still produces an empty line, so the fields after it
        // keep their positions.
        if (invoiceOpen.payment_date == null)
        {
            packetBuilderPrinter.putCR();
        }
        else
        {
            packetBuilderPrinter.put(invoiceOpen.payment_date);
            packetBuilderPrinter.putCR();
        }
        if (invoiceOpen.payment_name == null)
        {
            packetBuilderPrinter.putCR();
        }
        else
        {
            packetBuilderPrinter.put(invoiceOpen.payment_name);
            packetBuilderPrinter.putCR();
        }

        // Three empty lines sit between the payment name and the customer name.
        packetBuilderPrinter.putCR();
        packetBuilderPrinter.putCR();
        packetBuilderPrinter.putCR();

        packetBuilderPrinter.put(invoiceOpen.customer_name);
        packetBuilderPrinter.putCR();

        packetBuilderPrinter.end();

        try
        {
            sendToPrinter();

        }
        catch (Exception e)
        {

            e.printStackTrace();
        }

    }

    /**
     * Works the same way as DLE but sends the byte 5 and fills an ENQStatus. It returns null when
     * the status is not marked correct.
     */
    @Override
    public synchronized ENQStatus ENQ()
    {
        ENQStatus s = new ENQStatus();
        try
        {
            byte[] b = new byte[1];
            b[0] = 5;
            clearBeforeRead();
            sendPacket(b);
            NLogger.Log("Send to printer ->   ENQ");

            PacketReaderPrinter packetReader = readPacket();
            if (packetReader.DataRead > 0)
            {
                s.update(packetReader.Data[0]);
            }

        }
        catch (Exception e)
        {
            s.isCorrect = false;
        }
        if (s.isCorrect) return s;
        else return null;
    }

    /**
     * Sends whatever the shared builder currently holds, choosing the path from Globals.isEmulator
     * on every call. The device path returns 1 for success and 0 for failure.
     */
    public int sendToPrinter()
    {
        if (Globals.isEmulator)
        {
            sendToPrinterEmulator();

        }
        else
        {
            return sendToPrinterDevice();
        }
        // The emulator path always returns 1, whatever sendPacket reports.
        return 1;
    }

    /**
     * Returns 1 and logs the packet text only when sendPacket reports success. Otherwise it
     * returns 0 and logs nothing.
     */
    public int sendToPrinterDevice()
    {
        if (sendPacket(packetBuilderPrinter.toByteArray()))
        {
            NLogger.Log("Send to printer -> " + packetBuilderPrinter.toString());
            return 1;
        }
        else
        {
            return 0;
        }

    }

    /**
     * The result of sendPacket is discarded here and 1 is returned regardless.
     */
    public int sendToPrinterEmulator()
    {
        sendPacket(packetBuilderPrinter.toByteArray());
        return 1;
    }

    /**
     * Reads one reply without the lock and CRC flags and never throws. When readFromPrinter
     * returns null, both counts are set to 0. An exception is logged, and the reader is then
     * returned in the state it had after construction.
     */
    public PacketReaderPrinter readPacket() throws FiscalPrinterException
    {
        PacketReaderPrinter packetReaderPrinter = new PacketReaderPrinter();
        try
        {
            packetReaderPrinter.Data = readFromPrinter();
            if (packetReaderPrinter.Data != null)
            {
                packetReaderPrinter.DataLen = packetReaderPrinter.Data.length;
                packetReaderPrinter.DataRead = packetReaderPrinter.Data.length;
            }
            else
            {
                packetReaderPrinter.DataLen = 0;
                packetReaderPrinter.DataRead = 0;
            }

        }
        catch (Exception ex)
        {
            NLogger.LogStack("exception ", ex);
            ex.printStackTrace();
        }

        return packetReaderPrinter;
    }

    /**
     * Sends "#r" without parameters, followed by two empty lines.
     */
    @Override
    public void printDailyReport() throws FiscalPrinterException
    {
        packetBuilderPrinter.begin();

        packetBuilderPrinter.put("#r");

        packetBuilderPrinter.putCR();
        packetBuilderPrinter.putCR();
        packetBuilderPrinter.end();
        try
        {
            sendToPrinter();
        }
        catch (Exception e)
        {
            NLogger.LogStack("exception ", e);
            e.printStackTrace();
        }
    }

    /**
     * The parameter 1 is followed by the date. The year is reduced by 2000, and the month gets 1
     * added because Calendar months start at 0. For example, 15 March 2024 is sent as 24, 3 and
     * 15.
     */
    @Override
    public void printDailyReport(Calendar cal, String cashier, String cashierName) throws FiscalPrinterException
    {
        packetBuilderPrinter.begin();
        packetBuilderPrinter.put('1');
        packetBuilderPrinter.putSemi();

        packetBuilderPrinter.put(cal.get(Calendar.YEAR) - 2000);
        packetBuilderPrinter.putSemi();

        packetBuilderPrinter.put(cal.get(Calendar.MONTH) + 1);
        packetBuilderPrinter.putSemi();

        packetBuilderPrinter.put(cal.get(Calendar.DATE));
        packetBuilderPrinter.put("#r");

        // Each cashier line is ended by CR even when its value is null, giving an empty line.
        if (cashier != null)
        {
            packetBuilderPrinter.put(cashier);
        }

        packetBuilderPrinter.putCR();

        if (cashierName != null)
        {
            packetBuilderPrinter.put(cashierName);
        }

        packetBuilderPrinter.putCR();

        packetBuilderPrinter.end();

        sendToPrinter();
    }

    /**
     * Sends a report for one day by writing the same date twice, as both the start and the end of
     * the range. A detailed report uses parameter 6 and a summary uses 7. The method always
     * returns 1.
     */
    @Override
    public int printMonthReport(Calendar month, String cashier, String cashierName, boolean detail) throws FiscalPrinterException
    {
        packetBuilderPrinter.begin();

        packetBuilderPrinter.put(month.get(Calendar.YEAR) - 2000);
        packetBuilderPrinter.putSemi();

        packetBuilderPrinter.put(month.get(Calendar.MONTH) + 1);
        packetBuilderPrinter.putSemi();

        packetBuilderPrinter.put(month.get(Calendar.DATE));
        packetBuilderPrinter.putSemi();

        packetBuilderPrinter.put(month.get(Calendar.YEAR) - 2000);
        packetBuilderPrinter.putSemi();

        packetBuilderPrinter.put(month.get(Calendar.MONTH) + 1);
        packetBuilderPrinter.putSemi();

        packetBuilderPrinter.put(month.get(Calendar.DATE));
        packetBuilderPrinter.putSemi();

        // For example, 15 March 2024 with detail true gives 24, 3, 15, 24, 3, 15 and 6 before
        // "#o".
        if (detail)
        {
            packetBuilderPrinter.put(6);
        }
        else
        {
            packetBuilderPrinter.put(7);
        }
        packetBuilderPrinter.put("#o");

        if (cashier != null)
        {
            packetBuilderPrinter.put(cashier);
        }

        packetBuilderPrinter.putCR();

        if (cashierName != null)
        {
            packetBuilderPrinter.put(cashierName);
        }

        packetBuilderPrinter.putCR();

        packetBuilderPrinter.end();

        sendToPrinter();

        return 1;
    }

    /**
     * Sends a date range. begin and end are converted in the same way as the other dates. A
     * summary writes 1 as the last parameter; a detailed report leaves that parameter empty after
     * the final semicolon. The method always returns 1.
     */
    @Override
    public int printPeriodicReportDate(Calendar begin, Calendar end, String cashier, String cashierName, boolean detail) throws FiscalPrinterException
    {
        packetBuilderPrinter.begin();

        packetBuilderPrinter.put(begin.get(Calendar.YEAR) - 2000);
        packetBuilderPrinter.putSemi();

        packetBuilderPrinter.put(begin.get(Calendar.MONTH) + 1);
        packetBuilderPrinter.putSemi();

        packetBuilderPrinter.put(begin.get(Calendar.DATE));
        packetBuilderPrinter.putSemi();

        packetBuilderPrinter.put(end.get(Calendar.YEAR) - 2000);
        packetBuilderPrinter.putSemi();

        packetBuilderPrinter.put(end.get(Calendar.MONTH) + 1);
        packetBuilderPrinter.putSemi();

        packetBuilderPrinter.put(end.get(Calendar.DATE));
        packetBuilderPrinter.putSemi();

        if (!detail)
        {
            packetBuilderPrinter.put(1);
        }

        packetBuilderPrinter.put("#o");

        if (cashier != null)
        {
            packetBuilderPrinter.put(cashier);
        }

        packetBuilderPrinter.putCR();

        if (cashierName != null)
        {
            packetBuilderPrinter.put(cashierName);
        }

        packetBuilderPrinter.putCR();

        packetBuilderPrinter.end();

        sendToPrinter();

        return 1;
    }

    /**
     * Sends a report by record number. A summary uses parameter 17 and a detailed report uses 16.
     * The begin and end numbers come after "#o" as slash-separated fields, followed by the cashier
     * lines. The method always returns 1.
     */
    @Override
    public int printPeriodicReportNumber(int begin, int end, String cashier, String cashierName, boolean detail) throws FiscalPrinterException
    {
        packetBuilderPrinter.begin();

        if (!detail)
            packetBuilderPrinter.put(17);
        else
            packetBuilderPrinter.put(16);

        packetBuilderPrinter.put("#o");

        packetBuilderPrinter.put(begin);
        packetBuilderPrinter.putSlash();

        packetBuilderPrinter.put(end);
        packetBuilderPrinter.putSlash();


        if (cashier != null)
        {
            packetBuilderPrinter.put(cashier);
        }

        packetBuilderPrinter.putCR();

        if (cashierName != null)
        {
            packetBuilderPrinter.put(cashierName);
        }

        packetBuilderPrinter.putCR();

        packetBuilderPrinter.end();

        sendToPrinter();

        return 1;
    }

    /**
     * Sends "#t" followed by the two cashier lines. A null value gives an empty line.
     */
    @Override
    public void printEcrReport(String cashier, String cashierName) throws FiscalPrinterException
    {
        packetBuilderPrinter.begin();

        packetBuilderPrinter.put("#t");

        if (cashier != null)
        {
            packetBuilderPrinter.put(cashier);
        }

        packetBuilderPrinter.putCR();

        if (cashierName != null)
        {
            packetBuilderPrinter.put(cashierName);
        }

        packetBuilderPrinter.putCR();

        packetBuilderPrinter.end();

        sendToPrinter();
    }

    @Override
    public void lastPrinter(int displayType, int mode) throws FiscalPrinterException
    {
        packetBuilderPrinter.begin();
        packetBuilderPrinter.put(displayType);
        packetBuilderPrinter.putSemi();
        packetBuilderPrinter.put("@PML");
        packetBuilderPrinter.put(mode);
        packetBuilderPrinter.putSlash();
        packetBuilderPrinter.end();

        sendToPrinter();
    }

    /**
     * p_offset is written first and also decides how many of p1 to p4 follow. The value 1 adds p1,
     * 2 adds p1 and p2, 3 adds p1 to p3, and 4 adds all four. Any other value writes only
     * p_offset.
     */
    @Override
    public void headerPrinter(int p_offset, int p1, int p2, int p3, int p4, LineHeaderPrinter[] lineHeader) throws FiscalPrinterException
    {
        packetBuilderPrinter.begin();
        packetBuilderPrinter.put(p_offset);
        packetBuilderPrinter.putSemi();

        if (p_offset == 1)
        {
            packetBuilderPrinter.put(p1);
            packetBuilderPrinter.putSemi();
        }

        if (p_offset == 2)
        {
            packetBuilderPrinter.put(p1);
            packetBuilderPrinter.putSemi();
            packetBuilderPrinter.put(p2);
            packetBuilderPrinter.putSemi();
        }
        if (p_offset == 3)
        {
            packetBuilderPrinter.put(p1);
            packetBuilderPrinter.putSemi();
            packetBuilderPrinter.put(p2);
            packetBuilderPrinter.putSemi();
            packetBuilderPrinter.put(p3);
        }
        if (p_offset == 4)
        {
            packetBuilderPrinter.put(p1);
            packetBuilderPrinter.putSemi();
            packetBuilderPrinter.put(p2);
            packetBuilderPrinter.putSemi();
            packetBuilderPrinter.put(p3);
            packetBuilderPrinter.putSemi();
            packetBuilderPrinter.put(p4);
        }

        packetBuilderPrinter.put("#a");
        // Null entries are skipped. For each other entry, the text attribute, font attribute and
        // index are written. index2, index3 and index4 are written only when above -1, so index2
        // 5, index3 -1 and index4 7 send 5 and 7.
        for (int i = 0; i < lineHeader.length; i++)
        {
            if (lineHeader[i] == null)
                continue;
            packetBuilderPrinter.put(lineHeader[i].getTextAttr());
            packetBuilderPrinter.putSlash();
            packetBuilderPrinter.put(lineHeader[i].getFontAttr());
            packetBuilderPrinter.putSlash();
            packetBuilderPrinter.put(lineHeader[i].getIndex());
            packetBuilderPrinter.putSlash();
            if (lineHeader[i].getIndex2() > -1)
            {
                packetBuilderPrinter.put(lineHeader[i].getIndex2());
                packetBuilderPrinter.putSlash();
            }
            if (lineHeader[i].getIndex3() > -1)
            {
                packetBuilderPrinter.put(lineHeader[i].getIndex3());
                packetBuilderPrinter.putSlash();
            }
            if (lineHeader[i].getIndex4() > -1)
            {
                packetBuilderPrinter.put(lineHeader[i].getIndex4());
                packetBuilderPrinter.putSlash();
            }

            // Empty strings are left out, so no blank line is sent for them. Every element must be
            // non-null, because equals is called on it.
            String[] lines = lineHeader[i].getText();
            for (int j = 0; j < lines.length; j++)
            {
                if (!lines[j].equals(""))
                {
                    packetBuilderPrinter.put(lines[j]);
                    packetBuilderPrinter.putCR();
                }
            }
        }
        packetBuilderPrinter.end();
        try
        {
            sendToPrinter();
        }
        catch (Exception e)
        {
            NLogger.LogStack("exception ", e);
            e.printStackTrace();
        }
    }

    // set printer date
    @Override
    public void setDateTime(int y, int mm, int d, int h, int mi, int s) throws FiscalPrinterException
    {
        // Any exception while building or sending is logged and not rethrown, and in that case
        // nothing may have been sent.
        try
        {
            // The year is taken from characters 2 and 3 of its decimal string, so 2024 becomes
            // "24". A year with fewer than four digits throws here and is caught below.
            String year = ("" + y).substring(2, 4);

            packetBuilderPrinter.begin();

            packetBuilderPrinter.put(year);
            packetBuilderPrinter.putSemi();

            // Month, day, hour, minute and second are written exactly as given. Unlike the
            // Calendar-based methods, mm gets no 1 added.
            packetBuilderPrinter.put(mm);
            packetBuilderPrinter.putSemi();

            packetBuilderPrinter.put(d);
            packetBuilderPrinter.putSemi();

            packetBuilderPrinter.put(h);
            packetBuilderPrinter.putSemi();

            packetBuilderPrinter.put(mi);
            packetBuilderPrinter.putSemi();

            packetBuilderPrinter.put(s);
            packetBuilderPrinter.put("$c");

            packetBuilderPrinter.end();

            sendToPrinter();
        }
        catch (Exception e)
        {
            NLogger.LogStack("exception ", e);
        }
    }

    @Override
    public void fiscalization(FiscalizationData fiscalizationData) throws FiscalPrinterException
    {
        try
        {
            packetBuilderPrinter.begin();
            packetBuilderPrinter.put(fiscalizationData.getTryb());

            packetBuilderPrinter.putSemi();

            packetBuilderPrinter.put(fiscalizationData.getCategoryEcr());

            packetBuilderPrinter.putSemi();

            packetBuilderPrinter.put(fiscalizationData.getUsesEcr());

            packetBuilderPrinter.putSemi();

            packetBuilderPrinter.put(fiscalizationData.getTypeOwnerEcr());

            packetBuilderPrinter.putSemi();

            packetBuilderPrinter.put(fiscalizationData.getTypeReceiptNumber());

            packetBuilderPrinter.put("@f");

            packetBuilderPrinter.put(fiscalizationData.getNip());

            packetBuilderPrinter.putCR();
            packetBuilderPrinter.put(fiscalizationData.getTaxOfficeId());
            packetBuilderPrinter.putCR();
            packetBuilderPrinter.put(fiscalizationData.getTaxOfficeData());
            packetBuilderPrinter.putCR();
            packetBuilderPrinter.put(fiscalizationData.getServiceOfficeData());
            packetBuilderPrinter.putCR();
            packetBuilderPrinter.put(fiscalizationData.getServiceManData());
            packetBuilderPrinter.putCR();
            packetBuilderPrinter.put(fiscalizationData.getServiceManId());
            packetBuilderPrinter.putCR();
            packetBuilderPrinter.put(fiscalizationData.getEwidenNo());
            packetBuilderPrinter.putCR();
            packetBuilderPrinter.put(fiscalizationData.getNipServiceOffice());

            packetBuilderPrinter.putCR();

            packetBuilderPrinter.end();

            sendToPrinter();
        }
        catch (Exception e)
        {
            NLogger.LogStack("exception ", e);
            e.printStackTrace();
        }
    }

    /**
     * Requests information block op with "#s". It uses readPacket with the lock and CRC flags, and
     * that overload throws when no data arrives. Because the catch turns every exception into a
     * null result, the caller receives either a fully parsed object or null.
     */
    @Override
    public FiscalPrinterInfo readPrinterInfo(int op) throws FiscalPrinterException
    {
        PacketReaderPrinter packetReaderPrinter = new PacketReaderPrinter();

        packetBuilderPrinter.begin();
        packetBuilderPrinter.put(op);
        packetBuilderPrinter.put("#s");
        packetBuilderPrinter.end();

        FiscalPrinterInfo fiscalPrinterInfo = null;
        try
        {
            clearBeforeRead();
            sendToPrinter();

            packetReaderPrinter = readPacket(true, true);

            if (packetReaderPrinter.DataRead > 0)
            {
                fiscalPrinterInfo = new FiscalPrinterInfo();

                // Parsing starts after the "2#X" marker, and each getNext call consumes one field
                // in reply order.
                packetReaderPrinter.skipNext("2#X");

                fiscalPrinterInfo.LastError = packetReaderPrinter.getNextInt();
                fiscalPrinterInfo.IsFiscal = packetReaderPrinter.getNextBooleanInt();
                fiscalPrinterInfo.IsInTransaction = packetReaderPrinter.getNextBooleanInt();
                fiscalPrinterInfo.IsLastTransactionOK = packetReaderPrinter.getNextBooleanInt();

                // This field is read only so that the following fields keep their positions.
                packetReaderPrinter.getNextInt();
                fiscalPrinterInfo.ResetCount = packetReaderPrinter.getNextInt();
                // Three fields give the year offset, the 1-based month and the day. The time of
                // day is cleared. For example, 24, 3 and 15 become 15 March 2024 00:00:00.000.
                fiscalPrinterInfo.DateOfLastFiscalRecord = Calendar.getInstance();
                fiscalPrinterInfo.DateOfLastFiscalRecord.set(Calendar.YEAR, packetReaderPrinter.getNextInt() + 2000);
                fiscalPrinterInfo.DateOfLastFiscalRecord.set(Calendar.MONTH, packetReaderPrinter.getNextInt() - 1);
                fiscalPrinterInfo.DateOfLastFiscalRecord.set(Calendar.DAY_OF_MONTH, packetReaderPrinter.getNextInt());
                fiscalPrinterInfo.DateOfLastFiscalRecord.set(Calendar.HOUR_OF_DAY, 0);
                fiscalPrinterInfo.DateOfLastFiscalRecord.set(Calendar.MINUTE, 0);
                fiscalPrinterInfo.DateOfLastFiscalRecord.set(Calendar.SECOND, 0);
                fiscalPrinterInfo.DateOfLastFiscalRecord.set(Calendar.MILLISECOND, 0);
                // getAmounts fills the Amount objects passed to it rather than returning new ones.
                fiscalPrinterInfo.TaxRates = new Amount();
                packetReaderPrinter.getAmounts(fiscalPrinterInfo.TaxRates);
                fiscalPrinterInfo.ReceiptsCount = packetReaderPrinter.getNextInt();
                fiscalPrinterInfo.Sale = new Amount();
                packetReaderPrinter.getAmounts(fiscalPrinterInfo.Sale);
                fiscalPrinterInfo.Cash = packetReaderPrinter.getNextBigDecimal();
                fiscalPrinterInfo.UniqueNumber = packetReaderPrinter.getNextString();
                // The number of trailing characters removed depends on Globals.ONE_APP: 4 when it
                // is set and the string is longer than 4, otherwise 2 when the string is longer
                // than 2. For example, "ABCD123456" becomes "ABCD12" with ONE_APP and "ABCD1234"
                // without it. Shorter strings are kept unchanged.
                if ((fiscalPrinterInfo.UniqueNumber.length() > 4) && (Globals.ONE_APP))
                {
                    fiscalPrinterInfo.UniqueNumber = fiscalPrinterInfo.UniqueNumber.substring(0, fiscalPrinterInfo.UniqueNumber.length() - 4);
                }
                if ((fiscalPrinterInfo.UniqueNumber.length() > 2) && (!Globals.ONE_APP))
                {
                    fiscalPrinterInfo.UniqueNumber = fiscalPrinterInfo.UniqueNumber.substring(0, fiscalPrinterInfo.UniqueNumber.length() - 2);
                }
            }

        }
        catch (Exception e)
        {
            return null;
        }

        return fiscalPrinterInfo;
    }

    /**
     * Sends "10$i" and parses the reply after "90#X". Fields that are not kept are still read, so
     * that the following values stay aligned. Any failure, including a missing reply, returns
     * null.
     */
    @Override
    public FiscalPrinterInfo2 readPrinterInfo2() throws FiscalPrinterException
    {
        PacketReaderPrinter packetReaderPrinter = new PacketReaderPrinter();

        packetBuilderPrinter.begin();
        packetBuilderPrinter.put("10$i");
        packetBuilderPrinter.end();

        FiscalPrinterInfo2 fiscalPrinterInfo = null;
        try
        {
            clearBeforeRead();
            sendToPrinter();

            packetReaderPrinter = readPacket(true, true);

            if (packetReaderPrinter.DataRead > 0)
            {
                fiscalPrinterInfo = new FiscalPrinterInfo2();

                packetReaderPrinter.skipNext("90#X");

                // Two string fields and four integer fields are skipped before the first value
                // that is kept.
                packetReaderPrinter.getNextString();
                packetReaderPrinter.getNextString();

                packetReaderPrinter.getNextInt();
                packetReaderPrinter.getNextInt();
                packetReaderPrinter.getNextInt();

                packetReaderPrinter.getNextInt();

                fiscalPrinterInfo.ReportNo = packetReaderPrinter.getNextInt();
                // The date comes from a year offset, a 1-based month and a day, with hour, minute
                // and second set to 0.
                fiscalPrinterInfo.Date = Calendar.getInstance();
                fiscalPrinterInfo.Date.set(Calendar.YEAR, packetReaderPrinter.getNextInt() + 2000);
                fiscalPrinterInfo.Date.set(Calendar.MONTH, packetReaderPrinter.getNextInt() - 1);
                fiscalPrinterInfo.Date.set(Calendar.DAY_OF_MONTH, packetReaderPrinter.getNextInt());
                fiscalPrinterInfo.Date.set(Calendar.HOUR_OF_DAY, 0);
                fiscalPrinterInfo.Date.set(Calendar.MINUTE, 0);
                fiscalPrinterInfo.Date.set(Calendar.SECOND, 0);
                fiscalPrinterInfo.ReceiptsCount = packetReaderPrinter.getNextInt();
                fiscalPrinterInfo.AnulujReceiptsCount = packetReaderPrinter.getNextInt();
                fiscalPrinterInfo.ChangeInDb = packetReaderPrinter.getNextInt();
                fiscalPrinterInfo.ReportNo = packetReaderPrinter.getNextInt();
                packetReaderPrinter.getNextInt();
                packetReaderPrinter.getNextInt();
                fiscalPrinterInfo.PrintOutNo = packetReaderPrinter.getNextInt();
                packetReaderPrinter.getNextInt();
                fiscalPrinterInfo.LastReceiptNo = packetReaderPrinter.getNextInt();
                fiscalPrinterInfo.LastPrintNo = packetReaderPrinter.getNextInt();
            }

        }
        catch (Exception e)
        {
            return null;
        }

        return fiscalPrinterInfo;
    }

    /**
     * Sends 50 with "#s" and reads three integers after "50#X". Any failure, including a missing
     * reply, returns null.
     */
    @Override
    public FiscalPrinterInfo3 readPrinterInfo3() throws FiscalPrinterException
    {
        PacketReaderPrinter packetReaderPrinter = new PacketReaderPrinter();

        packetBuilderPrinter.begin();
        packetBuilderPrinter.put(50);

        packetBuilderPrinter.put("#s");
        packetBuilderPrinter.end();

        FiscalPrinterInfo3 fiscalPrinterInfo3 = null;
        try
        {
            clearBeforeRead();
            sendToPrinter();

            packetReaderPrinter = readPacket(true, true);

            if (packetReaderPrinter.DataRead > 0)
            {
                fiscalPrinterInfo3 = new FiscalPrinterInfo3();

                packetReaderPrinter.skipNext("50#X");

                fiscalPrinterInfo3.LastPrinterNo = packetReaderPrinter.getNextInt();
                fiscalPrinterInfo3.TotalizerReset = packetReaderPrinter.getNextInt();
                fiscalPrinterInfo3.InvoiceCount = packetReaderPrinter.getNextInt();
            }

        }
        catch (Exception e)
        {
            return null;
        }

        return fiscalPrinterInfo3;
    }

    /**
     * Sends "10$i" and parses the reply after "10$I", reading numbers and strings in fixed order.
     * The date values are kept as strings. Any failure returns null.
     */
    @Override
    public FiscalPrinterInfoEx4 readPrinterInfoEx4() throws FiscalPrinterException
    {
        PacketReaderPrinter packetReaderPrinter = new PacketReaderPrinter();

        packetBuilderPrinter.begin();
        packetBuilderPrinter.put("10$i");
        packetBuilderPrinter.end();

        FiscalPrinterInfoEx4 fiscalPrinterInfoEx4 = null;
        try
        {
            clearBeforeRead();
            sendToPrinter();

            packetReaderPrinter = readPacket(true, true);

            if (packetReaderPrinter.DataRead > 0)
            {
                fiscalPrinterInfoEx4 = new FiscalPrinterInfoEx4();

                packetReaderPrinter.skipNext("10$I");

                fiscalPrinterInfoEx4.FMSize = packetReaderPrinter.getNextInt();
                fiscalPrinterInfoEx4.RecordSize = packetReaderPrinter.getNextInt();
                fiscalPrinterInfoEx4.WorkMode = packetReaderPrinter.getNextInt();
                fiscalPrinterInfoEx4.UID = packetReaderPrinter.getNextString();
                fiscalPrinterInfoEx4.TaxIDNo = packetReaderPrinter.getNextString();
                fiscalPrinterInfoEx4.ReservedEventsCount = packetReaderPrinter.getNextInt();
                fiscalPrinterInfoEx4.RecCount = packetReaderPrinter.getNextInt();
                fiscalPrinterInfoEx4.MaxDailyRepCount = packetReaderPrinter.getNextInt();
                fiscalPrinterInfoEx4.DailyRepCount = packetReaderPrinter.getNextInt();
                fiscalPrinterInfoEx4.MaxResetsCount = packetReaderPrinter.getNextInt();
                fiscalPrinterInfoEx4.ResetsCount = packetReaderPrinter.getNextInt();
                fiscalPrinterInfoEx4.MaxTaxRateChangesCount = packetReaderPrinter.getNextInt();
                fiscalPrinterInfoEx4.TaxRateChangesCount = packetReaderPrinter.getNextInt();
                fiscalPrinterInfoEx4.MaxCurrencyChangesCount = packetReaderPrinter.getNextInt();
                fiscalPrinterInfoEx4.CurrencyChangeCount = packetReaderPrinter.getNextInt();
                fiscalPrinterInfoEx4.FiscalStartDateTime = packetReaderPrinter.getNextString();
                fiscalPrinterInfoEx4.FiscalStopDateTime = packetReaderPrinter.getNextString();
                fiscalPrinterInfoEx4.CurrencyName = packetReaderPrinter.getNextString();
                fiscalPrinterInfoEx4.LastReportDate = packetReaderPrinter.getNextString();
                fiscalPrinterInfoEx4.LastRecordDate = packetReaderPrinter.getNextString();
            }

        }
        catch (Exception e)
        {
            return null;
        }

        return fiscalPrinterInfoEx4;
    }

    /**
     * Sends "0#c" and parses year, month, day, hour and minute after "1#C". It uses the
     * non-throwing readPacket, so a missing reply returns null. For example, 24, 3, 15, 9 and 30
     * give 15 March 2024 09:30:00.000.
     */
    @Override
    public Calendar readClock() throws FiscalPrinterException
    {
        Calendar calendar = null;
        packetBuilderPrinter.begin();

        packetBuilderPrinter.put(0);
        packetBuilderPrinter.put("#c");

        packetBuilderPrinter.end();

        clearBeforeRead();
        sendToPrinter();

        PacketReaderPrinter packetReaderPrinter = new PacketReaderPrinter();

        packetReaderPrinter = readPacket();

        if (packetReaderPrinter.DataRead > 0)
        {

            packetReaderPrinter.skipNext("1#C");

            int year = packetReaderPrinter.getNextInt() + 2000;
            int month = packetReaderPrinter.getNextInt();
            int day = packetReaderPrinter.getNextInt();
            int hour = packetReaderPrinter.getNextInt();
            int minute = packetReaderPrinter.getNextInt();

            calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month - 1);
            calendar.set(Calendar.DAY_OF_MONTH, day);
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);

        }

        return calendar;
    }

    /**
     * Sends "#n" and reads one integer after "1#E". When there is no reply it returns 0, which
     * cannot be told apart from a reply that reports 0.
     */
    @Override
    public int LastError() throws FiscalPrinterException
    {
        PacketReaderPrinter packetReaderPrinter = new PacketReaderPrinter();

        packetBuilderPrinter.begin();

        packetBuilderPrinter.put("#n");

        packetBuilderPrinter.end();

        clearBeforeRead();
        sendToPrinter();
        packetReaderPrinter = readPacket();

        int err = 0;
        if (packetReaderPrinter.DataRead > 0)
        {
            packetReaderPrinter.skipNext("1#E");
            err = packetReaderPrinter.getNextInt();

        }
        return err;
    }

    @Override
    public DLE2 Dle2() throws FiscalPrinterException
    {
        // The builder is cleared, but this command itself is one raw byte with value 26 that is
        // sent without using the builder.
        packetBuilderPrinter.clearBuff();
        byte[] b = new byte[1];
        b[0] = 26;

        DLE2 dle2 = new DLE2();

        clearBeforeRead();

        sendPacket(b);

        PacketReaderPrinter packetReaderPrinter = new PacketReaderPrinter();

        packetReaderPrinter = readPacket();

        // The reply is parsed after "@s". When there is no reply, the DLE2 object is returned with
        // the values it had after construction, so this method never returns null.
        if (packetReaderPrinter.DataRead > 0)
        {
            packetReaderPrinter.skipNext("@s");

            dle2.LastErrorNo = packetReaderPrinter.getNextInt();
            dle2.LastPrinterNo = packetReaderPrinter.getNextInt();
            dle2.LastReceiptNo = packetReaderPrinter.getNextInt();
            dle2.attrs = packetReaderPrinter.getNextString();
        }
        return dle2;
    }

    @Override
    public void DisconnectSocket()
    {
        Disconnect();
    }

    @Override
    public void ConnectSocket()
    {
        Connect();
    }

    @Override
    public boolean btSocketIsConnected()
    {
        return (mBTSocket.isConnected());
    }

    /**
     * Sends the parameter 1 followed by "#e".
     */
    @Override
    public void setupErrorMode() throws FiscalPrinterException
    {
        packetBuilderPrinter.begin();
        packetBuilderPrinter.put(1);
        packetBuilderPrinter.put("#e");
        packetBuilderPrinter.end();
        sendToPrinter();
    }

    /**
     * Sends parameter 7 with "$p", the two cashier lines (empty when null), and then the rates,
     * which are written through the builder's Amount overload.
     */
    @Override
    public void programTaxRates(Amount amount, String cashier, String cashierName)
    {
        packetBuilderPrinter.begin();
        packetBuilderPrinter.put(7);
        packetBuilderPrinter.put("$p");

        if (cashier != null)
        {
            packetBuilderPrinter.put(cashier);
        }
        packetBuilderPrinter.putCR();

        if (cashierName != null)
        {
            packetBuilderPrinter.put(cashierName);
        }
        packetBuilderPrinter.putCR();

        packetBuilderPrinter.put(amount);
        packetBuilderPrinter.end();

        sendToPrinter();
    }

    /**
     * Opens a non-fiscal printout. The id 200 written here is also used by prnLine and prnClose,
     * so all three must use the same value.
     */
    @Override
    public void prnOpen()
    {
        packetBuilderPrinter.begin();

        packetBuilderPrinter.put('0');
        packetBuilderPrinter.putSemi();

        packetBuilderPrinter.put(200);  // p1 - prn id
        packetBuilderPrinter.putSemi();

        packetBuilderPrinter.put(0);
        packetBuilderPrinter.putSemi();

        packetBuilderPrinter.put(12);
        packetBuilderPrinter.put("$w");
        packetBuilderPrinter.end();
        sendToPrinter();
    }

    /**
     * Adds one line to printout 200. The parameters are lineNo, a fixed 0, inverse, a fixed 0,
     * center, and one size value, followed by "$w". A null line sends no text and no CR.
     */
    @Override
    public void prnLine(byte lineAttr, int lineNo, String line)
    {
        packetBuilderPrinter.begin();
        packetBuilderPrinter.put(200);
        packetBuilderPrinter.putSemi();

        packetBuilderPrinter.put(lineNo);
        packetBuilderPrinter.putSemi();

        packetBuilderPrinter.put(0);
        packetBuilderPrinter.putSemi();

        // inverse
        if ((lineAttr & 2) > 0)
            packetBuilderPrinter.put(1);
        else
            packetBuilderPrinter.put(0);

        packetBuilderPrinter.putSemi();
        packetBuilderPrinter.put(0);
        packetBuilderPrinter.putSemi();

        // center
        if ((lineAttr & 8) > 0)
            packetBuilderPrinter.put(1);
        else
            packetBuilderPrinter.put(0);

        // Only one size value is sent, chosen in order of priority: bit 1 gives 1, bit 0x10 gives
        // 2, and bit 0x20 gives 4. For example, attr 0x31 sends 1 and attr 0x30 sends 2.
        packetBuilderPrinter.putSemi();

        // bold / high / wide
        if ((lineAttr & 1) > 0)
            packetBuilderPrinter.put(1);
        else
            if ((lineAttr & 0x10) > 0)
                packetBuilderPrinter.put(2);
            else
                if ((lineAttr & 0x20) > 0)
                    packetBuilderPrinter.put(4);
                else
                    packetBuilderPrinter.put(0);

        packetBuilderPrinter.putSemi();

        packetBuilderPrinter.put("$w");	// wstaw do bufora
        if (line != null)
        {
            packetBuilderPrinter.put(line);
            packetBuilderPrinter.putCR();
        }
        packetBuilderPrinter.end();
        sendToPrinter();
    }

    /**
     * Turns the flags of a PrnLine into the bit mask read by the other overload. isPrivate selects
     * line number 3; otherwise it is 0.
     */
    @Override
    public void prnLine(PrnLine prnLine)
    {
        byte attr = 0;
        int lineNo = 0;
        if (prnLine.isBold)
            attr |= 1;
        if (prnLine.isInverse)
            attr |= 2;
        if (prnLine.isTiny)
            attr |= 4;
        if (prnLine.isCenter)
            attr |= 8;
        if (prnLine.isHigh)
            attr |= 0x10;
        if (prnLine.isWide)
            attr |= 0x20;
        if (prnLine.isPrivate)
            lineNo = 3;

        prnLine(attr, lineNo, prnLine.text);
    }

    /**
     * Closes printout 200. The third parameter is 1 only when systemNo is non-null and non-empty.
     * The fourth counts the consecutive non-empty footer lines starting at line1, so "A", "" and
     * "C" count as 1 and only "A" is written.
     */
    @Override
    public void prnClose(String systemNo, String line1, String line2, String line3)
    {
        int p4 = 0;

        packetBuilderPrinter.begin();

        packetBuilderPrinter.put(1);
        packetBuilderPrinter.putSemi();

        packetBuilderPrinter.put(200);     // p1 - prn id
        packetBuilderPrinter.putSemi();

        if (systemNo != null && !systemNo.isEmpty())
            packetBuilderPrinter.put(1);     // p2 - print system number
        else
            packetBuilderPrinter.put(0);

        packetBuilderPrinter.putSemi();
        if (line1 != null && !line1.isEmpty())
        {
            p4++;
            if (line2 != null && !line2.isEmpty())
            {
                p4++;
                if (line3 != null && !line3.isEmpty())
                    p4++;
            }
        }

        packetBuilderPrinter.put(p4);     // p3 - number of free lines
        packetBuilderPrinter.putSemi();

        packetBuilderPrinter.put("$w");
        // The fields below follow the same tests as the parameters above, so the printer receives
        // exactly the lines the flags announce.
        if (systemNo != null && !systemNo.isEmpty())
        {
            packetBuilderPrinter.put(systemNo);
            packetBuilderPrinter.putCR();
        }
        if (line1 != null && !line1.isEmpty())
        {
            packetBuilderPrinter.put(line1);
            packetBuilderPrinter.putCR();
            if (line2 != null && !line2.isEmpty())
            {
                packetBuilderPrinter.put(line2);
                packetBuilderPrinter.putCR();
                if (line3 != null && !line3.isEmpty())
                {
                    packetBuilderPrinter.put(line3);
                    packetBuilderPrinter.putCR();
                }
            }
        }
        packetBuilderPrinter.end();
        sendToPrinter();
    }

    /**
     * Sends 1, 0 and '0' with "$w". It returns false only when an exception is thrown while
     * building or sending; the value returned by sendToPrinter plays no part.
     */
    @Override
    public boolean prnCancel()
    {
        boolean ok = false;
        try
        {
            packetBuilderPrinter.begin();
            packetBuilderPrinter.put(1);
            packetBuilderPrinter.putSemi();
            packetBuilderPrinter.put(0);
            packetBuilderPrinter.putSemi();
            packetBuilderPrinter.put('0');
            packetBuilderPrinter.putSemi();
            packetBuilderPrinter.put("$w");
            packetBuilderPrinter.end();
            sendToPrinter();

            ok = true;
        }
        catch (Exception ex)
        {
            NLogger.LogStack("exception ", ex);
            ok = false;
        }
        return ok;
    }

    /**
     * Writes metod as the only parameter, followed by "$r".
     */
    @Override
    public void sumDiscountMetod(int metod) throws FiscalPrinterException
    {
        packetBuilderPrinter.begin();
        packetBuilderPrinter.put(metod);
        packetBuilderPrinter.put("$r");
        packetBuilderPrinter.end();
        sendToPrinter();
    }

    /**
     * Sends 1 with "^c", then the option and the value, each on its own line.
     */
    @Override
    public void setOption(int option, int value) throws FiscalPrinterException
    {
        packetBuilderPrinter.begin();
        packetBuilderPrinter.put(1);
        packetBuilderPrinter.put("^c");

        packetBuilderPrinter.put(option);
        packetBuilderPrinter.putCR();
        packetBuilderPrinter.put(value);
        packetBuilderPrinter.putCR();
        packetBuilderPrinter.end();
        sendToPrinter();
    }

    /**
     * Mode 2 gets an extra parameter 8, while any other mode is sent alone. The text follows "$d"
     * without a CR.
     */
    @Override
    public void sendLineToDisplay(String line, int mode) throws FiscalPrinterException
    {
        packetBuilderPrinter.begin();
        if (mode == 2)
        {
            packetBuilderPrinter.put(mode);
            packetBuilderPrinter.putSemi();
            packetBuilderPrinter.put(8);
        }
        else
            packetBuilderPrinter.put(mode);
        packetBuilderPrinter.put("$d");
        packetBuilderPrinter.put(line);
        packetBuilderPrinter.end();
        sendToPrinter();
    }

    /**
     * Sends the row number with "!d", followed by the text without a CR.
     */
    @Override
    public void sendLineToClientDisplay(String line, int row) throws FiscalPrinterException
    {
        packetBuilderPrinter.begin();
        packetBuilderPrinter.put(row);
        packetBuilderPrinter.put("!d");
        packetBuilderPrinter.put(line);
        packetBuilderPrinter.end();
        sendToPrinter();
    }

    /**
     * Sends "#p" with the cashier and the cashier name, each ended by CR. Unlike the report
     * methods, nothing here checks for null.
     */
    @Override
    public void registerCashier(String cashier, String cashierName) throws FiscalPrinterException
    {
        packetBuilderPrinter.begin();
        packetBuilderPrinter.put("#p");

        packetBuilderPrinter.put(cashier);
        packetBuilderPrinter.putCR();
        packetBuilderPrinter.put(cashierName);
        packetBuilderPrinter.putCR();
        packetBuilderPrinter.end();
        sendToPrinter();
    }

    /**
     * Sends the fixed parameters 28 and 0 with "$z".
     */
    @Override
    public void finishPrinter() throws FiscalPrinterException
    {
        packetBuilderPrinter.begin();
        packetBuilderPrinter.put(28);
        packetBuilderPrinter.putSemi();
        packetBuilderPrinter.put(0);
        packetBuilderPrinter.put("$z");
        packetBuilderPrinter.end();

        sendToPrinter();
    }

    /**
     * The count free is followed by a semicolon, which leaves an empty second parameter before
     * "#l".
     */
    @Override
    public void paperEject(int free) throws FiscalPrinterException
    {
        packetBuilderPrinter.begin();
        packetBuilderPrinter.put(free);
        packetBuilderPrinter.putSemi();
        packetBuilderPrinter.put("#l");
        packetBuilderPrinter.end();
        sendToPrinter();
    }

    /**
     * Reads one reply and passes the lock and CRC flags through to readFromPrinter. Unlike the
     * no-argument overload, it throws OFP_ERR_COMMUNICATION when the data is null, when it has
     * zero length, or when the read failed with an exception. A returned reader therefore always
     * holds at least one byte.
     */
    public PacketReaderPrinter readPacket(boolean is_lock, boolean is_crc16) throws FiscalPrinterException
    {
        PacketReaderPrinter packetReaderPrinter = new PacketReaderPrinter();
        int ret = 0;
        try
        {
            packetReaderPrinter.Data = readFromPrinter(is_lock, is_crc16);
            if (packetReaderPrinter.Data != null)
            {
                packetReaderPrinter.DataLen = packetReaderPrinter.Data.length;
                packetReaderPrinter.DataRead = packetReaderPrinter.Data.length;

                ret = packetReaderPrinter.Data.length;
            }
            else
            {
                packetReaderPrinter.DataLen = 0;
                packetReaderPrinter.DataRead = 0;

                ret = 0;
            }

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        if ((packetReaderPrinter.Data != null) && (ret > 0)) return packetReaderPrinter;
        else throw new FiscalPrinterException(FiscalPrinterException.OFP_ERR_COMMUNICATION);
    }
}
