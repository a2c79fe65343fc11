/*
 * Checks a device licence against a remote server over Volley, caches the returned licence fields
 * in the "printer" preferences and sets Globals.isDemo from them. A GET is queued and
 * sendAndRequestResponse returns at once. The response callback reads the first element of the
 * "data" array, stores five fields, and maps licence_type "0" to demo and "1" to full. When the
 * body cannot be parsed or the request fails, both fallback paths compare today with the cached
 * licence_end_date instead. Globals.isDemo and the preference file are the state shared with the
 * rest of the app.
 */
package pl.aldelin.bill.printer;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.aldelin.bill.data.Globals;
import pl.aldelin.bill.utils.NLogger;

public class RestRequest {
    /**
     * Set on each call and used by the callbacks, which run after the method has returned.
     */
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    /**
     * Base address read once per instance; each request appends "BILL" and the device id to it.
     */
    private String url = Globals.serverLicence;

    /**
     * Each call creates a new request queue and rebinds pref and editor to the given context.
     */
    public boolean sendAndRequestResponse(String id,Context ctx) {


        RequestQueue mRequestQueue;
        mRequestQueue = Volley.newRequestQueue(ctx);
       // One-element arrays let the lambdas write results, because captured locals must be
       // effectively final.
       final JSONObject[] obj = {null};
        final JSONArray[] jsonArray = new JSONArray[1];
        // The caller gets res[0] as it stands when the request is queued; a later false written by
        // a callback does not change the value already returned.
        final boolean[] res = {true};
        pref = ctx.getSharedPreferences("printer", Context.MODE_PRIVATE);
        editor = pref.edit();

        // Example: id "42" gives the server base followed by "BILL42".
        String requestUrl = url + "BILL"+id;


        StringRequest mStringRequest = new StringRequest(Request.Method.GET, requestUrl, response -> {

            try {
                obj[0] = new JSONObject(response);
                NLogger.Log(response);
                jsonArray[0] = obj[0].getJSONArray("data");
                // Only the first element is read; a missing or empty array throws JSONException
                // and takes the fallback path.
                JSONObject jsonObjects = (JSONObject) jsonArray[0].get(0);
                String licence_type = jsonObjects.getString("licence_type");
                String device_status = jsonObjects.getString("device_status");
                String client_nip = jsonObjects.getString("client_nip");
                String licence_start = jsonObjects.getString("licence_start");
                String licence_end_date = jsonObjects.getString("licence_end_date");

                editor.putString("licence_type", licence_type);
                editor.putString("device_status", device_status);
                editor.putString("client_nip", client_nip);
                editor.putString("licence_start", licence_start);
                editor.putString("licence_end_date", licence_end_date);
                editor.apply();

                // Any value other than "0" or "1" leaves Globals.isDemo as it was.
                if(licence_type.equals("0")){
                    Globals.isDemo=true;
                }else if(licence_type.equals("1")){
                    Globals.isDemo=false;
                }
                // apply updates the in-memory preferences at once, so this read returns the
                // licence_type just stored and repeats the same mapping.
                pref = ctx.getSharedPreferences("printer", Context.MODE_PRIVATE);
                String licence_typeS =pref.getString("licence_type","0");
                if(licence_typeS.equals("0")){
                    Globals.isDemo=true;
                }else if(licence_typeS.equals("1")){
                    Globals.isDemo=false;
                }

            } catch (JSONException e) {
                e.printStackTrace();

                // Fall back to the stored licence end date
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date d;
                String dateS = "0";
                try{
                    dateS = pref.getString("licence_end_date","0");
                    d = sdf.parse(dateS);
                    Date currentDate=new Date();

                    // Clearing the time makes today comparable with the parsed end date, which has
                    // no time part and so is at midnight.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(currentDate);
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    Date currentDateWithoutTime = calendar.getTime();
                    // On the end date itself the licence still counts as full; from the next day
                    // on, demo mode is set.
                    if (currentDateWithoutTime.compareTo(d) == 0) {
                        Globals.isDemo=false;
                    } else if (currentDateWithoutTime.after(d)) {
                        Globals.isDemo=true;
                    } else {
                        Globals.isDemo=false;
                    }
                }catch(ParseException ex){
                    ex.printStackTrace();
                    // A stored date that cannot be parsed forces demo mode.
                    Globals.isDemo=true;
                }
                // Marks the failure even when the stored date kept full mode.
                res[0] = false;
            }
        }

        , error -> {
            // Fall back to the stored licence end date
            Date d;
            // Same date check as the parse-failure path, here reached when the request itself
            // fails, such as a timeout or an error status.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String dateS = "0";
            try{

                dateS = pref.getString("licence_end_date","0");
                d = sdf.parse(dateS);
                Date currentDate=new Date();

                Calendar calendar = Calendar.getInstance();
                calendar.setTime(currentDate);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                Date currentDateWithoutTime = calendar.getTime();
                if (currentDateWithoutTime.compareTo(d) == 0) {
                    Globals.isDemo=false;
                } else if (currentDateWithoutTime.after(d)) {
                    Globals.isDemo=true;
                } else {
                    Globals.isDemo=false;
                }
            }catch(ParseException ex){
                ex.printStackTrace();
                Globals.isDemo=true;
            }

            Log.i("", "Error :" + error.toString());
            res[0] = false;
        }

        );
        // Queueing starts the request asynchronously; Volley delivers both listeners later on the
        // main thread.
        mRequestQueue.add(mStringRequest);
        return res[0];

    }

}
