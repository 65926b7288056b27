/*
 * Asks the message-find endpoint for the latest news tip and posts TaskEvent.DataFindMessage with
 * success set to true, but only when the reply is complete.
 */
package com.duowan.kiwi.floatingvideo.data.task;

import com.duowan.ark.ArkUtils;
import com.duowan.biz.json.KiwiJsonFunction;
import com.duowan.kiwi.floatingvideo.data.DataConst;
import com.duowan.kiwi.floatingvideo.data.Model;

import java.util.Map;

public class DownloadFindMessage extends KiwiJsonFunction<Model.MessageTipData> {

    public DownloadFindMessage(Map<String, String> params) {
        super(params);
    }

    @Override
    public String getServerUrl() {
        return DataConst.URL_MESSAGE_FIND;
    }

    @Override
    public void onResponse(Model.MessageTipData response, boolean fromCache) {
        // The event is sent only when code is 0 and message, data, pubtime, latestNews, hash and
        // column are all non-null. Any other reply is dropped silently, so listeners get no
        // failure event from here.
        if (response != null && response.code == 0 && response.message != null && response.data != null
                && response.data.pubtime != null
                && response.data.latestNews != null && response.data.hash != null
                && response.data.column != null) {
            ArkUtils.send(new TaskEvent.DataFindMessage(response.data, true));
        }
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
