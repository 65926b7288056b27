/*
 * Holds the fields of one video report; mergeFrom fills the empty fields from another bean with
 * the same vid.
 */
package com.duowan.kiwi.videoplayer.monitor;

import android.text.TextUtils;

public class VodReportBean {
    public long vid;
    public String sourceUrl;
    public String channelId;
    public int lineType;
    public long updateTime;

    public VodReportBean(long vid, String channelId, String sourceUrl, int lineType, long updateTime) {
        this.vid = vid;
        this.channelId = channelId;
        this.sourceUrl = sourceUrl;
        this.lineType = lineType;
        this.updateTime = updateTime;
    }

    /**
     * Beans with a different vid are ignored. An empty channel id or URL is copied from the other
     * bean along with its line type, and the update time is always taken from the other bean.
     */
    public void mergeFrom(VodReportBean another) {
        if (this.vid != another.vid) {
            return;
        }

        if(TextUtils.isEmpty(channelId) && !TextUtils.isEmpty(another.channelId)){
            this.channelId = another.channelId;
            this.lineType = another.lineType;
        }

        if(TextUtils.isEmpty(sourceUrl) && !TextUtils.isEmpty(another.sourceUrl)){
            this.sourceUrl = another.sourceUrl;
            this.lineType = another.lineType;
        }
        this.updateTime = another.updateTime;
    }
}
