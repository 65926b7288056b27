/*
 * Base state holder for one step run by TaskChain; the default execute, showTaskUI and hideTaskUI
 * only set mState to EXECUTING, SHOW_UI_ING and SHOW_UI_DONE, so overrides that skip super leave
 * mState unchanged.
 */
package com.dallevex.fig.signtask.abstask

abstract class IAbsTask {
    enum class AbsTaskState {
        INIT, // 初始状态
        EXECUTING, // 执行中
        EXECUTING_SUCCESS, // 执行完成，成功
        EXECUTING_FAILED, // 执行完成，失败，不需要展示UI
        SHOW_UI_ING, // 展示UI中
        SHOW_UI_DONE, // 展示UI完成
        UI_WITHOUT, // 不需要展示UI，切换到下一个任务
    }

    var mState = AbsTaskState.INIT

    /**
     * true: 仅当栈顶Activity为FragmentActivity时才展示这个Task的UI
     * false: 不限制栈顶Activity的类型
     */
    open fun showUIInFragmentActivity(): Boolean {
        return true
    }

    open fun execute() {
        mState = AbsTaskState.EXECUTING
    }

    open fun showTaskUI() {
        mState = AbsTaskState.SHOW_UI_ING
    }

    open fun hideTaskUI() {
        mState = AbsTaskState.SHOW_UI_DONE
    }

}
