/*
 * Lists the four settings pages that a tag in the setting panel can open.
 */
package com.dallevex.fig.gamingroom.impl.interactive.settingpanel

enum class FigSettingFragmentType {
    PAGE_OPERATE,
    PAGE_PICTURE,
    PAGE_HANDING,
    PAGE_HELP;
}
