/*
 * Builds an EFTTransactionStateI1 from the raw status buffer in the String constructor; the result
 * is not stored.
 */
package pl.aldelin.bill.ecreft.eftevents;

import pl.aldelin.bill.ecreft.types.EFTTransactionStateI1;

public class ECREFTEventTransactionStatusI1
{
    public ECREFTEventTransactionStatusI1() {}


    public ECREFTEventTransactionStatusI1(String buffer) {

        EFTTransactionStateI1 eftTransactionStateI1 = new EFTTransactionStateI1(buffer);
    }

}
