/*
 * Handles the end-of-transaction message by splitting it on the 0x1C field separator and reading
 * field 2 as the result code, where "0" means success. On success it sets the global status to
 * SUCCESS, flags the dialog to finish and prints a receipt from field 7 when it exists. Otherwise
 * it sets ERROR and shows field 10, or a fallback text, in an alert on the UI thread. Both paths
 * clear the non-fiscal lines kept by ECREFTEventPrinterD3 and reset the console and printer open
 * flags.
 */
package pl.aldelin.bill.ecreft.eftevents;

import android.app.Activity;

import pl.aldelin.bill.data.Globals;
import pl.aldelin.bill.ui.sale.SaleDetailsFragment;
import pl.aldelin.bill.utils.ActivityUtils;

public class ECREFTTransactionEnd
{
    String[] buffer = null;
    public static boolean finishTransaction = true;

    public void finishTranscation(String buff)
    {
        buffer = buff.split("\u001c");


        finishTransaction = true;

        // A message with fewer than three fields throws ArrayIndexOutOfBoundsException here, after
        // finishTransaction is already set.
        if (buffer[2].equals("0"))
        {
            Globals.ecreftTransactionStatus = Globals.ECREFTTransactionStatusEnum.SUCCESS;
            ActivityUtils.finishDialog = true;
            ActivityUtils.finishDialog = true;

            if (Globals.ecreftTransactionStatus == Globals.ECREFTTransactionStatusEnum.SUCCESS && buffer.length > 7)
            {
                SaleDetailsFragment.printECREFTReceipt(buffer[7]);
            }
            // clear() also empties buffNfp and drops the page still being built.
            if (ECREFTEventPrinterD3.ecreftNonFiscalPrinterList != null
                    && ECREFTEventPrinterD3.ecreftNonFiscalPrinterList.size() > 0) {
                ECREFTEventPrinterD3.clear();
            }
            ECREFTEventK1.ConsolOpen = false;
            ECREFTEventPrinterD2.PrinterOpen = false;
        }
        else {
             try {
                Globals.ecreftTransactionStatus = Globals.ECREFTTransactionStatusEnum.ERROR;
                ((Activity) Globals.GlobalContext).runOnUiThread(() -> {
                    if (buffer.length > 10 && buffer[10] != null && !buffer[10].equals("")) {
                        ActivityUtils.showAlertDialog(buffer[10], Globals.GlobalContext);
                    } else {
                        ActivityUtils.showAlertDialog("Transakcja odrzucona", Globals.GlobalContext);
                    }
                });
            } catch (Exception e) {
                ((Activity) Globals.GlobalContext).runOnUiThread(() -> ActivityUtils.showAlertDialog("Transakcja odrzucona", Globals.GlobalContext));
                ECREFTEventK1.ConsolOpen = false;
                ECREFTEventPrinterD2.PrinterOpen = false;
            }
            if (ECREFTEventPrinterD3.ecreftNonFiscalPrinterList != null
                    && ECREFTEventPrinterD3.ecreftNonFiscalPrinterList.size() > 0) {
                ECREFTEventPrinterD3.clear();
            }
            ECREFTEventK1.ConsolOpen = false;
            ECREFTEventPrinterD2.PrinterOpen = false;
        }
        ActivityUtils.CloseDialogNoInteraction = true;
    }


}
