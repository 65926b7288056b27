package com.duowan.biz.util.toaststrategy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.duowan.biz.util.toastinfo.ToastInfo;

import java.lang.ref.WeakReference;

/**
 * 提供给调用逻辑传递参数
 *
 * @param <T> {@link com.duowan.biz.util.toastinfo.ToastInfo} 或其子类
 */
public interface IShowToastStrategy<T extends ToastInfo> {
    /**
     * 给 {@code view} 填充数据
     *
     * @param view         填充的view，就是 {@link IShowToastStrategy#getCustomView(Context)} 得到的View
     * @param toastData    传递进来的数据，了解则调用者设置的参数，用来给 view 填充数据
     */
    void fillView(View view, T toastData);

    /*
     * 获取自定义的 View
     */
    View getCustomView(Context context);

    /**
     * Nested in an interface, so it is implicitly static and public.
     */
    public abstract class BaseStrategy<T extends ToastInfo> implements IShowToastStrategy<T> {
        public WeakReference<View> mViewRef;

        @Override
        public View getCustomView(Context context) {
            // With a null parent, the root's layout_ attributes get no LayoutParams; whoever shows
            // the view attaches it.
            return LayoutInflater.from(context).inflate(getLayoutId(), null);
        }

        /**
         * Same inflation as getCustomView, for any layout id.
         */
        public View getView(Context context, int layoutId) {
            return LayoutInflater.from(context).inflate(layoutId, null);
        }

        public abstract int getLayoutId();
    }
}
