/*
 * Declares an empty public class, which holds no fields, methods or behavior.
 */
package com.duowan.kiwi.viewcomponent.auto;

public class com_duowan_kiwi_listline_components_DoubleLivePicComponent$DoubleLiveViewHolder$DoubleLiveViewHolder$com_duowan_kiwi_base_listline_api_R_layout_component_double_live_pic$X {
}
