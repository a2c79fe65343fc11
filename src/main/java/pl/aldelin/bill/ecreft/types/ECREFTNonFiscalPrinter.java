/*
 * Collects printer lines in insertion order in one list, which callers either append to with
 * addLine or replace wholesale.
 */
package pl.aldelin.bill.ecreft.types;

import java.util.ArrayList;

public class ECREFTNonFiscalPrinter {
    private ArrayList<ECREFTNonFiscalPrinterLine> ecreftNonFiscalPrinterLines = new ArrayList<ECREFTNonFiscalPrinterLine>();

    public ArrayList<ECREFTNonFiscalPrinterLine> getEcreftNonFiscalPrinterLines() {
        return ecreftNonFiscalPrinterLines;
    }

    /**
     * Stores the given list itself; after a null is passed here, addLine throws
     * NullPointerException.
     */
    public void setEcreftNonFiscalPrinterLines(ArrayList<ECREFTNonFiscalPrinterLine> ecreftNonFiscalPrinterLines) {
        this.ecreftNonFiscalPrinterLines = ecreftNonFiscalPrinterLines;
    }

    public void addLine(ECREFTNonFiscalPrinterLine ecreftNonFiscalPrinterLine) {
        this.ecreftNonFiscalPrinterLines.add(ecreftNonFiscalPrinterLine);
    }
}
