/*
 * Reports an async customer lookup: CustomerInfo on success, a call id on error.
 */
package pl.aldelin.bill.ui.invoice;

public interface VolleyCallback {
    public void onSuccess(CustomerInfo customerInfo);
    public void onError(String call_id);
}
