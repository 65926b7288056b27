/*
 * Receives long-link pushes from IHal as a singleton, fans them out to subscribed dispatchers on
 * one dedicated handler thread, and registers or unregisters push groups. init must run before
 * pushes arrive, because it creates mPushHandler and then adds this object as the push listener.
 * mMessageCount tracks pushes that are queued but not yet run. Above mMaxMessageCount, messages
 * with most uris are dropped. The dispatcher list is copy-on-write: subscribe and unSubscribe swap
 * in a new list under the instance lock, so dispatch can walk its snapshot without locking. One
 * registerGroup builds group names from a channel id and registers them through IHal; the other
 * takes explicit names and goes through HySignalWrapper. Both report live and slive results by
 * group prefix.
 */
package com.dallevex.hysignal.biz;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.KHandlerThread;
import com.duowan.hal.IHal;
import com.duowan.kiwi.base.transmit.api.IDispatcher;
import com.duowan.kiwi.base.transmit.api.IHysignalDynamicModule;
import com.duowan.kiwi.base.transmit.api.JoinChannelListener;
import com.dallevex.hysignal.wrapper.HySignalWrapper;
import com.dallevex.hysignal.wrapper.RegistResultInfo;
import com.dallevex.hysignal.wrapper.listener.RegisterPushMsgListener;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.NSRegisterApi;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.raldavex.collections.ListEx;

import java.util.ArrayList;
import java.util.List;

public class HySignalPushManager implements NSLongLinkApi.PushListener {
    public static final String TAG = "HySignalPushManager";

    public static final String LIVE_GROUP_PREFIX = "live:";
    public static final String SLIVE_GROUP_PREFIX = "slive:";
    public static final String CHAT_GROUP_PREFIX = "chat:";
    public static final String SCHAT_GROUP_PREFIX = "schat:";

    /**
     * Both the default cap and its floor: setMaxMessageCount only ever raises the cap above this.
     */
    public static final long MAX_MESSAGE_COUNT = 100000;
    public long mMaxMessageCount = MAX_MESSAGE_COUNT;

    /**
     * Time of the last over-limit log, so that log appears at most every ten seconds.
     */
    public long mLastLogTime = 0L;
    /**
     * Incremented for each push and decremented when its task runs or when the push is dropped, so
     * it counts messages still waiting.
     */
    public volatile long mMessageCount = 0L;
    public final Object mMessageCountLock = new Object();

    public List<IDispatcher> mDispatchers = new ArrayList<>();
    public Handler mPushHandler;
    /**
     * Started once for the class; every dispatch runs on this one thread, so dispatchers see
     * messages one at a time in posting order.
     */
    public static final HandlerThread sHysignalProxyPushMsgThread =
            KHandlerThread.newStartHandlerThread("HysignalProxyPushMsgThread");
    public static HySignalPushManager sInstance = null;

    /**
     * Created lazily under the class lock, so concurrent first calls share one instance.
     */
    public static synchronized HySignalPushManager getInstance() {
        if (sInstance == null) {
            sInstance = new HySignalPushManager();
        }
        return sInstance;
    }

    public void init() {
        KLog.debug(TAG, "init");
        // The handler must exist before the push listener is added below, or an early onPush would
        // post to a null handler.
        mPushHandler = new Handler(sHysignalProxyPushMsgThread.getLooper());
        ServiceCenter.getService(IHal.class).addPushListener(this);
        ServiceCenter.startService(IHysignalDynamicModule.class);
    }

    @Override
    public void onLinkStateChange(int state) {
        // state 4: long link connected
        KLog.info(TAG, "onLinkStateChange =%b", state == 4);
    }

    private void dispatch(int uri, byte[] msg) {
        // Reads the field once, so a subscribe or unSubscribe during the loop swaps the list
        // without changing the one being walked.
        List<IDispatcher> dispatchers = mDispatchers;
        if (dispatchers != null) {
            for (IDispatcher dispatcher : dispatchers) {
                dispatcher.onMessage(uri, msg, 2);
            }
        }
    }

    @Override
    public void onPush(final NSLongLinkApi.HySignalMessage message) {
        synchronized (mMessageCountLock) {
            ++mMessageCount;
        }

        // The count already includes this message; with the default cap of 100000, the 100001st
        // pending message takes this branch.
        if (mMessageCount > mMaxMessageCount) {
            long currentTime = SystemClock.uptimeMillis();
            if ((currentTime - mLastLogTime) > (1000 * 10)) {
                mLastLogTime = currentTime;
                KLog.info(TAG, "onPush max count return " + mMessageCount);
            }
            // over the limit only these two uris are still dispatched
            if ((message.getUri() != 6501
                   && message.getUri() != 6202)) {
                synchronized (mMessageCountLock) {
                    // Undoes the increment, because the dropped message will never run its
                    // decrementing task.
                    --mMessageCount;
                }
                return;
            }
        }
        mPushHandler.post(new Runnable() {
            @Override
            public void run() {
                // Decrements when the task starts, so the count covers only messages still waiting
                // in the handler queue.
                synchronized (mMessageCountLock) {
                    --mMessageCount;
                }
                // The catch keeps a failing dispatcher from throwing out of the handler thread;
                // dispatchers after it in the list miss that one message.
                try {
                    KLog.debug(TAG, "onPush uri= %s, groupId = %s", message.getUri(), message.getGroupId());
                    dispatch(message.getUri(), message.getData());
                } catch (Exception errorMsg) {
                    KLog.error(TAG, "onPush errorMsg=%s", errorMsg);
                }
            }
        });
    }

