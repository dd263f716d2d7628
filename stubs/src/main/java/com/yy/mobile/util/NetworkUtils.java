// Stand-in for the app's SDK: network state from ConnectivityManager; addresses of this device.
package com.yy.mobile.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class NetworkUtils {
    public static class IpDnsInfo {
        public String ip = "";
        public String dns = "";
    }

    private static NetworkInfo activeInfo(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnectedOrConnecting();
    }

    /** Connected, not only connecting. */
    public static boolean isNetworkStrictlyAvailable(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifiActive(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** "wifi", "mobile", another type name, or "none". */
    public static String getNetworkName(Context context) {
        NetworkInfo info = activeInfo(context);
        if (info == null || !info.isConnected()) {
            return "none";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return "mobile";
        }
        return String.valueOf(info.getTypeName()).toLowerCase();
    }

    /** This device's first non-loopback IPv4 address. */
    public static IpDnsInfo getIpDnsInfo() {
        IpDnsInfo info = new IpDnsInfo();
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress a : Collections.list(ni.getInetAddresses())) {
                    if (!a.isLoopbackAddress() && a.getAddress().length == 4) {
                        info.ip = a.getHostAddress();
                        return info;
                    }
                }
            }
        } catch (SocketException | RuntimeException ignored) {
            // no interfaces readable: empty address
        }
        return info;
    }

    /** The hardware address is not readable by apps on current Android; "" as the system gives. */
    public static String getWifiMacAddr(Context context) {
        return "";
    }

    public static String getMac(Context context) {
        return getWifiMacAddr(context);
    }
}
