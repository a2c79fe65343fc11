package pl.aldelin.bill.ecreft.eftevents;

import pl.aldelin.bill.ecreft.ECREFTException;
import pl.aldelin.bill.ecreft.ECREFTExceptions;
import pl.aldelin.bill.ecreft.ECREFTPacketCreate;
import pl.aldelin.bill.ecreft.ECREFTProtocol;
import pl.aldelin.bill.ecreft.types.ECREFTPrinterD0;

public class ECREFTEventPrinterD9
{
    String[] buffer = null;
    public void sendStatus(String buff)
    {
        buffer = buff.split("\u001c");
        buffer[0] = buffer[0].replace("\u0006","");
        buffer[0] = buffer[0].replace("\u0002","");
        ECREFTPacketCreate.token = Long.parseLong(buffer[0],16);
        ECREFTPrinterD0 eftPrinterD0 = new ECREFTPrinterD0(ECREFTExceptions.ECREFT_PE_NotSupported,0,0,"");

        ECREFTProtocol e = new ECREFTProtocol();
            try {
                e.printD0(eftPrinterD0);

            } catch (ECREFTException e1) {
                e1.printStackTrace();
            }

        }
}
