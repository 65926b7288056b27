/*
 * Holds a set of string tags in one singleton object. Each tag can be read from anywhere, but its
 * setter is private. Because the object contains no code that assigns them, every tag keeps the
 * value it starts with.
 */
package com.dallevex.fig.bean

object FigGameSource{
        var GAME_LIST = "game_list"
                private set
        var GAME_HYACTION = "game_hyaction"
                private set
        var GAME_LIBRARY = "game_library"
                private set
        var GAME_DETAILS = "game_details"
                private set
        var GAME_DETAILS_TRIAL = "game_details_trail"
                private set
        var RECENT_GAMES ="recent_games"
                private set
        var CRASH_RECONNECT = "crash_reconnect"
                private set
        var CROSS_RECONNECT = "cross_reconnect"
                private set
        var QUEUE_RECONNECT = "queue_reconnect"
                private set
        var UN_KNOWN ="un_known"
                private set
}
