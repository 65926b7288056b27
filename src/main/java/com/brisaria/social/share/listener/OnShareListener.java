/*
 * Callback contract a share caller implements to learn of start, success, error or cancel for a
 * ShareParams. HYShareHelper itself only calls onShareError, passing along whatever params it
 * received, possibly null.
 */
package com.brisaria.social.share.listener;

import com.brisaria.social.share.ShareParams;

public interface OnShareListener {

    /**
     * 分享开始
     */
    void onShareStart(ShareParams shareParams);

    /**
     * 分享完成
     */
    void onShareSuccess(ShareParams shareParams);

    /**
     * 分享出错
     */
    void onShareError(ShareParams shareParams, ShareErrorType errCode);

    /**
     * 分享取消
     */
    void onShareCancel(ShareParams shareParams);

    /**
     * 错误信息
     */
    enum ShareErrorType {
        UNKNOWN(0, "未知错误类型"),
        NOT_INSTALL(1, "指定第三方平台未安装"),
        INVALID_PARAMETER(2, "参数不合法"),
        UN_SUPPORT_MEDIA_TYPE(3, "指定第三方平台不支持该类型的分享内容"),
        UMENG_ERROR(4,"友盟分享异常"),
        RUNTIME_ERROE(5,"运行时错误"),
        IM_SHARE_FAILED(6,"IM");

        /**
         * Code and message are discarded here, so constants expose only name and ordinal;
         * numbering also differs from LoginErrorType.
         */
        ShareErrorType(int code, String message) {

        }
    }
}
