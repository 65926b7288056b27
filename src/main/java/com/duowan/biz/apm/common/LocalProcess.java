/*
 * Calls the static getPids and readProcFile methods of android.os.Process through reflection. The
 * Method objects are resolved once, when the class loads, using ReflectionUtil, and each wrapper
 * passes its arguments through unchanged.
 */
package com.duowan.biz.apm.common;

import java.lang.reflect.Method;

public class LocalProcess {

    /**
     * If the class or a method cannot be resolved, the field stays null, and invokeStatic then
     * catches the resulting exception and returns null.
     */
    public static final Class sProcessClass = ReflectionUtil.findClass("android.os.Process");
    public static final Method sGetPids = ReflectionUtil.findMethod(sProcessClass, "getPids", String.class, int[].class);

    public static final Method sReadProcFile = ReflectionUtil.findMethod(sProcessClass, "readProcFile", String.class, int[].class, String[].class, long[].class, float[].class);


    public static int[] getPids(String file, int[] lastArray) {

        // A null result reaches CpuTracker.collectThreads, which treats it as an empty pid list.
        return (int[]) ReflectionUtil.invokeStatic(sGetPids, new Object[]{file, lastArray});

    }

    /**
     * Process 接口
     */
    public static boolean readProcFile(String file, int[] format,
                                       String[] outStrings, long[] outLongs, float[] outFloats) {
        return (boolean) ReflectionUtil.invokeStatic(sReadProcFile, new Object[]{file, format, outStrings, outLongs, outFloats});

    }
}
