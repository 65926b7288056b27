/*
 * Batches report items and sends them after a quiet period. Each enqueue adds the item to a lazily
 * created list under the instance lock and restarts a delay on the startup handler. When the delay
 * fires, run takes the whole list and hands each item to the subclass's report.
 */
package com.duowan.base.report.hiido.api;

import com.duowan.ark.app.BaseApp;
import com.raldavex.collections.ListEx;

import java.util.ArrayList;

public abstract class DelayReporter<PARAM> implements Runnable {

    public ArrayList<PARAM> pendingReports;
    public int delayMillis;

    public DelayReporter() {
        this(10 * 1000);
    }

    public DelayReporter(int delayMillis) {
        this.delayMillis = delayMillis;
    }

    public void enqueue(PARAM param) {
        synchronized (this) {
            if (null == pendingReports) {
                pendingReports = new ArrayList<>();
            }

            ListEx.add(pendingReports, param);
        }
        // Removing before posting makes this a debounce: with the default 10000 ms, items enqueued
        // at 0 s and 8 s are both reported at about 18 s.
        BaseApp.gStartupHandler.removeCallbacks(this);
        BaseApp.gStartupHandler.postDelayed(this, delayMillis);
    }

    abstract public void report(PARAM param);

    @Override
    public void run() {

        ArrayList<PARAM> copies;

        synchronized (this) {
            // Swapping the list for null under the lock lets the reports run outside it, and items
            // enqueued meanwhile start a new batch.
            copies = pendingReports;
            pendingReports = null;
        }

        if (copies == null) {
            return;
        }

        for (PARAM p: copies) {
            report(p);
        }
    }

    public enum Pool {
        /**
         * 礼物赠送
         */
        GiftGive(new GiftGiveReporter()),

        /**
         * 礼物已送
         */
        GiftSent(new GiftSentReporter()),
        ;

        /**
         * Each constant wraps one reporter instance shared by every caller of that constant.
         */
        public DelayReporter reporter;

        Pool(DelayReporter reporter) {
            this.reporter = reporter;
        }

        public void report(Object param) {
            reporter.enqueue(param);
        }
    };
}
