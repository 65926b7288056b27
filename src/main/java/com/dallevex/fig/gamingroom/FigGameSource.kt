/*
 * Groups four fixed string tags, three naming kinds of reconnect and one for unknown; private
 * setters let other code read them but not reassign them.
 */
package com.dallevex.fig.gamingroom

object FigGameSource {
    var CROSS_RECONNECT = "cross_reconnect"
        private set
    var CRASH_RECONNECT = "crash_reconnect"
        private set
    var QUEUE_RECONNECT = "queue_reconnect"
        private set
    var UN_KNOWN = "un_known"
        private set
}
