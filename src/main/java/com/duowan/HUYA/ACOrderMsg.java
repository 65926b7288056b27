/*
 * Holds one pushed order message: the order id, its current status code, a description, a jump
 * message and extra text. writeTo emits tags 0 to 4, always writing the status and writing each
 * string only when it is non-null. readFrom reads the same tags in the same order, with every tag
 * optional. Parcelling passes the encoded JCE bytes as a single array, which CREATOR decodes again
 * through readFrom. Any field change must therefore be made in writeTo, readFrom, equals, hashCode
 * and display together.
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

// 订单推送消息
public class ACOrderMsg extends JceStruct
        implements Parcelable, Cloneable {
    /**
     * Expects the parcel to hold exactly the byte array written by writeToParcel.
     */
    public static final Parcelable.Creator<ACOrderMsg> CREATOR = new Parcelable.Creator<ACOrderMsg>() {

        public ACOrderMsg readFromParcel(Parcel fromParcel) {
            byte[] data = fromParcel.createByteArray();

            JceInputStream jis = new JceInputStream();
            jis.warp(data);

            ACOrderMsg result = new ACOrderMsg();
            result.readFrom(jis);

            return result;
        }

        public ACOrderMsg[] newMsgArray(int size) {
            return new ACOrderMsg[size];
        }

        @Override
        public ACOrderMsg createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        @Override
        public ACOrderMsg[] newArray(int size) {
            return newMsgArray(size);
        }
    };
    /**
     * The strings default to empty, not null, so a new instance writes every tag.
     */
    public String sId = "";      // 订单id
    public int iStatus = 0;      // 订单当前状态
    public String sMsg = "";     // 推送描述
    public String sJumpMsg = ""; // 跳转消息
    public String sExt = "";     // 推送其他信息


    /**
     * Applies the initializer values through the setters, giving empty strings and status 0.
     */
    public ACOrderMsg() {
        setSId(sId);
        setIStatus(iStatus);
        setSMsg(sMsg);
        setSJumpMsg(sJumpMsg);
        setSExt(sExt);
    }

    public void setSId(String sId) {
        this.sId = sId;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    public void setSJumpMsg(String sJumpMsg) {
        this.sJumpMsg = sJumpMsg;
    }

    public void setSExt(String sExt) {
        this.sExt = sExt;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        // Only an instance of the exact same class can be equal.
        if (getClass() != o.getClass())
            return false;
        ACOrderMsg that = (ACOrderMsg) o;
        return JceUtil.equals(this.sId, that.sId)
                && JceUtil.equals(this.iStatus, that.iStatus)
                && JceUtil.equals(this.sMsg, that.sMsg)
                && JceUtil.equals(this.sJumpMsg, that.sJumpMsg)
                && JceUtil.equals(this.sExt, that.sExt);
    }

    @Override
    public int hashCode() {
        // Five slots in field order; Arrays.hashCode combines them, which stays consistent with
        // equals.
        Object[] objects = new Object[5];

        objects[0] = JceUtil.hashCode(this.sId);
        objects[1] = JceUtil.hashCode(this.iStatus);
        objects[2] = JceUtil.hashCode(this.sMsg);
        objects[3] = JceUtil.hashCode(this.sJumpMsg);
        objects[4] = JceUtil.hashCode(this.sExt);

        return Arrays.hashCode(objects);
    }

    @Override
    public Object clone() {
        Object copy = null;
        try {
            // If super.clone throws, null is returned; the assert fires only with assertions
            // enabled.
            copy = super.clone();
        }
        catch (CloneNotSupportedException e) {
            assert (false);
        }
        return copy;
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        // Tag 0 is skipped when sId is null, so a reader sees no order id rather than an empty
        // one.
        if (null != this.sId) {
            jos.write(this.sId, 0);
        }
        jos.write(this.iStatus, 1);
        if (null != this.sMsg) {
            jos.write(this.sMsg, 2);
        }
        if (null != this.sJumpMsg) {
            jos.write(this.sJumpMsg, 3);
        }
        if (null != this.sExt) {
            jos.write(this.sExt, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream jis) {
        // sId and the other strings are read with no fallback, while iStatus passes its current
        // value, which is 0 for a fresh instance from CREATOR.
        setSId(jis.readString(0, false));
        setIStatus(jis.read(this.iStatus, 1, false));
        setSMsg(jis.readString(2, false));
        setSJumpMsg(jis.readString(3, false));
        setSExt(jis.readString(4, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sId, "sId");
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.sMsg, "sMsg");
        _ds.display(this.sJumpMsg, "sJumpMsg");
        _ds.display(this.sExt, "sExt");
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel and the JCE stream carry identical bytes; flags is not used.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }
}
