package pl.aldelin.bill.ecreft.eftevents;

import pl.aldelin.bill.ecreft.ECREFTException;
import pl.aldelin.bill.ecreft.ECREFTExceptions;
import pl.aldelin.bill.ecreft.ECREFTPacketCreate;
import pl.aldelin.bill.ecreft.ECREFTProtocol;

public  class  ECREFTEventK9 {
	String[] buffer = null;
	
	public ECREFTEventK9(){
	}
	
	public void respond(String buff){
		this.buffer = buff.split("\u001C");	
		this.buffer[0] = this.buffer[0].replace("\u0006", "");
		this.buffer[0] = this.buffer[0].replace("\u0002", "");
		ECREFTPacketCreate.token = Long.parseLong(this.buffer[0],16);
		
		ECREFTProtocol p = new ECREFTProtocol();
		try {
			p.sendK0(0,ECREFTExceptions.ECREFT_PE_NotSupported,"");
		} catch (ECREFTException e) {
			e.printStackTrace();
		}
	}
}
