/*
 * Callback that reports the index of the settings tab that was clicked.
 */
package com.dallevex.fig.gamingroom.impl.interactive.settingpanel

interface ISettingTagCallback {

    fun onClick(index: Int);

}
