package pl.aldelin.bill.ecreft.eftevents;

import pl.aldelin.bill.ecreft.ECREFTException;
import pl.aldelin.bill.ecreft.ECREFTPacketCreate;
import pl.aldelin.bill.ecreft.ECREFTProtocol;
import pl.aldelin.bill.ecreft.types.ECREFTPrinterD0;

public  class  ECREFTEventPrinterD1 {
	String[] buffer = null;
	
	public ECREFTEventPrinterD1(){
	}
	
	public void sendStatus(String buff) {
		this.buffer = buff.split("\u001C");	
		this.buffer[0] = this.buffer[0].replace("\u0006", "");
		this.buffer[0] = this.buffer[0].replace("\u0002", "");
		ECREFTPacketCreate.token = Long.parseLong(this.buffer[0],16);
		
		ECREFTPrinterD0 s = null;
		if(ECREFTEventPrinterD2.PrinterOpen){
			s = new ECREFTPrinterD0(0,1,2048,"");
		}
		else{
			s = new ECREFTPrinterD0(0,0,2048,"");
		}
		
		ECREFTProtocol p = new ECREFTProtocol();
		try {
			p.printD0(s);
		} catch (ECREFTException e) {
			e.printStackTrace();
		}
	}
}
