package pl.aldelin.bill.ecreft.types;

/**
 * Answer D0 to the terminal's printer requests: result, printer status, free line buffer and attrs.
 */
public class ECREFTPrinterD0 {
    private int result;
    private int status;
    private int freeLineBuff;
    private String attrs;

    public ECREFTPrinterD0(int result, int status, int freeLineBuff, String attrs) {
        this.result = result;
        this.status = status;
        this.freeLineBuff = freeLineBuff;
        this.attrs = attrs;
    }

    public int getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public int getFreeLineBuff() {
        return freeLineBuff;
    }

    public String getAttrs() {
        return attrs;
    }
}
