/*
 * Base class for HTTP requests whose reply is wanted as text. runPost builds a one-off
 * KiwiBoundaryFunction that reads the stored URL and read timeout, executes it, and forwards the
 * outcome to the subclass's onResponse. On success the subclass receives the body decoded as a
 * string, or an empty string. On error it receives the error's toString with success false.
 * setReadTimeout returns this, so it can be chained before runPost.
 */
package com.duowan.kiwi.floatingvideo.data.task;

import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.data.transporter.param.NetworkResult;
import com.duowan.ark.http.NetworkResponse;
import com.duowan.ark.http.v2.BoundaryFunction;
import com.duowan.biz.wup.KiwiBoundaryFunction;
import com.dallevex.mtp.data.exception.DataException;

public abstract class DownloadTask {
    private String mUrl;
    /**
     * Default value returned from getTimeout unless setReadTimeout replaces it.
     */
    private int mReadTimeout = 6000;

    /**
     * @param url 接口地址
     */
    public DownloadTask(String url) {
        mUrl = url;
    }

    /**
     * 设置读取超时时间
     */
    public DownloadTask setReadTimeout(int readTimeOut) {
        mReadTimeout = readTimeOut;
        return this;
    }

    public void runPost(final BoundaryFunction.RequestParams params) {
        new KiwiBoundaryFunction<String>(params) {

            // Left empty; this class forwards results only from the Transporter overload and from
            // onError.
            @Override
            public void onResponse(String response, boolean fromCache) {

            }

            @Override
            public void onResponse(String response, Transporter transporter) {
                // A null body becomes an empty string, so subclasses never get null data on the
                // success path.
                DownloadTask.this.onResponse(true, params, response == null ? "" : response);

            }

            @Override
            public void onError(DataException error) {
                DownloadTask.this.onResponse(false, params, error.toString());
            }

            @Override
            public String getUrl() {
                return mUrl;
            }

            @Override
            public String getCacheKey() {
                return null;
            }

            @Override
            public int getTimeout() {
                return mReadTimeout;
            }

            @Override
            public Class getResponseType() {
                return String.class;
            }

            @Override
            public String onReadResponse(NetworkResult result) throws DataException {
                String data = null;
                // new String(byte[]) decodes with the platform default charset; a missing body
                // leaves data null.
                if (((NetworkResponse) result.mRsp).data != null) {
                    data = new String(((NetworkResponse) result.mRsp).data);
                }
                return data;
            }
        }.execute();
    }

    protected abstract void onResponse(boolean success, BoundaryFunction.RequestParams params, String data);
}
