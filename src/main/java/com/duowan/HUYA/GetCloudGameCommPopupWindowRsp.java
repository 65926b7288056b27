/*
 * Response holding a list of popup-window detail entries under JCE tag 0. Encoding goes through
 * writeTo and decoding through readFrom, and the Parcelable methods reuse that pair by carrying
 * the encoded bytes as one byte array. Decoding relies on a lazily created static one-element list
 * that serves as the element-type prototype.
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

public class GetCloudGameCommPopupWindowRsp extends JceStruct implements Cloneable, Parcelable {
    public ArrayList<CloudGameCommPopupWindowDetail> vPopupWindow;

    /**
     * The setter only stores its argument, so a new instance keeps vPopupWindow null.
     */
    public GetCloudGameCommPopupWindowRsp() {
        this.vPopupWindow = null;

        this.setVPopupWindow(this.vPopupWindow);
    }

    public void setVPopupWindow(ArrayList<CloudGameCommPopupWindowDetail> vPopupWindow) {
        this.vPopupWindow = vPopupWindow;
    }

    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return copy;
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.vPopupWindow, "vPopupWindow");
    }

    /**
     * Requires the exact same runtime class and then compares the single list through
     * JceUtil.equals.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && GetCloudGameCommPopupWindowRsp.class == other.getClass()) {
            GetCloudGameCommPopupWindowRsp that = (GetCloudGameCommPopupWindowRsp) other;
            return JceUtil.equals(this.vPopupWindow, that.vPopupWindow);
        } else {
            return false;
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vPopupWindow)});
    }

    /**
     * The prototype list is built once with one dummy detail entry so the stream knows the element
     * type of tag 0; every later read, from any instance, reuses it.
     */
    public void readFrom(JceInputStream stream) {
        if (com.duowan.HUYA.GetCloudGameCommPopupWindowRsp.defaultPopupWindowList == null) {
            com.duowan.HUYA.GetCloudGameCommPopupWindowRsp.defaultPopupWindowList = new ArrayList();
            CloudGameCommPopupWindowDetail detail = new CloudGameCommPopupWindowDetail();
            com.duowan.HUYA.GetCloudGameCommPopupWindowRsp.defaultPopupWindowList.add(detail);
        }

        this.setVPopupWindow((ArrayList) stream.read(com.duowan.HUYA.GetCloudGameCommPopupWindowRsp.defaultPopupWindowList, 0, false));
    }

    /**
     * Tag 0 is written only when the list is non-null, so a null list and a missing tag look the
     * same to a reader.
     */
    public void writeTo(JceOutputStream stream) {
        if (this.vPopupWindow != null) {
            stream.write(this.vPopupWindow, 0);
        }

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Inverse of writeToParcel: takes the stored byte array, wraps it in a JceInputStream and
     * fills a new instance through readFrom.
     */
    public static final Creator<GetCloudGameCommPopupWindowRsp> CREATOR = new Creator<GetCloudGameCommPopupWindowRsp>() {
        public GetCloudGameCommPopupWindowRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetCloudGameCommPopupWindowRsp rsp = new GetCloudGameCommPopupWindowRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public GetCloudGameCommPopupWindowRsp[] newArray(int size) {
            return new GetCloudGameCommPopupWindowRsp[size];
        }
    };
    /**
     * Static prototype shared across all instances, null until the first readFrom.
     */
    public static ArrayList<CloudGameCommPopupWindowDetail> defaultPopupWindowList;
}
