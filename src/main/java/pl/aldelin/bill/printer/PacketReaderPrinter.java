/*
 * Splits a printer reply held in Data into fields and converts them to strings, numbers, decimals,
 * per-tax amounts and dates. Every typed reader goes through getNextString and getNext. getNext
 * returns the bytes from DataPos up to the next separator and moves DataPos past them, so fields
 * must be read in the order the reply carries them. skipNext moves the same cursor forward past a
 * given byte pattern.
 */
package pl.aldelin.bill.printer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;

import pl.aldelin.bill.printer.types.Amount;
import pl.aldelin.bill.printer.types.Tax;
import pl.aldelin.bill.utils.NLogger;

public class PacketReaderPrinter {

	protected int DataPos;
	/**
	 * Count of valid bytes in Data; scans stop here, not at the array end.
	 */
	protected int DataRead;

	public static int BUFFER_SIZE = 1024;
	public static int counter = 0;
	public byte[] Data = new byte[BUFFER_SIZE]; 
	protected int DataLen; 

	public PacketReaderPrinter() {
		DataPos = 0;
		DataRead = 0;
	}

	/**
	 * Returns null when getNext finds no separator before DataRead, and an empty string if
	 * anything throws.
	 */
	public String getNextString() {
		try {
			byte[] nextData = getNext();
			if (nextData == null) return null;
			return new String(nextData);
		} catch (Exception ex) {
			return "";
		}
	}

	public static byte[] toByteArray(ArrayList<Byte> in) {
		final int n = in.size();
		byte[] ret = new byte[n];
		for (int i = 0; i < n; i++) {
			ret[i] = in.get(i);
		}
		return ret;
	}

	public int getNextInt() {
		try {
			// A null or non-numeric field makes parseInt throw; the exception is logged and 0 is
			// returned.
			return Integer.parseInt(getNextString());
		} catch (Exception e) {
			NLogger.LogStack("exception ", e);
			return 0;
		}
	}

	public short getNextShort() {
		return Short.parseShort(getNextString());
	}

	public boolean getNextBooleanInt() {
		return getNextInt() == 1;
	}

	public BigDecimal getNextBigDecimal() {
		return new BigDecimal(getNextString());
	}

	/**
	 * Reads seven consecutive decimal fields and stores them for Tax.A through Tax.G, in that
	 * order.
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

	public Calendar getDate() {
		// The year field holds only the part above 2000. The month field is 1-based while
		// Calendar.MONTH is 0-based, so month 1 is stored as 0.
		int year = getNextInt() + 2000;
		int month = getNextInt();
		int day = getNextInt();
		int hour = getNextInt();
		int minute = getNextInt();
		int second = getNextInt();
		Calendar cal = Calendar.getInstance();

		cal.set(Calendar.YEAR, year);
		cal.set(Calendar.MONTH, month - 1);
		cal.set(Calendar.DAY_OF_MONTH, day);
		cal.set(Calendar.HOUR_OF_DAY, hour);
		cal.set(Calendar.MINUTE, minute);
		cal.set(Calendar.SECOND, second);
		cal.set(Calendar.MILLISECOND, 0);

		return cal;
	}

	public byte[] getNext() {
		return getNext((byte) 0);
	}

	public byte[] getNext(byte separator) {
		byte currentByte;
		byte[] field = null;
		boolean found = false;
		int i;
		int fieldLen = 0;

		// A reply starting with ESC 'P' has those two lead bytes skipped before its first field.
		if (DataPos == 0 && Data[0] == 0x1B && Data[1] == 0x50) {
			DataPos = 2;
		}

		for (i = DataPos; i < DataRead; i++, fieldLen++) {
			currentByte = Data[i];
			found = true;

			// A non-zero separator ends the field when matched, in addition to the fixed set ';',
			// '/', ESC and CR; with separator 0 only that set applies.
			if (!(separator != 0 && separator == currentByte)) {
				switch (currentByte) {
				case ';':
					break;
				case '/':
					break;
				case 0x1b:
					break;
				case '\r':
					break;
				default:
					found = false;
					break;
				}
			}
			if (found) {
				field = new byte[fieldLen];
				System.arraycopy(Data, DataPos, field, 0, fieldLen);
				break;
			}
		}
		// Example: with Data "1;23;", DataRead 5 and DataPos 0, the first call gives "1" and
		// DataPos 2, and the next gives "23" and DataPos 5. With no separator left, null is
		// returned.
		DataPos = i + 1;
		return field;
	}

	public void skipNext(String origin) {
		skipNext(origin.getBytes());
	}

	/**
	 * Finds the first occurrence of origin at or after DataPos and sets DataPos just past it; if
	 * there is none, or origin is empty, DataPos is unchanged.
	 */
	public void skipNext(byte[] origin) {
		for (int i = DataPos; i < DataRead; i++) {
			for (int j = 0; j < origin.length && i + j < DataRead && Data[i + j] == origin[j]; j++) {
				if (j + 1 == origin.length) {
					DataPos = origin.length + i;
					return;
				}
			}
		}
	}
}
