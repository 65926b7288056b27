/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.duowan.kiwi.viewcomponent.auto;

public class com_duowan_kiwi_listline_components_TitleListComponent$TitleListHolder$TitleListHolder$com_duowan_kiwi_base_listline_api_R_layout_title_list_component_item$2 {
}
