/*
 * Holds one process-wide reporter, reached through getInstance. The bind and unbind HTTP tasks
 * call it to count events and to report results by account, event id, result code and label. Every
 * public method except getInstance and flush is synchronized on that single instance, so calls
 * made from the background submit threads run one at a time.
 */
package com.dallevex.mtp.pushsvc.report;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class PushReporter {

    private static final PushReporter instance = new PushReporter();

    private ApplicationInfo appInfo = null;

    public static PushReporter getInstance() {
        return instance;
    }

    public synchronized void init(Context context) {
    }

    private PushReporter() {
    }

    private int sequence = 0;
    private ConcurrentHashMap<String, HashMap<String, Integer>> counters = new ConcurrentHashMap<>();
    private ConcurrentHashMap<String, String> stringValues = new ConcurrentHashMap<>();

    public synchronized void countEvent(String label, String event) {
    }

    public synchronized void recordEvent(String label, String event) {
    }



    public synchronized void reportEvent(long account, String eventId, String label) {

    }

    public synchronized void reportResult(long account, String eventId, String resultCode, String values, String label) {

    }

    public void flush() {

    }
}
