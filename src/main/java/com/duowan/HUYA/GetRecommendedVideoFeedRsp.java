/*
 * Carries an optional list of VideoInfo at tag 0 and an int count at tag 1. These are read and
 * written as a JCE struct and wrapped in a Parcel byte array for Android. On one side the Parcel
 * path runs writeTo and then writeByteArray; on the other it runs createByteArray and then
 * readFrom. A static list holding one blank VideoInfo is built on the first readFrom and reused by
 * all later reads as the element-type prototype.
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

public class GetRecommendedVideoFeedRsp extends JceStruct implements Parcelable, Cloneable {
    // Prototype passed to the stream to tell it the list's element type.
    static ArrayList<VideoInfo> defaultFeeds;
    public static final Parcelable.Creator<GetRecommendedVideoFeedRsp> CREATOR = new Parcelable.Creator<GetRecommendedVideoFeedRsp>() {
        @Override
        public GetRecommendedVideoFeedRsp createFromParcel(Parcel _os) {
            return readFromParcel(_os);
        }

        @Override
        public GetRecommendedVideoFeedRsp[] newArray(int _array_size) {
            return createArray(_array_size);
        }

        // Rebuilds an instance from the byte array that writeToParcel stored.
        public GetRecommendedVideoFeedRsp readFromParcel(Parcel _os) {
            byte[] _ba = _os.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_ba);
            GetRecommendedVideoFeedRsp _jce_var = new GetRecommendedVideoFeedRsp();
            _jce_var.readFrom(_is);
            return _jce_var;
        }

        public GetRecommendedVideoFeedRsp[] createArray(int _array_size) {
            return new GetRecommendedVideoFeedRsp[_array_size];
        }
    };
    public ArrayList<VideoInfo> vFeeds = null;
    public int iViewerCount = 0;

    public void setFeeds(ArrayList<VideoInfo> vFeeds) {
        this.vFeeds = vFeeds;
    }

    public void setViewerCount(int iViewerCount) {
        this.iViewerCount = iViewerCount;
    }

    /**
     * vFeeds starts null and iViewerCount starts at 0.
     */
    public GetRecommendedVideoFeedRsp() {

        setFeeds(this.vFeeds);
        setViewerCount(this.iViewerCount);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetRecommendedVideoFeedRsp jce = (GetRecommendedVideoFeedRsp) o;
        // Both fields must match. The nested VideoInfo list is compared through JceUtil.equals.
        if (!JceUtil.equals(this.vFeeds, jce.vFeeds) || !JceUtil.equals(this.iViewerCount, jce.iViewerCount)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vFeeds), JceUtil.hashCode(this.iViewerCount)});
    }

    @Override
    public Object clone() {
        try {
            // The clone shares the vFeeds list, and the VideoInfo objects in it, with the
            // original.
            return (GetRecommendedVideoFeedRsp) super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The list is written only when it is not null. iViewerCount is always written, at tag 1.
        if (this.vFeeds != null) {
            _os.write(this.vFeeds, 0);
        }
        _os.write(this.iViewerCount, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The blank VideoInfo tells the stream which struct type to build for each list element.
        // Creating it once avoids a new prototype on every read.
        if (defaultFeeds == null) {
            defaultFeeds = new ArrayList<>();
            VideoInfo local = new VideoInfo();
            defaultFeeds.add(local);
        }
        setFeeds((ArrayList) _is.read(defaultFeeds, 0, false));
        // The viewer count is read after the list, in tag order, with the current field value
        // passed as the optional default.
        setViewerCount(_is.read(this.iViewerCount, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vFeeds, "vFeeds");
        _ds.display(this.iViewerCount, "iViewerCount");
    }

    @Override
    public void writeToParcel(Parcel _os, int flags) {
        JceOutputStream _oos = new JceOutputStream();
        writeTo(_oos);
        _os.writeByteArray(_oos.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
