package com.dallevex.mtp.feedback.api;

public interface IFeedbackManager {


    /**
     * 发送回捞日志消息
     *
     * @param feedbackType      反馈类型,为空时默认为other
     * @param feedbackDetails   反馈的具体内容
     * @param fileType          文件类型,为空时默认为log
     * @param userId            用户id
     * @param iProgressListener 监听的接口,用于获知回捞结果
     */
    void sendFeedback(String feedbackType, String feedbackDetails,
                          String fileType, String userId, IProgressListener iProgressListener);

    /**
     * Must run before sendFeedback. The implementation ignores repeat calls and throws on a null
     * callback.
     */
    void init(FeedbackInitCallback initCallback);

}
