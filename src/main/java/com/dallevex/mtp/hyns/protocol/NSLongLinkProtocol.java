/*
 * Specializes NSSimpleProtocol with NSLongLinkApi as its type argument, adding no members.
 */
package com.dallevex.mtp.hyns.protocol;

import com.dallevex.mtp.hyns.api.NSLongLinkApi;

public class NSLongLinkProtocol extends NSSimpleProtocol<NSLongLinkApi> {

}
