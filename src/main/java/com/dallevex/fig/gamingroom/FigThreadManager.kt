/*
 * Hands out Handlers backed by background HandlerThreads: one shared thread that is started
 * lazily, plus a new named thread on each request.
 */
package com.dallevex.fig.gamingroom

import android.os.Handler
import android.os.HandlerThread

import com.dallevex.fig.gamingroom.log.FigLogManager

/**
 * 组件内部线程管理器
 */
object FigThreadManager {

    private val mHandlerThread = HandlerThread("FigGamingRoomMainProcessor")

    private var mHandler:Handler? = null


    /**
     * Synchronized so that concurrent first calls start mHandlerThread only once, since calling
     * start() twice on the same thread throws.
     */
    @Synchronized
    fun getThreadHandler() : Handler {
        FigLogManager.info("FigThreadManager", "getThreadHandler")
        if (mHandler == null) {
            mHandlerThread.start()
            mHandler = Handler(mHandlerThread.looper)
        }
        return mHandler!!
    }

    /**
     * Each call starts a separate thread whose looper keeps running until someone quits it.
     */
    fun newThreadHandler(name : String, callback: Handler.Callback? = null) : Handler {
        val thread = HandlerThread("FigGamingRoomMainProcessor_$name")
        thread.start()
        return Handler(thread.looper, callback)
    }

}
