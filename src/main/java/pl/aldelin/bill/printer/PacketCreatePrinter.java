/*
 * Builds one printer command packet in a fixed 4096-byte buffer. begin resets the buffer and
 * writes the ESC P start sequence, and the put methods append fields, mostly as text. end appends
 * a CRC and the ESC backslash terminator, and toByteArray then returns the finished bytes. Strings
 * pass through toMazovia before they are written.
 */
package pl.aldelin.bill.printer;

import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Currency;

import pl.aldelin.bill.data.Globals;
import pl.aldelin.bill.printer.types.Amount;
import pl.aldelin.bill.printer.types.Tax;

public class PacketCreatePrinter {
    // Unicode code point -> Mazovia code page byte for Polish characters
    private static final int[][] mazoviaInt = new int[][]{{260, 143}, {261, 134}, {262, 149}, {263, 141},
            {280, 144}, {281, 145}, {321, 156}, {322, 146},
            {323, 165}, {324, 164}, {211, 163}, {243, 162},
            {346, 152}, {347, 158}, {377, 160}, {378, 166},
            {379, 161}, {380, 167}};
    final static byte[] HexChars = {0x30, 0x31, 0x32, 0x33, 0x34, 0x35, 0x36, 0x37, 0x38, 0x39, 0x41, 0x42, 0x43, 0x44, 0x45, 0x46};
    Charset Charset = java.nio.charset.Charset.forName("windows-1250");
    /**
     * Writing past 4096 bytes makes put throw BufferOverflowException. Every call shares this one
     * buffer, so only one packet can be built at a time.
     */
    ByteBuffer PacketBuffer = ByteBuffer.allocate(4096);

    public synchronized void begin() {
        PacketBuffer.clear();
        putESC();
        putP();
    }

    public synchronized void clearBuff() {
        PacketBuffer.clear();
    }

    /**
     * The CRC routine depends on Globals.ONE_APP. It runs before the terminator is appended, so
     * ESC backslash is not yet in the buffer it is given.
     */
    public void end() {
        byte[] crcMemory;

        if (Globals.ONE_APP) {
            crcMemory = PrinterCRC.crc(PacketBuffer);
        }else{
           crcMemory = PrinterCRC.getCRC(PacketBuffer);
        }

        this.put(crcMemory);
        this.putESC();
        this.putBSlash();
    }

    public void put(byte val) {
        PacketBuffer.put(val);
    }

    public void put(byte[] val) {
        PacketBuffer.put(val);
    }

    public void put(char val) {
        PacketBuffer.put((byte) val);
    }

    /**
     * Numbers are written as decimal text, not as raw bytes. put(27) appends the two characters
     * '2' and '7', whereas put((byte) 27) appends a single ESC byte.
     */
    public void put(int val) {
        this.put(Integer.toString(val));
    }

    public void put(long val) {
        this.put(Long.toString(val));
    }


    void putESC() {
        this.put((byte) 27);
    }

    void putP() {
        this.put((byte) 80);
    }

    void putBSlash() {
        this.put((byte) 92);
    }

    public void putSlash() {
        this.put((byte) 47);
    }

    public void putCR() {
        this.put((byte) 13);
    }

    public void putSemi() {
        this.put((byte) 59);
    }

    public void putSpace() {
        this.put((byte) ' ');
    }

    public void put(Currency val) {
        String s = val.toString();
        this.put(s);
    }

    public void put(BigDecimal val) {
        String s = val.toString();
        this.put(s);
    }

    public void put(String str) {
        ArrayList<Byte> bb = new ArrayList<Byte>();
        bb = toMazovia(str);
        PacketBuffer.put(toByteArray(bb));
    }

    /**
     * A char matching a table entry becomes the mapped value. Any other char is cast straight to
     * byte, keeping only its low eight bits, so ASCII passes unchanged. A null string yields an
     * empty list and writes nothing.
     */
    public ArrayList<Byte> toMazovia( String text)
    {
        ArrayList<Byte> rtn = new ArrayList<Byte>();

        if( text != null )
        {
            int j = 0;
            for( int i = 0 ; i < text.length() ; i ++ )
            {
                int code = text.charAt(i);

                for (j = 0; j < mazoviaInt.length; j++) {
                    if (code == mazoviaInt[j][0]) {
                        code = mazoviaInt[j][1];
                    }
                }
                rtn.add((byte) (code));
            }
        }
        return rtn;
    }





    /**
     * Writes the seven values A to G in that order, each followed by a slash, so this field always
     * ends with '/'.
     */
    public void put(Amount val) {

        this.put(val.get(Tax.A));
        this.putSlash();

        this.put(val.get(Tax.B));
        this.putSlash();

        this.put(val.get(Tax.C));
        this.putSlash();

        this.put(val.get(Tax.D));
        this.putSlash();

        this.put(val.get(Tax.E));
        this.putSlash();

        this.put(val.get(Tax.F));
        this.putSlash();

        this.put(val.get(Tax.G));
        this.putSlash();
    }


    public static byte[] toByteArray(ArrayList<Byte> in) {
        final int n = in.size();
        byte ret[] = new byte[n];
        for (int i = 0; i < n; i++) {
            ret[i] = in.get(i);
        }
        return ret;
    }


    /**
     * Copies the bytes written so far. flip leaves the limit at that length, so begin or clearBuff
     * must be called before appending again, or put overflows.
     */
    public byte[] toByteArray() {
        byte[] buff = new byte[PacketBuffer.position()];

        PacketBuffer.flip();
        PacketBuffer.get(buff, 0, PacketBuffer.limit());

        return buff;
    }

    /**
     * Debug view that decodes the bytes with the platform default charset and shows CR and ESC as
     * <CR> and <ESC>. It calls toByteArray, so the same reset rule applies afterwards.
     */
    public String toString() {
        String buf = new String(this.toByteArray());

        String cr = String.format("%c", (byte) 13);
        String esc = String.format("%c", (byte) 27);

        buf = buf.replaceAll(cr, "<CR>");
        buf = buf.replace(esc, "<ESC>");

        return buf;
    }



}
