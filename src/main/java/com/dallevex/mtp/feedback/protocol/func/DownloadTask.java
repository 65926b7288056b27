/*
 * Fetches a URL and reports the body as text through notifyResult. download builds a one-off
 * FeedbackBoundaryFunction around the given params, with URL and timeout taken from this task,
 * then executes it. Success passes true with the body text, and an error passes false with the
 * error's text. Subclasses implement notifyResult, and setTimeout returns this so it can be
 * chained before download.
 */
package com.dallevex.mtp.feedback.protocol.func;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transporter.Transporter;
import com.dallevex.mtp.data.transporter.param.NetworkResult;
import com.dallevex.mtp.feedback.http.BoundaryFunction;
import com.dallevex.mtp.feedback.http.FeedbackBoundaryFunction;
import com.dallevex.mtp.http.NetworkResponse;

public abstract class DownloadTask {

    public String url;
    /**
     * 6 * 1000 = 6000, returned by the function's getTimeout.
     */
    public int timeout = 6 * 1000;

    public DownloadTask(String url) {
        this.url = url;
    }

    public void download(BoundaryFunction.RequestParams params) {
        FeedbackBoundaryFunction function = new FeedbackBoundaryFunction(params) {
            @Override
            public void onResponse(Object response, Transporter transporter) {
                // A null body is reported as "", so notifyResult gets a non-null string on
                // success.
                notifyResult(true, params, ( response == null )?"":(String) response);
            }

            @Override
            public void onResponse(Object result, boolean shouldReport) {
            }

            @Override
            public void onError(DataException error) {
                notifyResult(false, params, error.toString());
            }

            @Override
            public String getCacheKey() {
                return null;
            }

            @Override
            public Class getResponseType() {
                return String.class;
            }

            @Override
            public String getUrl() {
                // getUrl and getTimeout read the outer fields whenever called, rather than copying
                // them at download time.
                return url;
            }

            @Override
            public int getTimeout() {
                return timeout;
            }

            @Override
            public Object onReadResponse(NetworkResult response) throws DataException {
                String pReturn = null;
                if (((NetworkResponse) response.mRsp).data != null) {

                    // new String(bytes) uses the platform default charset, not one from the
                    // response headers; a null body yields null.
                    pReturn = new String(((NetworkResponse) response.mRsp).data);
                }
                return pReturn;
            }
        };

        function.execute();
    }

    public DownloadTask setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public abstract void notifyResult(boolean success, BoundaryFunction.RequestParams params, String result);
}
