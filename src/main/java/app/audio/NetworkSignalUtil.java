/*
 * Current network signal for the multi-device wake-up reports: the Wi-Fi RSSI as text and the
 * generation (2 to 5) of the cellular data network, 0 when it is unknown or unreadable.
 */
package app.audio;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import logging.Logger2;
import nortetra.core.AppEnvironment;

public abstract class NetworkSignalUtil {

    public static String getRssi() {
        try {
            WifiManager wifiManager = (WifiManager) AppEnvironment.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return String.valueOf(wifiManager.getConnectionInfo().getRssi());
        } catch (Exception e) {
            Logger2.error("NetworkSignalUtil", "getRssi failed: " + e);
            return "null";
        }
    }

    public static int getCellularType() {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) AppEnvironment.getContext().getSystemService(Context.TELEPHONY_SERVICE);
            switch (telephonyManager.getDataNetworkType()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                case TelephonyManager.NETWORK_TYPE_GSM:
                    return 2;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                    return 3;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return 4;
                case TelephonyManager.NETWORK_TYPE_NR:
                    return 5;
                default:
                    return 0;
            }
        } catch (Exception e) {
            Logger2.error("NetworkSignalUtil", "getCellularType failed: " + e);
            return 0;
        }
    }
}
