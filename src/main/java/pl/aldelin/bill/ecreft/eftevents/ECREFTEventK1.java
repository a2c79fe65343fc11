package pl.aldelin.bill.ecreft.eftevents;

import pl.aldelin.bill.ecreft.ECREFTException;
import pl.aldelin.bill.ecreft.ECREFTPacketCreate;
import pl.aldelin.bill.ecreft.ECREFTProtocol;

public class ECREFTEventK1 {
	public static boolean ConsolOpen = false;
	String[] buffer = null;

	public ECREFTEventK1() {
	}

	public void respond(String buff) {
		this.buffer = buff.split("\u001C");
		this.buffer[0] = this.buffer[0].replace("\u0006", "");
		this.buffer[0] = this.buffer[0].replace("\u0002", "");
		ECREFTPacketCreate.token = Long.parseLong(this.buffer[0], 16);

		ECREFTProtocol p = new ECREFTProtocol();
		try {
			if (!ConsolOpen) {
				ConsolOpen = true;
				p.sendK0(0, 0, "");
			} else {
				p.sendK0(8, 0, "Konsola jest już otwarta");
			}
		} catch (ECREFTException e) {
			e.printStackTrace();
		}
	}
}
