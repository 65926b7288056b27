/*
 * Fills the icon toast layout, inflated from toast_with_icon, with an icon and the content text.
 */
package com.duowan.biz.util.toaststrategy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.ark.ArkUtils;
import com.duowan.biz.util.toastinfo.IconToastInfo;
import com.duowan.zero.util.R;

// 带图标的样式
public class WithIconStrategy extends IShowToastStrategy.BaseStrategy<IconToastInfo> {

    @Override
    public int getLayoutId() {
        return R.layout.toast_with_icon;
    }

    @Override
    public void fillView(View view, IconToastInfo data) {

        if (view == null || data == null) {
            ArkUtils.crashIfDebug("WithIconStrategy", "[fillView] view=%s, info=%s", view, data);
            return;
        }
        ImageView icon = view.findViewById(R.id.toast_icon);
        TextView content = view.findViewById(R.id.toast_content);

        // The bitmap takes precedence. The resource id is used only when no bitmap is set and the
        // id is not -1; otherwise the icon view keeps whatever image the layout gave it.
        if (data.iconBitmap != null) {
            icon.setImageBitmap(data.iconBitmap);
        } else if (data.iconResId != -1) {
            icon.setImageResource(data.iconResId);
        }
        content.setText(data.content);
    }
}
