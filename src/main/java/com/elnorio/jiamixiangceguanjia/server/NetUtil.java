/*
 * Finds an IPv4 address of the device for use on the local network: the Wi-Fi address when there
 * is one, otherwise the first non-loopback IPv4 address of any interface, or null.
 */
package com.elnorio.jiamixiangceguanjia.server;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class NetUtil {

    /**
     * 第一个非回环的IPv4地址，没有时返回null
     */
    public static String getLocalIpAddress() {
        try {
            // Interfaces are walked in the order the platform returns them, so with several
            // networks that order decides the pick; IPv6 addresses are skipped.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Wi-Fi的地址，没有连接Wi-Fi时用getLocalIpAddress()
     */
    public static String getLocalIpAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int ip = wifiManager.getConnectionInfo().getIpAddress();
        // Zero means Wi-Fi reports no address.
        if (ip == 0) {
            return getLocalIpAddress();
        }
        return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
    }
}
