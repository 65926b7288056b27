/*
 * Carries a single flag saying whether the toolbar should be visible.
 */
package com.dallevex.fig.userinfo.base

data class ToolBarEvent(
    val visible: Boolean
)
