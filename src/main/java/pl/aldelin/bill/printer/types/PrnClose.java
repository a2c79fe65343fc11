package pl.aldelin.bill.printer.types;

public class PrnClose {

	// System nr (Kasa)
	public String systemNo;

	// Tekst na wydruku
	public String line1;

	// Tekst na wydruku
	public String line2;

	// Tekst na wydruku
	public String line3;

}
