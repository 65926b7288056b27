/*
 * Lets a watcher register for one command with its expected JceStruct response class, then
 * unregister.
 */
package com.duowan.kiwi.base.transmit.api;

import com.duowan.taf.jce.JceStruct;

/**
 * message push service.
 */
public interface IPushService {

    void register(IPushWatcher watcher,
                  int cmd, Class<? extends JceStruct> resp);

    void unregister(IPushWatcher watcher);
}
