/*
 * Static helpers that read the current connection and the SIM carrier from Android system
 * services, through the application context held by BasicConfig. They turn each reading into a
 * small integer code, and the carrier code also into a display name, for the device module to hand
 * to pages. A missing context, service, network or operator falls back to the none or unknown code
 * rather than throwing.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.yy.mobile.config.BasicConfig;

/**
 * Network and carrier facts that the device module tells pages.
 */
public class DeviceJsUtil {

    /**
     * These integers are the values pages receive, so renumbering them changes what pages see.
     */
    public static final int NET_NONE = 0;
    public static final int NET_WIFI = 1;
    public static final int NET_2G = 2;
    public static final int NET_3G = 3;
    public static final int NET_4G = 4;
    public static final int NET_OTHER = 5;

    public static final int CARRIER_UNKNOWN = 0;
    public static final int CARRIER_MOBILE = 1;
    public static final int CARRIER_UNICOM = 2;
    public static final int CARRIER_TELECOM = 3;

    /** The network in use: none 0, wifi 1, 2G 2, 3G 3, 4G 4, anything else 5. */
    public static int getNetState() {
        Context context = BasicConfig.getInstance().getAppContext();
        // A missing context, service or active network each leads to NET_NONE below.
        ConnectivityManager cm = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A network that exists but is not connected also counts as none.
        if (info == null || !info.isConnected()) {
            return NET_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NET_WIFI;
        }
        // Any type other than Wi-Fi or mobile, such as Ethernet, returns NET_OTHER before the
        // subtype is looked at.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NET_OTHER;
        }
        // Only mobile subtypes reach this point. For example, HSPAP returns 3 and LTE returns 4.
        // Any subtype not listed, including an unknown one, returns 5.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NET_2G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NET_4G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return NET_3G;
            default:
                return NET_OTHER;
        }
    }

    /** The SIM's carrier: China Mobile 1, China Unicom 2, China Telecom 3, other or none 0. */
    public static int getIsType() {
        // getSimOperator gives the SIM's MCC followed by its MNC as digits. simOperator never
        // returns null, because switching on a null String would throw a NullPointerException. A
        // missing SIM or service therefore gives an empty string, and so code 0.
        String op = simOperator();
        switch (op) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                return CARRIER_MOBILE;
            case "46001":
            case "46006":
            case "46009":
                return CARRIER_UNICOM;
            case "46003":
            case "46005":
            case "46011":
                return CARRIER_TELECOM;
            default:
                return CARRIER_UNKNOWN;
        }
    }

    /**
     * The name is derived from getIsType, so the two always agree; code 0 maps to the unknown
     * text.
     */
    public static String getIsTypeName() {
        switch (getIsType()) {
            case CARRIER_MOBILE:
                return "中国移动";
            case CARRIER_UNICOM:
                return "中国联通";
            case CARRIER_TELECOM:
                return "中国电信";
            default:
                return "未知";
        }
    }

    private static String simOperator() {
        Context context = BasicConfig.getInstance().getAppContext();
        TelephonyManager tm = context == null ? null
                : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A null operator is replaced with the empty string, so callers can switch on the result
        // safely.
        String op = tm == null ? null : tm.getSimOperator();
        return op == null ? "" : op;
    }
}
