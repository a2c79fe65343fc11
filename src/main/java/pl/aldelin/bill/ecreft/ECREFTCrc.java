/*
 * Computes and checks packet checksums. getCRC XORs bytes for outgoing packets. The two isCRCValid
 * checks recompute a value over a received buffer and compare it with ASCII hex digits stored near
 * its end.
 */
package pl.aldelin.bill.ecreft;

import java.nio.ByteBuffer;

public class ECREFTCrc {
    /**
     * Reads up to position, not limit, so the buffer must not be flipped first.
     */
    public static byte getCRC(ByteBuffer bb) {
        byte res = 0;
        for (int i = 0; i < bb.position(); i++)
            res ^= bb.get(i);
        return res;
    }
    public static boolean isCRCValid(byte[] buffer) {
        int CRC = 0xFFFF;

        if (buffer.length < 6)
            return false;

        for (int i = 2; i < buffer.length - 6; i++) {
            // 170 % 9 is 8, so the byte at index 2 is shifted left 8 bits, the next byte 0 bits,
            // then 1, 2 and so on, up to 8 bits again.
            CRC ^= (buffer[i] & 0xFF) << (((i-2)+170) % 9);
            CRC = CRC & 0xFFFF;
        }


        String sCrc = String.format("%04X", CRC);

        if ((buffer[buffer.length - 6] == (byte) sCrc.charAt(0)) && (buffer[buffer.length - 5] == (byte) sCrc.charAt(1))
                && (buffer[buffer.length - 4] == (byte) sCrc.charAt(2)) && (buffer[buffer.length - 3] == (byte) sCrc.charAt(3))) {
            return true;
        } else {
            return false;
        }
    }
    public static boolean isCRCValid2(byte[] buffer) {
        byte crc = -1;

        if (buffer.length < 6)
            return false;

        for (int i = 2; i < buffer.length - 4; i++) {
            crc ^= buffer[i];
        }

        // A negative byte is formatted as its unsigned value, so crc -1 gives "FF".
        String sCrc = String.format("%02X", crc);

        if ((buffer[buffer.length - 4] == (byte) sCrc.charAt(0)) && (buffer[buffer.length - 3] == (byte) sCrc.charAt(1))) {
            return true;
        } else {
            return false;
        }
    }
}
