/*
 * Holds a request made of a UserId and two strings, and converts it to and from the tagged Jce
 * binary form. writeTo puts tId, sName and sIdNum at tags 0, 1 and 2 and skips any field that is
 * null; readFrom reads the same three tags back in the same order. The Parcelable path stores
 * writeTo's output as one byte array, and createFromParcel passes those bytes through readFrom
 * into a new instance. The static defaultTId is shared by all instances and is set up the first
 * time any instance runs readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SetCGUserGameIdentityItemReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created on the first readFrom and reused by every later read in any instance; it is passed
     * to the stream as the template object for tag 0.
     */
    public static UserId defaultTId = null;
    public UserId tId = null;
    public String sName = "";
    public String sIdNum = "";

    /**
     * Calls each setter with the field's own initial value, so a new instance has tId null and
     * both strings empty.
     */
    public SetCGUserGameIdentityItemReq() {
        setTId(this.tId);
        setSName(this.sName);
        setSIdNum(this.sIdNum);
    }

    public SetCGUserGameIdentityItemReq(UserId tId, String sName, String sIdNum) {
        setTId(tId);
        setSName(sName);
        setSIdNum(sIdNum);
    }

    public void setSIdNum(String str) {
        this.sIdNum = str;
    }

    public void setSName(String str) {
        this.sName = str;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    /**
     * The catch turns a refused clone into a null return instead of an exception, so callers must
     * check the result.
     */
    public Object clone() {
        try {
            return (SetCGUserGameIdentityItemReq) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.sName, "sName");
        jceDisplayer.display(this.sIdNum, "sIdNum");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so a subclass instance never equals this one even when its
        // fields match.
        if (obj == null || SetCGUserGameIdentityItemReq.class != obj.getClass()) {
            return false;
        }
        SetCGUserGameIdentityItemReq setCGUserGameIdentityItemReq = (SetCGUserGameIdentityItemReq) obj;
        return JceUtil.equals(this.tId, setCGUserGameIdentityItemReq.tId) && JceUtil.equals(this.sName, setCGUserGameIdentityItemReq.sName) && JceUtil.equals(this.sIdNum, setCGUserGameIdentityItemReq.sIdNum);
    }

    public int hashCode() {
        // Hashes the same three fields that equals compares, in the same order, so equal objects
        // get equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sIdNum)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (defaultTId == null) {
            defaultTId = new UserId();
        }
        // Every read passes false for required, so input that lacks a tag does not make readFrom
        // fail.
        setTId((UserId) jceInputStream.read(defaultTId, 0, false));
        setSName(jceInputStream.readString(1, false));
        setSIdNum(jceInputStream.readString(2, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null field writes no tag, so on the wire a null field looks the same as a field that
        // was never sent.
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        String name = this.sName;
        if (name != null) {
            jceOutputStream.write(name, 1);
        }
        String idNum = this.sIdNum;
        if (idNum != null) {
            jceOutputStream.write(idNum, 2);
        }
    }

    public void writeToParcel(Parcel parcel, int i) {
        // The Parcel holds only the Jce bytes, so a field survives parceling only if both writeTo
        // and readFrom handle it.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<SetCGUserGameIdentityItemReq> CREATOR = new Creator<SetCGUserGameIdentityItemReq>() {
        // Reverses writeToParcel: the byte array is handed to a new stream by warp and decoded
        // into a new instance by readFrom.
        public SetCGUserGameIdentityItemReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            SetCGUserGameIdentityItemReq setCGUserGameIdentityItemReq = new SetCGUserGameIdentityItemReq();
            setCGUserGameIdentityItemReq.readFrom(jceInputStream);
            return setCGUserGameIdentityItemReq;
        }

        public SetCGUserGameIdentityItemReq[] newArray(int i) {
            return new SetCGUserGameIdentityItemReq[i];
        }
    };
}
