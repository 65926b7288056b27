/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.duowan.kiwi.viewcomponent.auto;

public class com_duowan_kiwi_listline_components_DividerComponent$DividerViewHolder$DividerViewHolder$com_duowan_kiwi_base_listline_api_R_layout_live_pair_divider$X {
}
