/*
 * Empty public class with no fields, methods or constructors, so it holds no state.
 */
package com.duowan.kiwi.viewcomponent.auto;

public class com_dallevex_fig_home_component_FigSearchResultGameComponent$ViewHolder$ViewHolder$com_dallevex_fig_home_R_layout_fig_search_result_item$X {

}
