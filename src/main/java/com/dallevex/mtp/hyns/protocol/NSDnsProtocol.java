/*
 * Specializes NSSimpleProtocol with NSDnsApi as its type argument, adding no members.
 */
package com.dallevex.mtp.hyns.protocol;

import com.dallevex.mtp.hyns.api.NSDnsApi;

public class NSDnsProtocol extends NSSimpleProtocol<NSDnsApi> {

}
