/*
 * Three public int counters with no behaviour, read and written directly.
 */
package pl.aldelin.bill.printer.types;

public class FiscalPrinterInfo3 {

	public int TotalizerReset;
	public int LastPrinterNo;
	public int InvoiceCount;


}
