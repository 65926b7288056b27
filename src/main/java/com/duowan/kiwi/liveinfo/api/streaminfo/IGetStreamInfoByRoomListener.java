/*
 * Declares an interface with no members, so implementing classes need to provide no methods.
 */
package com.duowan.kiwi.liveinfo.api.streaminfo;

public interface IGetStreamInfoByRoomListener {
}
