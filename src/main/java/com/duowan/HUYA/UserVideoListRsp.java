/*
 * Carries a list of VideoDetail entries and two int fields, and converts them to and from a JCE
 * byte stream, a text dump and an Android Parcel. writeTo and readFrom use the same tag numbers: 0
 * for the list, 1 for iHasMore and 2 for iTotalCount. A value written by one is therefore read
 * back by the other. writeToParcel stores the whole JCE encoding as a single byte array. CREATOR
 * reverses this by wrapping that array in a JceInputStream and running readFrom on a freshly
 * constructed instance.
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

public class UserVideoListRsp extends JceStruct implements Parcelable, Cloneable {
    public ArrayList<VideoDetail> vVideos = null;
    public int iHasMore = 0;
    public int iTotalCount = 0;

    /**
     * Each setter receives the field's own initializer, so a new instance starts with a null list
     * and both ints at 0.
     */
    public UserVideoListRsp() {
        setVVideos(this.vVideos);
        setIHasMore(this.iHasMore);
        setITotalCount(this.iTotalCount);
    }

    public void setVVideos(ArrayList<VideoDetail> vVideos2) {
        this.vVideos = vVideos2;
    }

    public void setIHasMore(int iHasMore2) {
        this.iHasMore = iHasMore2;
    }

    public void setITotalCount(int iTotalCount2) {
        this.iTotalCount = iTotalCount2;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserVideoListRsp t = (UserVideoListRsp) o;
        // Compares exactly the three fields that hashCode combines, so objects that are equal also
        // get equal hash codes.
        if (!JceUtil.equals(this.vVideos, t.vVideos) || !JceUtil.equals(this.iHasMore, t.iHasMore) || !JceUtil.equals(this.iTotalCount, t.iTotalCount)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vVideos), JceUtil.hashCode(this.iHasMore), JceUtil.hashCode(this.iTotalCount)});
    }

    public Object clone() {
        Object o = null;
        try {
            // The copy comes from super.clone. The catch only asserts, so if it ever ran with
            // assertions disabled, null would be returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // A null list produces no tag 0 at all. Both ints are always written, even when they are
        // 0.
        if (this.vVideos != null) {
            _os.write(this.vVideos, 0);
        }
        _os.write(this.iHasMore, 1);
        _os.write(this.iTotalCount, 2);
    }

    // Prototype list that tells the decoder which element type to read.
    static ArrayList<VideoDetail> defaultVideos;

    public void readFrom(JceInputStream _is) {
        // The prototype is built on the first decode and kept in a static field shared by every
        // instance. Later reads reuse it instead of allocating a new one.
        if (defaultVideos == null) {
            defaultVideos = new ArrayList<>();
            defaultVideos.add(new VideoDetail());
        }
        setVVideos((ArrayList) _is.read(defaultVideos, 0, false));
        // The current field value is passed as the fallback for an absent optional tag. On a
        // freshly constructed instance that fallback is 0.
        setIHasMore(_is.read(this.iHasMore, 1, false));
        setITotalCount(_is.read(this.iTotalCount, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vVideos, "vVideos");
        _ds.display(this.iHasMore, "iHasMore");
        _ds.display(this.iTotalCount, "iTotalCount");
    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The struct crosses the Parcel as one byte array rather than field by field, so the
        // receiving side must decode it through CREATOR.
        out.writeByteArray(_os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UserVideoListRsp> CREATOR = new Parcelable.Creator<UserVideoListRsp>() {
        public UserVideoListRsp createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        public UserVideoListRsp[] newArray(int size) {
            return newArrayOf(size);
        }

        public UserVideoListRsp readFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            UserVideoListRsp result = new UserVideoListRsp();
            result.readFrom(_is);
            return result;
        }

        public UserVideoListRsp[] newArrayOf(int size) {
            return new UserVideoListRsp[size];
        }
    };
}
