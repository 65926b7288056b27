/*
 * Holds shared UI strings, a drawable id and colors, resolved once from BaseApp.gContext when the
 * interface is first initialized. Interface fields are implicitly public static final, so the
 * context must already exist at that moment. The values never follow later resource changes.
 */
package com.duowan.kiwi.ui.widget.thumbup;

import com.duowan.ark.app.BaseApp;
import com.duowan.biz.ui.R;

public interface ThumbUpConstants {

    String replyedText = BaseApp.gContext.getString(R.string.field_replyed);
    String productChannelName = BaseApp.gContext.getResources().getString(R.string.default_channel_name_product);
    String anchorFavorFormat = BaseApp.gContext.getResources().getString(R.string.comment_anchor_favor_format);
    //身份标识背景
    int presenterIconRes = R.drawable.ic_huya_presenter_res;
    //规范内字体颜色
    int black3TextColor = BaseApp.gContext.getResources().getColor(R.color.kiwi_text_black3_color);
    int black4TextColor = BaseApp.gContext.getResources().getColor(R.color.kiwi_text_black4_color);
    int pageBgWhiteColor = BaseApp.gContext.getResources().getColor(R.color.kiwi_page_bg_white_color);
    int accentBlueColor = BaseApp.gContext.getResources().getColor(R.color.color_5896e9);
}
