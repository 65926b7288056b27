/*
 * Service interface bound through NSApi to NSLaunchProtocol. It reports a guid and the client IP,
 * and passes a guid to registered listeners.
 */
package com.dallevex.mtp.hyns.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.protocol.NSLaunchProtocol;

@NSApi(protocol=NSLaunchProtocol.class)
public interface NSLaunchApi {
    void addGuidListener(NSGuidListener guidListener);

    void removeGuidListener(NSGuidListener guidListener);

    String getGuid();

    String getClientIp();

    interface NSGuidListener {
        void onGuid(String guid);
    }
}
