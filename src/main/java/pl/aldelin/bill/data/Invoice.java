/*
 * Represents one invoice line: record id, sale item id, item name, bar code, tax rate, quantity,
 * price, sum to pay, header number and payment type, plus discount, promotion and link fields that
 * start at zero or null. The id, item id, name, bar code and tax rate are final. Quantity, price,
 * sum to pay and value change through setters, and the remaining public fields can be written
 * directly. No method derives one amount from another, so callers must keep sum_to_pay and value
 * in step with price and quantity themselves.
 */
package pl.aldelin.bill.data;

public class Invoice {
    private final long id;
    /**
     * Boxed, so it may be null; both getItemId and getId_sale_details_item return it.
     */
    private final Integer id_sale_details_item;
    private final String item_name;
    private final String item_bar_code;

    private double quantity;
    private double price;
    private final String tax_rate;
    private double sum_to_pay;
    public String header_no;

    public Integer item_type;
    public long plu_index;
    public String quantity_precission;
    public int discount_type;
    public double discount_percent;
    public double discount_amount;
    public long discount_result;
    public String discount_index;
    public String discount_name;
    public String promotion_granted;
    /**
     * Set from the constructor's value argument, independently of sum_to_pay; setValue replaces it
     * without touching sum_to_pay.
     */
    public double value;
    public String registered_discount;
    public Integer link_index;

    public String descryption;
    public Integer promotion_id;
    public Integer promotion_index;
    public int payment_type;
    /**
     * Not set by the constructor, so it stays null until assigned directly.
     */
    public String sale_date;

    public long getId() { return id;    }
    public int getPayment_type() { return payment_type; }
    public void setPayment_type(int payment_type) { this.payment_type = payment_type; }


    public void setSum_to_pay(double sum_to_pay) {
        this.sum_to_pay = sum_to_pay;
    }

    public String getHeader_no(){
        return header_no;
    }

    public Integer getItem_type() {
        return item_type;
    }

    public long getPlu_index() {
        return plu_index;
    }

    public long setPlu_index() {
        return plu_index;
    }

    public double getQuantity() {
        return quantity;
    }

    /**
     * Overloads setQuantity(double): an int or long argument binds to this version, and the value
     * is widened into the double field either way.
     */
    public void setQuantity(long quantity) {
        this.quantity = quantity;
    }

    public String getQuantity_precission() {
        return quantity_precission;
    }

    public int getDiscount_type() {
        return discount_type;
    }

    public double getDiscount_percent() {
        return discount_percent;
    }

    public double getPrice() {
        return price;
    }

    public double getDiscount_amount() {
        return discount_amount;
    }

    public long getDiscount_result() {
        return discount_result;
    }

    public String getDiscount_index() {
        return discount_index;
    }

    public String getDiscount_name() {
        return discount_name;
    }

    public String getTax_rate() {
        return tax_rate;
    }

    public String getPromotion_granted() {
        return promotion_granted;
    }

    public double getValue() {
        return value;
    }

    public double getSum_to_pay() {
        return sum_to_pay;
    }

    public String getRegistered_discount() {
        return registered_discount;
    }

    public Integer getLink_index() {
        return link_index;
    }

   public String getDescryption() {
        return descryption;
    }

    public Integer getPromotion_id() {
        return promotion_id;
    }

    public Integer getPromotion_index() { return promotion_index; }

    public String getItem_name() {    return item_name;    }

    public String getItem_bar_code() {        return item_bar_code;    }

    public Integer getItemId() {return id_sale_details_item;}

    public void setPrice(double price) {
        this.price = price;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public void setQuantity(double _count) {this.quantity=_count;}

    /**
     * payment_type arrives as an Integer and is unboxed into an int field, so passing null throws
     * NullPointerException and callers must supply a value. The discount, promotion, link and
     * description fields are reset to zero or null, while value and quantity_precission come from
     * the caller and sale_date is left null.
     */
    public Invoice(long id, Integer id_sale_details_item, String item_name , String item_bar_code , double quantity , double price , String tax_rate , double sum_to_pay, String header_no, double value, String quantity_precission, Integer payment_type) {
        this.id=id;
        this.id_sale_details_item=id_sale_details_item;
        this.item_name=item_name;
        this.item_bar_code=item_bar_code;
        this.quantity=quantity;
        this.price=price;
        this.tax_rate=tax_rate;
        this.sum_to_pay=sum_to_pay;
        this.header_no=header_no;
        item_type = null;
        plu_index = 0;
        this.quantity_precission = quantity_precission;
        discount_type = 0;
        discount_percent = 0;
        discount_amount = 0.00;
        discount_result = 0;
        discount_index = null;
        discount_name = null;
        promotion_granted = null;
        this.value = value;
        registered_discount = null;
        link_index = null;
        descryption = null;
        promotion_id = null;
        promotion_index= null;
        this.payment_type = payment_type;
    }

    public Integer getId_sale_details_item(){
        return this.id_sale_details_item;
    }

}
