/*
 * Specializes NSSimpleProtocol with NSUserInfoApi as its type argument, adding no members.
 */
package com.dallevex.mtp.hyns.protocol;

import com.dallevex.mtp.hyns.api.NSUserInfoApi;

public class NSUserInfoProtocol extends NSSimpleProtocol<NSUserInfoApi> {

}
