/*
 * Holds the reply to a per-user video request: an int count, a list of VideoInfo entries and an
 * int flag, tagged 0 to 2 for JCE encoding. readFrom mirrors writeTo tag for tag, and the parcel
 * methods carry that same encoding as one byte array, so the JCE and parcel forms never diverge. A
 * static list built on first use supplies the example value for decoding the list.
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

public class GetVideoListByUserIdRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Built once on the first read as a list holding one blank VideoInfo, then shared across
     * instances as the tag 1 example.
     */
    static ArrayList<VideoInfo> cache_vVideoList;
    public static final Creator<GetVideoListByUserIdRsp> CREATOR = new Creator<GetVideoListByUserIdRsp>() {
        public GetVideoListByUserIdRsp createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        public GetVideoListByUserIdRsp[] newArray(int size) {
            return createArray(size);
        }

        public GetVideoListByUserIdRsp fromParcel(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(buffer);
            GetVideoListByUserIdRsp result = new GetVideoListByUserIdRsp();
            result.readFrom(jceInputStream);
            return result;
        }

        public GetVideoListByUserIdRsp[] createArray(int size) {
            return new GetVideoListByUserIdRsp[size];
        }
    };
    public int iTotallNum = 0;
    public ArrayList<VideoInfo> vVideoList = null;
    public int iHasMoreFlag = 0;

    /**
     * Applies each field's initializer again through its setter, giving a zero count, a null list
     * and a zero flag.
     */
    public GetVideoListByUserIdRsp() {
        setITotallNum(this.iTotallNum);
        setVVideoList(this.vVideoList);
        setIHasMoreFlag(this.iHasMoreFlag);
    }

    /**
     * This is the only accessor in the class; the other fields are read directly as public
     * members.
     */
    public int getITotallNum() {
        return this.iTotallNum;
    }

    public void setITotallNum(int iTotallNum) {
        this.iTotallNum = iTotallNum;
    }

    public void setVVideoList(ArrayList<VideoInfo> arrayList) {
        this.vVideoList = arrayList;
    }

    public void setIHasMoreFlag(int iHasMoreFlag) {
        this.iHasMoreFlag = iHasMoreFlag;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            if (getClass() == o.getClass()) {
                GetVideoListByUserIdRsp that = (GetVideoListByUserIdRsp) o;
                // Equality needs the same class plus a matching count, list and flag. hashCode
                // feeds the same three per-field hashes to Arrays.hashCode, so equal objects
                // agree.
                if (JceUtil.equals(this.iTotallNum, that.iTotallNum) && JceUtil.equals(this.vVideoList, that.vVideoList) && JceUtil.equals(this.iHasMoreFlag, that.iHasMoreFlag)) {
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iTotallNum), JceUtil.hashCode(this.vVideoList), JceUtil.hashCode(this.iHasMoreFlag)});
    }

    public Object clone() {
        try {
            return (GetVideoListByUserIdRsp) super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
            return null;
        }
    }

    /**
     * The count and the flag are always written, but a null list drops tag 1. For example, a reply
     * with count 0 and no list encodes tags 0 and 2 only.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iTotallNum, 0);
        if (this.vVideoList != null) {
            _os.write(this.vVideoList, 1);
        }
        _os.write(this.iHasMoreFlag, 2);
    }

    public void readFrom(JceInputStream _is) {
        // Reads the count before the cache is prepared, matching the tag order of writeTo.
        setITotallNum(_is.read(this.iTotallNum, 0, false));
        if (cache_vVideoList == null) {
            cache_vVideoList = new ArrayList();
            cache_vVideoList.add(new VideoInfo());
        }
        setVVideoList((ArrayList) _is.read(cache_vVideoList, 1, false));
        setIHasMoreFlag(_is.read(this.iHasMoreFlag, 2, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.iTotallNum, "iTotallNum");
        _ds.display(this.vVideoList, "vVideoList");
        _ds.display(this.iHasMoreFlag, "iHasMoreFlag");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo and stores the result as a single byte array for CREATOR to
     * decode.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
