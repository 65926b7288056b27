/*
 * Fans one request out over a list of HTTP transporters, guarding the list by synchronizing on the
 * list object itself. read hands a snapshot of the list, the params and the listener to a
 * FunctionExecutorQueue and starts it. cancel is forwarded to each transporter.
 */
package com.dallevex.mtp.feedback.http;

import com.dallevex.mtp.data.transporter.TransportRequestListener;
import com.dallevex.mtp.data.transporter.http.HttpTransporter;
import com.dallevex.mtp.data.transporter.param.HttpParams;
import com.dallevex.mtp.data.transporter.param.HttpResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MultiHttpTransporter extends HttpTransporter {
    public List<HttpTransporter> transporters;

    public MultiHttpTransporter(HttpTransporter... transporters) {
        this.transporters = new ArrayList<HttpTransporter>();
        Collections.addAll(this.transporters, transporters);
    }

    @Override
    public boolean cancel(HttpParams params) {
        synchronized (transporters) {
            boolean result = true;
            for (HttpTransporter transporter : transporters) {
                // &= does not short-circuit, so every transporter is asked; the result is true
                // only if all return true, and true for an empty list.
                result &= transporter.cancel(params);
            }
            return result;
        }
    }

    @Override
    public void read(HttpParams params, TransportRequestListener<HttpResult> listener) {
        List<HttpTransporter> tlist = getTransporters();
        FunctionExecutorQueue q = new FunctionExecutorQueue(tlist, params, listener);
        q.start();
    }

    public final List<HttpTransporter> getTransporters() {
        synchronized (transporters) {
            // Returns a copy, so callers iterate it without holding the lock.
            return new ArrayList<>(transporters);
        }
    }
}
