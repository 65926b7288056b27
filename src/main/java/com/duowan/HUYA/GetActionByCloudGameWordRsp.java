/*
 * Holds a response carrying one action string and converts it to and from the JCE tagged binary
 * format under tag 0. writeToParcel stores the writeTo output as a single byte array, and CREATOR
 * decodes that array with readFrom into a new instance. Both methods must therefore keep tag 0 for
 * sAction.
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

public class GetActionByCloudGameWordRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetActionByCloudGameWordRsp> CREATOR = new Parcelable.Creator<GetActionByCloudGameWordRsp>() {
        @Override
        public GetActionByCloudGameWordRsp[] newArray(int size) {
            return new GetActionByCloudGameWordRsp[size];
        }

        @Override
        public GetActionByCloudGameWordRsp createFromParcel(Parcel p) {
            byte[] bytes = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            GetActionByCloudGameWordRsp _t = new GetActionByCloudGameWordRsp();
            _t.readFrom(_is);
            return _t;
        }
    };
    /**
     * 映射的动作
     */
    public String sAction = "";


    /**
     * Sets sAction to its own initializer value, so a new response holds an empty string.
     */
    public GetActionByCloudGameWordRsp() {
        setSAction(this.sAction);
    }

    public void setSAction(String sAction) {
        this.sAction = sAction;
    }

    /**
     * Returns null rather than throwing if the superclass clone raises CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(sAction, "sAction");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (GetActionByCloudGameWordRsp.class != o.getClass()) return false;
        GetActionByCloudGameWordRsp t = (GetActionByCloudGameWordRsp) o;
        return (JceUtil.equals(sAction, t.sAction));
    }

    @Override
    public int hashCode() {
        int[] result = new int[1];
        result[0] = JceUtil.hashCode(sAction);
        // With one entry, Arrays.hashCode gives 31 plus the JceUtil hash of sAction.
        return Arrays.hashCode(result);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads tag 0 as an optional string, and the returned value replaces sAction.
        setSAction(_is.readString(0, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null sAction is skipped, so writeTo then emits nothing, and a decoded copy gets
        // whatever readString yields for a missing tag.
        if (sAction != null) {
            _os.write(sAction, 0);
        }
    }

}
