/*
 * Hooks Thread.start through the Dexposed bridge so each thread start is logged with the thread,
 * the method name and a nanosecond timestamp, then prints the calling stack.
 */
package com.dallevex.fig.util;

import android.util.Log;

import com.taobao.android.dexposed.DexposedBridge;
import com.taobao.android.dexposed.XC_MethodHook;

public class DexposedTrace {

    //hook Thread start方法
    public static void hookThreadStart() {
        Class clazz = Thread.class;
        String methodName = "start";
        Object myHook = new MyHook();
        hookMethod(clazz, methodName, myHook);
    }

    public static void hookMethod(Class clazz, String method, Object... hooks) {
        // The native dexposed library is loaded before DexposedBridge is asked to hook a method.
        System.loadLibrary("dexposed");
        DexposedBridge.findAndHookMethod(clazz, method, hooks);
    }

    static class MyHook extends XC_MethodHook {
        @Override
        public void beforeHookedMethod(MethodHookParam param) throws Throwable {
            Log.d("KiwiDexposedHook", "start " + param.thisObject + " "
                    + param.method.getName() + " " + System.nanoTime());
            //可以打印出当前调用的堆栈
            try {
                // The exception is thrown and caught only so that printStackTrace shows the call
                // stack that reached Thread.start.
                throw new NullPointerException("ozltest");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void afterHookedMethod(MethodHookParam param) throws Throwable {

        }
    }

}
