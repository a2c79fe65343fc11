/*
 * Keeps one process-wide helper that starts, stops and queries a Wi-Fi hotspot through
 * WifiManager. turnOnHotspot stores the LocalOnlyHotspotReservation it receives on Android 8 and
 * later. isWifiApEnabled and disableWifiAp check that reservation first and fall back to
 * WifiManager's hidden isWifiApEnabled and setWifiApEnabled methods, reached by reflection, when
 * none is held. Results of turnOnHotspot arrive through the two listener interfaces rather than as
 * a return value.
 */
package pl.aldelin.bill.printer;

import android.content.Context;
import android.content.ContextWrapper;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import pl.aldelin.bill.data.Globals;
import pl.aldelin.bill.utils.NLogger;

/**
 * Wi-Fi access point (hotspot) for the printer link, on Android's WifiManager. From Android 8 the
 * system picks the SSID and password of a local-only hotspot and onSuccess reports them; before
 * that the hidden setWifiApEnabled starts one with the given SSID and password.
 */
public class APManager {

    /**
     * Created by the first getApManager call; later calls return it and ignore their context.
     */
    private static APManager apManager;
    /**
     * Taken from the application context, so the singleton does not keep the caller's Activity
     * alive.
     */
    private final WifiManager wifiManager;
    /**
     * Non-null only from onStarted until disableWifiAp closes it, and its presence alone makes
     * isWifiApEnabled return true.
     */
    private WifiManager.LocalOnlyHotspotReservation reservation;

    public interface OnSuccessListener {
        void onSuccess(String ssid, String password);
    }

    public interface OnFailureListener {
        void onFailure(int failureCode, Exception e);
    }

    private APManager(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance. getApplicationContext
     * on a ContextWrapper delegates to its base context, so a wrapper with no base is swapped for
     * Globals.GlobalContext before the constructor uses it.
     */
    public static synchronized APManager getApManager(Context context) {
        // PrinterClientSocket passes itself, an Application that was never attached to a context
        if (context instanceof ContextWrapper && ((ContextWrapper) context).getBaseContext() == null)
            context = Globals.GlobalContext;
        if (apManager == null)
            apManager = new APManager(context);
        return apManager;
    }

    public boolean isWifiApEnabled() {
        if (reservation != null)
            return true;
        try {
            // Calls the hidden method by reflection; any exception, including a missing method or
            // a null result that fails to unbox, yields false.
            return (Boolean) wifiManager.getClass().getMethod("isWifiApEnabled").invoke(wifiManager);
        } catch (Exception e) {
            return false;
        }
    }

    public void disableWifiAp() {
        if (reservation != null) {
            // Closing the reservation ends the local-only hotspot, and returning here skips the
            // reflective call.
            reservation.close();
            reservation = null;
            return;
        }
        try {
            // A null configuration with false turns the access point off. A failure is only
            // logged, so the caller gets no signal.
            wifiManager.getClass().getMethod("setWifiApEnabled", WifiConfiguration.class, boolean.class)
                    .invoke(wifiManager, null, false);
        } catch (Exception e) {
            NLogger.LogStack("APManager", e);
        }
    }

    public void turnOnHotspot(String ssid, String password, Context context, OnSuccessListener onSuccessListener, OnFailureListener onFailureListener) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The callback is posted through a Handler on the main looper, so both listeners
                // and the write to reservation happen on the main thread.
                wifiManager.startLocalOnlyHotspot(new WifiManager.LocalOnlyHotspotCallback() {
                    @Override
                    public void onStarted(WifiManager.LocalOnlyHotspotReservation r) {
                        reservation = r;
                        WifiConfiguration config = r.getWifiConfiguration();
                        // The ssid and password arguments are used only when the reservation
                        // reports no configuration.
                        onSuccessListener.onSuccess(config == null ? ssid : config.SSID, config == null ? password : config.preSharedKey);
                    }

                    @Override
                    public void onFailed(int reason) {
                        // The exception is null here, and the failure code is the reason the
                        // system gave.
                        onFailureListener.onFailure(reason, null);
                    }
                }, new Handler(Looper.getMainLooper()));
            } else {
                WifiConfiguration config = new WifiConfiguration();
                config.SSID = ssid;
                config.preSharedKey = password;
                // WPA_PSK makes the hotspot use the preSharedKey set above.
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
                wifiManager.getClass().getMethod("setWifiApEnabled", WifiConfiguration.class, boolean.class)
                        .invoke(wifiManager, config, true);
                // Success is reported as soon as the reflective call returns without throwing. An
                // exception thrown by the success listener itself also lands in the catch below
                // and is reported through onFailure.
                onSuccessListener.onSuccess(ssid, password);
            }
        } catch (Exception e) {
            // -1 marks a thrown exception, including one raised by startLocalOnlyHotspot on
            // Android 8 and later.
            onFailureListener.onFailure(-1, e);
        }
    }
}
