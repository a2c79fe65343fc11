package pl.aldelin.bill.printer.types;

import java.math.BigDecimal;

public class RcpPayment {

	// Akcja
	public int action;

	// Forma platnosci
	public int type;

	// Autoryzacja
	public int auth;

	// Kwota
	public BigDecimal value;

	// Cashback
	public BigDecimal cashback;

	// Nazwa formy platnosci
	public String name;

}
