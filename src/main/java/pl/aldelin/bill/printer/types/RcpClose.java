package pl.aldelin.bill.printer.types;

import java.math.BigDecimal;

public class RcpClose {

	// System nr (Kasa)
	public String systemNo;
	
	// Suma
	public BigDecimal total;
	
	// Zapłacono
	public BigDecimal payIn;
	
	// Reszta
	public BigDecimal rest;
	
	// Rabat
	public BigDecimal discount;

	// Rodzaj rabatu
	public Integer discount_type;
	
	// Tekst na paragonie
	public String line1;
	
	// Tekst na paragonie
	public String line2;
	
	// Tekst na paragonie
	public String line3;
	
}
