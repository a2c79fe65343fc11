/*
 * Builds outgoing packets in one 4096-byte buffer. begin clears it and writes STX and the next
 * token, the put methods append bytes or ISO-8859-2 text, and end appends an XOR checksum of
 * everything after the STX. toByteArray then returns the finished bytes. The token is static, so
 * all builders share one sequence.
 */
package pl.aldelin.bill.ecreft;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Packet creation
 */


public class ECREFTPacketCreate
    {
        //region Fields

        public static long token = 10800;

        /**
         * put(String) encodes text with this charset, writing the charset's replacement byte for
         * any character it cannot map.
         */
        Charset Charset = java.nio.charset.Charset.forName("iso-8859-2");
        /**
         * Fixed at 4096 bytes; a put past that throws BufferOverflowException.
         */
        ByteBuffer PacketBuffer  = ByteBuffer.allocate(4096) ;
        //endregion

        //region Procedures
        public synchronized void begin()
        {
            ((Buffer) PacketBuffer).clear();
            putSTX();
            putToken();
        }

        public synchronized void clearBuff(){
            ((Buffer) PacketBuffer).clear();
        }

        public void end()
        {

            // The copy starts at index 1, so the STX byte is left out of the checksum while the
            // token and all later bytes are included. The XOR is appended as one raw byte, not as
            // hex text.
            ByteBuffer buf = ByteBuffer.allocate(PacketBuffer.position());

            for (int i = 1; i < PacketBuffer.position(); i++)
                buf.put(PacketBuffer.get(i));
            byte crc = ECREFTCrc.getCRC(buf);
            put(crc);


        }

        /**
         * Writes the current token as upper-case hex and advances it, wrapping to 0 above 0xFFFFFF.
         */
        public void putToken()
        {
            // toHexString gives lower-case digits with no padding. The start value 10800 is
            // written as "2A30", and tokens grow to six digits from 0x100000.
            String str = Long.toHexString(token);
            BigInteger BigIntValue = new BigInteger(str, 16);

            put(str.toUpperCase(Locale.ROOT));
            token++;
            if (token > 0xFFFFFF) token = 0;
        }

        public long getToken(){
            return token;
        }

        public void put(byte b)
        {
            PacketBuffer.put(b);
        }

        public void put(byte[] data)
        {
            PacketBuffer.put(data);
        }

        /**
         * Only the low byte of the char is kept.
         */
        public void put(char c)
        {
            PacketBuffer.put((byte)c);
        }

        static final byte[] HexChars = new byte[]  {
                '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
        /**
         * Writes the high nibble first, so 0x3C gives '3' then 'C'. The mask keeps a negative byte
         * in range, so -1 gives "FF".
         */
        public void putHex(byte b)
        {
            byte v1 = HexChars[(b >> 4) & 0xf];
            byte v2 = HexChars[b & 0xf];
            put(v1);
            put(v2);
        }

        /**
         * Numbers are written as decimal text, so put(42) appends '4' and '2', not a byte with
         * value 42.
         */
        public void put(int i)
        {
            String val = Integer.toString(i);
            put(val);
        }

        public void put( long i)
        {
            String val = Long.toString(i);
            put(val);
        }


        void putESC()
        {
            put((byte)27);
        }

        void putP()
        {
            put((byte)'P');
        }

        void putBSlash()
        {
            put((byte)92);
        }

        public void putSlash()
        {
            put((byte)47);
        }

        public void putCR()
        {
            put((byte)13);
        }
        public void putFS()
        {
            put((byte)28);
        }
        public void putUS()
        {
            put((byte)31);
        }

        public void putETX()
        {
            put((byte)3);
        }

        public void putSTX()
        {
            put((byte)2);
        }

        public void putSYN()
        {
            put((byte)22);
        }

        public void putSemi()
        {
            put((byte)';');
        }

        public void putSpace() {put((byte) 32);}

        public void put(BigDecimal val)
        {
            String s = val.toString();
            put(s);
        }

        public void put(String str)
        {
            byte[] bytes = str.getBytes(Charset);

            PacketBuffer.put(bytes);
        }



        public static byte[] toByteArray(ArrayList<Byte> in) {
            final int n = in.size();
            byte ret[] = new byte[n];
            for (int i = 0; i < n; i++) {
                ret[i] = in.get(i);
            }
            return ret;
        }

        public byte[] toByteArray()
        {
            // After the flip, position equals limit, so further puts fail until begin or clearBuff
            // resets the buffer. A second call returns the same bytes again.
            byte[] data = new byte [PacketBuffer.position()];
            ((Buffer) PacketBuffer).flip();
            PacketBuffer.get( data, 0, PacketBuffer.limit());
            return data;
        }

        @Override
        public String toString()
        {
            // Goes through toByteArray, so it leaves the buffer in the same state. The bytes are
            // decoded with the platform default charset for display, with CR and ESC shown as <CR>
            // and <ESC>.
            String str = new String(toByteArray());
            str = str.replaceAll(String.format("%c", (byte)13), "<CR>");
            str = str.replace(String.format("%c", (byte)27), "<ESC>");
            return str;
        }
        //endregion

    }
