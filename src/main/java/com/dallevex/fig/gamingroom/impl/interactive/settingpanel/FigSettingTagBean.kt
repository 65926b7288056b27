/*
 * Holds what one settings-panel tab needs: its title text, normal and selected icons, the page it
 * opens and a report string.
 */
package com.dallevex.fig.gamingroom.impl.interactive.settingpanel

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Only isSelected is mutable, so a tab's selection can change in place.
 */
data class FigSettingTagBean @JvmOverloads constructor(@StringRes val title: Int,
                             @DrawableRes val normalImageRes: Int,
                             @DrawableRes val selectedImageRes: Int,
                             val fragmentType: FigSettingFragmentType,
                             val reportType: String,
                             var isSelected: Boolean = false)
