/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.duowan.kiwi.viewcomponent.auto;

public class com_dallevex_fig_home_component_FigCarouselScaleComponent$ViewHolder$ViewHolder$com_dallevex_fig_home_R_layout_fig_carousel_scale_component$X {
}
