package com.dallevex.hybrid.react.core;

import androidx.annotation.Nullable;

import com.facebook.react.common.JavascriptException;
import com.facebook.react.common.JavascriptSoftException;

import java.util.Map;

/**
 * Redbox 异常回调接口
 *
 */
public interface IReactExceptionHandler {

    /**
     * Fatal 异常回调
     * @param jsException
     * @param tags
     * @param extra
     */
    void fatal(JavascriptException jsException, @Nullable Map<String, String> tags, @Nullable Map<String, Object> extra);

    /**
     * Soft 异常回调
     * @param jsException
     * @param tags
     * @param extra
     */
    void soft(JavascriptSoftException jsException, @Nullable Map<String, String> tags, @Nullable Map<String, Object> extra);

    /**
     * 未知异常回调
     * @param throwable
     * @param tags
     * @param extra
     */
    void unknown(Throwable throwable, @Nullable Map<String, String> tags, @Nullable Map<String, Object> extra);

}
