/*
 * Specializes NSSimpleProtocol with NSVerifyApi as its type argument, adding no members.
 */
package com.dallevex.mtp.hyns.protocol;

import com.dallevex.mtp.hyns.api.NSVerifyApi;

public class NSVerifyProtocol extends NSSimpleProtocol<NSVerifyApi> {

}
