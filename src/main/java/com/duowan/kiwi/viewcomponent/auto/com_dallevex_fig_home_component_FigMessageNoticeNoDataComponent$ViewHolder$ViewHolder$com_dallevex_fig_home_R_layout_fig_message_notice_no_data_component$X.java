/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.duowan.kiwi.viewcomponent.auto;

public class com_dallevex_fig_home_component_FigMessageNoticeNoDataComponent$ViewHolder$ViewHolder$com_dallevex_fig_home_R_layout_fig_message_notice_no_data_component$X {
}
