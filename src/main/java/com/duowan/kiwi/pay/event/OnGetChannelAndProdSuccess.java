/*
 * Success event holding the fetched products and channels, always as non-null lists that belong to
 * the event.
 */
package com.duowan.kiwi.pay.event;

import androidx.annotation.NonNull;

import com.duowan.HUYARECHARGE.Channel;
import com.duowan.HUYARECHARGE.Prod;
import com.dallevex.mtp.utils.FP;
import com.raldavex.collections.ListEx;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取支付渠道成功事件
 */
public class OnGetChannelAndProdSuccess {

    @NonNull
    public final List<Prod> prods = new ArrayList<>();
    @NonNull
    public final List<Channel> channels = new ArrayList<>();

    /**
     * Null or empty inputs are skipped, which leaves the matching list empty. Otherwise their
     * elements are added into the event's own lists, so later structural changes to the caller's
     * lists do not reach the event.
     */
    public OnGetChannelAndProdSuccess(List<Prod> prods, List<Channel> channels) {
        if (!FP.empty(channels)) {
            ListEx.addAll(this.channels, channels, false);
        }

        if (!FP.empty(prods)) {
            ListEx.addAll(this.prods, prods, false);
        }
    }
}
