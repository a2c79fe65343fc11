package pl.aldelin.bill.ecreft.eftevents;

import android.util.Log;

import pl.aldelin.bill.ecreft.ECREFTException;
import pl.aldelin.bill.ecreft.ECREFTPacketCreate;
import pl.aldelin.bill.ecreft.ECREFTProtocol;
import pl.aldelin.bill.ecreft.types.ECREFTPrinterD0;

public class ECREFTEventPrintD6 {
	String[] buffer;
	String rawBuffer;

	public void parseD6(String rawBuff) {
		rawBuffer = rawBuff;
		buffer = rawBuff.split("\u001C");
		buffer[0] = buffer[0].replace("\u0006", "");
		buffer[0] = buffer[0].replace("\u0002", "");

		try {
			ECREFTPacketCreate.token = Long.parseLong(buffer[0], 16);
		} catch (Exception e) {
			e.printStackTrace();
		}

		buffer = rawBuff.split("\u001C");

		if (ECREFTEventPrinterD2.PrinterOpen) {
			ECREFTEventPrinterD3.buffNfp = ECREFTEventPrinterD3.buffNfp + buffer[2];
		}

		ECREFTProtocol p = new ECREFTProtocol();
		if (!ECREFTEventPrinterD2.PrinterOpen) {
			ECREFTPrinterD0 s = new ECREFTPrinterD0(2, 1, 2048, "Wydruk nie został otwarty");
			try {
				p.printD0(s);
			} catch (ECREFTException e) {
				e.printStackTrace();
			}
		} else {
            if (rawBuff.contains("TMS")) Log.d("D", "d");
			ECREFTPrinterD0 s = new ECREFTPrinterD0(0, 1, 2048, "");
			p = new ECREFTProtocol();
			try {
				p.printD0(s);
			} catch (ECREFTException e) {
				e.printStackTrace();
			}
		}
	}
}
