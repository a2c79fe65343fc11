/*
 * Reads fields out of a byte packet received from the EFT device. A cursor walks the buffer and
 * cuts it at CR, ';', ESC or '/' bytes, and the typed getters convert each field in turn. Every
 * getter advances the same cursor, so callers must request fields in the exact order the packet
 * carries them. On the first read, a leading ESC followed by byte 80 is skipped.
 */
package pl.aldelin.bill.ecreft;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;

import pl.aldelin.bill.printer.types.Amount;
import pl.aldelin.bill.printer.types.Tax;
import pl.aldelin.bill.utils.NLogger;

public class ECREFTPacketReader {

    public static int BUFFER_SIZE = 1024;

    protected int DataLen;
    public byte[] Data = new byte[BUFFER_SIZE];
    /**
     * Index of the next unread byte, moved past each terminator or matched pattern.
     */
    protected int DataPos = 0;
    /**
     * readPacket sets both DataLen and DataRead to the received array length; getNext scans only
     * up to DataRead.
     */
    protected int DataRead = 0;
    public static int counter = 0;

    public ECREFTPacketReader() {
    }

    /**
     * Returns null once no terminated field remains, and an empty string if decoding throws.
     */
    public String getNextString() {
        try {
            byte[] nextData = getNext();
            if (nextData == null) {
                return null;
            }
            return new String(nextData, "ISO-8859-2");
        } catch (Exception e) {
             return "";
        }
    }
    public static byte [] toByteArray(ArrayList<Byte> in){
        final int n = in.size();
        byte ret[] = new byte[n];
        for (int i = 0; i < n; i++) {
        ret[i] = in.get(i);
        }
        return ret;
        }
    /**
     * A missing field (null string) or non-numeric text makes parseInt throw; the exception is
     * logged and 0 returned, so a real 0 cannot be told apart from an error.
     */
    public int getNextInt() {
        try {
            return Integer.parseInt(getNextString());
        } catch (Exception e) {
            NLogger.LogStack("exception ", e);
            return 0;
        }
    }

    /**
     * Unlike getNextInt, a parse error or a missing field propagates as NumberFormatException.
     */
    public short getNextShort() {
        return Short.parseShort(getNextString());
    }

    public boolean getNextBooleanInt() {
        return (getNextInt() == 1);
    }

    /**
     * A missing field gives new BigDecimal(null), which throws NullPointerException.
     */
    public BigDecimal getNextBigDecimal() {
        return new BigDecimal(getNextString());
    }

    /**
     * Consumes seven consecutive decimal fields, assigned to tax rates A through G in that order.
     */
    public void getAmounts(Amount amounts) {
        amounts.set(Tax.A, getNextBigDecimal());
        amounts.set(Tax.B, getNextBigDecimal());
        amounts.set(Tax.C, getNextBigDecimal());
        amounts.set(Tax.D, getNextBigDecimal());
        amounts.set(Tax.E, getNextBigDecimal());
        amounts.set(Tax.F, getNextBigDecimal());
        amounts.set(Tax.G, getNextBigDecimal());
    }

    /**
     * Reads six fields in order: a year offset added to 2000, then a 1-based month converted to
     * Calendar's 0-based MONTH (field 7 becomes 6), then day, hour, minute and second.
     * Milliseconds are cleared so the result does not keep those of the current time from
     * getInstance.
     */
    public Calendar getDate() {
        int year = getNextInt() + 2000;
        int month = getNextInt();
        int day = getNextInt();
        int hour = getNextInt();
        int minute = getNextInt();
        int secound = getNextInt();
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.DAY_OF_MONTH, day);
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);
        cal.set(Calendar.SECOND, secound);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }

    public byte[] getNext() {
        return getNext((byte) 0);
    }

    /**
     * Collects bytes from DataPos up to a terminator and returns them without it. With "12;34\r",
     * the first call returns "12" and leaves DataPos at 3, the second returns "34", and the third
     * returns null. A nonzero separator also ends the field, and bytes after the last terminator
     * are never returned.
     */
    public byte[] getNext(byte separator) {
        byte[] field = null;
        Boolean found = false;
        int fieldLen = 0;
        byte b;
        int i;

        if (DataPos == 0) {
            if (Data[0] == (byte) 0x1B && Data[1] == (byte) 80) {
                DataPos = 2;
            }
        }
        for (i = DataPos; i < DataRead; i++) {
            b = Data[i];
            found = true;
            if (separator != 0 && separator == b) {
            } else {
                switch (b) {
                    // If we find a \r we are at the end
                    case 0x0D: // CR
                        break;
                    case 0x3B: // ;
                        break;
                    case 0x1B: // ESC
                        break;
                    case 0x2F: // /
                        break;
                    default:
                        found = false;
                }
            }
            if (found) {
                field = new byte[fieldLen];
                System.arraycopy(Data, DataPos, field, 0, fieldLen);
                break;
            }
            fieldLen++;
        }
        // Skips the terminator; when the loop ran out without one, DataPos lands one past
        // DataRead.
        DataPos = i + 1;
        return field;
    }

    /**
     * getBytes() uses the platform default charset, not the ISO-8859-2 used when reading fields.
     */
    public void skipNext(String origin) {
        skipNext(origin.getBytes());
    }

    /**
     * Finds the first occurrence of origin at or after DataPos and moves DataPos just past it;
     * e.g. "AB;XY" with "B;" gives DataPos 3. With no match, or an empty origin, DataPos is
     * unchanged.
     */
    public void skipNext(byte[] origin) {
        for (int i = DataPos; i + origin.length <= DataRead; i++) {
            for (int j = 0; j < origin.length; j++) {
                if (Data[i + j] == origin[j]) {
                    if (j + 1 == origin.length) {
                        DataPos = i + origin.length;
                        return;
                    }
                } else {
                    break;
                }
            }
        }
    }
}
