/*
 * Callback contract for a login attempt. The implementer gets the access token, refresh token,
 * open id, expiry time and union id on success. On failure it gets a LoginErrorType and a message
 * string.
 */
package com.brisaria.social.login.listener;

public interface OnLoginListener {

    /**
     * 登录成功
     */
    void onLoginSuccess(String accessToken, String refreshToken, String openId, String expiredTime, String unionId);

    /**
     * 登录失败
     */
    void onLoginError(LoginErrorType type, String errMessage);

    /**
     * 错误信息
     */
    enum LoginErrorType {
        /**
         * Codes run 0 to 6 in declaration order. Each constant also carries a default description,
         * readable through the public fields or the getters.
         */
        UNKNOWN(0, "未知错误类型"),
        NOT_INSTALL(1, "指定第三方平台未安装"),
        INVALID_PARAMETER(2, "参数不合法"),
        UN_SUPPORT_MEDIA_TYPE(3, "指定第三方平台不支持该类型的分享内容"),
        RUNTIME_ERROE(4, "运行时错误"),
        NORMAL_ERROE(5, "授权失败"),
        NORMAL_CANCEL(6, "取消授权");

        public int code;
        public String message;

        LoginErrorType(int code,String message) {
            this.code = code;
            this.message = message;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

}
