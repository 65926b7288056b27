/*
 * Checks how NetworkUtils names the active connection. It feeds Robolectric's ConnectivityManager
 * shadow Wi-Fi, then LTE mobile, then EDGE mobile, then no network. Each connect call replaces the
 * active NetworkInfo, and the static NetworkUtils queries must read the new one each time. setUp
 * initialises the MTP defaults with the application before any query.
 */
package com.dallevex.mtp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import org.robolectric.RuntimeEnvironment;

import com.dallevex.mtp.api.impl.DefaultMtpInitializer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkUtilsTest {

    private ConnectivityManager cm;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        DefaultMtpInitializer.init(app);
        cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private void connect(int type, int subType) {
        // Builds a NetworkInfo that is connected and available, with the given type and subtype,
        // and makes it the active network.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, subType, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void namesTheActiveNetworkAsItsCallersCompareIt() {
        connect(ConnectivityManager.TYPE_WIFI, 0);
        assertEquals("wifi", NetworkUtils.getNetWorkType());
        assertTrue(NetworkUtils.isWifiActive());
        // Wi-Fi has no mobile subtype, so the subtype name is "unknown".
        assertEquals("unknown", NetworkUtils.getNetWorkSubType());

        connect(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE);
        // An LTE subtype is reported as "4G" and is not counted as 2G or 3G.
        assertEquals("4G", NetworkUtils.getNetWorkType());
        assertFalse(NetworkUtils.isWifiActive());
        assertFalse(NetworkUtils.is2GOr3GActive());

        connect(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE);
        // EDGE is a 2G subtype, so it also makes is2GOr3GActive true.
        assertEquals("2G", NetworkUtils.getNetWorkSubType());
        assertTrue(NetworkUtils.is2GOr3GActive());

        // With no active network, the type is "none" and the network counts as unavailable.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals("none", NetworkUtils.getNetWorkType());
        assertFalse(NetworkUtils.isNetworkAvailable());
    }
}
