/*
 * Specializes NSSimpleProtocol with NSCloudGameApi as its type argument, adding no members.
 */
package com.dallevex.mtp.hyns.protocol;

import com.dallevex.mtp.hyns.api.NSCloudGameApi;

public class NSCloudGameProtocol extends NSSimpleProtocol<NSCloudGameApi> {

}
