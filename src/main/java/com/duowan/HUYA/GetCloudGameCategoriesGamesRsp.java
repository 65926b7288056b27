/*
 * Holds a reply with a list of cloud game entries under tag 0 and an integer under tag 1, and
 * converts it both to JCE tagged binary and to Android Parcels. writeToParcel stores the writeTo
 * output as one byte array, and CREATOR decodes that array into a fresh instance through readFrom.
 * readFrom builds a static one-element template list the first time it runs and shares it across
 * all instances, so the stream knows the element type of the list.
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

public class GetCloudGameCategoriesGamesRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Null until set or read; writeTo omits tag 0 while it is null.
     */
    public ArrayList<CloudGameBaseInfo> vInfo = null;
    public int iHasMore = 0;

    public GetCloudGameCategoriesGamesRsp() {
        setVInfo(vInfo);
        setIHasMore(iHasMore);
    }

    public void setVInfo(ArrayList<CloudGameBaseInfo> vInfo) {
        this.vInfo = vInfo;
    }


    public void setIHasMore(int iHasMore) {
        this.iHasMore = iHasMore;
    }


    /**
     * Returns null if super.clone throws, because the catch leaves o unset.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder sb, int iLevel) {
        JceDisplayer _ds = new JceDisplayer(sb, iLevel);
        _ds.display(vInfo, "vInfo");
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

        // Compares exact classes, so subclass instances are never equal to this one.
        if (GetCloudGameCategoriesGamesRsp.class != o.getClass())
        {
            return false;
        }

        GetCloudGameCategoriesGamesRsp t = (GetCloudGameCategoriesGamesRsp) o;
        return JceUtil.equals(vInfo, t.vInfo) &&
                JceUtil.equals(iHasMore, t.iHasMore);
    }
    public int hashCode() {
        // Arrays.hashCode gives 31*(31+h0)+h1 for the two field hashes: with hashes 2 and 3 it is
        // 31*33+3 = 1026.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(vInfo), JceUtil.hashCode(iHasMore)});
    }
    public void readFrom(JceInputStream _is) {
        // The static template is created and filled with one empty element only once, on the first
        // read by any instance.
        if (null == defaultVInfo) {
            defaultVInfo = new ArrayList<CloudGameBaseInfo>();
            CloudGameBaseInfo new_temp = new CloudGameBaseInfo();
            defaultVInfo.add(new_temp);
        }
        setVInfo((ArrayList<CloudGameBaseInfo>) _is.read(defaultVInfo, 0, false));

        // The current value is the fallback for the optional tag 1.
        setIHasMore(_is.read(iHasMore, 1, false));


    }


    public void writeTo(JceOutputStream _os) {
        if (this.vInfo != null) {
            _os.write(this.vInfo, 0);
        }
        
        // Always written, so tag 1 appears in every encoding.
        _os.write(iHasMore, 1);
    }
    public static ArrayList<CloudGameBaseInfo> defaultVInfo;
@Override
    public void writeToParcel(
            Parcel out,
            int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] b = _os.toByteArray();
        // The length goes in front of the bytes, as createByteArray expects.
        out.writeByteArray(b, 0, b.length);
    }

    public static final Parcelable.Creator<GetCloudGameCategoriesGamesRsp > CREATOR = new Parcelable.Creator<GetCloudGameCategoriesGamesRsp >() {
        @Override
        public GetCloudGameCategoriesGamesRsp createFromParcel(Parcel in) {
            byte[] b = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(b);
            // The new instance starts with a null list and 0, which readFrom overwrites from the
            // decoded bytes.
            GetCloudGameCategoriesGamesRsp result = new GetCloudGameCategoriesGamesRsp();
            result.readFrom(is);
            return result;
        }

        @Override
        public GetCloudGameCategoriesGamesRsp[] newArray(int size) {
            return new GetCloudGameCategoriesGamesRsp[size];
        }
    };

    @Override
    public int describeContents() {
            return 0;
        }
}
