/*
 * Holds one line of the sale being built: item id, name, bar code, tax rate, quantity, price, sum
 * to pay and unit, plus user_price and user_count kept apart from price and quantity, and
 * discount, promotion and link fields that start at zero or null. Unlike the receipt and invoice
 * lines, it has no record id, header number, payment type or sale date. Setters replace single
 * fields, and none of them recomputes sum_to_pay or value from price and quantity.
 */
package pl.aldelin.bill.data;

public class SaleDetailsItem {

    /**
     * The only id this class holds; it is boxed and may be null, and both getItemId and
     * getId_sale_details_item return it.
     */
    private final Integer id_sale_details_item;
    private final String item_name;
    private final String item_bar_code;

    private double quantity;
    private double price;
    private final String tax_rate;
    private double sum_to_pay;
    private String unit;

    public Integer item_type;
    public long plu_index;
    /**
     * Always null after construction; only a direct assignment gives it a value.
     */
    public String quantity_precission;
    public int discount_type;
    public double discount_percent;
    public double discount_amount;
    public long discount_result;
    public String discount_index;
    public String discount_name;
    public String promotion_granted;
    public double value;
    public String registered_discount;
    public Integer link_index;

    public String descryption;
    public Integer promotion_id;
    public Integer promotion_index;

    /**
     * Stored beside price rather than replacing it: setPrice and setUser_price write separate
     * fields, so the two can differ.
     */
    private double user_price;
    private double user_count;

    public void setSum_to_pay(double sum_to_pay) {
        this.sum_to_pay = sum_to_pay;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public double getUser_price() {
        return user_price;
    }

    public void setUser_price(double user_price) {
        this.user_price = user_price;
    }

    public double getUser_count() {
        return user_count;
    }

    public void setUser_count(double user_count) {
        this.user_count = user_count;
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
     * Overloads setQuantity(double): int and long arguments land here, and the value is widened
     * into the double quantity either way.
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
     * value starts equal to sum_to_pay, so a sum_to_pay of 12.50 also gives a value of 12.50, but
     * the two drift apart once either is set on its own. quantity_precission is forced to null
     * instead of being taken as a parameter, and unit comes from the last argument, unit_.
     */
    public SaleDetailsItem(Integer id_sale_details_item, String item_name , String item_bar_code , double quantity , double price , String tax_rate , double sum_to_pay,double user_price,double user_count,String unit_) {

        this.id_sale_details_item=id_sale_details_item;
        this.item_name=item_name;
        this.item_bar_code=item_bar_code;
        this.quantity=quantity;
        this.price=price;
        this.tax_rate=tax_rate;
        this.sum_to_pay=sum_to_pay;

        item_type = null;
        plu_index = 0;
        this.quantity_precission = null;
        discount_type = 0;
        discount_percent = 0;
        discount_amount = 0.00;
        discount_result = 0;
        discount_index = null;
        discount_name = null;
        promotion_granted = null;
        this.value = sum_to_pay;
        registered_discount = null;
        link_index = null;
        descryption = null;
        promotion_id = null;
        promotion_index= null;
        this.user_price = user_price;
        this.user_count = user_count;
        this.unit = unit_;
    }

    public Integer getId_sale_details_item(){
        return this.id_sale_details_item;
    }

}
