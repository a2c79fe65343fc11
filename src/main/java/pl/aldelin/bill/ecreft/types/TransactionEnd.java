/*
 * Declares four private transaction-end fields, with no constructor parameters or accessors.
 */
package pl.aldelin.bill.ecreft.types;

public class TransactionEnd {
    private String agent;
    private int result;
    private String idEft;
    private String token;
}
