/*
 * Checks that DnsUtils.translateToIpForm rewrites a URL's host into its resolved IP and keeps the
 * scheme, port and path unchanged.
 */
package com.dallevex.mtp.push.ark.utils;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.Collection;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DnsUtilsTest {

    @Test
    public void urlsAreResolvedToTheirHostsIps() {
        Collection<String> ips = DnsUtils.translateToIpForm(Collections.singletonList("http://localhost:8080/a"));
        // The check is containment, not equality, so the result may hold other forms too; on
        // failure the message prints the whole collection.
        assertTrue(ips.toString(), ips.contains("http://127.0.0.1:8080/a"));
    }
}
