package com.dallevex.mtp.feedback.api;

/**
 * 监听回捞日志的结果
 */
public interface IProgressListener {

    /**
     * 进度回调
     *
     * @param total         总大小
     * @param progressCount 当前进度
     */
    void onProgress(long total, long progressCount);

    /**
     * 日志压缩上传到服务器成功
     */
    void onSuccess();

    /**
     * 日志压缩上传到服务端失败，或者其它原因导致回捞日志失败
     *
     * @param msg 失败原因
     * @deprecated
     */
    @Deprecated
    void onFail(String msg);

    /**
     * 日志压缩上传到服务端失败，或者其它原因导致回捞日志失败
     * @param code 错误码
     * @param msg  失败原因
     */
    void onFail(int code, String msg);


    /**
     * 回捞的日志大小超过最大文件大小
     * @param fileSize 日志文件大小
     */
    void onLogFileSizeTooLarge(long fileSize);

}
