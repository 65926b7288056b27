/*
 * Specializes NSSimpleProtocol with NSLaunchApi as its type argument, adding no members.
 */
package com.dallevex.mtp.hyns.protocol;

import com.dallevex.mtp.hyns.api.NSLaunchApi;

public class NSLaunchProtocol extends NSSimpleProtocol<NSLaunchApi> {

}
