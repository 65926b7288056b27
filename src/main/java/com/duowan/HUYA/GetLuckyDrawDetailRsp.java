/*
 * Holds a Jce struct made of a MomentLuckyDrawInfo, the number lPid, the strings sNickName,
 * sIconUrl and sUserStatus, a DrawWinnerItem list and sCondition. writeTo and readFrom move these
 * fields to and from a Jce stream under tags 0 to 6, and each tag number must match between the
 * two methods. Parcel support reuses that same encoding: the Jce bytes travel as one byte array,
 * and the Creator decodes them into a fresh instance. equals and hashCode both cover all seven
 * fields.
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

public class GetLuckyDrawDetailRsp extends JceStruct implements Parcelable, Cloneable {
    public MomentLuckyDrawInfo tDrawInfo = null;
    public long lPid = 0;
    public String sNickName = "";
    public String sIconUrl = "";
    public String sUserStatus = "";
    public ArrayList<DrawWinnerItem> vWinners = null;
    public String sCondition = "";

    /**
     * Each setter receives the field's own initializer, so a new instance keeps null for the
     * struct and the list, 0 for lPid and empty strings for the rest.
     */
    public GetLuckyDrawDetailRsp() {
        setTDrawInfo(this.tDrawInfo);
        setLPid(this.lPid);
        setSNickName(this.sNickName);
        setSIconUrl(this.sIconUrl);
        setSUserStatus(this.sUserStatus);
        setVWinners(this.vWinners);
        setSCondition(this.sCondition);
    }

    public void setTDrawInfo(MomentLuckyDrawInfo tDrawInfo2) {
        this.tDrawInfo = tDrawInfo2;
    }

    public void setLPid(long lPid2) {
        this.lPid = lPid2;
    }

    public void setSNickName(String sNickName2) {
        this.sNickName = sNickName2;
    }

    public void setSIconUrl(String sIconUrl2) {
        this.sIconUrl = sIconUrl2;
    }

    public void setSUserStatus(String sUserStatus2) {
        this.sUserStatus = sUserStatus2;
    }

    public void setVWinners(ArrayList<DrawWinnerItem> vWinners2) {
        this.vWinners = vWinners2;
    }

    public void setSCondition(String sCondition2) {
        this.sCondition = sCondition2;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetLuckyDrawDetailRsp other = (GetLuckyDrawDetailRsp) o;
        // Fields are compared one by one through JceUtil.equals, so two instances match only when
        // all seven agree.
        if (JceUtil.equals(this.tDrawInfo, other.tDrawInfo) && JceUtil.equals(this.lPid, other.lPid) && JceUtil.equals(this.sNickName, other.sNickName) && JceUtil.equals(this.sIconUrl, other.sIconUrl) && JceUtil.equals(this.sUserStatus, other.sUserStatus) && JceUtil.equals(this.vWinners, other.vWinners) && JceUtil.equals(this.sCondition, other.sCondition)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Hashes the same seven fields as equals, so equal objects always get equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tDrawInfo), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.sIconUrl), JceUtil.hashCode(this.sUserStatus), JceUtil.hashCode(this.vWinners), JceUtil.hashCode(this.sCondition)});
    }

    public Object clone() {
        try {
            // Object.clone copies field references, so the clone shares tDrawInfo and the vWinners
            // list with this instance.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // Null references are skipped, and their tags are simply absent from the output; lPid is a
        // primitive and is always written, even when 0.
        if (this.tDrawInfo != null) {
            _os.write(this.tDrawInfo, 0);
        }
        _os.write(this.lPid, 1);
        if (this.sNickName != null) {
            _os.write(this.sNickName, 2);
        }
        if (this.sIconUrl != null) {
            _os.write(this.sIconUrl, 3);
        }
        if (this.sUserStatus != null) {
            _os.write(this.sUserStatus, 4);
        }
        if (this.vWinners != null) {
            _os.write(this.vWinners, 5);
        }
        if (this.sCondition != null) {
            _os.write(this.sCondition, 6);
        }
    }

    // Lazily built prototypes that tell the Jce reader which types to decode.
    static MomentLuckyDrawInfo defaultDrawInfo;
    /**
     * Holds a single DrawWinnerItem so the reader learns the list's element type; it is shared by
     * every instance and built only once.
     */
    static ArrayList<DrawWinnerItem> defaultWinners;

    public void readFrom(JceInputStream _is) {
        if (defaultDrawInfo == null) {
            defaultDrawInfo = new MomentLuckyDrawInfo();
        }
        // The false flag marks each tag optional, so data lacking a field still decodes instead of
        // failing.
        setTDrawInfo((MomentLuckyDrawInfo) _is.read(defaultDrawInfo, 0, false));
        // The current lPid is passed as the fallback value for when tag 1 is absent.
        setLPid(_is.read(this.lPid, 1, false));
        setSNickName(_is.readString(2, false));
        setSIconUrl(_is.readString(3, false));
        setSUserStatus(_is.readString(4, false));
        if (defaultWinners == null) {
            defaultWinners = new ArrayList<>();
            DrawWinnerItem drawWinnerItem = new DrawWinnerItem();
            defaultWinners.add(drawWinnerItem);
        }
        // The decoded list comes back as a raw ArrayList and is cast to the element type that the
        // prototype described.
        setVWinners((ArrayList) _is.read(defaultWinners, 5, false));
        setSCondition(_is.readString(6, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tDrawInfo, "tDrawInfo");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.sNickName, "sNickName");
        _ds.display(this.sIconUrl, "sIconUrl");
        _ds.display(this.sUserStatus, "sUserStatus");
        _ds.display(this.vWinners, "vWinners");
        _ds.display(this.sCondition, "sCondition");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument is not used; the whole object is Jce-encoded first and then written
        // as a length-prefixed byte array.
        JceOutputStream _oos = new JceOutputStream();
        writeTo(_oos);
        parcel.writeByteArray(_oos.toByteArray());
    }

    public static final Creator<GetLuckyDrawDetailRsp> CREATOR = new Creator<GetLuckyDrawDetailRsp>() {
        public GetLuckyDrawDetailRsp createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public GetLuckyDrawDetailRsp[] newArray(int i) {
            return newRspArray(i);
        }

        public GetLuckyDrawDetailRsp readFromParcel(Parcel parcel) {
            // createByteArray reads back the array that writeToParcel wrote, and readFrom fills a
            // new default instance from it.
            byte[] b = parcel.createByteArray();
            JceInputStream _ois = new JceInputStream();
            _ois.warp(b);
            GetLuckyDrawDetailRsp result = new GetLuckyDrawDetailRsp();
            result.readFrom(_ois);
            return result;
        }

        public GetLuckyDrawDetailRsp[] newRspArray(int size) {
            // newArray gets its result here; the array's elements start as null.
            return new GetLuckyDrawDetailRsp[size];
        }
    };
}
