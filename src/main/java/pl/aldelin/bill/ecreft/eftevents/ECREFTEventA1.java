package pl.aldelin.bill.ecreft.eftevents;

import pl.aldelin.bill.ecreft.ECREFTException;
import pl.aldelin.bill.ecreft.ECREFTPacketCreate;
import pl.aldelin.bill.ecreft.ECREFTProtocol;

public class ECREFTEventA1 {
	String[] buffer = null;

	public ECREFTEventA1() {
	}

	public void sendStatus(String buff) {
		this.buffer = buff.split("\u001C");
		this.buffer[0] = this.buffer[0].replace("\u0006", "");
		this.buffer[0] = this.buffer[0].replace("\u0002", "");
		ECREFTPacketCreate.token = Long.parseLong(this.buffer[0], 16);

		ECREFTProtocol p = new ECREFTProtocol();
		try {
			p.sendA2();
		} catch (ECREFTException e) {
			e.printStackTrace();
		}
	}
}
