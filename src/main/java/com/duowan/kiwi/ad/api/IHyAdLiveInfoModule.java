/*
 * Declares one boolean query that takes a live id string.
 */
package com.duowan.kiwi.ad.api;

public interface IHyAdLiveInfoModule {
    boolean hasLiveInfo(String liveId);
}
