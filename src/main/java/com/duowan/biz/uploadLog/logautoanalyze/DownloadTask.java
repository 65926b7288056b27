package com.duowan.biz.uploadLog.logautoanalyze;

import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.data.transporter.param.NetworkResult;
import com.duowan.ark.http.NetworkResponse;
import com.duowan.ark.http.v2.BoundaryFunction;
import com.dallevex.mtp.data.exception.DataException;

/**
 * Fetches a URL as text and reports through onResult. Success passes the body, or "" if there is
 * none. Failure passes the error's string.
 */
public abstract class DownloadTask {

	private String url;
	
	/**
	 * The default is 6,000 ms. Call setTimeout before executeRequest for it to apply to that
	 * request.
	 */
	private int timeout = 6 * 1000;
	
	public DownloadTask(String url) {
		this.url = url;
	}
	
	public abstract void onResult(boolean success, BoundaryFunction.RequestParams params, String content);	
	
	public void executeRequest(final BoundaryFunction.RequestParams params) {
		new KiwiBoundaryFunction(params) {
			// Results are reported from the overload that takes a Transporter, not from this one.
			@Override
			protected void onResponse(Object result, boolean isHitCache) {
			}

			@Override
			protected void onError(DataException error) {
				onResult(false, params, error.toString());
			}

			@Override
			public String getCacheKey() {
				return null;
			}
			
			@Override
			protected Class getResponseType() {
				return String.class;
			}

			@Override
			protected Object onReadResponse(NetworkResult result) throws DataException {
				NetworkResponse response = (NetworkResponse) result.mRsp;
				if(null != response.data){
					// new String(byte[]) decodes with the platform default charset.
					String output = new String(response.data);
					return output;
				}

				return null;
			}
			
			@Override
			protected int getTimeout() {
				return timeout;
			}
			
			@Override
			protected String getUrl() {
				return url;
			}
			
			@Override
			protected void onResponse(Object object, Transporter transporter) {
				onResult(true, params, null == object ? "" : (String)object);
			}
		}.execute();
	}
	
	/**
	 * Returns this so it can be chained before executeRequest.
	 */
	public DownloadTask setTimeout(int timeout) {
		this.timeout = timeout;
		return this;
	}
	
}
