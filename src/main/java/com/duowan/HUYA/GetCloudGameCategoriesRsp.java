/*
 * Holds a reply with one field: a list of cloud game category entries under tag 0. It converts the
 * reply both to JCE tagged binary and to Android Parcels. writeToParcel stores the writeTo output
 * as one byte array, and CREATOR decodes it into a fresh instance through readFrom. readFrom
 * lazily builds a static one-element template list shared by all instances, so the stream knows
 * the element type. A null list is left out of the encoding entirely.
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

public class GetCloudGameCategoriesRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Null until set or read, and then writeTo writes no tag at all.
     */
    public ArrayList<CloudGameCategoriesInfo> vInfo = null;

    public GetCloudGameCategoriesRsp() {
        setVInfo(vInfo);
    }

    public void setVInfo(ArrayList<CloudGameCategoriesInfo> vInfo) {
        this.vInfo = vInfo;
    }


    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        // Returns null when super.clone throws, since the catch leaves o unset.
        return o;
    }

    public void display(StringBuilder sb, int iLevel) {
        JceDisplayer _ds = new JceDisplayer(sb, iLevel);
        _ds.display(vInfo, "vInfo");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if(null == o)
        {
            return false;
        }

        // Compares exact classes, so a subclass instance never equals this class.
        if (GetCloudGameCategoriesRsp.class != o.getClass())
        {
            return false;
        }

        GetCloudGameCategoriesRsp t = (GetCloudGameCategoriesRsp) o;
        return JceUtil.equals(vInfo, t.vInfo);
    }
    public int hashCode() {
        // With one field, Arrays.hashCode yields 31 + h, where h is the list's hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(vInfo)});
    }
    public void readFrom(JceInputStream _is) {
        // The template list is made on the first read and then reused by every instance, since it
        // lives in a static field.
        if (null == defaultVInfo) {
            defaultVInfo = new ArrayList<CloudGameCategoriesInfo>();
            CloudGameCategoriesInfo new_temp = new CloudGameCategoriesInfo();
            defaultVInfo.add(new_temp);
        }
        // The template's single element only tells the stream the element type; the result is cast
        // back to the concrete list type.
        setVInfo((ArrayList<CloudGameCategoriesInfo>) _is.read(defaultVInfo, 0, false));


    }


    public void writeTo(JceOutputStream _os) {
        // If the list is null, the output has no bytes for this struct.
        if (this.vInfo != null) {
            _os.write(this.vInfo, 0);
        }
        
    }
    public static ArrayList<CloudGameCategoriesInfo> defaultVInfo;
@Override
    public void writeToParcel(
            Parcel out,
            int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] b = _os.toByteArray();
        // The length is written first so createByteArray can read back exactly these bytes.
        out.writeByteArray(b, 0, b.length);
    }

    public static final Parcelable.Creator<GetCloudGameCategoriesRsp > CREATOR = new Parcelable.Creator<GetCloudGameCategoriesRsp >() {
        @Override
        public GetCloudGameCategoriesRsp createFromParcel(Parcel in) {
            byte[] b = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(b);
            // Starts with a null list before readFrom fills it from the bytes.
            GetCloudGameCategoriesRsp result = new GetCloudGameCategoriesRsp();
            result.readFrom(is);
            return result;
        }

        @Override
        public GetCloudGameCategoriesRsp[] newArray(int size) {
            return new GetCloudGameCategoriesRsp[size];
        }
    };

    @Override
    public int describeContents() {
            return 0;
        }
}
