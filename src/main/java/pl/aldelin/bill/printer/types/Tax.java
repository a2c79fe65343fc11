/*
 * Seven tax letters; Amount keeps one slot for each.
 */
package pl.aldelin.bill.printer.types;

public enum Tax {
	
	A,
	B,
	C,
	D,
	E,
	F,
	G,
	
}
