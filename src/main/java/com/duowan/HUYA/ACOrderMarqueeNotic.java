/*
 * Carries one pushed order notice: the publisher's uid and nickname, the taker's id and nickname,
 * the service name and id, an order count, the order id, and jump content. writeTo emits tags 0 to
 * 8 in field order. It writes the two ids and two ints every time and each string only when it is
 * non-null. readFrom reads the same tags back in the same order. Parcelable support reuses this
 * encoding by parcelling the JCE bytes as one array, so readFrom, writeTo and CREATOR must change
 * together.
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

// 订单相关消息推送
public class ACOrderMarqueeNotic extends JceStruct
        implements Parcelable, Cloneable {
    /**
     * Decodes the byte array produced by writeToParcel into a new instance through readFrom.
     */
    public static final Parcelable.Creator<ACOrderMarqueeNotic> CREATOR = new Parcelable.Creator<ACOrderMarqueeNotic>() {

        public ACOrderMarqueeNotic readFromParcel(Parcel fromParcel) {
            byte[] data = fromParcel.createByteArray();

            JceInputStream jis = new JceInputStream();
            jis.warp(data);

            ACOrderMarqueeNotic result = new ACOrderMarqueeNotic();
            // For tags missing from the bytes, the numeric reads fall back to the values passed
            // from this new instance, which are its initializer zeros.
            result.readFrom(jis);

            return result;
        }

        public ACOrderMarqueeNotic[] newNoticArray(int size) {
            return new ACOrderMarqueeNotic[size];
        }

        @Override
        public ACOrderMarqueeNotic createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        @Override
        public ACOrderMarqueeNotic[] newArray(int size) {
            return newNoticArray(size);
        }
    };
    /**
     * Numeric fields start at 0 and strings start empty, so a default instance writes all nine
     * tags.
     */
    public long lCTUid = 0L;           // 发布者id
    public String sCTNick = "";        // 发布者昵称
    public long lPid = 0L;             // 接单者id
    public String sPidNick = "";       // 接单者昵称
    public String sSkillName = "";     // 服务名称
    public int iSkillId = 0;           // 服务id
    public int iNum = 0;               // 订单数
    public String sId = "";            // 订单id
    public String sScreenJump = "";    // 跳转内容


    /**
     * Re-applies each declared initial value through its setter, leaving the ids and counts at 0
     * and the strings empty.
     */
    public ACOrderMarqueeNotic() {
        setLCTUid(lCTUid);
        setSCTNick(sCTNick);
        setLPid(lPid);
        setSPidNick(sPidNick);
        setSSkillName(sSkillName);
        setISkillId(iSkillId);
        setINum(iNum);
        setSId(sId);
        setSScreenJump(sScreenJump);
    }

    public void setLCTUid(long lCTUid) {
        this.lCTUid = lCTUid;
    }

    public void setSCTNick(String sCTNick) {
        this.sCTNick = sCTNick;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setSPidNick(String sPidNick) {
        this.sPidNick = sPidNick;
    }

    public void setSSkillName(String sSkillName) {
        this.sSkillName = sSkillName;
    }

    public void setISkillId(int iSkillId) {
        this.iSkillId = iSkillId;
    }

    public void setINum(int iNum) {
        this.iNum = iNum;
    }

    public void setSId(String sId) {
        this.sId = sId;
    }

    public void setSScreenJump(String sScreenJump) {
        this.sScreenJump = sScreenJump;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        // Requires an exact class match, so subclasses never compare equal; this keeps equals
        // symmetric.
        if (getClass() != o.getClass())
            return false;
        ACOrderMarqueeNotic that = (ACOrderMarqueeNotic) o;
        return JceUtil.equals(this.lCTUid, that.lCTUid)
                && JceUtil.equals(this.sCTNick, that.sCTNick)
                && JceUtil.equals(this.lPid, that.lPid)
                && JceUtil.equals(this.sPidNick, that.sPidNick)
                && JceUtil.equals(this.sSkillName, that.sSkillName)
                && JceUtil.equals(this.iSkillId, that.iSkillId)
                && JceUtil.equals(this.iNum, that.iNum)
                && JceUtil.equals(this.sId, that.sId)
                && JceUtil.equals(this.sScreenJump, that.sScreenJump);
    }

    @Override
    public int hashCode() {
        // Nine slots, one per field, in the same order as equals, so equal instances hash alike;
        // Arrays.hashCode makes the result depend on the order of the slots.
        Object[] objects = new Object[9];

        objects[0] = JceUtil.hashCode(this.lCTUid);
        objects[1] = JceUtil.hashCode(this.sCTNick);
        objects[2] = JceUtil.hashCode(this.lPid);
        objects[3] = JceUtil.hashCode(this.sPidNick);
        objects[4] = JceUtil.hashCode(this.sSkillName);
        objects[5] = JceUtil.hashCode(this.iSkillId);
        objects[6] = JceUtil.hashCode(this.iNum);
        objects[7] = JceUtil.hashCode(this.sId);
        objects[8] = JceUtil.hashCode(this.sScreenJump);

        return Arrays.hashCode(objects);
    }

    @Override
    public Object clone() {
        Object copy = null;
        try {
            // If super.clone throws, copy is left null and null is returned; the assert only runs
            // with assertions enabled.
            copy = super.clone();
        }
        catch (CloneNotSupportedException e) {
            assert (false);
        }
        return copy;
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        // lCTUid, lPid, iSkillId and iNum always go into the stream; a null string is left out, so
        // its tag is absent rather than empty.
        jos.write(this.lCTUid, 0);
        if (null != this.sCTNick) {
            jos.write(this.sCTNick, 1);
        }
        jos.write(this.lPid, 2);
        if (null != this.sPidNick) {
            jos.write(this.sPidNick, 3);
        }
        if (null != this.sSkillName) {
            jos.write(this.sSkillName, 4);
        }
        jos.write(this.iSkillId, 5);
        jos.write(this.iNum, 6);
        if (null != this.sId) {
            jos.write(this.sId, 7);
        }
        if (null != this.sScreenJump) {
            jos.write(this.sScreenJump, 8);
        }
    }

    @Override
    public void readFrom(JceInputStream jis) {
        // Numeric reads pass the current field value as the fallback and mark the tag optional;
        // string reads pass no fallback, and their result is assigned directly.
        setLCTUid(jis.read(this.lCTUid, 0, false));
        setSCTNick(jis.readString(1, false));
        setLPid(jis.read(this.lPid, 2, false));
        setSPidNick(jis.readString(3, false));
        setSSkillName(jis.readString(4, false));
        setISkillId(jis.read(this.iSkillId, 5, false));
        setINum(jis.read(this.iNum, 6, false));
        setSId(jis.readString(7, false));
        setSScreenJump(jis.readString(8, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Renders each field with its name, in tag order, at the given level for debug output.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lCTUid, "lCTUid");
        _ds.display(this.sCTNick, "sCTNick");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.sPidNick, "sPidNick");
        _ds.display(this.sSkillName, "sSkillName");
        _ds.display(this.iSkillId, "iSkillId");
        _ds.display(this.iNum, "iNum");
        _ds.display(this.sId, "sId");
        _ds.display(this.sScreenJump, "sScreenJump");
    }

    @Override
    public int describeContents() {
        // Returns 0 because only a byte array is parcelled.
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel content is the JCE encoding from writeTo; flags is unused.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }
}
