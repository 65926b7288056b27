/*
 * Specializes NSSimpleProtocol with NSRegisterApi as its type argument, adding no members.
 */
package com.dallevex.mtp.hyns.protocol;

import com.dallevex.mtp.hyns.api.NSRegisterApi;

public class NSRegisterProtocol extends NSSimpleProtocol<NSRegisterApi> {

}
