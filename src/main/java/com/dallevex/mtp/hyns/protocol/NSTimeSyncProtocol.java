/*
 * Specializes NSSimpleProtocol with NSTimeSyncApi as its type argument, adding no members.
 */
package com.dallevex.mtp.hyns.protocol;

import com.dallevex.mtp.hyns.api.NSTimeSyncApi;

public class NSTimeSyncProtocol extends NSSimpleProtocol<NSTimeSyncApi> {

}
