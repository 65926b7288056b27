/*
 * Single access point handing out the base, list and UI parts of subscribe.
 */
package com.duowan.kiwi.basesubscribe.api;

public interface ISubscribeComponent {

    ISubscribeBaseModule getBaseModule();

    ISubscribeListModule getListModule();

    ISubscribeBaseUI getBaseUI();
}
