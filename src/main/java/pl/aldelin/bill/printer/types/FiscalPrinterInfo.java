/*
 * Mutable record of fiscal printer status: an error code, mode flags, counters, a date, per-letter
 * tax rates and sales, and cash.
 */
package pl.aldelin.bill.printer.types;

import java.math.BigDecimal;
import java.util.Calendar;

public class FiscalPrinterInfo {
	
	public String UniqueNumber;
	
	public int LastError;
	
	public boolean IsFiscal;
	
	public boolean IsInTransaction;
	
	public boolean IsLastTransactionOK;
	
	public int ResetCount;
	
	public Calendar DateOfLastFiscalRecord;
	
	public int ReceiptsCount;
	
	public Amount TaxRates;
	
	public Amount Sale;
	
	public BigDecimal Cash;

	/**
	 * Copies each field from data by reference, so the Amount and Calendar objects become shared,
	 * and later edits through either record show in both.
	 */
	public void setData(FiscalPrinterInfo data){
		
		LastError = data.LastError;
		IsFiscal = data.IsFiscal;
		IsInTransaction = data.IsInTransaction;
		IsLastTransactionOK = data.IsLastTransactionOK;
		ResetCount = data.ResetCount;
		DateOfLastFiscalRecord = data.DateOfLastFiscalRecord;
		TaxRates = data.TaxRates;
		ReceiptsCount = data.ReceiptsCount;		
		Sale = data.Sale;
		Cash = data.Cash;
		UniqueNumber = data.UniqueNumber;
		
	}

}
