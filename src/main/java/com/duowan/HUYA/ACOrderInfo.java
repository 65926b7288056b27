/*
 * Carries one order as returned to the client: two user records, the service detail, the base
 * order record, complaint info, a toast text, a jump message, the signing channel code and name, a
 * list of allowed follow-up actions, an order description and level info. Every field is a
 * reference, so writeTo emits a tag from 0 to 11 only for non-null fields. readFrom reads the same
 * tags back and decodes the nested structs and the list against static template objects.
 * Parcelling wraps the same JCE encoding: writeToParcel writes the encoded bytes, and CREATOR
 * feeds them to readFrom on a new instance. Tag numbers and field order must stay identical across
 * writeTo, readFrom, equals, hashCode and display.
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

// 订单返回结构
public class ACOrderInfo extends JceStruct
        implements Parcelable, Cloneable {
    /**
     * Reads back exactly the one byte array written by writeToParcel and decodes it as JCE, so
     * both sides must keep that layout.
     */
    public static final Parcelable.Creator<ACOrderInfo> CREATOR = new Parcelable.Creator<ACOrderInfo>() {

        public ACOrderInfo readFromParcel(Parcel fromParcel) {
            byte[] data = fromParcel.createByteArray();

            JceInputStream jis = new JceInputStream();
            jis.warp(data);

            ACOrderInfo result = new ACOrderInfo();
            result.readFrom(jis);

            return result;
        }

        public ACOrderInfo[] newInfoArray(int size) {
            return new ACOrderInfo[size];
        }

        @Override
        public ACOrderInfo createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        @Override
        public ACOrderInfo[] newArray(int size) {
            return newInfoArray(size);
        }
    };
    /**
     * The nested structs start null and stay null until they are set or decoded; writeTo skips
     * them while they are null.
     */
    public UserBase tMTInfo = null;                    // master用户信息
    public UserBase tCTInfo = null;                    // 玩家用户信息
    public AccompanyMasterSkillDetail tSkillInfo = null;    // 服务详情
    public ACOrderBase tOrderBase = null;                // 订单基本信息
    public ACComplainInfo tComplainInfo = null;           // 投诉信息
    /**
     * The strings start empty rather than null, so a new instance still writes tags 5 to 8 even
     * when nothing was assigned.
     */
    public String sToast = "";                         // 提示
    public String sJumpMsg = "";                       // 订单跳转消息
    public String sSignChannel = "";                   // 签约渠道号
    public String sSignChannelName = "";               // 签约渠道名
    /**
     * Starts null, so a new instance leaves tag 9 out of the stream entirely.
     */
    public ArrayList<Integer> vNext = null;                // 订单可支持的后续处理列表
    public ACOrderDes tDes = null;                      // 订单说明
    public MasterLevelBase tLevel = null;                 // 等级信息


    /**
     * Passes each initializer value through its setter. After construction the nested structs and
     * vNext are null and the four strings are empty.
     */
    public ACOrderInfo() {
        setTMTInfo(tMTInfo);
        setTCTInfo(tCTInfo);
        setTSkillInfo(tSkillInfo);
        setTOrderBase(tOrderBase);
        setTComplainInfo(tComplainInfo);
        setSToast(sToast);
        setSJumpMsg(sJumpMsg);
        setSSignChannel(sSignChannel);
        setSSignChannelName(sSignChannelName);
        setVNext(vNext);
        setTDes(tDes);
        setTLevel(tLevel);
    }

    public void setTMTInfo(UserBase tMTInfo) {
        this.tMTInfo = tMTInfo;
    }

    public void setTCTInfo(UserBase tCTInfo) {
        this.tCTInfo = tCTInfo;
    }

    public void setTSkillInfo(AccompanyMasterSkillDetail tSkillInfo) {
        this.tSkillInfo = tSkillInfo;
    }

    public void setTOrderBase(ACOrderBase tOrderBase) {
        this.tOrderBase = tOrderBase;
    }

    public void setTComplainInfo(ACComplainInfo tComplainInfo) {
        this.tComplainInfo = tComplainInfo;
    }

    public void setSToast(String sToast) {
        this.sToast = sToast;
    }

    public void setSJumpMsg(String sJumpMsg) {
        this.sJumpMsg = sJumpMsg;
    }

    public void setSSignChannel(String sSignChannel) {
        this.sSignChannel = sSignChannel;
    }

    public void setSSignChannelName(String sSignChannelName) {
        this.sSignChannelName = sSignChannelName;
    }

    public void setVNext(ArrayList<Integer> vNext) {
        this.vNext = vNext;
    }

    public void setTDes(ACOrderDes tDes) {
        this.tDes = tDes;
    }

    public void setTLevel(MasterLevelBase tLevel) {
        this.tLevel = tLevel;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        // Requires the exact same runtime class, so subclass instances never compare equal.
        if (getClass() != o.getClass())
            return false;
        ACOrderInfo that = (ACOrderInfo) o;
        // All twelve fields take part, matching the slots in hashCode, so equal instances hash
        // alike.
        return JceUtil.equals(this.tMTInfo, that.tMTInfo)
                && JceUtil.equals(this.tCTInfo, that.tCTInfo)
                && JceUtil.equals(this.tSkillInfo, that.tSkillInfo)
                && JceUtil.equals(this.tOrderBase, that.tOrderBase)
                && JceUtil.equals(this.tComplainInfo, that.tComplainInfo)
                && JceUtil.equals(this.sToast, that.sToast)
                && JceUtil.equals(this.sJumpMsg, that.sJumpMsg)
                && JceUtil.equals(this.sSignChannel, that.sSignChannel)
                && JceUtil.equals(this.sSignChannelName, that.sSignChannelName)
                && JceUtil.equals(this.vNext, that.vNext)
                && JceUtil.equals(this.tDes, that.tDes)
                && JceUtil.equals(this.tLevel, that.tLevel);
    }

    @Override
    public int hashCode() {
        // Twelve slots, one per field in tag order; Arrays.hashCode combines them, so the result
        // depends on the order of the slots.
        Object[] objects = new Object[12];

        objects[0] = JceUtil.hashCode(this.tMTInfo);
        objects[1] = JceUtil.hashCode(this.tCTInfo);
        objects[2] = JceUtil.hashCode(this.tSkillInfo);
        objects[3] = JceUtil.hashCode(this.tOrderBase);
        objects[4] = JceUtil.hashCode(this.tComplainInfo);
        objects[5] = JceUtil.hashCode(this.sToast);
        objects[6] = JceUtil.hashCode(this.sJumpMsg);
        objects[7] = JceUtil.hashCode(this.sSignChannel);
        objects[8] = JceUtil.hashCode(this.sSignChannelName);
        objects[9] = JceUtil.hashCode(this.vNext);
        objects[10] = JceUtil.hashCode(this.tDes);
        objects[11] = JceUtil.hashCode(this.tLevel);

        return Arrays.hashCode(objects);
    }

    @Override
    public Object clone() {
        Object copy = null;
        try {
            // If the superclass refuses to clone, the caught exception leaves copy null and null
            // is returned; the assert has an effect only with assertions enabled.
            copy = super.clone();
        }
        catch (CloneNotSupportedException e) {
            assert (false);
        }
        return copy;
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        // Every field is optional on the wire: each null field is skipped, and readFrom passes
        // required=false for all twelve tags, so missing tags do not fail a read.
        if (null != this.tMTInfo) {
            jos.write(this.tMTInfo, 0);
        }
        if (null != this.tCTInfo) {
            jos.write(this.tCTInfo, 1);
        }
        if (null != this.tSkillInfo) {
            jos.write(this.tSkillInfo, 2);
        }
        if (null != this.tOrderBase) {
            jos.write(this.tOrderBase, 3);
        }
        if (null != this.tComplainInfo) {
            jos.write(this.tComplainInfo, 4);
        }
        // A string is skipped only when it is null; an empty string is still written under its
        // tag.
        if (null != this.sToast) {
            jos.write(this.sToast, 5);
        }
        if (null != this.sJumpMsg) {
            jos.write(this.sJumpMsg, 6);
        }
        if (null != this.sSignChannel) {
            jos.write(this.sSignChannel, 7);
        }
        if (null != this.sSignChannelName) {
            jos.write(this.sSignChannelName, 8);
        }
        if (null != this.vNext) {
            jos.write(this.vNext, 9);
        }
        if (null != this.tDes) {
            jos.write(this.tDes, 10);
        }
        if (null != this.tLevel) {
            jos.write(this.tLevel, 11);
        }
    }

    /**
     * Decoding templates, built once at class load and shared by every readFrom call; the stream
     * uses each object's type to know what to build for its tag.
     */
    static UserBase defaultMTInfo;
    static UserBase defaultCTInfo;
    static AccompanyMasterSkillDetail defaultSkillInfo;
    static ACOrderBase defaultOrderBase;
    static ACComplainInfo defaultComplainInfo;
    static ArrayList<Integer> defaultNext;
    static ACOrderDes defaultDes;
    static MasterLevelBase defaultLevel;

    static {
        defaultMTInfo = new UserBase();
        defaultCTInfo = new UserBase();
        defaultSkillInfo = new AccompanyMasterSkillDetail();
        defaultOrderBase = new ACOrderBase();
        defaultComplainInfo = new ACComplainInfo();
        // The single 0 element marks the list's element type as Integer for decoding.
        defaultNext = new ArrayList<Integer>();
        defaultNext.add(0);
        defaultDes = new ACOrderDes();
        defaultLevel = new MasterLevelBase();
    }

    @Override
    public void readFrom(JceInputStream jis) {
        // Each cast matches the template passed for the same tag, so a template and its field type
        // must change together.
        setTMTInfo((UserBase) jis.read(defaultMTInfo, 0, false));
        setTCTInfo((UserBase) jis.read(defaultCTInfo, 1, false));
        setTSkillInfo((AccompanyMasterSkillDetail) jis.read(defaultSkillInfo, 2, false));
        setTOrderBase((ACOrderBase) jis.read(defaultOrderBase, 3, false));
        setTComplainInfo((ACComplainInfo) jis.read(defaultComplainInfo, 4, false));
        // Strings are read without a fallback value; whatever the stream returns for tags 5 to 8
        // replaces the empty defaults.
        setSToast(jis.readString(5, false));
        setSJumpMsg(jis.readString(6, false));
        setSSignChannel(jis.readString(7, false));
        setSSignChannelName(jis.readString(8, false));
        // Unchecked cast of the decoded list; its element type comes from defaultNext.
        setVNext((ArrayList<Integer>) jis.read(defaultNext, 9, false));
        setTDes((ACOrderDes) jis.read(defaultDes, 10, false));
        setTLevel((MasterLevelBase) jis.read(defaultLevel, 11, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Writes the fields by name in tag order at the given indent level, and passes the nested
        // structs to the displayer as well.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tMTInfo, "tMTInfo");
        _ds.display(this.tCTInfo, "tCTInfo");
        _ds.display(this.tSkillInfo, "tSkillInfo");
        _ds.display(this.tOrderBase, "tOrderBase");
        _ds.display(this.tComplainInfo, "tComplainInfo");
        _ds.display(this.sToast, "sToast");
        _ds.display(this.sJumpMsg, "sJumpMsg");
        _ds.display(this.sSignChannel, "sSignChannel");
        _ds.display(this.sSignChannelName, "sSignChannelName");
        _ds.display(this.vNext, "vNext");
        _ds.display(this.tDes, "tDes");
        _ds.display(this.tLevel, "tLevel");
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only a byte array and no file descriptors.
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serialises through writeTo, so the parcel and the JCE stream carry the same bytes; flags
        // is ignored.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }
}
