/*
 * Receives a decoded JceStruct message together with its type string.
 */
package com.dallevex.mtp.hyns.api;

import com.duowan.taf.jce.JceStruct;

public interface GameJceMsgListener {

    void onResponse(String type, JceStruct response);
}
