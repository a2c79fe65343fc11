/*
 * Public counters plus a Calendar, filled field by field and copied whole with setData.
 */
package pl.aldelin.bill.printer.types;

import java.util.Calendar;

public class FiscalPrinterInfo2 {
	
	public Calendar Date;
	

	public int ReceiptsCount;

	public int AnulujReceiptsCount;

	public int ChangeInDb;

	public int ReportNo;

	public int PrintOutNo;

	public int LastReceiptNo;
	public int LastPrintNo;

	/**
	 * Copies each field from data; Date then refers to the same Calendar, so changing it through
	 * one record changes the other.
	 */
	public void setData(FiscalPrinterInfo2 data){
		
		Date = data.Date;
		ReceiptsCount = data.ReceiptsCount;
		AnulujReceiptsCount = data.AnulujReceiptsCount;
		ChangeInDb = data.ChangeInDb; 		// Liczba zmian w bazie
		ReportNo = data.ReportNo; 		// Nr. kolejny raportu
		PrintOutNo = data.PrintOutNo;
		LastReceiptNo = data.LastReceiptNo;
		ReceiptsCount = data.ReceiptsCount;
		LastPrintNo = data.LastPrintNo;




	}

}
