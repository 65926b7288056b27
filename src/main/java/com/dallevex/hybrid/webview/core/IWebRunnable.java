package com.dallevex.hybrid.webview.core;

/**
 * 用于标识需在Oak容器线程运行的任务。
 */
public interface IWebRunnable extends Runnable {
}
