/*
 * Holds the result of a customer lookup: two error flags with their messages, a report-type
 * string, and the customer record as a CustomerDataClass. All fields are plain properties with no
 * checks, and entries without a dedicated field can be kept in a separate map.
 */
package pl.aldelin.bill.ui.invoice;

import java.util.HashMap;
import java.util.Map;

public class CustomerInfo {
    /**
     * These are Boolean wrappers, not primitives, so an unset flag reads as null, and unboxing it
     * into a boolean throws.
     */
    private Boolean vatError;
    private Boolean gusError;
    private String vatErrorMessage;
    private String gusErrorMessage;
    private String gusReportType;
    /**
     * Null until set; nothing here ties its presence to either error flag.
     */
    private CustomerDataClass data;
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public Boolean getVatError() {
        return vatError;
    }

    public void setVatError(Boolean vatError) {
        this.vatError = vatError;
    }

    public Boolean getGusError() {
        return gusError;
    }

    public void setGusError(Boolean gusError) {
        this.gusError = gusError;
    }

    public String getVatErrorMessage() {
        return vatErrorMessage;
    }

    public void setVatErrorMessage(String vatErrorMessage) {
        this.vatErrorMessage = vatErrorMessage;
    }

    public String getGusErrorMessage() {
        return gusErrorMessage;
    }

    public void setGusErrorMessage(String gusErrorMessage) {
        this.gusErrorMessage = gusErrorMessage;
    }

    public String getGusReportType() {
        return gusReportType;
    }

    public void setGusReportType(String gusReportType) {
        this.gusReportType = gusReportType;
    }

    public CustomerDataClass getData() {
        return data;
    }

    public void setData(CustomerDataClass data) {
        this.data = data;
    }

    /**
     * Returns the live map, so changes made by the caller show up in this object.
     */
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
