/*
 * Exposes one shared handler bound to a dedicated background thread for YY protocol tasks.
 */
package com.duowan.kiwi.sdkproxy.yy;

import android.os.Handler;

import com.duowan.ark.util.thread.KHandlerThread;

public class YyProtoThread {
    public static Handler handler = KHandlerThread.newThreadHandler("kiwi-yyproto-udb");

    public static Handler getHandler(){
        return handler;
    }
}
