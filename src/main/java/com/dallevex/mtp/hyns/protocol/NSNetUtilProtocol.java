/*
 * Specializes NSSimpleProtocol with NSNetUtilApi as its type argument, adding no members.
 */
package com.dallevex.mtp.hyns.protocol;

import com.dallevex.mtp.hyns.api.NSNetUtilApi;

public class NSNetUtilProtocol extends NSSimpleProtocol<NSNetUtilApi> {

}
