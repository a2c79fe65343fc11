package pl.aldelin.bill.printer.types;

public class PrnLine {

	// Tekst linii wydruku niefiskalnego
	public String text;

	public boolean isBold;

	public boolean isInverse;

	public boolean isTiny;

	public boolean isCenter;

	public boolean isHigh;

	public boolean isWide;

	// Linia prywatna (obszar 3)
	public boolean isPrivate;

}
