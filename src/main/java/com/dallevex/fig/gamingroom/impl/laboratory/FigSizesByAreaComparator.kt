package com.dallevex.fig.gamingroom.impl.laboratory

import android.util.Size

/**
 * Orders camera output sizes by pixel count, smallest first.
 */
class FigSizesByAreaComparator : Comparator<Size> {
    override fun compare(lhs: Size, rhs: Size): Int {
        return java.lang.Long.signum(lhs.width.toLong() * lhs.height - rhs.width.toLong() * rhs.height)
    }
}
