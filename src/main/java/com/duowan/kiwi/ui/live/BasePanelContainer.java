/*
 * Base for containers that keep panel fragments in a map keyed by tag. It drops a fragment's entry
 * when the recycler announces that fragment removed. The removal event is handled on the main
 * thread. It is ignored once the host activity is gone, finishing or destroyed, or when nothing is
 * stored.
 */
package com.duowan.kiwi.ui.live;

import android.app.Activity;
import android.app.Fragment;
import android.os.Build;

import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.ParentFragment;
import com.duowan.kiwi.ui.live.dynamic.DynamicallyRecyclableFragmentEvent;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.VersionUtil;
import com.raldavex.collections.MapEx;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.LinkedHashMap;

public abstract class BasePanelContainer {

    protected LinkedHashMap<String, Fragment> fragments;
    private ParentFragment parentFragment;


    protected Activity getActivity() {
        return parentFragment.getActivity();
    }


    protected boolean isActivityUnavailable() {
        Activity activity = getActivity();
        // Activity.isDestroyed exists only from API 17, hence the version check before calling it.
        return activity == null || activity.isFinishing() || (VersionUtil.after(Build.VERSION_CODES.JELLY_BEAN) && activity.isDestroyed());
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onFragmentNeedRemove(DynamicallyRecyclableFragmentEvent.OnFragmentNeedRemove onFragmentNeedRemove) {
        KLog.info("BasePanelContainer", "onFragmentNeedRemove tag : " + onFragmentNeedRemove.tag);
        if (isActivityUnavailable() || FP.empty(fragments)) {
            return;
        }
        // 去掉Fragment在此fragments中的对象引用
        MapEx.remove(fragments, onFragmentNeedRemove.tag);
    }

    public interface PanelDelegate<T extends Fragment> {

    }
}
