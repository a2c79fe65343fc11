package pl.aldelin.bill.ecreft;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import pl.aldelin.bill.ModalDialogs;
import pl.aldelin.bill.data.Globals;
import pl.aldelin.bill.ecreft.eftevents.ECREFTEventK1;
import pl.aldelin.bill.ecreft.eftevents.ECREFTEventPrinterD2;
import pl.aldelin.bill.ecreft.eftevents.ECREFTEventPrinterD3;
import pl.aldelin.bill.ecreft.eftevents.ECREFTTransactionEnd;
import pl.aldelin.bill.utils.ActivityUtils;

/** The ECR-EFT frame rules and how each terminal event is acknowledged and answered. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ModalDialogs.class)
public class EftProtocolTest {

    private static final Charset ISO = Charset.forName("iso-8859-2");
    private final List<byte[]> sent = new ArrayList<>();
    private long token = 0x1F0;
    private Activity activity;

    @Before
    public void recordingLink() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Globals.GlobalContext = activity;
        Globals.ecreftClient = new IECREFTConnected() {
            public boolean Connect() { return true; }
            public boolean Disconnect() { return true; }
            public int read(byte[] b, int len) { return 0; }
            public boolean sendPacket(byte[] b) { sent.add(b); return true; }
            public void clearBeforeRead() { }
        };
    }

    @After
    public void reset() {
        Globals.ecreftClient = null;
        Globals.ecreftTransactionStatus = null;
        ECREFTPacketCreate.token = 10800;
        ECREFTEventPrinterD2.PrinterOpen = false;
        ECREFTEventK1.ConsolOpen = false;
        ECREFTEventPrinterD3.clear();
        ECREFTTransactionEnd.finishTransaction = true;
        ActivityUtils.CloseDialogNoInteraction = true;
    }

    /** The terminal's frame with a fresh token; the app's packets in answer, its token written T. */
    private String answer(String code, String... fields) {
        String t = Long.toHexString(++token).toUpperCase();
        StringBuilder frame = new StringBuilder("\u0002" + t + "\u001C" + code + "\u001C");
        for (String f : fields)
            frame.append(f).append('\u001C');
        sent.clear();
        new ECREFTEventParser().parseEFTEventPacket(frame.append('\u0003').toString());
        StringBuilder answers = new StringBuilder();
        for (byte[] p : sent) {
            String s = new String(p, ISO);
            answers.append(answers.length() > 0 ? "," : "")
                    .append(s.equals("\u0006") ? "ACK" : s.substring(1, s.indexOf('\u0003')).replace('\u001C', '|').replaceFirst("^" + t + "\\|", "T|"));
        }
        return answers.toString();
    }

    @Test
    public void frameIsStxTokenCodeFieldsEtxAndLrcOfAllAfterStx() throws Exception {
        ECREFTPacketCreate.token = 0x2A30;
        new ECREFTProtocol().sendM1(200);

        byte[] body = "2A30\u001CM1\u001C20\u001CECR wykonał raport dobowy\u001C\u0003".getBytes(ISO);
        byte lrc = 0;
        for (byte b : body)
            lrc ^= b;
        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        expected.write(2);
        expected.write(body);
        expected.write(lrc);
        assertArrayEquals(expected.toByteArray(), sent.get(0));
        assertEquals(0x2A31, ECREFTPacketCreate.token);

        // the token wraps after FFFFFF
        ECREFTPacketCreate.token = 0xFFFFFF;
        new ECREFTProtocol().sendM1(200);
        assertTrue(new String(sent.get(1), ISO).startsWith("\u0002FFFFFF\u001C"));
        assertEquals(0, ECREFTPacketCreate.token);

        // a field read back is decoded in the same charset
        ECREFTPacketReader reader = new ECREFTPacketReader();
        reader.Data = "wykonał;".getBytes(ISO);
        reader.DataRead = reader.Data.length;
        assertEquals("wykonał", reader.getNextString());
    }

    @Test
    public void printerEventsAreAcknowledgedAndAnsweredWithD0OnTheirToken() {
        String notOpen = "ACK,T|D0|2|1|2048|Wydruk nie został otwarty";
        assertEquals("ACK,T|D0|0|0|2048|", answer("D1"));
        assertEquals(notOpen, answer("D3", "0"));
        assertEquals(notOpen, answer("D6", "L'x'"));
        assertEquals("ACK,T|D0|0|1|2048|", answer("D2"));
        assertEquals("ACK,T|D0|1|1|2048|wydruk jest już otwarty", answer("D2"));
        assertEquals("ACK,T|D0|0|1|2048|", answer("D1"));
        assertEquals("ACK,T|D0|0|1|2048|", answer("D6", "L'x'"));
        assertEquals("ACK,T|D0|0|0|2048|", answer("D3", "1"));   // dropped, not printed
        assertEquals(notOpen, answer("D3", "0"));
        assertTrue(answer("D4").startsWith("ACK,ACK,T|D5|38|19|0|19|"));
        assertEquals("ACK,T|D8|999|", answer("D7"));
        assertEquals("ACK,T|D0|999|0|0|", answer("D9"));
        assertEquals("ACK,T|D0|999|0|0|", answer("DA"));
    }

    @Test
    public void consoleTestStatusAndEndEvents() {
        assertEquals("ACK,T|K0|0|0||", answer("K1"));
        assertEquals("ACK,T|K0|8|0|Konsola jest już otwarta|", answer("K1"));
        assertEquals("ACK,T|K0|0|0||", answer("K2"));
        assertEquals("ACK,T|K0|9|0|Konsola nie została otwarta|", answer("K4", "", "Pytanie", "TAK", "NIE"));
        assertEquals("ACK,T|K0|999|0||", answer("K3"));
        for (String k : new String[]{"K5", "K6", "K7", "K8", "K9"})
            assertEquals("ACK,T|K0|0|999||", answer(k));
        assertEquals("ACK,T|A2|999|", answer("A1"));
        assertEquals("ACK,T|T4|160\u001F170\u001F|", answer("T3"));
        String t2 = answer("T1");
        assertTrue(t2, t2.startsWith("ACK,T|T2|170|") && t2.endsWith("|1234||"));
        assertEquals("", answer("X9"));

        assertEquals("ACK", answer("I1", "20", "Oczekiwanie na dane karty "));
        assertEquals("Oczekiwanie na dane karty", EftScreen.dialogMessage());

        ECREFTTransactionEnd.finishTransaction = false;
        ModalDialogs.answer(BUTTON_POSITIVE);
        assertEquals("ACK", answer("S2", "5"));
        assertEquals("Transakcja odrzucona", EftScreen.dialogMessage());
        assertEquals(Globals.ECREFTTransactionStatusEnum.ERROR, Globals.ecreftTransactionStatus);
        assertTrue(ECREFTTransactionEnd.finishTransaction);
    }
}
