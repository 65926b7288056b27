/*
 * Runs an embedded NanoHTTPD server that tries up to 100 consecutive ports when started, and
 * builds a URL for reaching it over the local network. For that URL it prefers the Wi-Fi address
 * reported by Android's WifiManager. If that is unavailable, it uses the first non-loopback IPv4
 * address found on any network interface. myPort is shared by start and getServerUrl, so the URL
 * reflects the port the last start attempt used.
 */
package com.dallevex.cast;

import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.dallevex.cast.http.NanoHTTPD;
import com.dallevex.fig.util.SystemInfoUtils;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class BaseHttpServer extends NanoHTTPD {
    private Application application;

    public BaseHttpServer(Application application, int port) {
        super(port);
        this.application = application;
    }

    @Override
    public void start() throws IOException {
        // Stops any running instance first so a restart does not keep the old socket bound.
        stop();
        IOException lastException = null;
        int basePort = myPort;
        for (int i = 0; i < 100; i++) {
            // Tries basePort, basePort+1, up to basePort+99; for example, a busy 8080 moves on to
            // 8081.
            myPort = basePort + i;
            try {
                super.start();
                return;
            } catch (IOException e) {
                lastException = e;
            }
        }

        // Reached only after all 100 attempts threw; the last failure is rethrown to the caller.
        if (lastException != null) {
            throw lastException;
        }
    }

    public String getServerUrl() {
        String ip = getWifiIpAddress();
        if (TextUtils.isEmpty(ip)) {
            ip = getLocalIpAddress();
        }

        // An empty string, not null, signals that no usable address was found.
        if (TextUtils.isEmpty(ip)) {
            return "";
        }

        return String.format("http://%s:%d", ip, myPort);
    }

    private String getLocalIpAddress() {
        try {
            Enumeration<NetworkInterface> interfaces = SystemInfoUtils.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
                while (inetAddresses.hasMoreElements()) {
                    InetAddress inetAddress = inetAddresses.nextElement();
                    if (inetAddress instanceof Inet4Address && !inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "";
    }

    private String getWifiIpAddress() {
        try {
            if (application == null || application.getApplicationContext() == null)
                return "";
            WifiManager wifiManager = (WifiManager
                    ) application.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (!wifiManager.isWifiEnabled())
                return "";
            // WifiInfo reports the IPv4 address as an int with the first octet in the lowest byte;
            // 0 means no address.
            int ipAddress = wifiManager.getConnectionInfo().getIpAddress();
            if (ipAddress == 0)
                return "";
            // Reads bytes from low to high, so 0x0101A8C0 becomes 192.168.1.1.
            String ip = (ipAddress & 0xFF) + "."
                    + ((ipAddress >> 8) & 0xFF) + "."
                    + ((ipAddress >> 16) & 0xFF) + "."
                    + (ipAddress >> 24 & 0xFF);
            return ip;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
