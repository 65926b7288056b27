package com.duowan.kiwi.viewcomponent.auto;

/**
 * Declares an empty public class that holds no fields, runs no code and calls nothing.
 */
public class com_dallevex_fig_home_component_FigScoreGameComponent$ViewHolder$ViewHolder$com_dallevex_fig_home_R_layout_fig_score_game_component$X {
}
