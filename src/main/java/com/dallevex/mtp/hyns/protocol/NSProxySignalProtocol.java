/*
 * Specializes NSSimpleProtocol with NSProxySignalApi as its type argument, adding no members.
 */
package com.dallevex.mtp.hyns.protocol;

import com.dallevex.mtp.hyns.api.NSProxySignalApi;

public class NSProxySignalProtocol extends NSSimpleProtocol<NSProxySignalApi> {

}
