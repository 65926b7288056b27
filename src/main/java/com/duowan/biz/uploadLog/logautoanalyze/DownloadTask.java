/*
 * Fetches a URL's response body as a string and hands it to the abstract onResult together with
 * the request params. executeRequest sends one request through KiwiBoundaryFunction with no cache
 * key and the configured timeout. Success passes the body, or an empty string when there was none,
 * and an error passes the exception's text with success set to false.
 */
package com.duowan.biz.uploadLog.logautoanalyze;

import com.dallevex.mtp.data.transporter.Transporter;
import com.dallevex.mtp.data.transporter.param.NetworkResult;
import com.dallevex.mtp.http.NetworkResponse;
import com.duowan.ark.http.v2.BoundaryFunction;
import com.dallevex.mtp.data.exception.DataException;

public abstract class DownloadTask {

	private String url;
	
	/**
	 * Timeout is 6 seconds by default; setTimeout changes it for requests started afterwards and
	 * returns this for chaining.
	 */
	private int timeout = 6 * 1000;
	
	public DownloadTask(String url) {
		this.url = url;
	}
	
	public abstract void onResult(boolean success, BoundaryFunction.RequestParams params, String content);	
	
	public void executeRequest(final BoundaryFunction.RequestParams params) {
		new KiwiBoundaryFunction(params) {
			@Override
			public void onResponse(Object result, boolean isHitCache) {
			}

			@Override
			public void onError(DataException error) {
				onResult(false, params, error.toString());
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
			public Object onReadResponse(NetworkResult result) throws DataException {
				// The body bytes are decoded with the platform default charset; a missing body
				// returns null, which onResponse turns into an empty string.
				NetworkResponse response = (NetworkResponse) result.mRsp;
				if(null != response.data){
					String output = new String(response.data);
					return output;
				}

				return null;
			}
			
			@Override
			public int getTimeout() {
				return timeout;
			}
			
			@Override
			public String getUrl() {
				return url;
			}
			
			@Override
			public void onResponse(Object object, Transporter transporter) {
				onResult(true, params, null == object ? "" : (String)object);
			}
		}.execute();
	}
	
	public DownloadTask setTimeout(int timeout) {
		this.timeout = timeout;
		return this;
	}
	
}
