package com.dallevex.fig.gamingroom.impl.interactive.iconedit.adapter

/**
 * One picker cell: drawable res (0 for none), icon id, mutable selection flag.
 */
data class FigIconEntity(
    var res: Int,
    var id: Int,
    var isSelected: Boolean = false
)
