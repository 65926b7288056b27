/*
 * Holds a JCE response with a message, a password string, a status code and four long values,
 * encoded and decoded under tags 0 to 6. writeTo emits the fields in tag order and readFrom reads
 * the same tags back, each as optional, so a change to one side needs the same tag and type on the
 * other. equals compares all seven fields, but hashCode ignores them and returns a constant.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class EnterPayLiveRoomRsp extends JceStruct implements Cloneable {
    public long lFreeTime = 0;
    public long lPrice = 0;
    public long lRemainingSecond = 0;
    public long lSubscribeTime = 0;
    public String sMessage = "";
    public String sPassword = "";
    public int eStatus = 0;

    /**
     * Routes each declared default through its setter, leaving four zero longs, eStatus 0 and two
     * empty strings.
     */
    public EnterPayLiveRoomRsp() {
        setSMessage(this.sMessage);
        setSPassword(this.sPassword);
        setLRemainingSecond(this.lRemainingSecond);
        setEStatus(this.eStatus);
        setLPrice(this.lPrice);
        setLSubscribeTime(this.lSubscribeTime);
        setLFreeTime(this.lFreeTime);
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public void setSPassword(String sPassword) {
        this.sPassword = sPassword;
    }

    public void setLRemainingSecond(long lRemainingSecond) {
        this.lRemainingSecond = lRemainingSecond;
    }

    public void setEStatus(int eStatus) {
        this.eStatus = eStatus;
    }

    public void setLPrice(long lPrice) {
        this.lPrice = lPrice;
    }

    public void setLSubscribeTime(long lSubscribeTime) {
        this.lSubscribeTime = lSubscribeTime;
    }

    public void setLFreeTime(long lFreeTime) {
        this.lFreeTime = lFreeTime;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        EnterPayLiveRoomRsp enterPayLiveRoomRsp = (EnterPayLiveRoomRsp) obj;
        // Every one of the seven fields must match; eStatus is compared as an int, the rest as
        // strings or longs.
        if (JceUtil.equals(this.sMessage, enterPayLiveRoomRsp.sMessage) && JceUtil.equals(this.sPassword, enterPayLiveRoomRsp.sPassword) && JceUtil.equals(this.lRemainingSecond, enterPayLiveRoomRsp.lRemainingSecond) && JceUtil.equals(this.eStatus, enterPayLiveRoomRsp.eStatus) && JceUtil.equals(this.lPrice, enterPayLiveRoomRsp.lPrice) && JceUtil.equals(this.lSubscribeTime, enterPayLiveRoomRsp.lSubscribeTime) && JceUtil.equals(this.lFreeTime, enterPayLiveRoomRsp.lFreeTime)) {
            return true;
        }
        return false;
    }

    /**
     * Returns 0 for every instance after printing the stack trace of an exception it throws and
     * catches itself; equal objects therefore still share a hash.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The copy is shallow, which is enough here because every field is a primitive or an immutable
     * String.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * Only the two strings can be absent from the stream: a null sMessage or sPassword is skipped,
     * while the five numeric fields are always written.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.sMessage != null) {
            jceOutputStream.write(this.sMessage, 0);
        }
        if (this.sPassword != null) {
            jceOutputStream.write(this.sPassword, 1);
        }
        jceOutputStream.write(this.lRemainingSecond, 2);
        jceOutputStream.write(this.eStatus, 3);
        jceOutputStream.write(this.lPrice, 4);
        jceOutputStream.write(this.lSubscribeTime, 5);
        jceOutputStream.write(this.lFreeTime, 6);
    }

    public void readFrom(JceInputStream jceInputStream) {
        setSMessage(jceInputStream.readString(0, false));
        setSPassword(jceInputStream.readString(1, false));
        // Each numeric read passes the field's current value as the fallback for a missing
        // optional tag, so on a fresh instance an absent tag leaves 0.
        setLRemainingSecond(jceInputStream.read(this.lRemainingSecond, 2, false));
        setEStatus(jceInputStream.read(this.eStatus, 3, false));
        setLPrice(jceInputStream.read(this.lPrice, 4, false));
        setLSubscribeTime(jceInputStream.read(this.lSubscribeTime, 5, false));
        setLFreeTime(jceInputStream.read(this.lFreeTime, 6, false));
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.sPassword, "sPassword");
        jceDisplayer.display(this.lRemainingSecond, "lRemainingSecond");
        jceDisplayer.display(this.eStatus, "eStatus");
        jceDisplayer.display(this.lPrice, "lPrice");
        jceDisplayer.display(this.lSubscribeTime, "lSubscribeTime");
        jceDisplayer.display(this.lFreeTime, "lFreeTime");
    }
}
