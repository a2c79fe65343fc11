package pl.aldelin.bill.printer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Calendar;

import pl.aldelin.bill.SaleStart;
import pl.aldelin.bill.data.Globals;
import pl.aldelin.bill.printer.types.DLEStatus;
import pl.aldelin.bill.printer.types.ENQStatus;
import pl.aldelin.bill.printer.types.FiscalPrinterInfo;
import pl.aldelin.bill.printer.types.RcpClose;
import pl.aldelin.bill.printer.types.RcpDiscount;
import pl.aldelin.bill.printer.types.RcpItem;
import pl.aldelin.bill.printer.types.Tax;
import pl.aldelin.bill.stub.PrinterStandIn;

/** The printer protocol the printing jobs rest on, against the printer stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FiscalPrinterProtocolTest {

    PrinterStandIn printer;
    FiscalPrinterProtocol protocol = new FiscalPrinterProtocol();

    @Before
    public void connect() throws Exception {
        printer = new PrinterStandIn(0);
        pointAt(printer.getPort());
    }

    @After
    public void disconnect() throws Exception {
        protocol.DisconnectSocket();
        printer.close();
    }

    /**
     * GlobalContext is set before the preferences are written, so they go to the application's
     * "printer" preferences. commit writes them synchronously, so they are in place before the
     * protocol's next connection. Also used by noReplyGivesNullsAndNoPrinterError to redirect the
     * protocol.
     */
    static void pointAt(int port) {
        Globals.GlobalContext = RuntimeEnvironment.getApplication();
        Globals.GlobalContext.getSharedPreferences("printer", 0).edit()
                .putString("PrinterIp", "127.0.0.1").putInt("PrinterPort", port).commit();
    }

    @Test
    public void frameIsEscPFieldsXorChecksumEscBackslash() {
        PacketCreatePrinter frame = new PacketCreatePrinter();
        frame.begin();
        frame.put("#r");
        frame.putCR();
        frame.putCR();
        frame.end();
        // 0xFF ^ '#' ^ 'r' ^ CR ^ CR = 0xAE
        assertArrayEquals("\u001bP#r\r\rAE\u001b\\".getBytes(StandardCharsets.ISO_8859_1), frame.toByteArray());

        // Calling begin again resets the frame: the second array holds only the new command's
        // bytes and none of the first one's.
        frame.begin();
        // A number goes out as its ASCII digits, so 7 becomes the byte '7'.
        frame.put(7);
        frame.putSemi();
        frame.put("ł");
        frame.end();
        // ł goes out as Mazovia 146 (0x92): 0xFF ^ '7' ^ ';' ^ 0x92 = 0x61
        assertArrayEquals(new byte[]{27, 'P', '7', ';', (byte) 0x92, '6', '1', 27, '\\'}, frame.toByteArray());
    }

    @Test
    public void receiptChangesTotalsAndDiscountGoesOutAsGiven() throws Exception {
        protocol.receiptOpen(false, null);
        RcpItem item = new RcpItem();
        item.name = "Chleb A";
        item.tax = "A";
        item.price = new BigDecimal("50.00");
        item.qtty = new BigDecimal("2");
        item.unit = "szt";
        item.value = new BigDecimal("100.00");
        item.discount = new RcpDiscount();
        protocol.receiptItem(item);
        RcpClose close = new RcpClose();
        // The receipt total of 90.00 is the item value 100.00 less the discount of 10.
        // discount_type 3 is sent unchanged, as the assert on param(4) shows.
        close.total = new BigDecimal("90.00");
        close.discount = new BigDecimal("10");
        close.discount_type = 3;
        close.payIn = new BigDecimal("100.000");
        protocol.receiptClose2(close, "2", "kasjer1");
        SaleStart.await(() -> !printer.received("$y").isEmpty());

        PrinterStandIn.Command closed = printer.received("$y").get(0);
        // Fields of the close as they went out: the "2" and "kasjer1" arguments, then the total,
        // the discount and the payIn of "100.000". payIn keeps the three decimals it was given.
        assertEquals(Arrays.asList("2", "kasjer1", "", "90.00", "0", "10", "100.000", "0"), closed.fields);
        assertEquals(3, closed.param(4));

        // The printer's tax A sale is the discounted 90.00, not the item value of 100.00. One
        // receipt is counted and none is left open.
        FiscalPrinterInfo info = protocol.readPrinterInfo(22);
        assertEquals(new BigDecimal("90.00"), info.Sale.get(Tax.A));
        assertEquals(1, info.ReceiptsCount);
        assertFalse(info.IsInTransaction);
        // With a receipt now on the printer, checkDailyReport returns true.
        assertTrue(protocol.checkDailyReport(Calendar.getInstance(), "", ""));
    }

    @Test
    public void repliesAreParsed() throws Exception {
        FiscalPrinterInfo info = protocol.readPrinterInfo(22);
        assertEquals(0, info.LastError);
        assertEquals(new BigDecimal("23.00"), info.TaxRates.get(Tax.A));
        assertEquals(new BigDecimal("101.00"), info.TaxRates.get(Tax.G));
        assertEquals(0, info.Sale.total().signum());
        // the two checksum characters after the unique number are cut off
        assertEquals("ABC12345678", info.UniqueNumber);
        // readPrinterInfo also stores the shortened unique number in Globals.uniqueNo as a side
        // effect.
        assertEquals("ABC12345678", Globals.uniqueNo);

        // Month 3 goes in as given and comes back as Calendar.MARCH (value 2), so the protocol
        // turns the 1-based month into Calendar's 0-based one and back.
        protocol.setDateTime(2025, 3, 4, 5, 6, 7);
        Calendar clock = protocol.readClock();
        assertEquals(2025, clock.get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, clock.get(Calendar.MONTH));
        assertEquals(4, clock.get(Calendar.DAY_OF_MONTH));
        assertEquals(5, clock.get(Calendar.HOUR_OF_DAY));
        assertEquals(6, clock.get(Calendar.MINUTE));

        // One daily report raises both the report counter and the totalizer reset count from 0 to
        // 1. The last fiscal record then carries the day of the clock set above, the 4th.
        protocol.printDailyReport(clock, null, null);
        assertEquals(1, protocol.readPrinterInfoEx4().DailyRepCount);
        assertEquals(1, protocol.readPrinterInfo3().TotalizerReset);
        info = protocol.readPrinterInfo(23);
        assertEquals(4, info.DateOfLastFiscalRecord.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void statusBytesAreDecoded() {
        // One object is reused for each byte: update recomputes every flag, so a flag set by one
        // byte is cleared by the next byte that lacks it.
        ENQStatus enq = new ENQStatus();
        enq.update((byte) 0x65);
        assertTrue(enq.isCorrect && enq.isLastCmdOk);
        enq.update((byte) 0x61);
        assertTrue(enq.isCorrect && !enq.isLastCmdOk);
        enq.update((byte) 0x74);
        assertFalse(enq.isCorrect);

        DLEStatus dle = new DLEStatus();
        dle.update((byte) 0x74);
        assertTrue(dle.isCorrect && !dle.isPaperError && !dle.isPrinterError);
        dle.update((byte) 0x76);
        assertTrue(dle.isPaperError && !dle.isPrinterError);
        dle.update((byte) 0x71);
        assertTrue(dle.isPrinterError && !dle.isPaperError);
        dle.update((byte) 0x65);
        assertFalse(dle.isCorrect);
    }

    @Test
    public void failedCommandIsReportedByCheckPrinter() throws Exception {
        // A healthy printer gives 0.
        assertEquals(0, protocol.checkPrinter(RuntimeEnvironment.getApplication()));
        // an item with no receipt open: the printer answers ENQ with the command bit cleared
        protocol.receiptItem(itemWithoutDiscount());
        assertFalse(protocol.readENQ().isLastCmdOk);
        try {
            protocol.checkPrinter(RuntimeEnvironment.getApplication());
            fail();
        } catch (FiscalPrinterException e) {
            assertEquals(FiscalPrinterException.OFP_ERR_RECEIPT_NOT_OPEN, e.getErrorCode());
        }
    }

    @Test
    public void noReplyGivesNullsAndNoPrinterError() throws Exception {
        printer.close();
        try (ServerSocket free = new ServerSocket(0)) {
            pointAt(free.getLocalPort());
        }
        protocol.DisconnectSocket();
        // With no reply, these reads return null rather than throwing. Only checkPrinter turns the
        // silence into an error code.
        assertNull(protocol.readENQ());
        assertNull(protocol.readPrinterInfo(22));
        assertNull(protocol.readClock());
        try {
            protocol.checkPrinter(RuntimeEnvironment.getApplication());
            fail();
        } catch (FiscalPrinterException e) {
            assertEquals(FiscalPrinterException.OFP_ERR_NO_PRINTER, e.getErrorCode());
        }
    }

    /**
     * Also used by PrinterJobsTest. Price 1 times quantity 1 gives the value 1, with tax B and no
     * discount.
     */
    static RcpItem itemWithoutDiscount() {
        RcpItem item = new RcpItem();
        item.name = "Woda";
        item.tax = "B";
        item.price = BigDecimal.ONE;
        item.qtty = BigDecimal.ONE;
        item.unit = "";
        item.value = BigDecimal.ONE;
        item.discount = new RcpDiscount();
        return item;
    }
}
