package com.dallevex.fig.gamingroom.impl.interactive.iconedit.api

/**
 * Receives the icon id picked in the list, where 0 means no icon.
 */
interface OnIconSelectedCallback {
    fun onSelected(id: Int)
}
