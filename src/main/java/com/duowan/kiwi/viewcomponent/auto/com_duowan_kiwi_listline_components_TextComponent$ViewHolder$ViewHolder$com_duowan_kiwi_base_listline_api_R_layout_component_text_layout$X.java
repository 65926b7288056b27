/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.duowan.kiwi.viewcomponent.auto;

public class com_duowan_kiwi_listline_components_TextComponent$ViewHolder$ViewHolder$com_duowan_kiwi_base_listline_api_R_layout_component_text_layout$X {
}
