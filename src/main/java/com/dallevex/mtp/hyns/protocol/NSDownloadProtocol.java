/*
 * Specializes NSSimpleProtocol with NSDownloadApi as its type argument, adding no members.
 */
package com.dallevex.mtp.hyns.protocol;

import com.dallevex.mtp.hyns.api.NSDownloadApi;

public class NSDownloadProtocol extends NSSimpleProtocol<NSDownloadApi> {

}
