/*
 * Declares an empty public class; it holds no fields, methods or behavior.
 */
package com.duowan.kiwi.viewcomponent.auto;

public class com_duowan_kiwi_listline_components_DoubleLineTitleComponent$DoubleLineTitleViewHolder$DoubleLineTitleViewHolder$com_duowan_kiwi_base_listline_api_R_layout_item_personal_title$X {
}
