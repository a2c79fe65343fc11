/*
 * Holds thirteen configuration values, five ints and eight strings, set all at once by the
 * constructor and then read or replaced one at a time through getter and setter pairs. No method
 * checks or converts a value: strings are kept exactly as passed, null included, and the ints
 * accept any value.
 */
package pl.aldelin.bill.printer.types;

public class FiscalizationData {

	/**
	 * Fields have package access, so other classes in this package can read and write them without
	 * going through the accessors.
	 */
	int Tryb;
	
	int CategoryEcr;
	
	int UsesEcr;
	
	int TypeOwnerEcr;

	int TypeReceiptNumber;

	String Nip;
	
	String TaxOfficeId;

	String TaxOfficeData;

	String ServiceOfficeData;

	String ServiceManData;

	String ServiceManId;

	String EwidenNo;
	
	String NipServiceOffice;
	
	/**
	 * Arguments follow field order, five ints then eight strings; because the strings share one
	 * type, swapping two of them still compiles, so callers must keep this order.
	 */
	public FiscalizationData(int tryb, int categoryEcr, int usesEcr,
			int typeOwnerEcr, int typeReceiptNumber, String nip,
			String taxOfficeId, String taxOfficeData,
			String serviceOfficeData, String serviceManData,
			String serviceManId, String ewidenNo, String nipServiceOffice) {

		this.Tryb = tryb;
		this.CategoryEcr = categoryEcr;
		this.UsesEcr = usesEcr;
		this.TypeOwnerEcr = typeOwnerEcr;
		this.TypeReceiptNumber = typeReceiptNumber;
		this.Nip = nip;
		this.TaxOfficeId = taxOfficeId;
		this.TaxOfficeData = taxOfficeData;
		this.ServiceOfficeData = serviceOfficeData;
		this.ServiceManData = serviceManData;
		this.ServiceManId = serviceManId;
		this.EwidenNo = ewidenNo;
		this.NipServiceOffice = nipServiceOffice;
		
	}

	/**
	 * Each getter returns its stored field and each setter overwrites only that field, with no
	 * effect on the others.
	 */
	public int getTryb() {
		return Tryb;
	}

	public void setTryb(int tryb) {
		Tryb = tryb;
	}

	public int getCategoryEcr() {
		return CategoryEcr;
	}

	public void setCategoryEcr(int categoryEcr) {
		CategoryEcr = categoryEcr;
	}

	public int getUsesEcr() {
		return UsesEcr;
	}

	public void setUsesEcr(int usesEcr) {
		UsesEcr = usesEcr;
	}

	public int getTypeOwnerEcr() {
		return TypeOwnerEcr;
	}

	public void setTypeOwnerEcr(int typeOwnerEcr) {
		TypeOwnerEcr = typeOwnerEcr;
	}

	public int getTypeReceiptNumber() {
		return TypeReceiptNumber;
	}

	public void setTypeReceiptNumber(int typeReceiptNumber) {
		TypeReceiptNumber = typeReceiptNumber;
	}

	public String getNip() {
		return Nip;
	}

	public void setNip(String nip) {
		Nip = nip;
	}

	public String getTaxOfficeId() {
		return TaxOfficeId;
	}

	public void setTaxOfficeId(String taxOfficeId) {
		TaxOfficeId = taxOfficeId;
	}

	public String getTaxOfficeData() {
		return TaxOfficeData;
	}

	public void setTaxOfficeData(String taxOfficeData) {
		TaxOfficeData = taxOfficeData;
	}

	public String getServiceOfficeData() {
		return ServiceOfficeData;
	}

	public void setServiceOfficeData(String serviceOfficeData) {
		ServiceOfficeData = serviceOfficeData;
	}

	public String getServiceManData() {
		return ServiceManData;
	}

	public void setServiceManData(String serviceManData) {
		ServiceManData = serviceManData;
	}

	public String getServiceManId() {
		return ServiceManId;
	}

	public void setServiceManId(String serviceManId) {
		ServiceManId = serviceManId;
	}

	public String getEwidenNo() {
		return EwidenNo;
	}

	public void setEwidenNo(String ewidenNo) {
		EwidenNo = ewidenNo;
	}

	public String getNipServiceOffice() {
		return NipServiceOffice;
	}

	public void setNipServiceOffice(String nipServiceOffice) {
		NipServiceOffice = nipServiceOffice;
	}

}
