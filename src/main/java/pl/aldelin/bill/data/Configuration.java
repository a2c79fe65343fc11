/*
 * Maps one stored Room table row of configuration values onto a Java object: a final Integer
 * primary key plus public columns, each given an explicit column name. The constructor fills the
 * key and eight columns, while unique_no, printer_ip and printer_port are not among its parameters
 * and start null until their setters run. Each getter and setter reads or writes its field
 * directly with no checks.
 */
package pl.aldelin.bill.data;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class Configuration {


    /**
     * The field is final, so this always returns the value the constructor received.
     */
    @NonNull
    public Integer getId() {
        return id;
    }

    public Integer setId() {
        return this.id;
    }

    @PrimaryKey
    @NonNull
    private final Integer id;



    // panel number of rows
    @ColumnInfo(name = "panel_row")
    public Integer panel_row = 4;

    /**
     * Every column uses a boxed type, so a field can hold null, and a caller that unboxes a null
     * Integer or Boolean from a getter gets a NullPointerException.
     */
    @ColumnInfo(name = "refresh_panel")
    public Integer refresh_panel;

    @ColumnInfo(name = "eft_active")
    public Boolean eft_active;

    @ColumnInfo(name = "ecr_no")
    public String ecr_no;

    @ColumnInfo(name = "bank_no")
    public String bank_no;

    @ColumnInfo(name = "invoice_no")
    public Integer invoice_no;

    @ColumnInfo(name = "invoice_no_year")
    public Integer invoice_no_year;

    @ColumnInfo(name = "change_theme")
    public Integer change_theme;

    @ColumnInfo(name = "unique_no")
    public String unique_no;

    @ColumnInfo(name = "printer_ip")
    public String printer_ip;

    @ColumnInfo(name = "printer_port")
    public Integer printer_port;

    /**
     * Every argument is copied straight into its field, and panel_row is assigned even when null,
     * so its initializer value of 4 is always replaced (passing null leaves panel_row null, not
     * 4).
     */
    public Configuration(@NonNull Integer id, Integer panel_row, Integer refresh_panel, Boolean eft_active, String ecr_no, String bank_no, Integer invoice_no, Integer invoice_no_year, Integer change_theme){
        this.id = id;
        this.panel_row= panel_row;
        this.refresh_panel = refresh_panel;
        this.eft_active = eft_active;
        this.ecr_no = ecr_no;
        this.bank_no = bank_no;
        this.invoice_no = invoice_no;
        this.invoice_no_year = invoice_no_year;
        this.change_theme = change_theme;
    }

    public Integer getInvoice_no_year() {
        return invoice_no_year;
    }

    public void setInvoice_no_year(Integer invoice_no_year) {
        this.invoice_no_year = invoice_no_year;
    }

    public Integer getInvoice_no() {
        return invoice_no;
    }

    public void setInvoice_no(Integer invoice_no) {
        this.invoice_no = invoice_no;
    }

    public String getEcr_no() {
        return ecr_no;
    }

    public void setEcr_no(String ecr_no) {
        this.ecr_no = ecr_no;
    }

    public String getBank_no() {
        return bank_no;
    }

    public void setBank_no(String bank_no) {
        this.bank_no = bank_no;
    }

    public String getUnique_no() {
        return unique_no;
    }

    public void setUnique_no(String unique_no) {
        this.unique_no = unique_no;
    }

    public Integer getChange_theme() {
        return change_theme;
    }

    public void setChange_theme(Integer change_theme) {
        this.change_theme = change_theme;
    }


    public String getPrinter_ip() {
        return printer_ip;
    }

    public void setPrinter_ip(String printer_ip) {
        this.printer_ip = printer_ip;
    }
    public Integer getPrinter_port() {
        return printer_port;
    }

    public void setPrinter_port(Integer printer_port) {
        this.printer_port = printer_port;
    }
    public Boolean getEft_active() {
        return eft_active;
    }

    public void setEft_active(Boolean eft_active) {
        this.eft_active = eft_active;
    }
    public Integer getRefresh_panel() {
        return refresh_panel;
    }

    public void setRefresh_panel(Integer refresh_panel) {
        this.refresh_panel = refresh_panel;
    }
    /**
     * Returns whatever the constructor or setPanel_row stored, which may be null.
     */
    public Integer getPanel_row() {
        return panel_row;
    }

    public void setPanel_row(Integer panel_row) {
        this.panel_row = panel_row;
    }

}
