/*
 * Carries a text message and a list of CloudGameLotteryInfo entries as a JCE struct under tags 0
 * and 1, and passes it through Android Parcels as the encoded bytes. readFrom decodes the message
 * first, then the list with the help of a shared one-element template. writeTo emits whichever of
 * the two fields is non-null, in the same tag order. The Parcel creator rebuilds an instance by
 * running readFrom over the bytes that writeToParcel stored.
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

public class DrawCloudGameLotteryRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static list template used only by readFrom, shared across all instances and built on the
     * first read.
     */
    public static ArrayList<CloudGameLotteryInfo> defaultVLottery;
    public String sMessage = "";
    /**
     * Starts null, and while it stays null writeTo leaves tag 1 out.
     */
    public ArrayList<CloudGameLotteryInfo> vLottery = null;

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public void setVLottery(ArrayList<CloudGameLotteryInfo> vLottery) {
        this.vLottery = vLottery;
    }

    public DrawCloudGameLotteryRsp() {
        setSMessage(this.sMessage);
        setVLottery(this.vLottery);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The copy is shallow, so the clone shares the same ArrayList, and adding to one list
            // changes what the other sees.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // not reached: the class implements Cloneable
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int indent) {
        JceDisplayer _ds = new JceDisplayer(sb, indent);
        _ds.display(this.sMessage, "sMessage");
        _ds.display(this.vLottery, "vLottery");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || DrawCloudGameLotteryRsp.class != o.getClass()) {
            return false;
        }
        DrawCloudGameLotteryRsp t = (DrawCloudGameLotteryRsp) o;
        // Both the message and the list must match for two responses to be equal.
        if (JceUtil.equals(this.sMessage, t.sMessage) && JceUtil.equals(this.vLottery, t.vLottery)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int[] fieldHashes = new int[2];
        fieldHashes[0] = JceUtil.hashCode(this.sMessage);
        fieldHashes[1] = JceUtil.hashCode(this.vLottery);
        return Arrays.hashCode(fieldHashes);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        setSMessage(_is.readString(0, false));
        // the template list holds one element so the stream knows the element type
        if (defaultVLottery == null) {
            defaultVLottery = new ArrayList<>();
            defaultVLottery.add(new CloudGameLotteryInfo());
        }
        // The stream returns Object, which is cast to a raw ArrayList, so the element type is not
        // checked at run time.
        setVLottery((ArrayList) _is.read(defaultVLottery, 1, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        String str = this.sMessage;
        if (str != null) {
            _os.write(str, 0);
        }
        ArrayList<CloudGameLotteryInfo> arrayList = this.vLottery;
        if (arrayList != null) {
            // An empty list is still written, and only a null list is skipped.
            _os.write(arrayList, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // The whole struct travels as one byte array, so the list's entries are encoded by JCE,
        // not by Parcel.
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Creator<DrawCloudGameLotteryRsp> CREATOR = new Creator<DrawCloudGameLotteryRsp>() {
        @Override
        public DrawCloudGameLotteryRsp createFromParcel(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buffer);
            DrawCloudGameLotteryRsp result = new DrawCloudGameLotteryRsp();
            result.readFrom(jis);
            return result;
        }

        @Override
        public DrawCloudGameLotteryRsp[] newArray(int size) {
            return new DrawCloudGameLotteryRsp[size];
        }
    };
}
