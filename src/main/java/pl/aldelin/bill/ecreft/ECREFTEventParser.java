/*
 * Turns one text packet from the terminal into an action. The packet is split on the FS control
 * character and its second field is taken as the action code. A single byte 6 is sent back through
 * Globals.ecreftClient, and the whole packet goes to the handler class for that code. Codes are
 * matched with contains in a fixed order, so the first match wins. Codes that match nothing get
 * neither the reply byte nor a handler.
 */
package pl.aldelin.bill.ecreft;

import pl.aldelin.bill.data.Globals;
import pl.aldelin.bill.ecreft.eftevents.ECREFTEventA1;
import pl.aldelin.bill.ecreft.eftevents.ECREFTEventK1;
import pl.aldelin.bill.ecreft.eftevents.ECREFTEventK2;
import pl.aldelin.bill.ecreft.eftevents.ECREFTEventK3;
import pl.aldelin.bill.ecreft.eftevents.ECREFTEventK4;
import pl.aldelin.bill.ecreft.eftevents.ECREFTEventK5;
import pl.aldelin.bill.ecreft.eftevents.ECREFTEventK6;
import pl.aldelin.bill.ecreft.eftevents.ECREFTEventK7;
import pl.aldelin.bill.ecreft.eftevents.ECREFTEventK8;
import pl.aldelin.bill.ecreft.eftevents.ECREFTEventK9;
import pl.aldelin.bill.ecreft.eftevents.ECREFTEventPrintD6;
import pl.aldelin.bill.ecreft.eftevents.ECREFTEventPrinterD1;
import pl.aldelin.bill.ecreft.eftevents.ECREFTEventPrinterD2;
import pl.aldelin.bill.ecreft.eftevents.ECREFTEventPrinterD3;
import pl.aldelin.bill.ecreft.eftevents.ECREFTEventPrinterD4;
import pl.aldelin.bill.ecreft.eftevents.ECREFTEventPrinterD7;
import pl.aldelin.bill.ecreft.eftevents.ECREFTEventPrinterD9;
import pl.aldelin.bill.ecreft.eftevents.ECREFTEventPrinterDA;
import pl.aldelin.bill.ecreft.eftevents.ECREFTEventT3;
import pl.aldelin.bill.ecreft.eftevents.ECREFTEventTestT1;
import pl.aldelin.bill.ecreft.eftevents.ECREFTEventTransactionStatusI1;
import pl.aldelin.bill.ecreft.eftevents.ECREFTTransactionEnd;
import pl.aldelin.bill.utils.NLogger;


