/*
 * Formats a remaining amount as a whole-minute label, counting any partial 60 as a full minute.
 */
package com.dallevex.fig.utils

/**
 * Example: 61 gives 1 + 1 = 2; 120 gives 2 + 0 = 2.
 */
fun getRemainMinute(remainTime: Long) = remainTime / 60 + if (remainTime % 60 == 0L) 0 else 1

fun getRemainTime(remain: Int?): String {
    remain?.let {
        if (it > 0) {
            return "剩余${getRemainMinute(it.toLong())}分钟"
        }
    }
    // Null, zero and negative values all end here.
    return "剩余0分钟"
}
