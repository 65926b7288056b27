/*
 * Specializes NSSimpleProtocol with NSPushControlApi as its type argument, adding no members.
 */
package com.dallevex.mtp.hyns.protocol;

import com.dallevex.mtp.hyns.api.NSPushControlApi;

public class NSPushControlProtocol extends NSSimpleProtocol<NSPushControlApi> {

}
