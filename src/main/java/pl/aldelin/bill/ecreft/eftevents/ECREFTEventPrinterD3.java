package pl.aldelin.bill.ecreft.eftevents;

import java.util.ArrayList;

import pl.aldelin.bill.ecreft.ECREFTException;
import pl.aldelin.bill.ecreft.ECREFTPacketCreate;
import pl.aldelin.bill.ecreft.ECREFTProtocol;
import pl.aldelin.bill.ecreft.types.ECREFTNonFiscalPrinter;
import pl.aldelin.bill.ecreft.types.ECREFTNonFiscalPrinterLine;
import pl.aldelin.bill.ecreft.types.ECREFTPrinterD0;
import pl.aldelin.bill.printer.FiscalPrinterException;
import pl.aldelin.bill.printer.FiscalPrinterProtocol;
import pl.aldelin.bill.printer.types.PrnClose;
import pl.aldelin.bill.printer.types.PrnLine;

//Prepare data for tmp printer
//list of lines (e.g. Line1, Line2, Line3,........ or BarCode 1, BarCode 2, Line 1, QRCode)

//@I(Line)@NULQEGW2H2
// I-INVERS N-BIG U-PRIVATE E-EAN Q-QRCODE G W2/W4 H2/H4

//I - Invers - białe na czarnym
//N - [NULQEGW2W4H2H4]
//h2,h4,w2,w4
//pol 1 - text (jesli EAN to kod EAN lub QRCODE to wartosc w qrcodzie)
public class ECREFTEventPrinterD3 {

    String[] buffer = null;
    //Print data from buffer on printer
    public static String buffNfp = "";

