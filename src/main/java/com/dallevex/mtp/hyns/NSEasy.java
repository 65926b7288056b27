package com.dallevex.mtp.hyns;

import com.dallevex.hysignal.core.HySignalClient;
import com.dallevex.mtp.hyns.hysignal.HalConfigWrapper;
import com.dallevex.mtp.hyns.hysignal.HyDns;
import com.dallevex.mtp.hyns.hysignal.HyNetUtilImpl;
import com.dallevex.mtp.hyns.protocol.NSDnsProtocol;
import com.dallevex.mtp.hyns.protocol.NSLaunchProtocol;
import com.dallevex.mtp.hyns.protocol.NSLongLinkProtocol;
import com.dallevex.mtp.hyns.protocol.NSNetUtilProtocol;
import com.dallevex.mtp.hyns.protocol.NSPushControlProtocol;
import com.dallevex.mtp.hyns.protocol.NSRegisterProtocol;
import com.dallevex.mtp.hyns.protocol.NSTimeSyncProtocol;
import com.dallevex.mtp.hyns.protocol.NSUserInfoProtocol;

/**
 * Starts the signal long link with the HAL settings and hands it to the NS interfaces it serves:
 * long-link calls and pushes, push groups, the user, push control, the launch info (guid,
 * client IP) and the synced clock - and serves the DNS look-ups through HyDns and the links' state
 * through HyNetUtilImpl. The transporter is the one that carries
 * the app's WUP requests over this link.
 */
public final class NSEasy {
    private NSEasy() {
    }

    public static void init(HalConfigWrapper config, MtpMarsTransporter transporter) {
        HySignalClient client = HySignalClient.getInstance();
        client.init(config.getBuilder().build());
        NS.getProtocol(NSLongLinkProtocol.class).setImpl(client);
        NS.getProtocol(NSRegisterProtocol.class).setImpl(client);
        NS.getProtocol(NSUserInfoProtocol.class).setImpl(client);
        NS.getProtocol(NSPushControlProtocol.class).setImpl(client);
        NS.getProtocol(NSLaunchProtocol.class).setImpl(client);
        NS.getProtocol(NSTimeSyncProtocol.class).setImpl(client);
        NS.getProtocol(NSNetUtilProtocol.class).setImpl(new HyNetUtilImpl());
        NS.getProtocol(NSDnsProtocol.class).setImpl(new HyDns());
    }
}
