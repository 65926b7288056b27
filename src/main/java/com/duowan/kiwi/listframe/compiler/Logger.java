/*
 * Prints each message to standard error in the form TAG|msg, for logging while the processor runs.
 */
package com.duowan.kiwi.listframe.compiler;

public class Logger {
    public static void log(String TAG,String msg){
        msg = TAG + "|" + msg;
        System.err.println(msg);
    }
}
