/*
 * Empty public class with no fields, methods or constructors, so it holds no state or behaviour.
 */
package com.duowan.kiwi.viewcomponent.auto;

public class com_dallevex_fig_userinfo_component_FigPersonalHomePageUserInfoBaseComponent$ViewHolder$ViewHolder$com_fig_userinfo_impl_R_layout_fig_personal_homepage_userinfo_base_component$X {

}
