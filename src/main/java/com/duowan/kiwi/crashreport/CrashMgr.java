package com.duowan.kiwi.crashreport;

/**
 * Abstract crash manager type; the volatile static instance holds the shared one.
 */
public abstract class CrashMgr {

    public static volatile CrashMgr instance;
}
