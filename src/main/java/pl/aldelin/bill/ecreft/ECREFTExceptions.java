package pl.aldelin.bill.ecreft;

/**
 * Holds error codes. The fields are static and not final, so they can be reassigned at run time.
 */
public class ECREFTExceptions {

    //region EFT-K17 exceptions
    public static int ECREFT_PE_NotSupported = 999;
    //endregion
}
