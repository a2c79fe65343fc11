package pl.aldelin.bill.ecreft.eftevents;

import pl.aldelin.bill.ecreft.ECREFTException;
import pl.aldelin.bill.ecreft.ECREFTPacketCreate;
import pl.aldelin.bill.ecreft.ECREFTProtocol;
import pl.aldelin.bill.ecreft.types.ECREFTPrinterD0;

public  class  ECREFTEventPrinterD2 {
	String[] buffer = null;
	public static boolean PrinterOpen = false;
	
	public ECREFTEventPrinterD2(){
	}
	
	public void sendStatus(String buff) {
		this.buffer = buff.split("\u001C");	
		this.buffer[0] = this.buffer[0].replace("\u0006", "");
		this.buffer[0] = this.buffer[0].replace("\u0002", "");
		try{
			ECREFTPacketCreate.token = Long.parseLong(this.buffer[0],16);
		}catch (Exception e){
			e.printStackTrace();
		}
		
		ECREFTPrinterD0 s = null;
		if(!PrinterOpen){
			s = new ECREFTPrinterD0(0,1,2048,"");
			PrinterOpen = true;
		}
		else{
			s = new ECREFTPrinterD0(1,1,2048,"wydruk jest już otwarty");
		}
		
		ECREFTProtocol p = new ECREFTProtocol();
		try {
			p.printD0(s);
		} catch (ECREFTException e) {
			e.printStackTrace();
		}
	}
}
