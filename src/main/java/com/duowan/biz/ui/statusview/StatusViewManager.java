/*
 * Forwards network-availability events to one optional callback. Once this object is registered
 * with the event bus, each event that reports the network as available calls the listener if one
 * is set. Events that report the network as unavailable are ignored.
 */
package com.duowan.biz.ui.statusview;

import android.view.ViewGroup;

import com.duowan.ark.ArkProperties;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class StatusViewManager<V extends ViewGroup>
{
    private int state = 0;
    private OnNetWorkAvailableListener listener;

    public interface OnNetWorkAvailableListener
    {
        public abstract void onAvailable();
    }

    public void setOnNetWorkAvailableListener(OnNetWorkAvailableListener listener)
    {
        this.listener = listener;
    }

    /**
     * With PostThread, the handler runs on the thread that posted the event, so the listener may
     * not run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onNetworkAvailable(ArkProperties.NetworkAvailableSet<Boolean> set)
    {
        // Only an event whose new value is true reaches the listener.
        if (set.newValue)
        {
            if (listener != null)
            {
                listener.onAvailable();
            }
        }
    }

}
