/*
 * Maps a month and day to a Chinese zodiac sign name. The Calendar and Date overloads reduce to
 * the month/day overload. The private Day type packs month and day into one comparable number, so
 * each date span can be tested with `in` against a ClosedRange.
 */
package com.dallevex.fig.utils

import androidx.annotation.IntRange
import java.util.Calendar
import java.util.Date
import kotlin.ranges.ClosedRange

object Constellations {

    private data class Day(val month: Int, val day: Int) : Comparable<Day> {
        /**
         * Shifting by 5 multiplies the month by 32, which exceeds any day value, so the order is
         * month first, then day; e.g. Day(2,19)=83 and Day(3,1)=97.
         */
        private val dayInYear = (month shl 5) + day

        /**
         * Packed values stay in the hundreds, so the subtraction cannot overflow.
         */
        override operator fun compareTo(other: Day): Int = this.dayInYear - other.dayInYear
        operator fun rangeTo(other: Day) = object : ClosedRange<Day> {
            override val start = this@Day
            override val endInclusive = other
        }
    }

    /**
     * Calendar.MONTH counts from zero, hence the +1.
     */
    operator fun get(calendar: Calendar): String = get(calendar[Calendar.MONTH] + 1, calendar[Calendar.DAY_OF_MONTH])

    operator fun get(date: Date): String = get(Calendar.getInstance().apply { time = date })

    operator fun get(@IntRange(from = 1, to = 12) month: Int, @IntRange(from = 1, to = 31) day: Int): String {
        val current = Day(month, day)
        // December 22 to 31 fall through to else, giving the same sign as January 1 to 20; days
        // are not validated, so (2,31) is matched like any other pair.
        return when (current) {
            in (Day(1, 1))..(Day(1, 20)) -> "摩羯座"
            in (Day(1, 21))..(Day(2, 19)) -> "水瓶座"
            in (Day(2, 20))..(Day(3, 20)) -> "双鱼座"
            in (Day(3, 21))..(Day(4, 20)) -> "白羊座"
            in (Day(4, 21))..(Day(5, 21)) -> "金牛座"
            in (Day(5, 22))..(Day(6, 21)) -> "双子座"
            in (Day(6, 22))..(Day(7, 22)) -> "巨蟹座"
            in (Day(7, 23))..(Day(8, 23)) -> "狮子座"
            in (Day(8, 24))..(Day(9, 23)) -> "处女座"
            in (Day(9, 24))..(Day(10, 23)) -> "天秤座"
            in (Day(10, 24))..(Day(11, 22)) -> "天蝎座"
            in (Day(11, 23))..(Day(12, 21)) -> "射手座"
            else -> "摩羯座"
        }
    }
}
