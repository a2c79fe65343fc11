/*
 * Computes and checks packet checksums written as upper-case hex digits in ASCII. Each sum skips
 * the first two bytes. crc and isCRCValid use a 16-bit XOR of shifted bytes with four digits, and
 * getCRC and isCRCValid2 use a one-byte XOR with two digits.
 */
package pl.aldelin.bill.printer;

import java.nio.ByteBuffer;

public class PrinterCRC {

	public static byte[] crc(ByteBuffer content) {
		int crc = 0xFFFF;
		byte[] hexCrc = new byte[4];

		for (int i = 2; i < content.position(); i++) {
			// The shift repeats every 9 bytes: the byte at index 2 moves left by 8, index 3 by 0
			// and index 4 by 1.
			crc = crc ^ ((content.get(i) & 0xFF) << ((i - 2 + 170) % 9) & 0xFFFF);
		}

		String sCrc = String.format("%04X", crc);
		hexCrc[0] = (byte) sCrc.charAt(0);
		hexCrc[1] = (byte) sCrc.charAt(1);
		hexCrc[2] = (byte) sCrc.charAt(2);
		hexCrc[3] = (byte) sCrc.charAt(3);

		return hexCrc;
	}

	public static byte[] getCRC(ByteBuffer buffer) {
		byte crc = (byte) 0xFF;
		byte[] hexCrc = new byte[2];
		for (int i = 2; i < buffer.position(); i++) {
			crc = (byte) (buffer.get(i) ^ crc);
		}
		String sCrc = String.format("%02X", crc);
		hexCrc[0] = (byte) sCrc.charAt(0);
		hexCrc[1] = (byte) sCrc.charAt(1);
		return hexCrc;
	}

	public static boolean isCRCValid(byte[] buffer) {
		int crc = 0xFFFF;

		if (buffer.length < 6)
			return false;

		// The last six bytes are left out of the sum: four checksum digits at length-6 through
		// length-3, then two trailing bytes.
		for (int i = 2; i < buffer.length - 6; i++)
			crc = crc ^ ((buffer[i] & 0xFF) << ((i - 2 + 170) % 9) & 0xFFFF);

		String sCrc = String.format("%04X", crc);

		return buffer[buffer.length - 6] == (byte) sCrc.charAt(0)
				&& buffer[buffer.length - 5] == (byte) sCrc.charAt(1)
				&& buffer[buffer.length - 4] == (byte) sCrc.charAt(2)
				&& buffer[buffer.length - 3] == (byte) sCrc.charAt(3);
	}

	public static boolean isCRCValid2(byte[] buffer) {
		byte crc = (byte) 0xFF;

		if (buffer.length < 6)
			return false;

		// Here the sum stops before the last four bytes: two digits at length-4 and length-3, then
		// two trailing bytes.
		for (int i = 2; i < buffer.length - 4; i++)
			crc = (byte) (buffer[i] ^ crc);

		String sCrc = String.format("%02X", crc);

		return buffer[buffer.length - 4] == (byte) sCrc.charAt(0)
				&& buffer[buffer.length - 3] == (byte) sCrc.charAt(1);
	}
}
