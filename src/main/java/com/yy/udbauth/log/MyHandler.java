/*
 * Runs on whichever Looper it is constructed with and maps each of the four message codes to a
 * matching OnHandlerListener callback. Callbacks therefore execute one at a time on that Looper's
 * thread, in send order. Unknown codes are ignored.
 */
package com.yy.udbauth.log;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MyHandler extends Handler {

    public static final int MSG_INIT = 0;
    public static final int MSG_WRITE_TO_FILE = 1;
    public static final int MSG_WRITE_TO_DB = 2;
    public static final int MSG_UPLOAD_DB = 3;

    /**
     * Every callback runs on the handler's Looper thread, so implementations can share state
     * without locking.
     */
    public interface OnHandlerListener {
        void onInit();

        void onWriteToFile(Object data);

        void onWriteToDB(Object data);

        void onUploadDB();
    }

    public OnHandlerListener onHandlerListener;

    public MyHandler(Looper looper, OnHandlerListener listener) {
        super(looper);
        onHandlerListener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        // With no listener, every message is dropped.
        if (onHandlerListener == null) {
            return;
        }
        switch (msg.what) {
            case MSG_INIT:
                onHandlerListener.onInit();
                break;
            case MSG_WRITE_TO_DB:
                onHandlerListener.onWriteToDB(msg.obj);
                break;
            case MSG_WRITE_TO_FILE:
                onHandlerListener.onWriteToFile(msg.obj);
                break;
            case MSG_UPLOAD_DB:
                onHandlerListener.onUploadDB();
                break;
            default:
                break;
        }
        // The base Handler implementation does nothing, so this call adds no behavior.
        super.handleMessage(msg);
    }
}
