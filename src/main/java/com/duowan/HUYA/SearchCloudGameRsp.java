/*
 * Holds the results of a game search as a list of SearchCloudGameInfo and converts it to and from
 * the JCE binary form under tag 0. Parcel transport reuses the same encoding: writeToParcel stores
 * the JCE bytes as one byte array, and CREATOR rebuilds an instance by wrapping that array and
 * calling readFrom. The static cache_vGameInfo is filled lazily on the first read and shared by
 * all instances.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 搜索游戏
 */
public class SearchCloudGameRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Reads back exactly what writeToParcel produced; changing either side alone breaks Parcel
     * round trips.
     */
    public static final Creator<SearchCloudGameRsp> CREATOR = new Creator<SearchCloudGameRsp>() {
        @Override
        public SearchCloudGameRsp createFromParcel(Parcel source) {
            byte[] buff = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buff);
            SearchCloudGameRsp res = new SearchCloudGameRsp();
            res.readFrom(is);
            return res;
        }

        @Override
        public SearchCloudGameRsp[] newArray(int size) {
            return new SearchCloudGameRsp[size];
        }
    };
    /**
     * Built with one sample element so the stream has an element type to decode the list against;
     * nothing here changes it after that.
     */
    public static ArrayList<SearchCloudGameInfo> cache_vGameInfo;
    /**
     * Null means no list, and writeTo then emits nothing for tag 0.
     */
    public ArrayList<SearchCloudGameInfo> vGameInfo = null;

    public SearchCloudGameRsp() {
        this.setVGameInfo(vGameInfo);
    }

    public void setVGameInfo(ArrayList<SearchCloudGameInfo> vGameInfo) {
        this.vGameInfo = vGameInfo;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(vGameInfo, "vGameInfo");
    }

    @Override
    public boolean equals(Object p) {
        if (this == p) {
            return true;
        }
        if (null == p) {
            return false;
        }

        if (SearchCloudGameRsp.class != p.getClass()) {
            return false;
        }
        SearchCloudGameRsp t = (SearchCloudGameRsp) p;
        // Only the list is compared; the exact-class check above keeps subclasses from ever
        // matching.
        return (JceUtil.equals(this.vGameInfo, t.vGameInfo));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(vGameInfo)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_vGameInfo) {
            cache_vGameInfo = new ArrayList<SearchCloudGameInfo>();
            SearchCloudGameInfo item = new SearchCloudGameInfo();
            cache_vGameInfo.add(item);

        }
        // The unchecked cast relies on the stream returning a list of the same type as the cache;
        // tag 0 is optional.
        this.setVGameInfo((ArrayList<SearchCloudGameInfo>) _is.read(cache_vGameInfo, 0, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != vGameInfo) {
            _os.write(vGameInfo, 0);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream out = new JceOutputStream();
        this.writeTo(out);
        dest.writeByteArray(out.toByteArray());
    }
}
