/*
 * Downloads the tips text from DataConst.URL_TIPS and stores the raw response in Config under
 * "cheat_words"; nothing is broadcast.
 */
package com.duowan.kiwi.floatingvideo.data.task;

import com.duowan.ark.app.BaseApp;
import com.duowan.biz.json.KiwiJsonFunction;
import com.duowan.kiwi.floatingvideo.data.DataConst;
import com.dallevex.mtp.utils.Config;

import java.util.HashMap;

public class DownloadTips extends KiwiJsonFunction<String> {
	public final int pageSize = 10;
	
	public DownloadTips(HashMap<String, String> params) {
		super(params == null ? new HashMap<String, String>() : params);
	}

	@Override
	public String getServerUrl() {
		return DataConst.URL_TIPS;
	}

	@Override
	public void onResponse(String response, boolean fromCache) {
		// Each reply, cached or not, overwrites the stored value, and a null response is stored as
		// given.
		Config.getInstance(BaseApp.gContext).setString("cheat_words", response);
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
