package pl.aldelin.bill.ecreft.eftevents;

import pl.aldelin.bill.ecreft.ECREFTException;
import pl.aldelin.bill.ecreft.ECREFTPacketCreate;
import pl.aldelin.bill.ecreft.ECREFTProtocol;

public class ECREFTEventT3
{
    String[] buffer = null;
    public void sendStatus(String buff)
    {
        buffer = buff.split("\u001c");
            buffer[0] = buffer[0].replace("\u0006","");
            buffer[0] = buffer[0].replace("\u0002","");
        ECREFTPacketCreate.token = Long.parseLong(buffer[0],16);

        ECREFTProtocol e = new ECREFTProtocol();
           try {
                e.sendT4();
            } catch (ECREFTException e1) {
                e1.printStackTrace();
            }
    }
}
