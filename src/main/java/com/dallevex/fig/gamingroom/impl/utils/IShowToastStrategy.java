/*
 * Defines how a custom toast view is created and then filled from a ToastInfo. BaseStrategy
 * provides creation by inflating the layout its subclass names and leaves fillView to the
 * subclass.
 */
package com.dallevex.fig.gamingroom.impl.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.lang.ref.WeakReference;

public interface IShowToastStrategy<T extends ToastInfo> {

    /**
     * 默认提供的Toast
     * @param context
     * @return
     */
    View getCustomView(Context context);

    void fillView(View view, T info);



    abstract class BaseStrategy<T extends ToastInfo> implements IShowToastStrategy<T> {
        private WeakReference<View> mViewRef;

        @Override
        public View getCustomView(Context context) {
            // Inflated with no parent, so the root element's layout parameters are not applied.
            return LayoutInflater.from(context).inflate(getLayoutId(), null);
        }

        /**
         * 获取自定义气泡的布局文件
         */
        protected abstract int getLayoutId();

        protected View getView(Context context, int resId) {
            View view = LayoutInflater.from(context).inflate(resId, null);
            return view;
        }
    }
}
