/*
 * Orderings for game lists, each pairing an integer code with a display label.
 */
package com.dallevex.fig.home.noisbn.module

/**
 * description : 排序类型：最近玩过、游戏时长、游戏名称
 */

enum class SortType(val type: Int, val typeDes: String) {
    RecentlyPlayed(0, "按最近玩过"),
    PlayedTime(1, "按游戏时长"),
    GameName(2, "按游戏名称");
}
