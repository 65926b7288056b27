/*
 * Lists subscription sources and maps an int back to a constant by its ordinal, so the int values
 * depend on declaration order.
 */
package com.duowan.kiwi.basesubscribe.api.constants;

import com.raldavex.collections.ArrayEx;

public enum SubscribeSourceType {

    LIVE_GAME_VERTICAL,
    LIVE_GAME_LANDSCAPE,
    LIVE_GAME_LANDSCAPE_NEW,
    LIVE_MOBILE,
    LIVE_FM,
    LIVE_STAR_SHOW,
    VIDEO_VERTICAL,
    VIDEO_LANDSCAPE,
    UN_KNOWN,
    ACCOMPANY_SKILL_MASTER

    ;

    /**
     * valueOf(int)方法查找用的类型列表
     */
    final static SubscribeSourceType[] SUPPORTED_TYPES = {
            LIVE_GAME_VERTICAL, LIVE_GAME_LANDSCAPE, LIVE_MOBILE, LIVE_FM, LIVE_STAR_SHOW, VIDEO_VERTICAL, VIDEO_LANDSCAPE, UN_KNOWN,ACCOMPANY_SKILL_MASTER
    };


    /**
     * Scans SUPPORTED_TYPES and returns the entry whose ordinal equals src, else null; e.g. 3
     * gives LIVE_MOBILE, but 2 gives null because LIVE_GAME_LANDSCAPE_NEW is not in the array.
     */
    public static SubscribeSourceType valueOf(int src) {
        for (int i = 0; i < SUPPORTED_TYPES.length; i++) {
            SubscribeSourceType enumObj = ArrayEx.getElement(SUPPORTED_TYPES, i, null);
            if ((enumObj != null) && (src == enumObj.ordinal())) {
                return enumObj;
            }
        }
        return null;
    }


}
