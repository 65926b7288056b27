/*
 * Exposes signature and root checks as thin wrappers over ScriptEngine, reached through a lazily
 * created shared instance. SecurityInitTask reads the static onInjectListener when the engine
 * reports an injection warning.
 */
package com.dallevex.fig.mobile.security;

import com.dallevex.mobile.security.script.ScriptEngine;

public class MobileSecurity {

    public static MobileSecurity instance = null;
    public static OnInjectListener onInjectListener;

    public interface OnInjectListener {
        /**
         * 注入警报
         */
        void onInjectionWarning();
    }


    /**
     * 获取实例
     *
     * @return 返回实例
     */
    public static MobileSecurity getInstance() {
        if (instance == null) {
            instance = new MobileSecurity();
        }
        return instance;
    }

    /**
     * 签名是否有效
     *
     * @return false 说明已经被篡改，true 没有被篡改
     */
    public boolean isSignStateValid() {
        boolean result = false;
        try {
            // Any exception from the engine leaves result false, so a failed check reads the same
            // as a tampered signature.
            result = ScriptEngine.getInstance().getSignState();
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * Root判断
     *
     * @return true 表示已经被Root，false 表示未被Root
     */
    public boolean deviceIsRoot() {
        // Unlike isSignStateValid, this method does not catch exceptions thrown by the engine.
        return ScriptEngine.getInstance().getRootState();
    }
}
