package pl.aldelin.bill.ui.services;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

import pl.aldelin.bill.data.Globals;
import pl.aldelin.bill.utils.NLogger;

/**
 * Sends the application info (InfoAboutBillClass as JSON) to Globals.serverInfoAboutBill.
 */
public class SendInfoAboutBill {

    private static RequestQueue sRequestQueue;

    private static synchronized RequestQueue getRequestQueue() {
        if (sRequestQueue == null) {
            sRequestQueue = Volley.newRequestQueue(Globals.GlobalContext);
        }
        return sRequestQueue;
    }

    public void reqPOST(JSONObject jsonObject) {
        RequestQueue mRequestQueue = getRequestQueue();
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, Globals.serverInfoAboutBill, jsonObject,
                response -> NLogger.Log(response.toString()),
                error -> NLogger.Log("Błąd wysyłania informacji o aplikacji: " + error));
        mRequestQueue.add(request);
    }
}
