/*
 * Runs registered IAbsTask instances one at a time, in list order, on the main thread. execute
 * starts the task at index 0. Each task reports back through done with its class and new state.
 * Depending on that state, done either shows the task's UI, or advances mCurrentTaskIndex and
 * executes the next task, resetting the chain after the last one. Activity lifecycle callbacks
 * track whether an activity is resumed. When UI can't be shown, done stores the class and state in
 * mTempClazz and mTempAbsTaskState, and resumeTask replays them on the next resume.
 */
package com.dallevex.fig.signtask.abstask

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.annotation.MainThread
import androidx.fragment.app.FragmentActivity
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil
import java.util.concurrent.atomic.AtomicBoolean

object TaskChain {
    const val TAG = "TaskChain"

    /**
     * Ordered queue; the entry at mCurrentTaskIndex is the running task, and -1 means the chain
     * has not started or was reset.
     */
    val mTasks = arrayListOf<IAbsTask>()
    var mCurrentTaskIndex = -1
    /**
     * Set by isRunningAndSwap and cleared by reset; done and execute never read it.
     */
    var mRunning: AtomicBoolean = AtomicBoolean(false)

    /**
     * Simple class names of activities in which needShowUI returns false.
     */
    private val mFilterActivity = arrayListOf<String>()

    /**
     * 当前界面是否展示中
     */
    var mUITime = false
    var mResumeActivity: Context? = null

    /**
     * 执行过程中，界面不在前台，只更新状态，等到界面状态更新到Resume再执行后续操作
     */
    var mTempClazz: Class<IAbsTask>? = null
    var mTempAbsTaskState: IAbsTask.AbsTaskState? = null