public class ECREFTEventParser {
    /**
     * The lock belongs to each instance, and the reader thread builds a new parser for every
     * chunk. It therefore only orders calls made on one shared instance.
     */
    public synchronized void parseEFTEventPacket(String packet) {
        NLogger.Log("From EFT <- " + packet);

        // try split packet
        String[] tab = packet.split((char) 28 + "");

        // Character 28 is the same FS byte that ECREFTPacketCreate.putFS writes. A packet with no
        // FS gives one field and is dropped; "x" FS "D2" FS "y" gives tab[1] = "D2".
        if (tab == null || tab.length <= 1) {
            return;
        }
        // split drops trailing empty fields, but an empty field between two FS bytes still appears
        // here and matches no branch.
        String action = tab[1];

        try {
            // Sleeps 5 ms before replying; an interrupt is only logged, and parsing continues.
            Thread.sleep(5);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // contains, not equals, so a field such as "XI1" still selects this branch.
        if (action.contains("I1")) {
            // The reply goes through sendPacket, which may reconnect first. Its result is not
            // checked, so a failed reply does not stop the handler from running.
            Globals.ecreftClient.sendPacket(new byte[]{6});
            // Transaction Status event I1
            ECREFTEventTransactionStatusI1 status = new ECREFTEventTransactionStatusI1(packet);
        } else if (action.contains("D1")) {
            Globals.ecreftClient.sendPacket(new byte[]{6});
            ECREFTEventPrinterD1 drukI1 = new ECREFTEventPrinterD1();
            drukI1.sendStatus(packet);
        } else if (action.contains("D2")) {
            Globals.ecreftClient.sendPacket(new byte[]{6});
            // Printer event D2
            ECREFTEventPrinterD2 drukI2 = new ECREFTEventPrinterD2();
            drukI2.sendStatus(packet);
        } else if (action.contains("D4")) {
            Globals.ecreftClient.sendPacket(new byte[]{6});
            ECREFTEventPrinterD4 drukI1 = new ECREFTEventPrinterD4();
            drukI1.sendParams(packet);
        } else if (action.contains("D6")) {
            Globals.ecreftClient.sendPacket(new byte[]{6});
            ECREFTEventPrintD6 drukD6 = new ECREFTEventPrintD6();
            drukD6.parseD6(packet);
        } else if (action.contains("D3")) {
            Globals.ecreftClient.sendPacket(new byte[]{6});
            ECREFTEventPrinterD3 druk = new ECREFTEventPrinterD3();
            druk.finishPrinter(packet);
        } else if (action.contains("S2")) {
            Globals.ecreftClient.sendPacket(new byte[]{6});
            ECREFTTransactionEnd ts = new ECREFTTransactionEnd();
            ts.finishTranscation(packet);
        } else if (action.contains("T1")) {
            Globals.ecreftClient.sendPacket(new byte[]{6});
            ECREFTEventTestT1 t1 = new ECREFTEventTestT1();
            t1.sendStatus(packet);
        } else if (action.contains("K1")) {
            Globals.ecreftClient.sendPacket(new byte[]{6});
            ECREFTEventK1 k1 = new ECREFTEventK1();
            k1.respond(packet);
        } else if (action.contains("K2")) {
            Globals.ecreftClient.sendPacket(new byte[]{6});
            ECREFTEventK2 k2 = new ECREFTEventK2();
            k2.respond(packet);
        } else if (action.contains("K3")) {
            Globals.ecreftClient.sendPacket(new byte[]{6});
            ECREFTEventK3 k3 = new ECREFTEventK3();
            k3.respond(packet);
        } else if (action.contains("K4")) {
            Globals.ecreftClient.sendPacket(new byte[]{6});
            ECREFTEventK4 k4 = new ECREFTEventK4();
            k4.respond(packet);
        } else if (action.contains("K5")) {
            Globals.ecreftClient.sendPacket(new byte[]{6});
            ECREFTEventK5 k5 = new ECREFTEventK5();
            k5.respond(packet);
        } else if (action.contains("K6")) {
            Globals.ecreftClient.sendPacket(new byte[]{6});
            ECREFTEventK6 k6 = new ECREFTEventK6();
            k6.respond(packet);
        } else if (action.contains("K7")) {
            Globals.ecreftClient.sendPacket(new byte[]{6});
            ECREFTEventK7 k7 = new ECREFTEventK7();
            k7.respond(packet);
        } else if (action.contains("K8")) {
            Globals.ecreftClient.sendPacket(new byte[]{6});
            ECREFTEventK8 k8 = new ECREFTEventK8();
            k8.respond(packet);
        } else if (action.contains("K9")) {
            Globals.ecreftClient.sendPacket(new byte[]{6});
            ECREFTEventK9 k9 = new ECREFTEventK9();
            k9.respond(packet);
        } else if (action.contains("T3")) {
            Globals.ecreftClient.sendPacket(new byte[]{6});
            ECREFTEventT3 t3 = new ECREFTEventT3();
            t3.sendStatus(packet);
        } else if (action.contains("A1")) {
            Globals.ecreftClient.sendPacket(new byte[]{6});
            ECREFTEventA1 a1 = new ECREFTEventA1();
            a1.sendStatus(packet);
        } else if (action.contains("D7")) {
            Globals.ecreftClient.sendPacket(new byte[]{6});
            ECREFTEventPrinterD7 drukD7 = new ECREFTEventPrinterD7();
            drukD7.sendStatus(packet);
        } else if (action.contains("D9")) {
            Globals.ecreftClient.sendPacket(new byte[]{6});
            ECREFTEventPrinterD9 drukD9 = new ECREFTEventPrinterD9();
            drukD9.sendStatus(packet);
        } else if (action.contains("DA")) {
            Globals.ecreftClient.sendPacket(new byte[]{6});
            ECREFTEventPrinterDA drukDA = new ECREFTEventPrinterDA();
            drukDA.sendStatus(packet);
        }
    }
}
