package pl.aldelin.bill.ui.invoice;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;
import java.util.Map;

import pl.aldelin.bill.utils.NLogger;

/**
 * Looks a company up by a GET on url with the bearer token and reads the JSON answer into
 * CustomerInfo. The answer comes later, to the callback: onSuccess with the info, or with null when
 * the answer holds no company data; onError with the error text when the request fails.
 */
public class GetCustomerData {
    private static RequestQueue sRequestQueue;
    private CustomerInfo customerInfo;

    private static synchronized RequestQueue getQueue(Context ctx) {
        if (sRequestQueue == null) {
            sRequestQueue = Volley.newRequestQueue(ctx.getApplicationContext());
        }
        return sRequestQueue;
    }

    /**
     * Returns the info of an earlier answer on this object (null until one came); the new one goes
     * to the callback.
     */
    public CustomerInfo getData(String url, String token, Context ctx, VolleyCallback callback) {
        RequestQueue mRequestQueue = getQueue(ctx);
        StringRequest mStringRequest = new StringRequest(Request.Method.GET, url, response -> {
            NLogger.Log(response);
            try {
                customerInfo = new Gson().fromJson(response, CustomerInfo.class);
            } catch (JsonSyntaxException e) {
                customerInfo = null;
            }
            callback.onSuccess(customerInfo != null && customerInfo.getData() != null ? customerInfo : null);
        }, error -> callback.onError(error.toString())) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + token);
                return headers;
            }
        };
        mRequestQueue.add(mStringRequest);
        return customerInfo;
    }
}
