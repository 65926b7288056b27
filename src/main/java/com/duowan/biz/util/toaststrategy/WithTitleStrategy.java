/*
 * Fills the title toast layout: the view inflated from toast_with_title gets the title and the
 * content in two separate text views.
 */
package com.duowan.biz.util.toaststrategy;

import android.view.View;
import android.widget.TextView;

import com.duowan.ark.ArkUtils;
import com.duowan.biz.util.toastinfo.TitleToastInfo;
import com.duowan.zero.util.R;

// 带标题的样式
public class WithTitleStrategy extends IShowToastStrategy.BaseStrategy<TitleToastInfo> {

    @Override
    public int getLayoutId() {
        return R.layout.toast_with_title;
    }

    @Override
    public void fillView(View view, TitleToastInfo data) {
        // A null view or null data is reported through ArkUtils.crashIfDebug, and the method
        // returns before any view lookup.
        if (view == null || data == null) {
            ArkUtils.crashIfDebug("WithTitleStrategy", "[fillView] view=%s, info=%s", view, data);
            return;
        }
        TextView title = (TextView) view.findViewById(R.id.toast_title);
        TextView content = (TextView) view.findViewById(R.id.toast_content);

        title.setText(data.title);
        content.setText(data.content);
    }
}
