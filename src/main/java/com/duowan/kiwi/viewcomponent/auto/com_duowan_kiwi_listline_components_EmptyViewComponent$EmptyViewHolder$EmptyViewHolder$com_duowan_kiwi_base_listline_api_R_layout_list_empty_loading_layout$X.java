/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.duowan.kiwi.viewcomponent.auto;

public class com_duowan_kiwi_listline_components_EmptyViewComponent$EmptyViewHolder$EmptyViewHolder$com_duowan_kiwi_base_listline_api_R_layout_list_empty_loading_layout$X {
}
