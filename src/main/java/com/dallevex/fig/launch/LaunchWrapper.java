package com.dallevex.fig.launch;

import com.duowan.ark.launch.LaunchProxy;
import com.duowan.ark.launch.LaunchProxyFactory;
import com.duowan.ark.launch.LaunchType;
import com.duowan.ark.util.KLog;
import com.raldavex.collections.ListEx;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动器框架-主动启动Action与被动启动Runnable
 * (执行Action方法的调用处就是启动器框架中该Action的主动启动点)
 */
public class LaunchWrapper {
    /**
     * Singleton entry point that either runs launch actions and runnables or stores them in lists.
     */
    public static final String TAG = "LaunchWrapper";
    /**
     * The instance is created when Holder is first touched, and the proxy is initialised in the
     * constructor.
     */
    public static class Holder {
        public static final LaunchWrapper instance = new LaunchWrapper();
        public static LaunchWrapper getInstance() {
            return instance;
        }
    }

    public static LaunchWrapper getInstance() {
        return Holder.getInstance();
    }

    public List<IAction> actions = new ArrayList<>();
    public List<Runnable> runnables = new ArrayList<>();

    public LaunchProxy launchProxy;
    private LaunchWrapper() {
        launchProxy = LaunchProxyFactory.getInstance();
        launchProxy.init();
    }

    public void runAction(IAction action) {
        runOrQueueAction(action, true);
    }

    /**
     * When true, done() runs synchronously on the calling thread. When false, the action is only
     * appended to actions, to run in runQueuedActions.
     */
    public void runOrQueueAction(IAction action, boolean whetherImmediately) {
        if (whetherImmediately) {
            action.done();
        } else {
            KLog.debug(TAG, "doAction, add:%s", action.getClass().getSimpleName());
            ListEx.add(actions, action);
        }
    }

    /**
     * Runs the actions that runOrQueueAction queued, in the order they were queued, and empties
     * the queue. SplashActivity calls it once the user has agreed to the privacy policy.
     */
    public void runQueuedActions() {
        List<IAction> queued = new ArrayList<>(actions);
        actions.clear();
        for (IAction action : queued) {
            KLog.debug(TAG, "runQueuedAction:%s", action.getClass().getSimpleName());
            action.done();
        }
    }

    public void postRunnable(Runnable runnable, LaunchType type) {
        postOrQueueRunnable(runnable, type, true);
    }

    /**
     * When true, the runnable is handed to the proxy with its LaunchType. When false, it is only
     * stored in runnables, and the type is not kept.
     */
    public void postOrQueueRunnable(Runnable runnable, LaunchType type, boolean whetherImmediately) {
        if (whetherImmediately) {
            launchProxy.postRunnable(runnable, type);
        } else {
            KLog.debug(TAG, "postAction, add:%s", runnable.getClass().getSimpleName());
            ListEx.add(runnables, runnable);
        }
    }
}
