package com.duowan.kiwi.listframe.component;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * components 响应事件对象
 */
public abstract class BaseLineEvent {
    /**
     * item被点击的回调
     *
     * @param activity
     * @param v
     * @param uri
     * @param bundle
     * @param position
     */
    public boolean clickCallback(Activity activity, View v, String uri, @NonNull Bundle bundle, int position) {
        // Default ignores the click and returns false; subclasses override this to handle it.
        return false;
    }

    /**
     * item被长按的回调
     *
     * @param uri
     * @param bundle
     * @param position
     */
    public boolean longClickCallback(String uri, @NonNull Bundle bundle, int position) {
        // Default ignores the long press and returns false.
        return false;
    }

    /**
     * 绑定数据的回调
     *
     * @param position
     */
    public void onBindViewHolder(int position) {

    }
}
