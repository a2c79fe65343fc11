package pl.aldelin.bill.printer.types;

public class InvoiceOpen {

	public String invoice_no; // numer dokumentu
	public String customer_name; // nazwa nabywcy
	public String[] customer_data; // dane nabywcy, linie opcjonalne
	public String bank_no; // nr konta bankowego
	public String payment_name; // sposób zapłaty
	public String payment_date; // data płatności
	public String comment; // komentarz
	public int count_copy; // ilość egzemplarzy
	public String nip; // NIP nabywcy
	public int invoice_type; // rodzaj faktury
	public int sign; // źródło sprzedaży
	public int count_position; // ilość pozycji
	public int count_line_customer; // ilość linii danych nabywcy

}
