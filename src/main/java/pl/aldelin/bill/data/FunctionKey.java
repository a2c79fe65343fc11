/*
 * Holds one function key record: two ids, a grid cell given by position_x and position_y, a
 * display name and color, plus an optional EAN, PLU flag, price, quantity and image. The ids and
 * position are fixed once constructed, while the other fields can be replaced through setters.
 * Equality and hashing look only at the two ids, the name and the color.
 */
package pl.aldelin.bill.data;

import java.util.Objects;

public class FunctionKey {
    private final Integer id_function_key;
    private String name;
    private final Integer id_function;
    private String color;
    private final Integer position_x;
    private final Integer position_y;
    private String ean;
    private Integer isPlu;
    private Double price;
    private Double quantity;
    private String image;

    public void setName(String name) {
        this.name = name;
    }

    public Integer getPosition_x() {
        return position_x;
    }

    public Integer getPosition_y() {
        return position_y;
    }
    public void setColor(String color) {
        this.color = color;
    }

    public String getEan() {
        return ean;
    }

    public Integer getIsPlu() {
        return isPlu;
    }

    public void setEan(String ean) {
        this.ean = ean;
    }

    public void setIsPlu(Integer isPlu) {
        this.isPlu = isPlu;
    }
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }


    public Integer getId_function_key() {
        return id_function_key;
    }

    public String getName() {
        return name;
    }

    public Integer getId_function() {
        return id_function;
    }

    public String getColor() {
        return color;
    }

    /**
     * Arguments are stored as given with no checks, so any of them may be null; position_x and
     * position_y come before color here, which differs from the order of the field declarations.
     */
    public FunctionKey(Integer id_function_key, String name, Integer id_function, Integer position_x,Integer position_y, String color, String ean, Integer isPlu, Double price, Double quantity, String image) {
        this.id_function_key=id_function_key;
        this.name=name;
        this.id_function=id_function;
        this.color=color;
        this.position_x=position_x;
        this.position_y=position_y;
        this.ean=ean;
        this.isPlu=isPlu;
        this.price=price;
        this.quantity=quantity;
        this.image=image;
    }

    /**
     * Objects.equals treats two nulls as equal, so keys with null names still match when the other
     * three fields agree. Position, EAN, PLU flag, price, quantity and image are ignored, so two
     * keys on different grid cells with the same ids, name and color compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FunctionKey that = (FunctionKey) o;

        if (
            !Objects.equals(id_function_key, that.id_function_key) ||
             !Objects.equals(name, that.name) ||
             !Objects.equals(id_function, that.id_function) ||
             !Objects.equals(color, that.color)
            ) return false;

        return true;
    }

    /**
     * Hashes the same four fields that equals compares, which keeps the two consistent. setName
     * and setColor change the hash, so a key should not be altered while it sits in a HashSet or
     * serves as a HashMap key.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id_function_key, name, id_function, color);
    }
}
