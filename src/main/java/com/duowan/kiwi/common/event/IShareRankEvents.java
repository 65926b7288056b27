/*
 * Share-rank request and result events: the request carries the presenter uid, and the result
 * pairs that uid with a list of PresenterShareRankItem entries.
 */
package com.duowan.kiwi.common.event;

import com.duowan.HUYA.PresenterShareRankItem;

import java.util.ArrayList;

public interface IShareRankEvents {

    class ShareRankRequestEvent {
        public long presenterUid;

        public ShareRankRequestEvent(long presenterUid) {
            this.presenterUid = presenterUid;
        }
    }

    class ShareRankResultEvent {
        public long presenterUid;
        public ArrayList<PresenterShareRankItem> items;
    }
}
