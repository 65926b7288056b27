/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.duowan.kiwi.viewcomponent.auto;

public class com_dallevex_fig_gamedetail_component_FigGameCommentDetailReplyComponent$ViewHolder$ViewHolder$com_dallevex_fig_gamedetail_impl_R_layout_fig_game_comment_reply_item_component$X {
}
