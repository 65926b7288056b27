/*
 * Holds four strings, a long and a list of MsgCommAction, and converts them to and from the JCE
 * tagged format under tags 0 to 5 in declaration order. writeTo and readFrom must use the same tag
 * for each field, and the Parcel methods wrap that same encoding in a byte array. Decoding the
 * list needs a sample element, so readFrom builds a one-element static list the first time it
 * runs, and every later decode from any instance reuses it. The list field starts as null and
 * stays null unless set or read from data.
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

public class MsgCommType extends JceStruct implements Cloneable, Parcelable {
    public String sTitle = "";
    public String sBody = "";
    public String sPic = "";
    public String sJumpUrl = "";
    public long iFlag = 0;
    public ArrayList<MsgCommAction> vAction = null;

    /**
     * Calls each setter with the initial values: four empty strings, a flag of 0 and a null list.
     */
    public MsgCommType() {
        setSTitle(this.sTitle);
        setSBody(this.sBody);
        setSPic(this.sPic);
        setSJumpUrl(this.sJumpUrl);
        setIFlag(this.iFlag);
        setVAction(this.vAction);
    }

    public ArrayList<MsgCommAction> getVAction() {
        return this.vAction;
    }

    public void setIFlag(long iFlag) {
        this.iFlag = iFlag;
    }

    public void setSBody(String sBody) {
        this.sBody = sBody;
    }

    /**
     * Returns null if the superclass throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void setSJumpUrl(String sJumpUrl) {
        this.sJumpUrl = sJumpUrl;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.sTitle, "sTitle");
        _os.display(this.sBody, "sBody");
        _os.display(this.sPic, "sPic");
        _os.display(this.sJumpUrl, "sJumpUrl");
        _os.display(this.iFlag, "iFlag");
        // The list is handed to JceDisplayer as it is, including when it is null.
        _os.display(this.vAction, "vAction");
    }

    public void setSPic(String sPic) {
        this.sPic = sPic;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || MsgCommType.class != o.getClass()) {
            return false;
        }
        MsgCommType t = (MsgCommType) o;
        // All six fields must match, with the list comparison delegated to JceUtil.equals.
        if (JceUtil.equals(this.sTitle, t.sTitle) && JceUtil.equals(this.sBody, t.sBody) && JceUtil.equals(this.sPic, t.sPic) && JceUtil.equals(this.sJumpUrl, t.sJumpUrl) && JceUtil.equals(this.iFlag, t.iFlag) && JceUtil.equals(this.vAction, t.vAction)) {
            return true;
        }
        return false;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public void setVAction(ArrayList<MsgCommAction> vAction) {
        this.vAction = vAction;
    }

    public int hashCode() {
        int[] result = new int[6];
        result[0] = JceUtil.hashCode(this.sTitle);
        result[1] = JceUtil.hashCode(this.sBody);
        result[2] = JceUtil.hashCode(this.sPic);
        result[3] = JceUtil.hashCode(this.sJumpUrl);
        result[4] = JceUtil.hashCode(this.iFlag);
        result[5] = JceUtil.hashCode(this.vAction);
        // Combines the six field hashes in tag order; for example, if all six per-field hashes
        // were 0 the result would be 31^6 = 887503681.
        return Arrays.hashCode(result);
    }

    public void readFrom(JceInputStream _is) {
        setSTitle(_is.readString(0, false));
        setSBody(_is.readString(1, false));
        setSPic(_is.readString(2, false));
        setSJumpUrl(_is.readString(3, false));
        // The current iFlag is passed as the default value for tag 4.
        setIFlag(_is.read(this.iFlag, 4, false));
        // Prototype list telling the stream which element type to decode
        if (defaultActions == null) {
            defaultActions = new ArrayList<>();
            defaultActions.add(new MsgCommAction());
        }
        // The stream's result is cast to a raw ArrayList before being stored, and it replaces
        // whatever list the field held.
        setVAction((ArrayList) _is.read(defaultActions, 5, false));
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sTitle != null) {
            _os.write(this.sTitle, 0);
        }
        if (this.sBody != null) {
            _os.write(this.sBody, 1);
        }
        if (this.sPic != null) {
            _os.write(this.sPic, 2);
        }
        if (this.sJumpUrl != null) {
            _os.write(this.sJumpUrl, 3);
        }
        // iFlag is a primitive, so tag 4 is written on every call, even when it is 0; only the
        // reference fields can be absent.
        _os.write(this.iFlag, 4);
        if (this.vAction != null) {
            // A null list omits tag 5 entirely, so the output then has no tag 5 at all rather than
            // an empty list.
            _os.write(this.vAction, 5);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the whole struct, list included, into one byte array inside the Parcel; the flags
     * argument is ignored.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream tempOutputStream = new JceOutputStream();
        writeTo(tempOutputStream);
        parcel.writeByteArray(tempOutputStream.toByteArray());
    }

    public final static Creator<MsgCommType> CREATOR = new Creator<MsgCommType>() {
        public MsgCommType createFromParcel(Parcel parcel) {
            byte[] temp = parcel.createByteArray();
            JceInputStream tempInputStream = new JceInputStream();
            // createFromParcel expects the byte array written by writeToParcel, which readFrom
            // then decodes into a new instance.
            tempInputStream.warp(temp);
            MsgCommType struct = new MsgCommType();
            struct.readFrom(tempInputStream);
            return struct;
        }

        public MsgCommType[] newArray(int size) {
            return new MsgCommType[size];
        }
    };
    /**
     * Shared by all instances and filled on the first readFrom call.
     */
    public static ArrayList<MsgCommAction> defaultActions;
}
