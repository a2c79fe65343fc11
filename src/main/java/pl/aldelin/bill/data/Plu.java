/*
 * Describes one PLU article: short keys, name, price, ptu, type, halo, price option, unit,
 * precision, department, pack, decrease and warehouse_count, all final once constructed. Only ean
 * and index can change afterwards, through their setters or by writing the public fields.
 */
package pl.aldelin.bill.data;

public class Plu {
   private final String short_key;
   private final String short_key2;
   private final String name;
   private final double  price;
   private final String ptu;
   private final Integer type;
   private final Integer halo;
   private final Integer price_option;
   private final String unit;
   private final Integer precission;
   private final Integer department;
   private final String pack;
   private final Integer decrease;
   private final Integer warehouse_count;
   public String ean;

   /**
    * A boxed Long that the constructor never sets, so it is null until setIndex or a direct
    * assignment.
    */
   public Long index;

    public Long getIndex() { return index; }
    public void setIndex(Long index) { this.index= index; }

    public String getEan() { return ean; }
    public void setEan(String ean) { this.ean= ean; }

    public Integer getWarehouse_count(){return  warehouse_count;}

    public String getShort_key() {
        return short_key;
    }

    public String getShort_key2() {
        return short_key2;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public String getPtu() {
        return ptu;
    }

    public Integer getType() {
        return type;
    }

    public Integer getHalo() {
        return halo;
    }

    public Integer getPrice_option() {
        return price_option;
    }

    public String getUnit() {
        return unit;
    }

    public Integer getPrecission() {
        return precission;
    }

    public Integer getDepartment() {
        return department;
    }

    public String getPack() {
        return pack;
    }

    public Integer getDecrease() {
        return decrease;
    }

    /**
     * ean is copied only when Globals.K29_APP is true. Otherwise it stays null until setEan is
     * called, so callers of getEan must expect null. The Integer arguments are boxed and may be
     * null as given.
     */
    public Plu(String ean, String short_key,String short_key2,String name ,double price ,String ptu ,Integer type,Integer halo,Integer price_option,String unit,Integer precission,Integer department,String pack,Integer decrease,Integer warehouse_count ){

        if(Globals.K29_APP)
            this.ean = ean;

        this.short_key = short_key;
        this.short_key2 = short_key2;
        this.name = name;
        this.price = price;
        this.ptu = ptu;
        this.type = type;
        this.halo = halo;
        this.price_option = price_option;
        this.unit = unit;
        this.precission = precission;
        this.department = department;
        this.pack = pack;
        this.decrease = decrease;
        this.warehouse_count=warehouse_count;
    }
}
