/*
 * Share rank events: the request's constructor ignores its pid, and the result carries a uid with
 * rank items.
 */
package com.duowan.kiwi.base.share.impl2;

import com.duowan.HUYA.PresenterShareRankItem;

import java.util.ArrayList;

public interface IShareRankEvents {

    class ShareRankRequestEvent {
        public ShareRankRequestEvent(long pid) {
        }
    }

    class ShareRankResultEvent {
        public long uid;
        public ArrayList<PresenterShareRankItem> rankItems;
    }


}
