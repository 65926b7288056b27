/*
 * Maps control icon ids 1 to 14 to drawable resources and builds the list that the icon picker
 * shows. getIconResList puts a "none" entry with id 0 first, then one entry per mapped icon, and
 * flags the entry whose id matches the current selection. Lookups fall back to a default resource
 * when the id is 0 or has no entry. getGamePadIconById uses a direction selector as that default
 * for gamepad types 15 to 18.
 */
package com.dallevex.fig.gamingroom.impl.interactive.iconedit

import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.interactive.iconedit.adapter.FigIconEntity

object FigControlIconRepository {

    /**
     * A LinkedHashMap keeps insertion order, so list positions follow the keys 1 to 14.
     */
    private val sIconMap = LinkedHashMap<Int, Int>().apply {
        put(1, R.drawable.fig_control_icon_id_1)
        put(2, R.drawable.fig_control_icon_id_2)
        put(3, R.drawable.fig_control_icon_id_3)
        put(4, R.drawable.fig_control_icon_id_4)
        put(5, R.drawable.fig_control_icon_id_5)
        put(6, R.drawable.fig_control_icon_id_6)
        put(7, R.drawable.fig_control_icon_id_7)
        put(8, R.drawable.fig_control_icon_id_8)
        put(9, R.drawable.fig_control_icon_id_9)
        put(10, R.drawable.fig_control_icon_id_10)
        put(11, R.drawable.fig_control_icon_id_11)
        put(12, R.drawable.fig_control_icon_id_12)
        put(13, R.drawable.fig_control_icon_id_13)
        put(14, R.drawable.fig_control_icon_id_14)
    }

    fun getIconResList(selectedId: Int): List<FigIconEntity> {
        return mutableListOf<FigIconEntity>().apply {
            // The entry with res 0 stands for "no icon", and the adapter shows a placeholder image
            // for it.
            this.add(FigIconEntity(0, 0, selectedId == 0))
            if (sIconMap.isNotEmpty()) {
                // Entity ids come from this counter, not from the map key. They match only because
                // the keys were inserted as 1, 2, 3 and so on in order.
                var id = 0
                sIconMap.forEach {
                    id++
                    this.add(FigIconEntity(it.value, id, selectedId == id))
                }
            }
        }
    }

    /**
     * id从1开始
     */
    fun getIconResById(id: Int): Int {
        return getIconResById(id, 0)
    }

    /**
     * id从1开始
     */
    fun getGamePadIconById(id: Int, gamePadType: Int) : Int {
        return when (gamePadType) {
            15 -> {
                getIconResById(id, R.drawable.fig_gamepad_direction_left_selector)
            }
            16 -> {
                getIconResById(id, R.drawable.fig_gamepad_direction_right_selector)
            }
            17 -> {
                getIconResById(id, R.drawable.fig_gamepad_direction_up_selector)
            }
            18 -> {
                getIconResById(id, R.drawable.fig_gamepad_direction_down_selector)
            }
            else -> {
                // For any other gamepad type the default is 0, so an unknown id yields no
                // resource.
                getIconResById(id)
            }
        }
    }

    fun getIconResById(id: Int, defaultRes: Int): Int {
        var res = defaultRes
        // An id of 0 or less, or one without a mapping, keeps defaultRes. For example, id 20 with
        // default 0 returns 0.
        if (id > 0) {
            sIconMap[id]?.let {
                res = it
            }
        }
        return res
    }

}
