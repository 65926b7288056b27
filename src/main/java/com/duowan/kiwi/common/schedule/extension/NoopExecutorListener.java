package com.duowan.kiwi.common.schedule.extension;

import com.duowan.kiwi.common.schedule.IActionExecutor;

/**
 *
 * 内置的监听器
 */
class NoopExecutorListener implements IActionExecutor.ExecutorListener {


}
