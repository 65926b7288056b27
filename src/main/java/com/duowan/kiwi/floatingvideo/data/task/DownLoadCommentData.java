/*
 * Fetches pushed comment data from a URL given by the caller, using an empty parameter map, and
 * posts each parsed response on the ArkUtils event bus as a TaskEvent.DataMessageCommentData. No
 * cache key is used.
 */
package com.duowan.kiwi.floatingvideo.data.task;

import com.duowan.ark.ArkUtils;
import com.duowan.biz.json.KiwiJsonFunction;
import com.duowan.kiwi.floatingvideo.data.Model;

import java.util.HashMap;

public class DownLoadCommentData extends KiwiJsonFunction<Model.PushedCommentData> {
	private String mUrl;
	
	public DownLoadCommentData(String url) {
		super(new HashMap<String, String>());
		mUrl = url;
	}
	@Override
	public String getServerUrl() {
		return mUrl;
	}

	@Override
	public void onResponse(Model.PushedCommentData response, boolean fromCache) {
		// The response is posted without a check, so a null response reaches listeners as a null
		// payload.
		ArkUtils.send(new TaskEvent.DataMessageCommentData(response));
	}

	@Override
	public String getCacheKey() {
		return null;
	}

	@Override
	public String getFuncPath() {
		return "";
	}

	@Override
	public int getMethod() {
		return 1;
	}

}
