package pl.aldelin.bill.printer.types;

import java.math.BigDecimal;

public class RcpDiscount {

	// Rodzaj rabatu, 0 - brak
	public byte type;

	// Wartosc rabatu
	public BigDecimal value;

	// Suma
	public BigDecimal total;

	// Nazwa rabatu
	public String name;

}
