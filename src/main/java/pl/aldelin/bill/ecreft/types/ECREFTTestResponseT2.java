package pl.aldelin.bill.ecreft.types;

/**
 * Answer T2 to the terminal's test T1: protocol version, owner, type, unique number and attrs.
 * The unique number sent is the one read from the fiscal printer.
 */
public class ECREFTTestResponseT2 {
    private String protocolVersion;
    private String owner;
    private String type;
    private String uniqueNumber;
    private String attrs;

    public ECREFTTestResponseT2(String protocolVersion, String owner, String type, String uniqueNumber, String attrs) {
        this.protocolVersion = protocolVersion;
        this.owner = owner;
        this.type = type;
        this.uniqueNumber = uniqueNumber;
        this.attrs = attrs;
    }

    public String getProtocolVersion() {
        return protocolVersion;
    }

    public String getOwner() {
        return owner;
    }

    public String getType() {
        return type;
    }

    public String getUniqueNumber() {
        return uniqueNumber;
    }

    public String getAttrs() {
        return attrs;
    }
}
