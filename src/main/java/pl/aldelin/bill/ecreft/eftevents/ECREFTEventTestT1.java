package pl.aldelin.bill.ecreft.eftevents;

import pl.aldelin.bill.ecreft.ECREFTException;
import pl.aldelin.bill.ecreft.ECREFTPacketCreate;
import pl.aldelin.bill.ecreft.ECREFTProtocol;
import pl.aldelin.bill.ecreft.types.ECREFTTestResponseT2;

public class ECREFTEventTestT1 {
    String[] buffer = null;
    public void sendStatus(String buff)
    {
        buffer = buff.split("\u001c");
        buffer[0] = buffer[0].replace("\u0002","");
        buffer[0] = buffer[0].replace("\u0006","");
        ECREFTPacketCreate.token = Long.parseLong(buffer[0],16);

        ECREFTTestResponseT2 eftTestResponseT2 = new ECREFTTestResponseT2("170","Aldelin","One","","");
        ECREFTProtocol e = new ECREFTProtocol();
           try {
               e.testReceiveT2(eftTestResponseT2);
            } catch (ECREFTException e1) {
                e1.printStackTrace();
            }
    }
}
