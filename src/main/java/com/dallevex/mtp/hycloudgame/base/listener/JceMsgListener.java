package com.dallevex.mtp.hycloudgame.base.listener;

import com.duowan.taf.jce.JceStruct;

/**
 * Receives each decoded cloud-game message with its command name.
 */
public interface JceMsgListener {
    void onResponse(String command, JceStruct struct);
}