    public void finishPrinter(String buff){
        buffer = buff.split("\u001c");
        buffer[0] = buffer[0].replace("\u0006", "");
        buffer[0] = buffer[0].replace("\u0002", "");
        try{ECREFTPacketCreate.token = Long.parseLong(buffer[0],16);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // status 0: print the collected lines, 1: drop them
        if ((buffer[2].equals("0") && (ECREFTEventPrinterD2.PrinterOpen))) {

            nonFiscalPrint();
            clear();
            ECREFTEventPrinterD2.PrinterOpen = false;

            ECREFTProtocol e = new ECREFTProtocol();
            ECREFTPrinterD0 eftPrinterD0 = new ECREFTPrinterD0(0, 0, 0x800, "");
            try {
                e.printD0(eftPrinterD0);


            } catch (ECREFTException e1) {
                e1.printStackTrace();
            }

        } else if ((buffer[2].equals("1") && (ECREFTEventPrinterD2.PrinterOpen))) {

            clear();
            ECREFTEventPrinterD2.PrinterOpen = false;

            ECREFTProtocol e = new ECREFTProtocol();
            ECREFTPrinterD0 eftPrinterD0 = new ECREFTPrinterD0(0, 0, 0x800, "");
            try {
                e.printD0(eftPrinterD0);


            } catch (ECREFTException e1) {
                e1.printStackTrace();
            }
        } else {
            ECREFTProtocol e = new ECREFTProtocol();
            ECREFTPrinterD0 eftPrinterD0 = new ECREFTPrinterD0(2, 1, 0x800, "Wydruk nie został otwarty");
            try {
                e.printD0(eftPrinterD0);


            } catch (ECREFTException e1) {
                e1.printStackTrace();
            }
        }


    }//public void finish

    public static ArrayList<ECREFTNonFiscalPrinter> ecreftNonFiscalPrinterList = null;

    public static ECREFTNonFiscalPrinter ecreftNonFiscalPrinter = new ECREFTNonFiscalPrinter();

    public void prepareNonFiscal() {

        String[] line = buffNfp.split("L\'\'");

        for (int i = 0; i<line.length ; ++i)
        {
            try {
                String[] l = line[i].split("[@\"\']");

                for (int j=0; j<l.length; ++j) {
                    ECREFTNonFiscalPrinterLine ecreftNonFiscalPrinterLine = new ECREFTNonFiscalPrinterLine();
                    if (l[j].contains("L")) {
                        if (j + 1 < l.length && l[j+1].equals("")) {//Nowa linia
                            ecreftNonFiscalPrinterLine.setNewLine(true);
                            ++j;
                            add(ecreftNonFiscalPrinterLine);
                            continue;//Nowa
                        }
                    if (l[j].contains("I")) {
                        ecreftNonFiscalPrinterLine.setInvers(true);
                    };

                    if (l[j].contains("N")) {
                        ecreftNonFiscalPrinterLine.setFontHeader(true);
                    };

                    if (l[j].contains("U")) {
                        ecreftNonFiscalPrinterLine.setHide(true);
                    };

                    if (l[j].contains("E")) {
                        ecreftNonFiscalPrinterLine.setEan(true);
                    };

                    if (l[j].contains("Q")) {
                        ecreftNonFiscalPrinterLine.setQrcode(true);
                    };

                    if (l[j].contains("G")) {
                        ecreftNonFiscalPrinterLine.setGraphic(true);
                    };

                    if (l[j].contains("W2")) {
                        ecreftNonFiscalPrinterLine.setWeight(2);
                    }

                    else if (l[j].contains("W4")) {
                        ecreftNonFiscalPrinterLine.setWeight(4);
                    }

                    else if (l[j].contains("W")) {
                        ecreftNonFiscalPrinterLine.setWeight(1);
                    };

                    if (l[j].contains("H2")) {
                        ecreftNonFiscalPrinterLine.setHeight(2);
                    }

                    else if (l[j].contains("H4")) {
                        ecreftNonFiscalPrinterLine.setHeight(4);
                    }

                    else if (l[j].contains("H")) {
                        ecreftNonFiscalPrinterLine.setHeight(1);
                    };

                    ecreftNonFiscalPrinterLine.setLine(j + 1 < l.length ? l[j+1] : "");
                    ++j;
                    }
                    else {
                        if (j + 1 < l.length && !l[j+1].contains("L")) {
                            ecreftNonFiscalPrinterLine.setLine(l[j + 1]);
                            ++j;
                        }
                    }
                add(ecreftNonFiscalPrinterLine);
                }
           }
                catch (Exception ex1) {

                }

        }

    }

    public void add (ECREFTNonFiscalPrinterLine ecreftNonFiscalPrinterLine) {
        if(ecreftNonFiscalPrinter == null){
            ecreftNonFiscalPrinter = new ECREFTNonFiscalPrinter();
    }
            ecreftNonFiscalPrinter.addLine(ecreftNonFiscalPrinterLine);

    }

    public static void addNonFiscalPrinter()
    {
        if(ecreftNonFiscalPrinterList == null){
            ecreftNonFiscalPrinterList = new ArrayList<ECREFTNonFiscalPrinter>();
        }
        ecreftNonFiscalPrinterList.add(ecreftNonFiscalPrinter);
        ecreftNonFiscalPrinter = null;
    }

    public static void clear() {

        if(ecreftNonFiscalPrinterList != null)  {
            ecreftNonFiscalPrinterList.clear();
        }

        ecreftNonFiscalPrinterList = null;
        ecreftNonFiscalPrinter = null;
        buffNfp = "";
    }

    public void nonFiscalPrint()
    {
        ECREFTNonFiscalPrinter ecreftNonFiscalPrinter = new ECREFTNonFiscalPrinter();

        prepareNonFiscal();
        addNonFiscalPrinter();

        for (int i = 0; i < ecreftNonFiscalPrinterList.size(); ++i)
        {
            ecreftNonFiscalPrinter = ecreftNonFiscalPrinterList.get(i);

            FiscalPrinterProtocol fiscalPrinterProtocol = new FiscalPrinterProtocol();
            try {
                fiscalPrinterProtocol.prnOpen();

                if (ecreftNonFiscalPrinter != null)
                {
                    for (int j = 0; j < ecreftNonFiscalPrinter.getEcreftNonFiscalPrinterLines().size(); ++j)
                    {
                        ECREFTNonFiscalPrinterLine ecreftNonFiscalPrinterLine = ecreftNonFiscalPrinter.getEcreftNonFiscalPrinterLines().get(j);

                        PrnLine prnline = new PrnLine();

                        if (ecreftNonFiscalPrinterLine.isEan())
                        {
                            fiscalPrinterProtocol.prnBarCode(ecreftNonFiscalPrinterLine.getLine());
                        }
                        else
                        {
                            if (ecreftNonFiscalPrinterLine.isNewLine())
                            {
                                fiscalPrinterProtocol.prnBlankLine();
                            }
                            else
                            {
                                if (ecreftNonFiscalPrinterLine.isQrcode())
                                {
                                    fiscalPrinterProtocol.prnQRCodeLine(ecreftNonFiscalPrinterLine.getLine());
                                }
                                else
                                {
                                    prnline.text = ecreftNonFiscalPrinterLine.getLine();
                                    if (ecreftNonFiscalPrinterLine.isHide())
                                    {
                                        prnline.isPrivate = true;
                                    }
                                    if (ecreftNonFiscalPrinterLine.isFontHeader())
                                    {
                                        prnline.isBold = true;
                                        prnline.isHigh = true;
                                    }
                                    if (ecreftNonFiscalPrinterLine.isInvers())
                                    {
                                        prnline.isInverse = true;
                                    }

                                    if(ecreftNonFiscalPrinterLine.getHeight()>0) {
                                        prnline.isHigh = true;
                                    }
                                    if(ecreftNonFiscalPrinterLine.getWeight()==4) {
                                        prnline.isBold = true;
                                    }
                                    else if(ecreftNonFiscalPrinterLine.getWeight()>0) {
                                        prnline.isWide = true;
                                    }

                                    fiscalPrinterProtocol.prnLine(prnline);
                                }
                            }
                        }
                    }

                }
                PrnClose prnclose = new PrnClose();
                fiscalPrinterProtocol.prnClose(prnclose);
            } catch (FiscalPrinterException e) {
                e.printStackTrace();
                try {
                    fiscalPrinterProtocol.prnClose(new PrnClose());
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }

    }
}
