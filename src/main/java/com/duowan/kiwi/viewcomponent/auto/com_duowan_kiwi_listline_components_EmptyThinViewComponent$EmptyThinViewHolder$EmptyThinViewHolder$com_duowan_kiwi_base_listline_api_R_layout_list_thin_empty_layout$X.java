/*
 * Declares an empty public class that has no fields, methods or behavior.
 */
package com.duowan.kiwi.viewcomponent.auto;

public class com_duowan_kiwi_listline_components_EmptyThinViewComponent$EmptyThinViewHolder$EmptyThinViewHolder$com_duowan_kiwi_base_listline_api_R_layout_list_thin_empty_layout$X {
}
