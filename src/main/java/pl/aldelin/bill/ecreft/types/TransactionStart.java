/*
 * Holds the values for starting a transaction as a mutable object: the ten-argument constructor
 * sets every field, and each field has a plain getter and setter. Monetary amounts are BigInteger,
 * so they are whole numbers with no fractional part; the unit they count is not fixed here.
 */
package pl.aldelin.bill.ecreft.types;

import java.math.BigInteger;

public class TransactionStart {
    private String operationType;
    private String idEcr;
    private String idDocSale;
    /**
     * Nothing ties valueBrutto, valueNetto and taxValue together or caps cashBackValue by
     * maxCashBackValue; each is stored as passed, null included.
     */
    private BigInteger valueBrutto;
    private BigInteger valueNetto;
    private BigInteger taxValue;
    private String currencycode;
    private BigInteger cashBackValue;
    private BigInteger maxCashBackValue;
    private String other;

    /**
     * Arguments run in field order: three Strings, three amounts, currencycode, two more amounts,
     * then other. Neighbouring amounts share a type, so swapping valueNetto and taxValue still
     * compiles.
     */
    public TransactionStart(String operationType, String idEcr, String idDocSale, BigInteger valueBrutto, BigInteger valueNetto, BigInteger taxValue, String currencycode, BigInteger cashBackValue, BigInteger maxCashBackValue, String other) {
        this.operationType = operationType;
        this.idEcr = idEcr;
        this.idDocSale = idDocSale;
        this.valueBrutto = valueBrutto;
        this.valueNetto = valueNetto;
        this.taxValue = taxValue;
        this.currencycode = currencycode;
        this.cashBackValue = cashBackValue;
        this.maxCashBackValue = maxCashBackValue;
        this.other = other;
    }

    public String getOperationType() {
        return operationType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public String getIdEcr() {
        return idEcr;
    }

    public void setIdEcr(String idEcr) {
        this.idEcr = idEcr;
    }

    public String getIdDocSale() {
        return idDocSale;
    }

    public void setIdDocSale(String idDocSale) {
        this.idDocSale = idDocSale;
    }

    /**
     * BigInteger is immutable, so returning the stored reference gives callers no way to change
     * the amount in place.
     */
    public BigInteger getValueBrutto() {
        return valueBrutto;
    }

    public void setValueBrutto(BigInteger valueBrutto) {
        this.valueBrutto = valueBrutto;
    }

    public BigInteger getValueNetto() {
        return valueNetto;
    }

    public void setValueNetto(BigInteger valueNetto) {
        this.valueNetto = valueNetto;
    }

    public BigInteger getTaxValue() {
        return taxValue;
    }

    public void setTaxValue(BigInteger taxValue) {
        this.taxValue = taxValue;
    }

    public String getCurrencycode() {
        return currencycode;
    }

    public void setCurrencycode(String currencycode) {
        this.currencycode = currencycode;
    }

    public BigInteger getCashBackValue() {
        return cashBackValue;
    }

    public void setCashBackValue(BigInteger cashBackValue) {
        this.cashBackValue = cashBackValue;
    }

    public BigInteger getMaxCashBackValue() {
        return maxCashBackValue;
    }

    public void setMaxCashBackValue(BigInteger maxCashBackValue) {
        this.maxCashBackValue = maxCashBackValue;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }
}