    /**
     * Values at or below 100000 are ignored: 50000 leaves the cap unchanged, 200000 raises it.
     */
    public void setMaxMessageCount(long maxCount) {
        if (maxCount > MAX_MESSAGE_COUNT) {
            mMaxMessageCount = maxCount;
        }
    }

    public synchronized void subscribe(IDispatcher dispatcher) {
        // A dispatcher that is already subscribed is not added again.
        if (!ListEx.contains(mDispatchers, dispatcher)) {
            List<IDispatcher> list = new ArrayList<IDispatcher>(mDispatchers.size() + 1);
            ListEx.addAll(list, mDispatchers, false);
            ListEx.add(list, dispatcher);
            mDispatchers = list;
        }
    }

    public synchronized void unSubscribe(IDispatcher dispatcher) {
        // Rebuilds the list from the elements before and after the first match; since subscribe
        // blocks duplicates, that match is the only one.
        int index = ListEx.indexOf(mDispatchers, dispatcher);
        if (index != -1) {
            List<IDispatcher> list = new ArrayList<IDispatcher>(mDispatchers.size() - 1);
            ListEx.addAll(list, ListEx.subListCopy(mDispatchers, 0, index, new ArrayList<IDispatcher>()), false);
            ListEx.addAll(list,
                    ListEx.subListCopy(mDispatchers, index + 1, mDispatchers.size(), new ArrayList<IDispatcher>()),
                    false);
            mDispatchers = list;
        }
    }

    public void registerGroup(long pid, String password, final JoinChannelListener listener) {
        // A pid of 0 gets only onJoinLiveFailed, even though a password may have been given.
        if (pid == 0) {
            KLog.error(TAG, "registerGroup pid = %s", pid);
            if (listener != null) {
                listener.onJoinLiveFailed();
            }
            return;
        }
        // For pid 42 and password "x" the groups are live:42, chat:42, slive:42-x and schat:42-x;
        // an empty password gives only the first two.
        ArrayList<String> groups = new ArrayList<String>();
        ListEx.add(groups, LIVE_GROUP_PREFIX + pid);
        ListEx.add(groups, CHAT_GROUP_PREFIX + pid);
        if (!FP.empty(password)) {
            ListEx.add(groups, SLIVE_GROUP_PREFIX + pid + "-" + password);
            ListEx.add(groups, SCHAT_GROUP_PREFIX + pid + "-" + password);
        }

        ServiceCenter.getService(IHal.class).registerGroup(groups, new NSRegisterApi.RegisterPushMsgListener() {
            @Override
            public void onRegisterFailed(NSRegisterApi.RegistResultInfo info) {
                String group = info.getGroupId();
                KLog.debug(TAG, "onRegisterFailed groupId = %s", group);
                if (listener != null) {
                    // Results for chat and schat groups reach no listener method, and "slive:"
                    // does not start with "live:", so each result triggers at most one callback.
                    if (group.startsWith(LIVE_GROUP_PREFIX)) {
                        listener.onJoinLiveFailed();
                    }
                    if (group.startsWith(SLIVE_GROUP_PREFIX)) {
                        listener.onJoinSliveFailed();
                    }
                }
            }

            @Override
            public void onRegisterSucceed(NSRegisterApi.RegistResultInfo info) {
                String group = info.getGroupId();
                KLog.debug(TAG, "onRegisterSucceed groupId = %s", group);
                if (listener != null) {
                    if (group.startsWith(LIVE_GROUP_PREFIX)) {
                        listener.onJoinLiveSucceed();
                    }
                    if (group.startsWith(SLIVE_GROUP_PREFIX)) {
                        listener.onJoinSliveSucceed();
                    }
                }
            }
        });
    }

    public void unRegisterGroup(long pid) {
        // Only the pid is passed, with a null listener, so the outcome is not reported.
        ServiceCenter.getService(IHal.class).unRegisterLiveGroup(pid, null);
    }

    public void registerGroup(ArrayList<String> groups, final JoinChannelListener listener) {
        // Same prefix-to-callback mapping as the pid-based overload, but the registration goes
        // through HySignalWrapper instead of IHal.
        HySignalWrapper.getInstance().registerGroup(groups, new RegisterPushMsgListener() {
            @Override
            public void onRegisterSuccess(RegistResultInfo info) {
                String group = info.getGroupId();
                KLog.debug(TAG, "onRegisterSucceed groupId = %s", group);
                if (listener != null) {
                    if (group.startsWith(LIVE_GROUP_PREFIX)) {
                        listener.onJoinLiveSucceed();
                    }
                    if (group.startsWith(SLIVE_GROUP_PREFIX)) {
                        listener.onJoinSliveSucceed();
                    }
                }
            }

            @Override
            public void onRegisterFailure(RegistResultInfo info) {
                String group = info.getGroupId();
                KLog.debug(TAG, "onRegisterFailed groupId = %s", group);
                if (listener != null) {
                    if (group.startsWith(LIVE_GROUP_PREFIX)) {
                        listener.onJoinLiveFailed();
                    }
                    if (group.startsWith(SLIVE_GROUP_PREFIX)) {
                        listener.onJoinSliveFailed();
                    }
                }
            }
        });
    }

    public void unRegisterGroup(ArrayList<String> groups) {
        // The null listener means the unregister result is not reported to anyone.
        HySignalWrapper.getInstance().unRegisterGroup(groups, null);
    }
}
