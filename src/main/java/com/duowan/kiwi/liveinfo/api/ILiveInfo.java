/*
 * Adds no methods, so it exposes only what ILiveTicket declares.
 */
package com.duowan.kiwi.liveinfo.api;

public interface ILiveInfo extends ILiveTicket{
}
