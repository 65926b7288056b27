package com.dallevex.mtp.push.hychannellistener;

/**
 * Called by HySignalListener for each uri the watcher registered. entity is the decoded struct, or
 * null when the uri was registered without a class.
 */
public interface IPushWatcher {
    /**
     * 回调接口
     *
     * @param msgType 协议值
     * @param entity  解析好对象,不确定性对象,需要在注册时候保证转换结果的对象唯一性
     */
    void onCastPush(int msgType, Object entity);
}
