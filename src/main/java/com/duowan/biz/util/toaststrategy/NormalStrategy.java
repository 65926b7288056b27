/*
 * Fills the plain toast layout: the view inflated from toast_normal gets the data's content in its
 * toast_content text view.
 */
package com.duowan.biz.util.toaststrategy;

import android.view.View;
import android.widget.TextView;

import com.duowan.ark.ArkUtils;
import com.duowan.biz.util.toastinfo.ToastInfo;
import com.duowan.zero.util.R;

// 一般显示的样式
public class NormalStrategy extends IShowToastStrategy.BaseStrategy<ToastInfo> {
    public final static String TAG = "NormalStrategy";

    @Override
    public int getLayoutId() {
        return R.layout.toast_normal;
    }

    @Override
    public void fillView(View view, ToastInfo data) {
        // A null view or null data is reported through ArkUtils.crashIfDebug, and the view is left
        // unfilled.
        if (view == null || data == null) {
            ArkUtils.crashIfDebug(TAG, "[fillView] view=%s, info=%s", view, data);
            return;
        }
        TextView content = (TextView) view.findViewById(R.id.toast_content);
        content.setText(data.content);
    }
}
