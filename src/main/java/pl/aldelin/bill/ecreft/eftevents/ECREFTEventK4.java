package pl.aldelin.bill.ecreft.eftevents;

import android.app.Activity;

import pl.aldelin.bill.data.Globals;
import pl.aldelin.bill.ecreft.ECREFTException;
import pl.aldelin.bill.ecreft.ECREFTPacketCreate;
import pl.aldelin.bill.ecreft.ECREFTProtocol;
import pl.aldelin.bill.utils.ActivityUtils;

public class ECREFTEventK4 {
	String[] buffer = null;

	public ECREFTEventK4() {
	}

	public void respond(String buff) {
		this.buffer = buff.split("\u001C");
		this.buffer[0] = this.buffer[0].replace("\u0006", "");
		this.buffer[0] = this.buffer[0].replace("\u0002", "");
		ECREFTPacketCreate.token = Long.parseLong(this.buffer[0], 16);
		ActivityUtils.CloseDialogNoInteraction = false;
		if (!ECREFTEventK1.ConsolOpen) {
			ECREFTProtocol p = new ECREFTProtocol();
			try {
				p.sendK0(9, 0, "Konsola nie została otwarta");
				return;
			} catch (ECREFTException e) {
				e.printStackTrace();
			}
		}
		ECREFTProtocol p = new ECREFTProtocol();
		((Activity) Globals.GlobalContext).runOnUiThread(() -> {
			int pushed = ActivityUtils.showAlertDialogYesNoEft(buffer[3], Globals.GlobalContext, buffer[4], buffer[5]);
			try {
				if (pushed == 1) p.sendK0(0, 2, "");
				else
					p.sendK0(0, 1, "");
			} catch (ECREFTException e) {
				e.printStackTrace();
			}
		});
	}
}
