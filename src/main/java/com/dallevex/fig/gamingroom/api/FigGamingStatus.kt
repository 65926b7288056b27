/*
 * Orders the gaming room lifecycle by key, from Invalid (0) to Gaming (6), with predicates over
 * the states.
 */
package com.dallevex.fig.gamingroom.api

enum class FigGamingStatus(val key: Int, val value: String) {
    Invalid(0, "初始"),
    StartQueue(1, "开始排队"),
    InQueue(2, "排队中"),
    QueueEnd(3, "排队成功"),
    Starting(4, "启动中"),
    Suspend(5, "挂起"),
    Gaming(6, "游戏中");

    val isInQueue: Boolean
        get() = this == InQueue
    val isQueueEnd: Boolean
        get() = this == QueueEnd
    val isStartingQueue: Boolean
        get() = this == StartQueue
    val isSuspend: Boolean
        get() = this == Suspend
    val isInvalid: Boolean
        get() = this == Invalid
    val isGaming: Boolean
        get() = this == Gaming
    /**
     * Covers InQueue and QueueEnd only, not StartQueue.
     */
    val isQueuing: Boolean
        get() = isInQueue || isQueueEnd
    /**
     * Compares keys, so Starting, Suspend and Gaming all count as started; changing the key
     * numbers changes this result.
     */
    val isStarted: Boolean
        get() = key >= Starting.key

}
