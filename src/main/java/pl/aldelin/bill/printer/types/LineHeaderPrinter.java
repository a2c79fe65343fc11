/*
 * Carries one printer header line: its text and font attributes, four field identifiers and the
 * field texts, all set once through the constructor and read back only through the getters.
 */
package pl.aldelin.bill.printer.types;

public class LineHeaderPrinter {

	// Atrybut tekstu
	int textAttr;

	// Atrybut czcionki
	int fontAttr;

	// Identyfikatory pol linii, -1 gdy brak
	int index;
	int index2;
	int index3;
	int index4;

	// Teksty pol linii
	String[] text;

	public LineHeaderPrinter(int textAttr, int fontAttr, int index, int index2, int index3, int index4, String[] text) {
		this.textAttr = textAttr;
		this.fontAttr = fontAttr;
		this.index = index;
		this.index2 = index2;
		this.index3 = index3;
		this.index4 = index4;
		this.text = text;
	}

	public int getTextAttr() {
		return textAttr;
	}

	public int getFontAttr() {
		return fontAttr;
	}

	public int getIndex() {
		return index;
	}

	public int getIndex2() {
		return index2;
	}

	public int getIndex3() {
		return index3;
	}

	public int getIndex4() {
		return index4;
	}

	/**
	 * Hands out the stored array itself, so a caller that changes an element changes this line as
	 * well.
	 */
	public String[] getText() {
		return text;
	}

}
