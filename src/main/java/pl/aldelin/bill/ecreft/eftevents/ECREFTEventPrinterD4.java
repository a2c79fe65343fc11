package pl.aldelin.bill.ecreft.eftevents;

import pl.aldelin.bill.data.Globals;
import pl.aldelin.bill.ecreft.ECREFTException;
import pl.aldelin.bill.ecreft.ECREFTPacketCreate;
import pl.aldelin.bill.ecreft.ECREFTProtocol;
import pl.aldelin.bill.ecreft.types.ECREFTDeviceParametersD5;

public class ECREFTEventPrinterD4 {

    String[] buffer = null;
    public void sendParams(String buff)
    {
        buffer = buff.split("\u001c");
        buffer[0] = buffer[0].replace("\u0002","");
        buffer[0] = buffer[0].replace("\u0006","");
        ECREFTPacketCreate.token = Long.parseLong(buffer[0],16);

        // acknowledge the request (ACK)
        Globals.ecreftClient.sendPacket(new byte[]{6});

        ECREFTDeviceParametersD5 eftDeviceParametersD5 = new ECREFTDeviceParametersD5(38,19,0, 19,0,0,1, 18,200, 0,0,0,2048, 2048,2, 20, "ENTER,CANCEL", 0,0,0,0,0 , "");

        ECREFTProtocol e = new ECREFTProtocol();
        try {
            e.sendParametersDeviceD5(eftDeviceParametersD5);
        } catch (ECREFTException e1) {
            e1.printStackTrace();
        }
    }

}
