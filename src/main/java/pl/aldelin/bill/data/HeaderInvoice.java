/*
 * Carries the header values of one invoice: quantity, price, discount type, percent, amount and
 * name, sum to pay, sale date, receipt number, payment type and invoice number. Only the id is
 * fixed after construction. Most fields are public and also have setters, so either route writes
 * the same state.
 */
package pl.aldelin.bill.data;

public class HeaderInvoice {
    /**
     * Fixed once constructed; no setter exists for it.
     */
    private final long id;
    private double quantity;
    /**
     * Public, so callers may assign it directly instead of calling setDiscount_type; the same
     * holds for the other public fields.
     */
    public int discount_type;
    public double discount_percent;
    private double price;
    public double discount_amount;
    public String discount_name;
    private double sum_to_pay;
    public String sale_date;
    public String receipt_no;
    public int payment_type;
    public String invoice_no;

    public String getInvoice_no() { return invoice_no; }
    public void setInvoice_no(String invoice_no) {
        this.invoice_no = invoice_no;
    }

    public int getPayment_type() { return payment_type; }
    public void setPayment_type(int payment_type) { this.payment_type = payment_type; }

    public long getId() { return id;    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public int getDiscount_type() {
        return discount_type;
    }

    public void setDiscount_type(int discount_type) {
        this.discount_type = discount_type;
    }

    public double getDiscount_percent() {
        return discount_percent;
    }

    public void setDiscount_percent(double discount_percent) {
        this.discount_percent = discount_percent;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getDiscount_amount() {
        return discount_amount;
    }

    public void setDiscount_amount(double discount_amount) {
        this.discount_amount = discount_amount;
    }

    public String getDiscount_name() {
        return discount_name;
    }

    public void setDiscount_name(String discount_name) {
        this.discount_name = discount_name;
    }

    public double getSum_to_pay() {
        return sum_to_pay;
    }

    public void setSum_to_pay(double sum_to_pay) {
        this.sum_to_pay = sum_to_pay;
    }

    public String getSale_date() {
        return sale_date;
    }

    public void setSale_date(String sale_date) {
        this.sale_date = sale_date;
    }

    public String getReceipt_no() {        return receipt_no;    }

    public void setReceipt_no(String receipt_no) {        this.receipt_no = receipt_no;    }

    /**
     * Copies every argument, but discount_name and receipt_no are not among them and stay null
     * until setDiscount_name or setReceipt_no is called. Nothing is checked or derived: sum_to_pay
     * is taken as given rather than computed from price, quantity and discount.
     */
    public HeaderInvoice(long id, double quantity, int discount_type, double discount_percent, double price, double  discount_amount,
                           double sum_to_pay, String sale_date, int payment_type,String invoice_no) {
        this.id=id;
        this.quantity=quantity;
        this.discount_type=discount_type;
        this.discount_percent=discount_percent;
        this.price=price;
        this.discount_amount=discount_amount;
        this.sum_to_pay=sum_to_pay;
        this.sale_date=sale_date;
        this.payment_type=payment_type;
        this.invoice_no=invoice_no;
    }
}
