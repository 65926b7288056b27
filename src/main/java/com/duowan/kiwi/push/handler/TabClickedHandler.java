/*
 * Decides whether the live-push dialog may be offered, based on the user's subscription list. The
 * constructor binds to the subscribe component's list property and keeps the latest list in a
 * shared field. shouldShow and show read that field, and show opens the dialog only when the list
 * is not empty.
 */
package com.duowan.kiwi.push.handler;

import android.app.Activity;

import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent;
import com.duowan.kiwi.push.PushDialogFragment;
import com.duowan.kiwi.push.PushType;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import java.util.ArrayList;
import java.util.List;

public class TabClickedHandler extends AbsPushDialogHandler {

    private static final String TAG = "TabClickedHandler";

    /**
     * Starts empty, so a shouldShow call before the first binder callback returns false. Each
     * callback replaces the whole reference with the new list.
     */
    private List<Object> subscribeList = new ArrayList<>();

    public TabClickedHandler() {
        ServiceCenter.getService(ISubscribeComponent.class).getSubscribeListProperty().bind(this, new ViewBinder<TabClickedHandler, ArrayList<Object>>() {
            @Override
            public boolean bindView(TabClickedHandler viewHolder, ArrayList<Object> newValue) {
                return bindSubscribeList(viewHolder, newValue);
            }

            public boolean bindSubscribeList(TabClickedHandler viewHolder, ArrayList<Object> list) {
                KLog.debug(TabClickedHandler.class.getSimpleName(), "bindSubscribeList,subscribe list size:%s",(FP.empty(list) ? 0 : list.size()));
                subscribeList = list;
                return false;
            }
        });
    }

    @Override
    protected boolean shouldShow() {
        KLog.info(TAG, "shouldShow subscrib list size:" + subscribeList);
        return subscribeList.size() > 0;
    }

    @Override
    protected boolean show(Activity activity) {
        KLog.info(TAG, "TabClickedHandler show!");
        // Checked again at show time: an empty list returns false and no dialog fragment is
        // created.
        if (FP.empty(subscribeList)) {
            KLog.error(TAG, "TabClickedHandler show got an empty list,please check");
            return false;
        }
        // Opens the same LiveType push dialog that WatchHandler uses, and passes back whatever the
        // fragment's show reports.
        return PushDialogFragment.newInstance(PushType.LiveType.getValue()).show(activity);
    }
}
