/*
 * Reads the active network from ConnectivityManager. It returns it as a label for logs, or judges
 * it fast: Wi-Fi and Ethernet always count as fast, and mobile counts as fast unless it is one of
 * the 2G-era or unknown subtypes.
 */
package renbevio.app.com.renbevio.main.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * The active network and whether it is fast enough for background work.
 */
public class Connectivity {

    public static NetworkInfo getNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when the system service is missing or when there is no active network.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /** Network type for the sync log, e.g. "WIFI" or "MOBILE LTE"; "" when offline. */
    public static String getNetworkInfTologer(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        // A network that is present but still connecting also gives "".
        if (info == null || !info.isConnected()) return "";
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            // Only mobile networks add the subtype name, for example "LTE". Wi-Fi gives just its
            // type name.
            return info.getTypeName() + " " + info.getSubtypeName();
        }
        return info.getTypeName();
    }

    public static boolean isConnectedFast(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        return info != null && info.isConnected() && isConnectionFast(info.getType(), info.getSubtype());
    }

    private static boolean isConnectionFast(int type, int subType) {
        if (type == ConnectivityManager.TYPE_WIFI || type == ConnectivityManager.TYPE_ETHERNET) return true;
        // Other types, such as Bluetooth or VPN, count as slow.
        if (type != ConnectivityManager.TYPE_MOBILE) return false;
        switch (subType) {
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            // These subtypes, plus an unknown subtype, are treated as slow. For example,
            // TYPE_MOBILE with NETWORK_TYPE_EDGE gives false. Every other mobile subtype, such as
            // UMTS or LTE, counts as fast.
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                return false;
            default:
                return true;
        }
    }
}
