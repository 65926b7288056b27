/*
 * Holds a response made of six typed lists, a cache key and a trace id, encoded under JCE tags 0
 * to 7. Every field is a reference, so writeTo may leave out any of them when null, and readFrom
 * reads every tag as optional. Each list tag is decoded against its own static one-element
 * template, which is built the first time readFrom reaches it and then shared by all instances.
 * Parcel support wraps the same JCE bytes, so CREATOR and writeToParcel follow writeTo and
 * readFrom automatically.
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

public class GetMobilePageInfoRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Rebuilds a response from a parcel by feeding the stored byte array to readFrom on a new
     * instance.
     */
    public static final Creator<GetMobilePageInfoRsp> CREATOR = new Creator<GetMobilePageInfoRsp>() {
        public GetMobilePageInfoRsp createFromParcel(Parcel _source) {
            byte[] _ba = _source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_ba);
            GetMobilePageInfoRsp _obj = new GetMobilePageInfoRsp();
            _obj.readFrom(_is);
            return _obj;
        }

        public GetMobilePageInfoRsp[] newArray(int _n) {
            return new GetMobilePageInfoRsp[_n];
        }
    };
    /**
     * These six class-wide templates are built lazily. Each holds one default element of its
     * list's element type and is used only to steer decoding of the matching tag.
     */
    static ArrayList<MPresenterInfo> cache_vPresenters = null;
    static ArrayList<LiveChannelInfo> cache_vGameLiveList = null;
    static ArrayList<SSArticleInfo> cache_vSSArticleInfo = null;
    static ArrayList<SSGameInfo> cache_vGameList = null;
    static ArrayList<SSNormalUserInfo> cache_vNormalUserInfo = null;
    static ArrayList<SearchUserInfo> cache_vSearchUserInfo = null;
    public String sCacheKey = "";
    public String sTraceId = "";
    public ArrayList<SSArticleInfo> vSSArticleInfo = null;
    public ArrayList<SSGameInfo> vGameList = null;
    public ArrayList<LiveChannelInfo> vGameLiveList = null;
    public ArrayList<MPresenterInfo> vPresenters = null;
    public ArrayList<SSNormalUserInfo> vNormalUserInfo = null;
    public ArrayList<SearchUserInfo> vSearchUserInfo = null;

    /**
     * The setters reassign the defaults unchanged, so a new response has all six lists null and
     * both strings empty.
     */
    public GetMobilePageInfoRsp() {
        setVPresenters(this.vPresenters);
        setVGameLiveList(this.vGameLiveList);
        setSCacheKey(this.sCacheKey);
        setVSSArticleInfo(this.vSSArticleInfo);
        setVGameList(this.vGameList);
        setVNormalUserInfo(this.vNormalUserInfo);
        setSTraceId(this.sTraceId);
        setVSearchUserInfo(this.vSearchUserInfo);
    }

    /**
     * Returns the stored list itself. Changes made through it change this response.
     */
    public ArrayList<MPresenterInfo> getVPresenters() {
        return this.vPresenters;
    }

    public void setVPresenters(ArrayList<MPresenterInfo> vPresenters2) {
        this.vPresenters = vPresenters2;
    }

    public void setVGameLiveList(ArrayList<LiveChannelInfo> vGameLiveList2) {
        this.vGameLiveList = vGameLiveList2;
    }

    public void setSCacheKey(String sCacheKey2) {
        this.sCacheKey = sCacheKey2;
    }

    public void setVSSArticleInfo(ArrayList<SSArticleInfo> vSSArticleInfo2) {
        this.vSSArticleInfo = vSSArticleInfo2;
    }

    public void setVGameList(ArrayList<SSGameInfo> vGameList2) {
        this.vGameList = vGameList2;
    }

    public void setVNormalUserInfo(ArrayList<SSNormalUserInfo> vNormalUserInfo2) {
        this.vNormalUserInfo = vNormalUserInfo2;
    }

    public void setSTraceId(String sTraceId2) {
        this.sTraceId = sTraceId2;
    }

    public void setVSearchUserInfo(ArrayList<SearchUserInfo> vSearchUserInfo2) {
        this.vSearchUserInfo = vSearchUserInfo2;
    }

    public boolean equals(Object o) {
        boolean equals = true;
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetMobilePageInfoRsp t = (GetMobilePageInfoRsp) o;
        // The flag starts true and any single mismatch among the eight fields clears it.
        if (!JceUtil.equals(this.vPresenters, t.vPresenters) || !JceUtil.equals(this.vGameLiveList, t.vGameLiveList) || !JceUtil.equals(this.sCacheKey, t.sCacheKey) || !JceUtil.equals(this.vSSArticleInfo, t.vSSArticleInfo) || !JceUtil.equals(this.vGameList, t.vGameList) || !JceUtil.equals(this.vNormalUserInfo, t.vNormalUserInfo) || !JceUtil.equals(this.sTraceId, t.sTraceId) || !JceUtil.equals(this.vSearchUserInfo, t.vSearchUserInfo)) {
            equals = false;
        }
        return equals;
    }

    public int hashCode() {
        // Arrays.hashCode starts at 1 and, for each of the eight per-field hashes in turn,
        // multiplies the running value by 31 and adds that hash. For two hashes a and b the result
        // is 31 times (31 + a), plus b, so changing the field order changes the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vPresenters), JceUtil.hashCode(this.vGameLiveList), JceUtil.hashCode(this.sCacheKey), JceUtil.hashCode(this.vSSArticleInfo), JceUtil.hashCode(this.vGameList), JceUtil.hashCode(this.vNormalUserInfo), JceUtil.hashCode(this.sTraceId), JceUtil.hashCode(this.vSearchUserInfo)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // With no int fields, a response whose lists and strings are all null writes nothing at
        // all to the stream.
        if (this.vPresenters != null) {
            _os.write(this.vPresenters, 0);
        }
        if (this.vGameLiveList != null) {
            _os.write(this.vGameLiveList, 1);
        }
        if (this.sCacheKey != null) {
            _os.write(this.sCacheKey, 2);
        }
        if (this.vSSArticleInfo != null) {
            _os.write(this.vSSArticleInfo, 3);
        }
        if (this.vGameList != null) {
            _os.write(this.vGameList, 4);
        }
        if (this.vNormalUserInfo != null) {
            _os.write(this.vNormalUserInfo, 5);
        }
        if (this.sTraceId != null) {
            _os.write(this.sTraceId, 6);
        }
        if (this.vSearchUserInfo != null) {
            _os.write(this.vSearchUserInfo, 7);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The template is created only on the first decode that reaches tag 0, then reused by
        // every instance.
        if (cache_vPresenters == null) {
            cache_vPresenters = new ArrayList<>();
            cache_vPresenters.add(new MPresenterInfo());
        }
        // The raw ArrayList cast bypasses the generic check, so the element type depends on the
        // template holding an MPresenterInfo.
        setVPresenters((ArrayList) _is.read(cache_vPresenters, 0, false));
        if (cache_vGameLiveList == null) {
            cache_vGameLiveList = new ArrayList<>();
            cache_vGameLiveList.add(new LiveChannelInfo());
        }
        setVGameLiveList((ArrayList) _is.read(cache_vGameLiveList, 1, false));
        // The string tags are read between the list tags, so the reads follow the same ascending
        // order 0 to 7 that writeTo uses.
        setSCacheKey(_is.readString(2, false));
        if (cache_vSSArticleInfo == null) {
            cache_vSSArticleInfo = new ArrayList<>();
            cache_vSSArticleInfo.add(new SSArticleInfo());
        }
        setVSSArticleInfo((ArrayList) _is.read(cache_vSSArticleInfo, 3, false));
        if (cache_vGameList == null) {
            cache_vGameList = new ArrayList<>();
            cache_vGameList.add(new SSGameInfo());
        }
        setVGameList((ArrayList) _is.read(cache_vGameList, 4, false));
        if (cache_vNormalUserInfo == null) {
            cache_vNormalUserInfo = new ArrayList<>();
            cache_vNormalUserInfo.add(new SSNormalUserInfo());
        }
        setVNormalUserInfo((ArrayList) _is.read(cache_vNormalUserInfo, 5, false));
        // Like tag 2, the trace id is read without a default, so an absent tag 6 gives whatever
        // readString returns, not the field's current value.
        setSTraceId(_is.readString(6, false));
        if (cache_vSearchUserInfo == null) {
            cache_vSearchUserInfo = new ArrayList<>();
            cache_vSearchUserInfo.add(new SearchUserInfo());
        }
        // This is the last tag read; tag 7 is the highest that writeTo emits.
        setVSearchUserInfo((ArrayList) _is.read(cache_vSearchUserInfo, 7, false));
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder _os, int _level) {
        // Writes each of the eight fields with its name, in tag order, at the given indent level,
        // giving a readable dump of the response.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vPresenters, "vPresenters");
        _ds.display(this.vGameLiveList, "vGameLiveList");
        _ds.display(this.sCacheKey, "sCacheKey");
        _ds.display(this.vSSArticleInfo, "vSSArticleInfo");
        _ds.display(this.vGameList, "vGameList");
        _ds.display(this.vNormalUserInfo, "vNormalUserInfo");
        _ds.display(this.sTraceId, "sTraceId");
        _ds.display(this.vSearchUserInfo, "vSearchUserInfo");
    }

    public void writeToParcel(Parcel _dest, int _flags) {
        // The flags are ignored; the parcel carries only the JCE bytes, so a parcel round trip
        // equals a writeTo and readFrom round trip.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _dest.writeByteArray(_os.toByteArray());
    }
}
