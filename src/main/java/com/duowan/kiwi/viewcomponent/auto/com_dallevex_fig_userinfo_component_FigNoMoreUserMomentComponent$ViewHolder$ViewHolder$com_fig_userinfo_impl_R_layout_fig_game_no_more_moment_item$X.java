/*
 * Empty public class with no fields, methods or constructors, so it holds no state.
 */
package com.duowan.kiwi.viewcomponent.auto;

public class com_dallevex_fig_userinfo_component_FigNoMoreUserMomentComponent$ViewHolder$ViewHolder$com_fig_userinfo_impl_R_layout_fig_game_no_more_moment_item$X {

}
