/*
 * Holds the values of one receipt header. id, quantity, price and sum_to_pay are final, so they
 * are fixed by the constructor and can only be read through getters. The discount fields,
 * sale_date, receipt_no and payment_type are public and can be changed after construction.
 */
package pl.aldelin.bill.data;

/**
 * One receipt header (table receipts_header). id 0 lets the insert assign a new id.
 */
public class HeaderReceipts {
    private final long id;
    private final double quantity;
    /**
     * discount_type and payment_type are plain ints; no range of codes is checked here, so any int
     * is kept as given.
     */
    public int discount_type;
    public double discount_percent;
    private final double price;
    public double discount_amount;
    public String discount_name;
    private final double sum_to_pay;
    public String sale_date;
    public String receipt_no;
    public int payment_type;

    public long getId() { return id; }

    public double getQuantity() {
        return quantity;
    }

    public double getPrice() {
        return price;
    }

    public double getSum_to_pay() {
        return sum_to_pay;
    }

    public String getSale_date() {
        return sale_date;
    }

    /**
     * receipt_no and discount_name are not parameters, so they stay null until set.
     */
    public HeaderReceipts(long id, double quantity, int discount_type, double discount_percent, double price, double discount_amount,
                          double sum_to_pay, String sale_date, int payment_type) {
        // Each argument is stored as passed, with no check, so zero or negative amounts and a null
        // sale_date are kept unchanged.
        this.id = id;
        this.quantity = quantity;
        this.discount_type = discount_type;
        this.discount_percent = discount_percent;
        this.price = price;
        this.discount_amount = discount_amount;
        this.sum_to_pay = sum_to_pay;
        this.sale_date = sale_date;
        this.payment_type = payment_type;
    }
}
