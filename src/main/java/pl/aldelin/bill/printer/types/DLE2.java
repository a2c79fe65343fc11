/*
 * Public fields for an attribute string and three last-number counters.
 */
package pl.aldelin.bill.printer.types;

public class DLE2 {

	public String attrs;
	
	public int LastReceiptNo;
	
	public int LastErrorNo;
	
	public int LastPrinterNo;

}
