/*
 * Requests one page of the message directory and turns the reply into a
 * Model.MessageItemDataResult, posted as TaskEvent.DataMessageDirectory. The offset sent with the
 * request is echoed back as curOffset and the server's offset is copied through. The increasable
 * flag tells listeners whether another page may follow.
 */
package com.duowan.kiwi.floatingvideo.data.task;

import com.duowan.ark.ArkUtils;
import com.duowan.biz.json.KiwiJsonFunction;
import com.duowan.kiwi.floatingvideo.data.DataConst;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.raldavex.collections.MapEx;

import java.util.HashMap;
import java.util.Map;

public class DownLoadMessageList extends KiwiJsonFunction<Model.MessageItemData> {

    public DownLoadMessageList(Map<String, String> params) {
        // A null map is replaced by an empty one, so the superclass always receives a map.
        super(params == null ? new HashMap<String, String>() : params);
    }

    @Override
    public String getServerUrl() {
        return DataConst.URL_MESSAGE_DIRECTORY;
    }

    @Override
    public void onResponse(Model.MessageItemData response, boolean fromCache) {
        Map<String, String> params = getParams();
        String offset;
        // A request without an offset parameter is treated as the first page, offset "0".
        if (MapEx.containsKey(params, "offset", false)) {
            offset = MapEx.getOrDefault(params, "offset", "");
        } else {
            offset = "0";
        }
        Model.MessageItemDataResult result = new Model.MessageItemDataResult();
        result.success = true;
        result.curOffset = offset;
        // success is true even when response is null, and in that case messageItem, offset and
        // increasable are left unset.
        if (response != null) {
            if (response.data == null) {
                response.data = new Model.MessageItem();
            }
            result.messageItem = response.data;
            result.offset = response.data.offset;
            if (response.data.detail == null) {
                result.increasable = false;
            } else {
                // A page counts as increasable only when it came back full. With pageSize 10, ten
                // details means more may follow and seven means this is the last page.
                result.increasable = !(response.data.detail.size() != response.data.pageSize);
            }
        }
        ArkUtils.send(new TaskEvent.DataMessageDirectory(result));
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
