/*
 * Factory for proxy signal managers, built from an init param and the Android Context; both nested
 * types declare no members.
 */
package com.dallevex.mtp.hyns.api;

import android.content.Context;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.protocol.NSProxySignalProtocol;

@NSApi(NSProxySignalProtocol.class)
public interface NSProxySignalApi {

    IProxySignalManager newProxySignalItem(NSProxySignalInitParam initParam, Context appContext);

    interface IProxySignalManager {

    }

    class NSProxySignalInitParam {

    }
}
