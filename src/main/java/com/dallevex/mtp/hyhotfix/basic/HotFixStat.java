/*
 * Implements the NS statistics callbacks with empty bodies. HotFixTransporter returns a new
 * instance from getStat, so start, error, response and latency events from hot-fix requests are
 * accepted and dropped.
 */
package com.dallevex.mtp.hyhotfix.basic;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transporter.Transporter;
import com.dallevex.mtp.hyns.NSFunction;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.NSStat;

public class HotFixStat implements NSStat {
    public HotFixStat() {
    }

    @Override
    public void onStart(NSFunction<?> nsFunction) {
    }

    @Override
    public void onError(NSFunction<?> nsFunction, DataException exception, Transporter<?, ?> requestTransporter) {
    }

    @Override
    public <T> void onResponse(NSFunction<T> nsFunction, NSResponse<T> response, Transporter<?, ?> requestTransporter) {
    }

    @Override
    public void onLatency(NSFunction<?> nsFunction, int networkLatencyMillis) {
    }
}
