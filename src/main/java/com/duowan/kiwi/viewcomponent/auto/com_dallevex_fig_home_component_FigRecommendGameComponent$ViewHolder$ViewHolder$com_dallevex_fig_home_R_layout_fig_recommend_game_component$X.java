/*
 * Declares an empty public class with no members beyond those inherited from Object.
 */
package com.duowan.kiwi.viewcomponent.auto;

public class com_dallevex_fig_home_component_FigRecommendGameComponent$ViewHolder$ViewHolder$com_dallevex_fig_home_R_layout_fig_recommend_game_component$X {
}
