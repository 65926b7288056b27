/*
 * Schedules HTTP tasks of one request type with weighted random priority and bounded concurrency.
 * handleRequest dispatches a schedule or cancel request by exact class. Scheduling reuses or
 * creates a task, puts it at the head of its priority queue and calls tryExecuteNextTask, which
 * feeds the executor while its work queue is empty. Completion comes back through
 * YyHttpServiceImplHandler, which drops the task from executingTasks, then notifies or requeues it
 * and again tries the next task. queuesByPriority, executingTasks and taskQueues are
 * unsynchronized state shared by all these methods.
 */
package com.dallevex.mtp.push.ark.httpservice;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dallevex.mtp.push.ark.utils.IMLog;
import com.dallevex.mtp.push.ark.utils.NetworkMonitor;
import com.dallevex.mtp.push.ark.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class YyHttpServiceImpl implements NetworkMonitor.OnNetworkChange {

    private Looper looper = null;

    private Class<?> requestClass = null;
    private Class<?> cancelClass = null;

    private BlockingQueue<Runnable> workQueue = null;
    private YyHttpServiceExecutor executor = null;

    /**
     * One queue per priority, created lazily on the first request of that priority.
     */
    private HashMap<YyHttpRequestWrapper.YyHttpRequestPriority, YyTaskQueue> queuesByPriority = null;

    /**
     * Tasks handed to the executor and not yet reported back through the handler. It is used to
     * ignore repeat schedules of a URL that is already in flight.
     */
    private ArrayList<YyHttpTaskBase> executingTasks = null;

    /**
     * A scratch list for takeTask, filled and cleared within each call.
     */
    private ArrayList<YyTaskQueue> taskQueues = null;
    private Random random = null;

    private YyHttpServiceImplHandler handler = null;

    public YyHttpServiceImpl(Looper looper, Class<?> requestClazz, Class<?> cancelClazz) {
        this.looper = looper;
        this.requestClass = requestClazz;
        this.cancelClass = cancelClazz;
    }

    public void start() {
        IMLog.verbose("YyHttpServiceImpl", "onStart");
        init();
    }

    private void init() {
        workQueue = new LinkedBlockingQueue<Runnable>(8);
        executor = new YyHttpServiceExecutor(3, 6, 30, TimeUnit.SECONDS, workQueue);
        queuesByPriority = new HashMap<YyHttpRequestWrapper.YyHttpRequestPriority, YyTaskQueue>();
        executingTasks = new ArrayList<YyHttpTaskBase>();
        taskQueues = new ArrayList<YyTaskQueue>();
        random = new Random();
        handler = new YyHttpServiceImplHandler();
        executor.setHandler(handler);
    }


    public void handleRequest(Object object) {
        // Matching uses exact class equality, so a subclass of requestClass or cancelClass is
        // ignored. The object must be non-null.
        if (object.getClass().equals(this.requestClass)) {
            scheduleRequest((YyHttpRequestWrapper.ScheduleRequestBase) object);
        }
        if (object.getClass().equals(this.cancelClass)) {
            cancelRequest((YyHttpRequestWrapper.CancelRequestBase) object);
        }
    }

    private void scheduleRequest(YyHttpRequestWrapper.ScheduleRequestBase request) {
        IMLog.info("YyHttpServiceImpl", "%s.schedule", this);
        IMLog.info("YyHttpServiceImpl", "mUrl: %s", request.mUrl);
        IMLog.debug("YyHttpServiceImpl", "mPriority: %s", request.mPriority);
        IMLog.debug("YyHttpServiceImpl", "mRetryCount: %d", request.mRetryCount);
        IMLog.debug("YyHttpServiceImpl", "mContextObject: %s", request.mContextObject);

        YyTaskQueue queue = queuesByPriority.get(request.mPriority);
        if (queue == null) {
            queue = new YyTaskQueue(request.mPriority);
            queuesByPriority.put(request.mPriority, queue);
        }

        // If a task with the same URL is executing (with the same context object, when one is
        // given), this schedule only triggers another try at the next task.
        YyHttpTaskBase task = findExecutingTask(request.mUrl, request.mContextObject);
        if (task == null) {
            // A queued task with the same URL in any priority queue is reused. It is removed from
            // its old list and moved to the head of this request's queue, taking the new retry
            // count and context. So rescheduling a queued URL at another priority moves it there.
            task = findTaskByUrl(request.mUrl);
            if (task == null) {
                task = YyHttpTaskBase.createTask(request);
            } else {
                task.removeFromQueue();
            }
            task.attachToQueue(queue);
            // Head insertion makes the newest request of a priority the next one taken from that
            // queue.
            task.addToQueueHead();
            task.setRetryCount(request.mRetryCount);
            task.setUrl(request.mUrl);
            task.applyRequest(request);
        } else {
            IMLog.verbose(this, "task is executing, ignore this request. %s", request.mUrl);
        }

        tryExecuteNextTask();

        IMLog.verbose("YyHttpServiceImpl", "download Exit:");
    }

    /**
     * Only queued tasks are searched, so a task already handed to the executor is not found here
     * and runs to completion.
     */
    private void cancelRequest(YyHttpRequestWrapper.CancelRequestBase request) {
        YyHttpTaskBase task = findTaskByUrl(request.mUrl);
        if (task != null) {
            task.removeFromQueue();
            task.detachFromQueue();
        }
    }

    /**
     * Searches queued tasks only, in the unspecified order of the HashMap values. URLs are
     * compared with equals on the task side, so every queued task needs a non-null URL.
     */
    private YyHttpTaskBase findTaskByUrl(String url) {
        for (YyTaskQueue queue : queuesByPriority.values()) {
            for (int i = 0; i < queue.getTasks().size(); ++i) {
                YyHttpTaskBase task = queue.getTasks().get(i);
                if (task.getUrl().equals(url)) {
                    return task;
                }
            }
        }

        return null;
    }

    /**
     * When contextObject is null, any executing task with the same URL matches. Otherwise both the
     * URL and the result's contextObject must match. Tasks with empty URLs are skipped with a
     * warning.
     */
    private YyHttpTaskBase findExecutingTask(String url, Object contextObject) {
        for (int i = 0; i < executingTasks.size(); ++i) {
            YyHttpTaskBase task = executingTasks.get(i);
            String taskUrl = task.getUrl();
            if (StringUtils.isEmpty(taskUrl)) {
                IMLog.warn(this, "Null url in http request.");
                continue;
            }
            if (contextObject != null) {
                if (contextObject.equals(task.getResult().contextObject) && StringUtils.isEqual(taskUrl, url)) {
                    return task;
                }
            } else {
                if (StringUtils.isEqual(taskUrl, url)) {
                    return task;
                }
            }

        }
        return null;
    }

    /**
     * Submits only while the executor's work queue is empty, so tasks go to threads and at most
     * one waits. With three core threads, each of the first three submits starts a thread and the
     * queue stays at 0. The fourth submit is queued, the size becomes 1 and the loop stops. A task
     * taken while the executor is shut down is removed from its queue and only logged.
     */
    private void tryExecuteNextTask() {
        IMLog.verbose("YyHttpServiceImpl", "tryExecuteNextTask Enter:");
        IMLog.debug("YyHttpServiceImpl", "mWorkQueue size: %d", workQueue.size());
        // Only hand tasks to the executor while its work queue is empty
        while (workQueue.size() == 0) {
            YyHttpTaskBase task = takeTask();
            if (task == null) {
                IMLog.debug("YyHttpServiceImpl", "no task valid, break!");
                break;
            }
            IMLog.debug("YyHttpServiceImpl", "sumit task: %s", task);
            if (!executor.isShutdown()) {
                executor.submit(task, task);
                IMLog.verbose("YyHttpServiceImpl", "mExecutingTaskList add:");
                executingTasks.add(task);
            } else {
                IMLog.warn("YyHttpServiceImpl", "add task to mTaskExecutor" + task.toString());
            }
        }
        IMLog.verbose("YyHttpServiceImpl", "tryExecuteNextTask Exit:");
    }


    /**
     * Makes a weighted random choice. Each non-empty queue is added to taskQueues once per unit of
     * its priority value, then one slot is drawn uniformly. For example, a weight-3 queue and a
     * weight-1 queue give four slots, and the first is picked with probability 3/4. The head task
     * of the chosen queue is removed and returned. The result is null when every queue is empty.
     */
    private YyHttpTaskBase takeTask() {
        IMLog.verbose("YyHttpServiceImpl", "takeTask Enter:");
        YyHttpTaskBase task = null;
        taskQueues.clear();

        // Each non-empty queue gets as many slots as its priority weight
        int totalWeight = 0;
        for (YyTaskQueue queue : queuesByPriority.values()) {
            if (queue.getTasks().size() > 0) {
                totalWeight += queue.getPriority().getValue();
                for (int i = 0; i < queue.getPriority().getValue(); ++i) {
                    taskQueues.add(queue);
                }
            }
        }

        if (totalWeight > 0) {
            YyTaskQueue queue = taskQueues.get(random.nextInt(totalWeight));
            task = queue.getTasks().get(0);
            task.removeFromQueue();
            IMLog.debug("YyHttpServiceImpl", "take away task: %s  from queue %s", task, queue.getPriority());
            IMLog.verbose("YyHttpServiceImpl", "takeTask Exit0:");
        } else {
            IMLog.verbose("YyHttpServiceImpl", "takeTask Exit1:");
        }
        taskQueues.clear();

        return task;
    }

    @Override
    public void onNetworkConnected(int type) {
        // A reconnect retries dispatch in case tasks are waiting. Disconnect and type change do
        // nothing.
        tryExecuteNextTask();
    }

    @Override
    public void onNetworkDisconnected(int type) {
    }

    @Override
    public void onNetworkTypeChanged(int type) {
    }

    /**
     * Created in init, it runs on the looper passed to the constructor, so completion handling
     * happens on that thread and not on pool threads.
     */
    public class YyHttpServiceImplHandler extends Handler {
        public YyHttpServiceImplHandler() {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            IMLog.verbose("YyHttpServiceHandler", "handleMessage Enter:");
            YyHttpTaskBase task = (YyHttpTaskBase) msg.obj;

            IMLog.verbose("YyHttpServiceHandler", "mExecutingTaskList remove:");
            // Removal comes first so that a retried task is no longer counted as executing when
            // tryExecuteNextTask and findExecutingTask run.
            executingTasks.remove(task);
            if (task.getResult().resultCode == HttpResultBase.Result.Success) {
                handleTaskSuccess(task);
            } else {
                handleTaskFailure(task);
            }
            IMLog.verbose("YyHttpServiceHandler", "handleMessage Exit:");
        }

        private void handleTaskSuccess(YyHttpTaskBase task) {
            YyHttpServiceNotifier.notifyResult(task.getResult());
            tryExecuteNextTask();
        }

        private void handleTaskFailure(YyHttpTaskBase task) {
            // A failed task with retries left goes to the tail of its queue, requeue decrements
            // the count, and listeners hear nothing. Only the final failure is notified. For
            // example, a retry count of 2 allows up to three runs.
            if (task.getRetryCount() > 0) {
                IMLog.debug("YyHttpServiceHandler", "retry task %s", task);
                task.requeue();
            } else {
                IMLog.debug("YyHttpServiceHandler", "discard task %s", task);
                YyHttpServiceNotifier.notifyResult(task.getResult());
            }
            tryExecuteNextTask();
        }
    }
}
