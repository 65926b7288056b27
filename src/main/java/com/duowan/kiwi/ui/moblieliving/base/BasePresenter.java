/*
 * Base presenter that receives event-bus messages only between registerEvents and
 * unregisterEvents. A channel-page-finished event or a pause event sets uiRefreshPaused, and a
 * resume event clears it. Each of these handlers then calls a hook that subclasses may override.
 * Subclasses must implement the view attach and detach hooks that containers call.
 */
package com.duowan.kiwi.ui.moblieliving.base;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.sdk.def.Event_Biz;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public abstract class BasePresenter implements ILifeCycle{

    // 用于暂停掉涉及UI刷新的一些逻辑
    public boolean uiRefreshPaused = false;

    /**
     * PostThread delivers the event on the thread that posted it, so the hooks also run on that
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onFinishChannelPage(Event_Biz.FinishChannelPage fcp){
        uiRefreshPaused = true;
        onChannelPageFinished();
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onPausePortraitUiRefresh(Event_Biz.PausePortraitUiRefresh event_pausePortraitUiRefresh){
        KLog.info("pause ui refresh");
        uiRefreshPaused = true;
        KLog.pause();
        onUiRefreshPaused();
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onResumePortraitUiRefresh(Event_Biz.ResumePortraitUiRefresh event_resumePortraitUiRefresh){
        KLog.info("resume ui refresh");
        uiRefreshPaused = false;
        KLog.resume();
        onUiRefreshResumed();
    }

    public abstract void onViewAttached();
    public abstract void onViewDetached();

    // 供子类按需覆盖
    public void onChannelPageFinished(){}

    protected void onUiRefreshPaused(){};
    protected void onUiRefreshResumed(){};

    public void registerEvents(){
        ArkUtils.register(this);
    }
    public void unregisterEvents(){
        ArkUtils.unregister(this);
    }
}
