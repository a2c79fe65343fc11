/*
 * Describes one line of printer output: its text, two size values and seven independent boolean
 * flags. A caller either builds it empty and sets fields one by one, or passes everything to the
 * ten-argument constructor; the getters and setters add no logic.
 */
package pl.aldelin.bill.ecreft.types;

public class ECREFTNonFiscalPrinterLine {
    private String line;
    private int weight;
    private int height;
    private boolean newLine;
    private boolean fontHeader;
    private boolean invers;
    private boolean hide;
    /**
     * ean, qrcode and graphic are separate booleans, and nothing here stops more than one of them
     * from being true at once.
     */
    private boolean ean;
    private boolean qrcode;
    private boolean graphic;

    /**
     * Starts with the text set to "" rather than null, both sizes at zero and every flag false.
     * getLine can then return null only after setLine or the other constructor is given null.
     */
    public ECREFTNonFiscalPrinterLine() {
        this.line = "";
        this.weight = 0;
        this.height = 0;
        this.newLine = false;
        this.fontHeader = false;
        this.invers = false;
        this.hide = false;
        this.ean = false;
        this.qrcode = false;
        this.graphic = false;
    }

    public String getLine() {
        return line;
    }

    public void setLine(String line) {
        this.line = line;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isNewLine() {
        return newLine;
    }

    public void setNewLine(boolean newLine) {
        this.newLine = newLine;
    }

    public boolean isFontHeader() {
        return fontHeader;
    }

    public void setFontHeader(boolean fontHeader) {
        this.fontHeader = fontHeader;
    }

    public boolean isInvers() {
        return invers;
    }

    public void setInvers(boolean invers) {
        this.invers = invers;
    }

    public boolean isHide() {
        return hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }

    public boolean isEan() {
        return ean;
    }

    public void setEan(boolean ean) {
        this.ean = ean;
    }

    public boolean isQrcode() {
        return qrcode;
    }

    public void setQrcode(boolean qrcode) {
        this.qrcode = qrcode;
    }

    public boolean isGraphic() {
        return graphic;
    }

    public void setGraphic(boolean graphic) {
        this.graphic = graphic;
    }

    /**
     * Arguments follow field order: text, weight, height, then the seven flags from newLine to
     * graphic. The flags are all booleans, so a swapped pair compiles without complaint.
     */
    public ECREFTNonFiscalPrinterLine(String line, int weight, int height, boolean newLine, boolean fontHeader, boolean invers, boolean hide, boolean ean, boolean qrcode, boolean graphic) {
        this.line = line;
        this.weight = weight;
        this.height = height;
        this.newLine = newLine;
        this.fontHeader = fontHeader;
        this.invers = invers;
        this.hide = hide;
        this.ean = ean;
        this.qrcode = qrcode;
        this.graphic = graphic;
    }
}
