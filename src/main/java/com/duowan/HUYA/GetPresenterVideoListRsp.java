/*
 * Holds a reply made of a total count, a list of presenter videos and a more-pages flag, and
 * converts it to and from the JCE tagged binary format. The tags are 0 for iTotallNum, 1 for the
 * list and 2 for iHasMoreFlag, shared by writeTo and readFrom. Parcel transport reuses this
 * encoding as one byte array, which CREATOR decodes again. A static one-item list, created on the
 * first decode, gives every instance the element type for tag 1.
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

public class GetPresenterVideoListRsp extends JceStruct implements Parcelable, Cloneable {
    public int iTotallNum = 0;
    public ArrayList<PresenterVideo> vVideoList = null;
    public int iHasMoreFlag = 0;

    /**
     * Passes each initial value back through its setter, so a new reply has a zero count, a null
     * list and a zero flag.
     */
    public GetPresenterVideoListRsp() {
        this.setITotallNum(this.iTotallNum);
        this.setVVideoList(this.vVideoList);
        this.setIHasMoreFlag(this.iHasMoreFlag);
    }

    public void setITotallNum(int iTotallNum) {
        this.iTotallNum = iTotallNum;
    }

    public void setVVideoList(ArrayList<PresenterVideo> vVideoList) {
        this.vVideoList = vVideoList;
    }

    public void setIHasMoreFlag(int iHasMoreFlag) {
        this.iHasMoreFlag = iHasMoreFlag;
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            GetPresenterVideoListRsp other = (GetPresenterVideoListRsp)o;
            // Compares count, list and flag in that order and stops at the first difference.
            return !JceUtil.equals(this.iTotallNum, other.iTotallNum)?false:(!JceUtil.equals(this.vVideoList, other.vVideoList)?false:(!JceUtil.equals(this.iHasMoreFlag, other.iHasMoreFlag)?false:true));
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Hashes the same three fields that equals compares, keeping the two methods consistent.
        int[] hashes = new int[]{JceUtil.hashCode(this.iTotallNum), JceUtil.hashCode(this.vVideoList), JceUtil.hashCode(this.iHasMoreFlag)};
        return Arrays.hashCode(hashes);
    }

    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return copy;
    }

    public void writeTo(JceOutputStream stream) {
        // The count and the flag are always written; only the list can be absent from the output.
        stream.write(this.iTotallNum, 0);
        // With a null list, the output holds only tags 0 and 2, for example a count of 5 and a
        // flag of 1.
        if(this.vVideoList != null) {
            stream.write(this.vVideoList, 1);
        }

        stream.write(this.iHasMoreFlag, 2);
    }

    public void readFrom(JceInputStream stream) {
        // The current count is the default, so a missing tag 0 leaves it unchanged.
        this.setITotallNum(stream.read(this.iTotallNum, 0, false));
        // Created once and reused across all instances; its single PresenterVideo tells the stream
        // which element type the list at tag 1 holds.
        if (defaultVideoList == null) {
            defaultVideoList = new ArrayList();
            PresenterVideo video = new PresenterVideo();
            defaultVideoList.add(video);
        }

        this.setVVideoList((ArrayList)stream.read(defaultVideoList, 1, false));
        this.setIHasMoreFlag(stream.read(this.iHasMoreFlag, 2, false));
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.iTotallNum, "iTotallNum");
        displayer.display(this.vVideoList, "vVideoList");
        displayer.display(this.iHasMoreFlag, "iHasMoreFlag");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        // The parcel carries only these JCE bytes, so the CREATOR must decode them with the same
        // tags.
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<GetPresenterVideoListRsp> CREATOR = new Creator() {
        public Object createFromParcel( Parcel parcel) {
            return this.readFromParcel(parcel);
        }

        public Object[] newArray(int size) {
            return this.createArray(size);
        }

        public GetPresenterVideoListRsp[] createArray(int size) {
            return new GetPresenterVideoListRsp[size];
        }

        public GetPresenterVideoListRsp readFromParcel( Parcel parcel) {
            // Reads the byte array that writeToParcel stored and fills a new reply through
            // readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetPresenterVideoListRsp rsp = new GetPresenterVideoListRsp();
            rsp.readFrom(stream);
            return rsp;
        }
    };
    static ArrayList<PresenterVideo> defaultVideoList;
}
