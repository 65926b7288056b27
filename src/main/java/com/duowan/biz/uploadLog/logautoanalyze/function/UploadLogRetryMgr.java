/*
 * Keeps a process-wide list of failed log upload tasks, keyed by their fbId, and replays them when
 * the app moves to the background with network available or when the network comes back. The
 * singleton exists only while tasks are pending: adding a task creates it and registers it on the
 * event bus. Every add, delete or retry pass ends with freeInstance, which unregisters and drops
 * the singleton once the list is empty. The class lock guards the singleton field, and the list's
 * own monitor guards its contents.
 */
package com.duowan.biz.uploadLog.logautoanalyze.function;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkProperties;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;
import com.raldavex.collections.ListEx;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;

// 失败的上报记录管理
public class UploadLogRetryMgr {

    public static final String TAG = "UploadLogRetryMgr";

    /**
     * A task whose retried count has reached this value is dropped instead of retried: a count of
     * 4 is still retried, a count of 5 is removed.
     */
    private static final int MAX_RETRY_COUNT = 5;

    public static UploadLogRetryMgr sInstance;

    @NonNull
    public final ArrayList<UploadLogTask> mRetryList = new ArrayList<>(0);

    /**
     * Frees the singleton only when no tasks remain, so a non-empty list keeps the event
     * subscriptions alive for a later retry.
     */
    public static synchronized void freeInstance() {
        if (null != sInstance) {
            synchronized (sInstance.mRetryList) {
                if (sInstance.mRetryList.isEmpty()) {
                    KLog.debug(TAG, "real freeInstance");
                    ArkUtils.unregister(sInstance);
                    sInstance = null;
                }
            }
        }
    }

    /**
     * Registering on creation is what lets the two subscribed handlers below receive app and
     * network events.
     */
    public static synchronized UploadLogRetryMgr getInstance() {
        if (null == sInstance) {
            sInstance = new UploadLogRetryMgr();
            ArkUtils.register(sInstance);
        }
        return sInstance;
    }

    // 内部自动逻辑
    public static void onAddPendingTask(UploadLogTask t) {
        KLog.debug(TAG, "+onAddPendingTask, t:%s, i:%s", t, sInstance);
        if (null == t || FP.empty(t.getFbId())) {
            return;
        }

        UploadLogRetryMgr instance = getInstance();

        synchronized (instance.mRetryList) {
            // 现在只做一个简单的：如果已经存在的，就不要再 add 了( 但更新 counter )
            boolean exist = false;
            for (UploadLogTask task: instance.mRetryList) {
                // On a duplicate fbId the stored task object is kept, and only its retry count is
                // copied from the incoming task.
                if (null != task && FP.eq(task.getFbId(), t.getFbId())) {
                    task.setRetriedCount(t.getRetriedCount());
                    exist = true;
                    KLog.debug(TAG, "onAddPendingTask, already exist task:%s", t);
                    break;
                }
            }
            if (!exist) {
                ListEx.add(instance.mRetryList, t);
            }
        }

        freeInstance();
    }

    // 内部自动逻辑
    public static void onDeletePendingTask(UploadLogTask t) {
        KLog.debug(TAG, "-onDeletePendingTask, t:%s, i:%s", t, sInstance);

        // With no live instance there is nothing to delete, and returning here avoids creating and
        // registering a new instance only to free it again.
        if (null == sInstance) {
            return;
        }

        if (null == t) {
            return;
        }

        if (FP.empty(t.getFbId())) {
            return;
        }

        UploadLogRetryMgr instance = getInstance();

        synchronized (instance.mRetryList) {
            // 先找到对应的 task, 然后删除, 其他过程顺便做一些剔除
            for (int i = instance.mRetryList.size() - 1; i >= 0; i--) {
                UploadLogTask task = ListEx.get(instance.mRetryList, i, null);
                if (null == task || FP.empty(task.getFbId())) {
                    ListEx.removeAt(instance.mRetryList, i);
                    continue;
                }

                if (FP.eq(task.getFbId(), t.getFbId())) {
                    ListEx.removeAt(instance.mRetryList, i);
                    break;
                }
            }
        }

        freeInstance();
    }

    // 触发重新上传操作的时间点
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onAppGround(BaseApp.AppForeGround event) {
        boolean netOk = NetworkUtils.isNetworkAvailable();
        // Reads the field directly instead of calling getInstance, so an event that arrives after
        // the instance was freed does not recreate it; retry accepts null.
        UploadLogRetryMgr instance = sInstance;
        KLog.debug(TAG, "onAppGround isAppForeGround=%b, netOk:%s, check retry task, i:%s",
                event.isForeGround, netOk, instance);

        // application 切到后台且网络可用时, 才检查、触发重新上传机制
        if (!event.isForeGround && netOk) {
            retry(instance);
        }
    }
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onNetworkChanged(ArkProperties.NetworkAvailableSet<Boolean> e) {
        if (!e.newValue) {
            return;
        }

        UploadLogRetryMgr instance = sInstance;
        KLog.debug(TAG, "onNetworkChanged, check retry task, i:%s", instance);
        retry(instance);
    }

    public void retry(UploadLogRetryMgr instance) {
        // 主动尝试重新上传section( 有次数限制 )

        if (null != instance) {
            synchronized (instance.mRetryList) {
                if (instance.mRetryList.isEmpty()) {
                    return;
                }

                // This pass removes every entry, whether it is invalid, over the limit or retried,
                // so the list is empty afterwards and freeInstance can release the singleton.
                for (int i = instance.mRetryList.size() - 1; i >= 0; i--) {
                    UploadLogTask task = ListEx.get(instance.mRetryList, i, null);
                    if (null == task || FP.empty(task.getFbId())) {
                        ListEx.removeAt(instance.mRetryList, i);
                        continue;
                    }

                    // 尝试过、超限了, delete?
                    if (task.getRetriedCount() >= MAX_RETRY_COUNT) {
                        KLog.info(TAG, "item retry too many times! delete this task...");
                        ListEx.removeAt(instance.mRetryList, i);
                        continue;
                    }

                    // ok, retry this.
                    ListEx.removeAt(instance.mRetryList, i);
                    task.retry();
                }
            }
        }

        freeInstance();
    }

    @NonNull
    @Override
    public String toString() {
        return "UploadLogRetryMgr{" +
                "taskCnt:" + mRetryList.size() +
                ", }";
    }
}
