/*
 * Turns a duration in seconds into a display number and a unit string. The result is whole minutes
 * under an hour, hours with one decimal below 1000 hours, and thousands of hours with a K suffix.
 */
package com.dallevex.fig.userinfo.utils

import com.duowan.ark.app.BaseApp
import com.fig.userinfo.impl.R

/**
=====================================
@describe: 时间帮助类
=====================================*/
class TimeUtils{
    companion object {

        /**
         * 以秒为单位传入时长
         * 将时长进行转化运算后(小数点精度为1)返回
         */
        fun getTime(time : Long) : Array<String>{
            val result : Array<String> = arrayOf("1",BaseApp.gContext.getString(R.string.fig_user_experience_play_game_time_min))
            // Zero or negative durations show as "1" minute.
            if (time <= 0){return result}
            val timeMin = time /60
            val timeHour = timeMin / 60
            when{
                timeHour == 0L -> {
                    // For example, 150 s gives 2 minutes, shown as "2". Under 60 s gives 0
                    // minutes, shown as "1".
                    result[0] = if (timeMin % 60 == 0L)"1" else "${timeMin % 60}"
                    result[1] = BaseApp.gContext.getString(R.string.fig_user_experience_play_game_time_min)
                }
                timeHour < 1000 -> {
                    // Leftover seconds are dropped before dividing, e.g. 5430 s gives 90 minutes,
                    // shown as "1.5". The decimal separator follows the default locale.
                    result[0] = String.format("%.1f",timeMin.toFloat() / 60)
                    result[1] = BaseApp.gContext.getString(R.string.fig_user_experience_play_game_time_hour)
                }
                else -> {
                    // For example, 3,600,000 s gives 60000 minutes, which is 1000 hours, shown as
                    // "1.0K".
                    result[0] = String.format("%.1f",timeMin.toFloat() / 60 / 1000) + "K"
                    result[1] = BaseApp.gContext.getString(R.string.fig_user_experience_play_game_time_hour)
                }
            }
            return result
        }
    }
}
