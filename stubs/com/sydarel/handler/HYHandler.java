/*
 * Stand-in for the login SDK's handler base (com.sydarel.handler.HYHandler): a Handler that hands
 * each message's object to the subclass method annotated with @MessageHandler for that message id.
 */
package com.sydarel.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Method;

public class HYHandler extends Handler {

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface MessageHandler {
        int message();
    }

    public HYHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        for (Method method : getClass().getMethods()) {
            MessageHandler handler = method.getAnnotation(MessageHandler.class);
            if (handler != null && handler.message() == msg.what
                    && method.getParameterTypes().length == 1
                    && (msg.obj == null || method.getParameterTypes()[0].isInstance(msg.obj))) {
                try {
                    method.invoke(this, msg.obj);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
                }
            }
        }
    }
}
