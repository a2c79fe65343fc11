/*
 * Holds a set of printer info values as public fields with no logic of its own: nothing here
 * fills, checks or converts them, so each string field keeps whatever text the filling code put
 * there.
 */
package pl.aldelin.bill.printer.types;

public class FiscalPrinterInfoEx4 {

	public int FMSize;
	public int RecordSize;
	public int WorkMode;
	public String UID;
	public String TaxIDNo;
	public int ReservedEventsCount;
	public int RecCount;
	public int MaxDailyRepCount;
	public int DailyRepCount;
	public int MaxResetsCount;
	public int ResetsCount;
	public int MaxTaxRateChangesCount;
	public int TaxRateChangesCount;
	public int MaxCurrencyChangesCount;
	public int CurrencyChangeCount;
	public String FiscalStartDateTime;
	public String FiscalStopDateTime;
	public String CurrencyName;
	public String LastReportDate;
	public String LastRecordDate;

}
