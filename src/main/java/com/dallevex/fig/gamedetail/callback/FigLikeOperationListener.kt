/*
 * Reports the outcome of a like operation: its type, the target id and whether it succeeded.
 */
package com.dallevex.fig.gamedetail.callback

interface FigLikeOperationListener {
    fun onResponse(
        type: Int,
        id: String,
        success: Boolean
    )
}
