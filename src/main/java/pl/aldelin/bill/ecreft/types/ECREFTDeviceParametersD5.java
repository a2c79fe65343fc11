/*
 * Carries a fixed set of device parameters as one mutable value object: the all-arguments
 * constructor fills every field at once, and each field then has a matching getter and setter.
 * Most values are ints and two are Strings. None of them is checked or derived, so the object
 * holds exactly what the caller passed in. The fields have package access, so other code in this
 * package can read or write them without going through the accessors.
 */
package pl.aldelin.bill.ecreft.types;

public class ECREFTDeviceParametersD5 {

    /**
     * The four CPL fields are stored as plain ints with no range check, so zero or negative values
     * pass through unchanged.
     */
    int CPL;
    int CPL2;
    int CPL4;
    int CPLN;

    /**
     * The constructor and setters assign H2 and H4 without this. That works only because the
     * parameters are spelled h2 and h4; renaming a parameter to match its field would make the
     * assignment write the parameter to itself.
     */
    int H2;
    int H4;

    /**
     * Kept as an int rather than a boolean, so any integer value is stored as given.
     */
    int negative;

    int eanSize;
    int qrSize;

    int graphicCount;
    int graphicWeightPx;
    int graphicHeightPx;

    int proportion;
    int linePrintCount;

    int DLC;
    int DCPL;
    /**
     * Either String field may be null, since neither the constructor nor the setters test it.
     */
    String keyDescription;

    /**
     * The five fields from eftTopology to eanReader are ints as well, each kept exactly as
     * supplied.
     */
    int eftTopology;
    int nfcReader;
    int ccrReader;
    int mcrReader;
    int eanReader;

    String attrs;

    public int getCPL() {
        return CPL;
    }

    public void setCPL(int CPL) {
        this.CPL = CPL;
    }

    public int getCPL2() {
        return CPL2;
    }

    public void setCPL2(int CPL2) {
        this.CPL2 = CPL2;
    }

    public int getCPL4() {
        return CPL4;
    }

    public void setCPL4(int CPL4) {
        this.CPL4 = CPL4;
    }

    public int getCPLN() {
        return CPLN;
    }

    public void setCPLN(int CPLN) {
        this.CPLN = CPLN;
    }

    public int getH2() {
        return H2;
    }

    public void setH2(int h2) {
        H2 = h2;
    }

    public int getH4() {
        return H4;
    }

    public void setH4(int h4) {
        H4 = h4;
    }

    public int getNegative() {
        return negative;
    }

    public void setNegative(int negative) {
        this.negative = negative;
    }

    public int getEanSize() {
        return eanSize;
    }

    public void setEanSize(int eanSize) {
        this.eanSize = eanSize;
    }

    public int getQrSize() {
        return qrSize;
    }

    public void setQrSize(int qrSize) {
        this.qrSize = qrSize;
    }

    public int getGraphicCount() {
        return graphicCount;
    }

    public void setGraphicCount(int graphicCount) {
        this.graphicCount = graphicCount;
    }

    public int getGraphicWeightPx() {
        return graphicWeightPx;
    }

    public void setGraphicWeightPx(int graphicWeightPx) {
        this.graphicWeightPx = graphicWeightPx;
    }

    public int getGraphicHeightPx() {
        return graphicHeightPx;
    }

    public void setGraphicHeightPx(int graphicHeightPx) {
        this.graphicHeightPx = graphicHeightPx;
    }

    public int getProportion() {
        return proportion;
    }

    public void setProportion(int proportion) {
        this.proportion = proportion;
    }

    public int getLinePrintCount() {
        return linePrintCount;
    }

    public void setLinePrintCount(int linePrintCount) {
        this.linePrintCount = linePrintCount;
    }

    public int getDLC() {
        return DLC;
    }

    public void setDLC(int DLC) {
        this.DLC = DLC;
    }

    public int getDCPL() {
        return DCPL;
    }

    public void setDCPL(int DCPL) {
        this.DCPL = DCPL;
    }

    public String getKeyDescription() {
        return keyDescription;
    }

    public void setKeyDescription(String keyDescription) {
        this.keyDescription = keyDescription;
    }

    public int getEftTopology() {
        return eftTopology;
    }

    public void setEftTopology(int eftTopology) {
        this.eftTopology = eftTopology;
    }

    public int getNfcReader() {
        return nfcReader;
    }

    public void setNfcReader(int nfcReader) {
        this.nfcReader = nfcReader;
    }

    public int getCcrReader() {
        return ccrReader;
    }

    public void setCcrReader(int ccrReader) {
        this.ccrReader = ccrReader;
    }

    public int getMcrReader() {
        return mcrReader;
    }

    public void setMcrReader(int mcrReader) {
        this.mcrReader = mcrReader;
    }

    public int getEanReader() {
        return eanReader;
    }

    public void setEanReader(int eanReader) {
        this.eanReader = eanReader;
    }

    public String getAttrs() {
        return attrs;
    }

    public void setAttrs(String attrs) {
        this.attrs = attrs;
    }

    /**
     * Takes 23 positional arguments in field declaration order. Since 21 of them are ints,
     * swapping two neighbours such as graphicWeightPx and graphicHeightPx still compiles and
     * stores the values in the wrong fields. This is the only constructor, so every instance must
     * be given all values up front.
     */
    public ECREFTDeviceParametersD5(int CPL, int CPL2, int CPL4, int CPLN, int h2, int h4, int negative, int eanSize, int qrSize, int graphicCount, int graphicWeightPx, int graphicHeightPx, int proportion, int linePrintCount, int DLC, int DCPL, String keyDescription, int eftTopology, int nfcReader, int ccrReader, int mcrReader, int eanReader, String attrs) {
        this.CPL = CPL;
        this.CPL2 = CPL2;
        this.CPL4 = CPL4;
        this.CPLN = CPLN;
        H2 = h2;
        H4 = h4;
        this.negative = negative;
        this.eanSize = eanSize;
        this.qrSize = qrSize;
        this.graphicCount = graphicCount;
        this.graphicWeightPx = graphicWeightPx;
        this.graphicHeightPx = graphicHeightPx;
        this.proportion = proportion;
        this.linePrintCount = linePrintCount;
        this.DLC = DLC;
        this.DCPL = DCPL;
        this.keyDescription = keyDescription;
        this.eftTopology = eftTopology;
        this.nfcReader = nfcReader;
        this.ccrReader = ccrReader;
        this.mcrReader = mcrReader;
        this.eanReader = eanReader;
        this.attrs = attrs;
    }
}
