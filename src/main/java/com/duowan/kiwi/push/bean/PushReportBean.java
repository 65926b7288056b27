/*
 * Holds one push message's fields and turns them into a string map for reporting. As a Parcelable,
 * it can be passed between Android components. writeToParcel and the Parcel constructor must
 * handle fields in the same order: a long, an int, then five strings.
 */
package com.duowan.kiwi.push.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dallevex.mtp.utils.StringUtils;
import com.raldavex.collections.MapEx;

import java.util.HashMap;
import java.util.Map;

public class PushReportBean implements Parcelable {

    public long pushId;
    public int pushType;
    public String catalog;
    public String title;
    public String context;
    public String url;
    public String imageUrl;
    
    /**
     * The imgurl argument is stored in imageUrl.
     */
    public PushReportBean(long pushId, int pushType, String catalog, String title, String context, String url, String imgurl){
        this.pushId = pushId;
        this.pushType = pushType;
        this.catalog = catalog;
        this.title = title;
        this.context = context;
        this.url = url;
        this.imageUrl = imgurl;
    }
    
    /**
     * Builds keys pushid, pushtype, catalog, title, context and url, turning the numbers into
     * decimal text, so a pushId of 42 becomes "42". If any put throws, the whole map is dropped
     * and null is returned, so callers must handle null.
     */
    public Map<String, String> toReportMap(){
        try{
            Map<String, String> out = new HashMap<>();
            MapEx.put(out, "pushid", pushId + "");
            MapEx.put(out, "pushtype", pushType + "");
            MapEx.put(out, "catalog", catalog);
            MapEx.put(out, "title", title);
            MapEx.put(out, "context", context);
            MapEx.put(out, "url", url);
            // A null or empty imageUrl gives image "false" and no imgurl key. "a.png" gives image
            // "true" plus imgurl "a.png".
            if (!StringUtils.isNullOrEmpty(imageUrl)) {
                MapEx.put(out, "image", "true");
                MapEx.put(out, "imgurl", imageUrl);
            } else {
                MapEx.put(out, "image", "false");
            }
            return out;
        }catch (Exception e){
            return null;
        }
    }
    
    @Override
    public String toString() {
        return "PushReportBean{" +
                "pushId=" + pushId +
                ", pushType='" + pushType + '\'' +
                ", catelog='" + catalog + '\'' +
                ", title='" + title + '\'' +
                ", context='" + context + '\'' +
                ", url='" + url + '\'' +
                ", imgurl='" + imageUrl + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order: pushId, pushType, catalog, title, context, url, imageUrl. Changing it
        // without the constructor below shifts every later field on read.
        dest.writeLong(this.pushId);
        dest.writeInt(this.pushType);
        dest.writeString(this.catalog);
        dest.writeString(this.title);
        dest.writeString(this.context);
        dest.writeString(this.url);
        dest.writeString(this.imageUrl);
    }

    /**
     * Reads in exactly the order writeToParcel wrote.
     */
    public PushReportBean(Parcel in) {
        this.pushId = in.readLong();
        this.pushType = in.readInt();
        this.catalog = in.readString();
        this.title = in.readString();
        this.context = in.readString();
        this.url = in.readString();
        this.imageUrl = in.readString();
    }

    /**
     * Parcelable requires this CREATOR. createFromParcel delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<PushReportBean> CREATOR = new Parcelable.Creator<PushReportBean>() {
        @Override
        public PushReportBean createFromParcel(Parcel source) {
            return new PushReportBean(source);
        }

        @Override
        public PushReportBean[] newArray(int size) {
            return new PushReportBean[size];
        }
    };
}
