/*
 * Holds a reply with a list of cloud game entries under tag 0 and an integer under tag 1, and
 * converts it both to JCE tagged binary and to Android Parcels. writeTo and readFrom define the
 * wire layout. writeToParcel stores the writeTo output as one byte array, and CREATOR rebuilds an
 * instance by feeding those bytes to readFrom, so both paths must keep the same tags. readFrom
 * fills a shared static template list before reading, so the stream knows which element type to
 * build.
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

public class GetCloudGameBaseInfoRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Stays null until set or read; while it is null, writeTo leaves tag 0 out of the encoding.
     */
    public ArrayList<CloudGameBaseInfo> vCloudGame = null;
    public int iHasMore = 0;

    public GetCloudGameBaseInfoRsp() {
        setVCloudGame(vCloudGame);
        setIHasMore(iHasMore);
    }

    public void setVCloudGame(ArrayList<CloudGameBaseInfo> vCloudGame) {
        this.vCloudGame = vCloudGame;
    }


    public void setIHasMore(int iHasMore) {
        this.iHasMore = iHasMore;
    }


    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        // If super.clone throws, the empty catch leaves o null, so callers get null instead of an
        // exception.
        return o;
    }

    public void display(StringBuilder sb, int iLevel) {
        JceDisplayer _ds = new JceDisplayer(sb, iLevel);
        _ds.display(vCloudGame, "vCloudGame");
        _ds.display(iHasMore, "iHasMore");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if(null == o)
        {
            return false;
        }

        // Compares exact classes, so an instance of a subclass never equals an instance of this
        // class.
        if (GetCloudGameBaseInfoRsp.class != o.getClass())
        {
            return false;
        }

        GetCloudGameBaseInfoRsp t = (GetCloudGameBaseInfoRsp) o;
        return JceUtil.equals(vCloudGame, t.vCloudGame) &&
                JceUtil.equals(iHasMore, t.iHasMore);
    }
    public int hashCode() {
        // Arrays.hashCode starts at 1 and computes 31*result+h for each element: with field hashes
        // 0 and 1 it gives 31*(31*1+0)+1 = 962.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(vCloudGame), JceUtil.hashCode(iHasMore)});
    }
    public void readFrom(JceInputStream _is) {
        // The static list is shared by all instances; it gets its single empty element only while
        // it is empty, so later reads reuse the same template.
        if (defaultCloudGameList.size() == 0) {
            CloudGameBaseInfo new_temp = new CloudGameBaseInfo();
            defaultCloudGameList.add(new_temp);
        }
        setVCloudGame((ArrayList<CloudGameBaseInfo>) _is.read(defaultCloudGameList, 0, false));

        // The current field value is passed as the fallback for the optional tag 1.
        setIHasMore(_is.read(iHasMore, 1, false));


    }


    public void writeTo(JceOutputStream _os) {
        if (this.vCloudGame != null) {
            _os.write(this.vCloudGame, 0);
        }
        
        // Unlike the list, the int is written unconditionally, so every encoding carries tag 1.
        _os.write(iHasMore, 1);
    }
    public static ArrayList<CloudGameBaseInfo> defaultCloudGameList = new ArrayList<CloudGameBaseInfo>();
@Override
    public void writeToParcel(
            Parcel out,
            int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] b = _os.toByteArray();
        // The Parcel stores the array length before the bytes, which createByteArray in CREATOR
        // relies on to read them back.
        out.writeByteArray(b, 0, b.length);
    }

    public static final Parcelable.Creator<GetCloudGameBaseInfoRsp > CREATOR = new Parcelable.Creator<GetCloudGameBaseInfoRsp >() {
        @Override
        public GetCloudGameBaseInfoRsp createFromParcel(Parcel in) {
            byte[] b = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(b);
            GetCloudGameBaseInfoRsp result = new GetCloudGameBaseInfoRsp();
            result.readFrom(is);
            return result;
        }

        @Override
        public GetCloudGameBaseInfoRsp[] newArray(int size) {
            return new GetCloudGameBaseInfoRsp[size];
        }
    };

    @Override
    public int describeContents() {
            // Zero reports that the Parcel content holds no file descriptors.
            return 0;
        }
}
