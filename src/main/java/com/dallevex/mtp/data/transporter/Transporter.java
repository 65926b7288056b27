package com.dallevex.mtp.data.transporter;

/**
 * Carries a request described by Params to its source and hands the Result to a listener.
 */
public abstract class Transporter<Params, Result> {

    public abstract void read(Params params, TransportRequestListener<Result> listener);

    /**
     * @return true when the request for params was cancelled
     */
    public abstract boolean cancel(Params params);
}
