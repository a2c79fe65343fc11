package pl.aldelin.bill.printer.types;

import java.math.BigDecimal;

public class RcpItem {

	// Nazwa towaru
	public String name;

	// Stawka VAT
	public String tax;

	// Cena
	public BigDecimal price;

	// Ilosc
	public BigDecimal qtty;

	// Jednostka miary
	public String unit;

	// Wartosc
	public BigDecimal value;

	// Rabat na pozycji
	public RcpDiscount discount;

}