    init {
        KLog.info(TAG, "init")

        // Registered once, when the object is first accessed; a pause clears the resumed activity,
        // and a resume records it and retries any deferred done call.
        BaseApp.gContext.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPaused(activity: Activity) {
                KLog.info(TAG, "onActivityPaused $activity")
                mUITime = false
                mResumeActivity = null
            }

            override fun onActivityResumed(activity: Activity) {
                KLog.info(TAG, "onActivityResumed $activity")
                mUITime = true
                mResumeActivity = activity
                resumeTask()
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                KLog.info(TAG, "onActivitySaveInstanceState $activity")
            }

            override fun onActivityStarted(activity: Activity) {

            }

            override fun onActivityDestroyed(activity: Activity) {

            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

            }

            override fun onActivityStopped(activity: Activity) {

            }
        })
    }

    /**
     * Only the current task may report, matched by exact class; other calls are ignored and crash
     * in debug. Example: with tasks [A, B] at index 0, done(A::class.java, UI_WITHOUT) moves to
     * index 1 and calls B.execute(); the same call for B moves to index 2, where getCurrentTask
     * returns null and reset clears the chain.
     */
    fun <T : IAbsTask> done(taskClazz: Class<T>,
                            exchangeState: IAbsTask.AbsTaskState,
                            taskPrecondition: TaskPrecondition? = null) {
       BaseApp.runOnMainThread {
           val localTask = getCurrentTask()
           // 验证是否满足前置条件
           taskPrecondition?.apply {
               // A failing precondition drops the whole call and leaves the task state unchanged.
               if (!needRun()) {
                   KLog.info(TAG, "前置条件不满足 $localTask ${localTask?.mState} $taskClazz")
                   if (ArkValue.debuggable()) {
                       ToastUtil.showShortToast("此处原本会触发debug崩溃")
                   }
                   return@runOnMainThread
               }
           }
           // 保护代码
           if (localTask == null || localTask::class.java != taskClazz) {
               KLog.info(TAG, "IAbsTask:验证失败")
               ArkUtils.crashIfDebug("TaskChain done order error $localTask $taskClazz")
               return@runOnMainThread
           }

           KLog.info(TAG, "IAbsTask:$localTask,当前状态:${localTask.mState},修改状态为:$exchangeState")

           // State is written before the branch, so a deferred SHOW_UI_DONE is already recorded on
           // the task while it waits.
           localTask.mState = exchangeState

           when (exchangeState) {
               IAbsTask.AbsTaskState.EXECUTING_FAILED, IAbsTask.AbsTaskState.SHOW_UI_DONE, IAbsTask.AbsTaskState.UI_WITHOUT -> {

                   // Only SHOW_UI_DONE waits for a showable activity; EXECUTING_FAILED and
                   // UI_WITHOUT advance at once.
                   if (exchangeState == IAbsTask.AbsTaskState.SHOW_UI_DONE) {
                       // 当前无法处理UI时，记录状态，等待后续的resume再处理
                       if (!needShowUI(localTask)) {
                           mTempClazz = taskClazz as Class<IAbsTask>
                           mTempAbsTaskState = exchangeState
                           return@runOnMainThread
                       }
                       localTask.hideTaskUI()
                   }

                   mCurrentTaskIndex++

                   val nextTask = getCurrentTask()

                   KLog.info(TAG, "excute next IAbsTask:$nextTask")

                   // Set here and again by the default IAbsTask.execute.
                   nextTask?.mState = IAbsTask.AbsTaskState.EXECUTING

                   // run yields a non-null result whenever a next task exists, so only the end of
                   // the list triggers reset.
                   nextTask?.run {
                       execute()
                   }.also {
                       if (it == null) {
                           reset()
                           KLog.info(TAG, "TaskChain excute done all")
                       }
                   }

               }
               IAbsTask.AbsTaskState.EXECUTING_SUCCESS -> {
                   // resumeTask later calls done again with EXECUTING_SUCCESS, and showTaskUI runs
                   // then; only one deferral is kept, so a newer one overwrites it.
                   if (!needShowUI(localTask)) {
                       // 已执行完成的任务，当前无法展示界面时，记录当前任务，等待后续的resume再展示
                       mTempClazz = taskClazz as Class<IAbsTask>
                       mTempAbsTaskState = exchangeState
                   } else {
                       // 已执行完成的任务，可以展示界面时，展示任务UI
                       localTask.showTaskUI()
                   }
               }
               else -> {
               }
           }
       }
    }

    /**
     * Restarts from index 0 without touching task states; an empty list runs nothing and is not
     * reset.
     */
    fun execute() {
        BaseApp.runOnMainThread {
            mCurrentTaskIndex = 0
            getCurrentTask()?.run {
                execute()
            }
            KLog.info(TAG, "execute")
        }
    }

    /**
     * 当前任务
     */
    fun getCurrentTask(): IAbsTask? {
        // The range check makes -1 and any index past the end return null.
        return if (mCurrentTaskIndex in 0 until mTasks.size) {
            mTasks.getOrNull(mCurrentTaskIndex)
        } else {
            null
        }
    }

    fun getResumeActivity(): Context? {
        return mResumeActivity
    }

    /**
     * 靠前的任务先执行
     */
    fun addTask(task: IAbsTask) {
        BaseApp.runOnMainThread {
            mTasks.add(task)
            KLog.info(TAG, "addTask:$mTasks")
        }
    }

    /**
     * 在当前Task的后面插入
     */
    fun addTaskAfterCurrent(task: IAbsTask) {
        BaseApp.runOnMainThread {
            // Before execute, index -1 inserts at position 0, so the task runs first.
            mTasks.add(mCurrentTaskIndex + 1, task)
            KLog.info(TAG, "addTaskAfterCurrent:$mTasks")
        }
    }

    /**
     * replace the filter activities
     * in these activities the task UI won't show
     */
    fun addFilterActivity(filterActivity: ArrayList<String>) {
        // Replaces rather than appends; reset also empties this list.
        mFilterActivity.clear()
        mFilterActivity.addAll(filterActivity)
    }

    /**
     * True only while an activity is resumed and the top activity is not filtered, and either the
     * task accepts any activity or the top activity is a FragmentActivity.
     */
    private fun needShowUI(localTask: IAbsTask) =
        mUITime && (!localTask.showUIInFragmentActivity() || localTask.showUIInFragmentActivity() &&
                BaseApp.gStack.topActivity() is FragmentActivity) &&
                !mFilterActivity.contains(BaseApp.gStack.topActivity().javaClass.simpleName)

    private fun resumeTask() {
        // With nothing deferred, a resume does nothing.
        if (mTempClazz == null || mTempAbsTaskState == null) {
            return
        }
        KLog.info(TAG, "resumeTask $mTempClazz $mTempAbsTaskState")

        val taskClazz = mTempClazz
        val absTaskState = mTempAbsTaskState

        // Cleared before done runs, so done can store a fresh deferral if UI is still not
        // showable; no precondition is passed on replay.
        mTempClazz = null
        mTempAbsTaskState = null
        done(taskClazz!!, absTaskState!!)
    }

    /**
     * must be called on UI thread
     */
    @MainThread
    fun isRunningAndSwap() = mRunning.getAndSet(true)

    /**
     * Clears tasks, filters and index, and releases mRunning; the mTemp fields and each task's
     * mState are left as they are.
     */
    fun reset() {
        BaseApp.runOnMainThread {
            KLog.info(TAG, "rest mRunning")
            mRunning.set(false)
            mCurrentTaskIndex = -1
            mTasks.clear()
            mFilterActivity.clear()
        }
    }

    /**
     * Optional check passed to done; returning false makes done ignore that call.
     */
    interface TaskPrecondition {
        fun needRun(): Boolean
    }

}
