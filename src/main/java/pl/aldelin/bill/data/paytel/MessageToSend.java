package pl.aldelin.bill.data.paytel;

/**
 * Payload for the external card-payment app: serialised with Gson (field names are the JSON keys),
 * then Base64-encoded into the BASE64REFERENCE extra. The amount is in minor units ("12.50" -> "1250").
 */
public class MessageToSend {
    private String ammount;
    private String reference;

    public void setAmmount(String ammount) {
        this.ammount = ammount;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }
}
