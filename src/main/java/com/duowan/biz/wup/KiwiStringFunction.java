/*
 * Base for HTTP requests whose result is the raw response body decoded as text. Requests go
 * through the type 2 transporter with an empty form-encoded body and no cache key. onReadResponse
 * decodes the body with the charset named in the response headers, or UTF-8 when none is given.
 * requestUrlBatch uses the nested RequestUrlOnly to fire one network-only request per non-empty
 * URL and only logs each outcome.
 */
package com.duowan.biz.wup;

import android.text.TextUtils;

import com.android.volley.toolbox.HttpHeaderParser;
import com.dallevex.mtp.data.transporter.http.HttpTransporter;
import com.dallevex.mtp.data.transporter.param.NetworkResult;
import com.dallevex.mtp.http.NetworkResponse;
import com.duowan.ark.http.v2.CacheType;
import com.duowan.ark.http.v2.HttpFunction;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;

import java.io.UnsupportedEncodingException;
import java.util.List;

public abstract class KiwiStringFunction extends HttpFunction<String> {
    @Override
    public Class<? extends String> getResponseType() {
        return String.class;
    }

	@Override
	public HttpTransporter initDefaultTransporter() {
		// Takes transporter type 2 from the shared TransporterHolder.
		return TransporterHolder.getInstance().getTransporter(2);
	}

	@Override
	public String getCacheKey() {
		return null;
	}

	@Override
	public byte[] encodeBody() {
		return new byte[0];
	}

	@Override
	public String getBodyContentType() {
		return "application/x-www-form-urlencoded ; charset=utf-8";
	}

	public String decodeResponse(NetworkResult result) throws DataException {
		try {
            // Expects result.mRsp to be a NetworkResponse. Any other type throws
            // ClassCastException, which is not caught here.
            return new String(((NetworkResponse)result.mRsp).data, HttpHeaderParser.parseCharset(((NetworkResponse)result.mRsp).headers, "utf-8"));
		} catch (UnsupportedEncodingException e) {
			throw new DataException(e);
		}
	}

	@Override
	public String onReadResponse(NetworkResult nr) throws DataException {
		return this.decodeResponse(nr);
	}

    public static void requestUrlBatch(List<String> urlList) {
        // An empty list only produces a debug log.
        if (FP.empty(urlList)) {
            KLog.debug("requestUrlBatch, urlList is empty");
            return;
        }

        for (String url : urlList) {
            // Null or empty entries are skipped. Each other URL gets its own request object,
            // executed with NetOnly.
            if (!TextUtils.isEmpty(url)) {
                RequestUrlOnly requestUrlOnly = new RequestUrlOnly(url);
                requestUrlOnly.execute(CacheType.NetOnly);
            }
        }
    }

    /**
     * Fire-and-forget request for a fixed URL. Both callbacks only log.
     */
    public static class RequestUrlOnly extends KiwiStringFunction {

        public final String url;

        public RequestUrlOnly(String url) {
            this.url = url;
        }

        @Override
        public String getUrl() {
            return url;
        }

        @Override
        public void onResponse(String data, boolean isCache) {

            KLog.debug("RequestUrlOnly", "onResponse, url=%s", url);
        }

        @Override
        public void onError(final DataException e, boolean isNetOnly) {
            // Runs the base error handling before logging.
            super.onError(e, isNetOnly);

            KLog.debug("RequestUrlOnly", "onError" + url, e);
        }

        @Override
        public int getMethod() {
            // Returns request method code 0.
            return 0;
        }
    }
}
