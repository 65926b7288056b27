/*
 * Holds one row of a master listing: a uid, profile strings, skill and price numbers, a decoration
 * list, and nested discount and level structs. The row moves between a JCE byte stream, an Android
 * Parcel and a readable dump. writeTo and readFrom give each field a fixed numeric tag, and they
 * must agree tag for tag, because the tag, not the field order, pairs a written value with its
 * field. Parcel support sits on top: writeToParcel stores the whole JCE encoding as one byte
 * array, and CREATOR feeds that array back through readFrom into a fresh instance. The
 * constructor, equals, hashCode, writeTo, readFrom and display each walk the same field list, so a
 * new field has to be added to all of them.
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

/**
 * Every field is public and also has a setter. readFrom assigns through the setters, so any logic
 * added to a setter also runs during decoding.
 */
public class MasterListItem extends JceStruct implements Parcelable, Cloneable {
    /**
     * Wire tag 0. Being a primitive, it is always written; on read, an absent tag 0 hands back the
     * value already held.
     */
    public long lMasterUid = 0;
    /**
     * 名称
     */
    public String sNick = "";
    /**
     * 用户头像地址
     */
    public String sAvatarUrl = "";
    /**
     * 技能id
     */
    public int iSkillId = 0;
    /**
     * 技能名称
     */
    public String sSkillName = "";
    /**
     * 订单数
     */
    public int iOrderCount = 0;
    /**
     * 价格
     */
    public int iPrice = 0;
    /**
     * 性别
     */
    public int iGender = 0;
    /**
     * 技能等级
     */
    public String sSkillLevel = "";
    /**
     * 语音自我介绍
     */
    public String sVoiceIntro = "";
    /**
     * Null by default. writeTo skips null reference fields, so tag 10 is only sent once a list has
     * been set. An empty list is not null and is still written.
     */
    public ArrayList<MasterItemDecoration> vDecorations = null;
    /**
     * 计价单位
     */
    public String sUnit = "";
    /**
     * 语音自我介绍时长
     */
    public int iVoiceLength = 0;
    /**
     * 跳入陪玩页Url
     */
    public String sMasterSkipUrl = "";
    /**
     * Tags 15, 16 and 17 belong to this field and the next two. The two ints are always written;
     * sJump is written only when non-null.
     */
    public int iIsLive = 0;
    public String sJump = "";
    public int iIsOnline = 0;
    /**
     * 所在地
     */
    public String sLocation = "";
    /**
     * Tag 19, always written.
     */
    public int iStar = 0;
    /**
     * 折扣价信息
     */
    public ACDiscountsPriceInfo tDisc = null;
    /**
     * Tag 21, like tDisc at tag 20: null by default and left out of the stream while null.
     */
    public MasterLevelBase tMasterLevel = null;
    /**
     * Highest tag, 22, always written last by writeTo and read last by readFrom.
     */
    public int iCustomerCount = 0;

    /**
     * Each setter receives the field's own initial value, so a new instance ends up with the
     * defaults above: zero numbers, empty strings, and a null list and null nested structs.
     */
    public MasterListItem() {
        setLMasterUid(this.lMasterUid);
        setSNick(this.sNick);
        setSAvatarUrl(this.sAvatarUrl);
        setISkillId(this.iSkillId);
        setSSkillName(this.sSkillName);
        setIOrderCount(this.iOrderCount);
        setIPrice(this.iPrice);
        setIGender(this.iGender);
        setSSkillLevel(this.sSkillLevel);
        setSVoiceIntro(this.sVoiceIntro);
        setVDecorations(this.vDecorations);
        setSUnit(this.sUnit);
        setIVoiceLength(this.iVoiceLength);
        setSMasterSkipUrl(this.sMasterSkipUrl);
        setIIsLive(this.iIsLive);
        setSJump(this.sJump);
        setIIsOnline(this.iIsOnline);
        setSLocation(this.sLocation);
        setIStar(this.iStar);
        setTDisc(this.tDisc);
        setTMasterLevel(this.tMasterLevel);
        setICustomerCount(this.iCustomerCount);
    }

    public void setLMasterUid(long lMasterUid) {
        this.lMasterUid = lMasterUid;
    }

    public void setSNick(String sNick) {
        this.sNick = sNick;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public void setISkillId(int iSkillId) {
        this.iSkillId = iSkillId;
    }

    public void setSSkillName(String sSkillName) {
        this.sSkillName = sSkillName;
    }

    public void setIOrderCount(int iOrderCount) {
        this.iOrderCount = iOrderCount;
    }

    public void setIPrice(int iPrice) {
        this.iPrice = iPrice;
    }

    public void setIGender(int iGender) {
        this.iGender = iGender;
    }

    public void setSSkillLevel(String sSkillLevel) {
        this.sSkillLevel = sSkillLevel;
    }

    public void setSVoiceIntro(String sVoiceIntro) {
        this.sVoiceIntro = sVoiceIntro;
    }

    public void setVDecorations(ArrayList<MasterItemDecoration> vDecorations) {
        this.vDecorations = vDecorations;
    }

    public void setSUnit(String sUnit) {
        this.sUnit = sUnit;
    }

    public void setIVoiceLength(int iVoiceLength) {
        this.iVoiceLength = iVoiceLength;
    }

    public void setSMasterSkipUrl(String sMasterSkipUrl) {
        this.sMasterSkipUrl = sMasterSkipUrl;
    }

    public void setIIsLive(int iIsLive) {
        this.iIsLive = iIsLive;
    }

    public void setSJump(String sJump) {
        this.sJump = sJump;
    }

    public void setIIsOnline(int iIsOnline) {
        this.iIsOnline = iIsOnline;
    }

    public void setSLocation(String sLocation) {
        this.sLocation = sLocation;
    }

    public void setIStar(int iStar) {
        this.iStar = iStar;
    }

    public void setTDisc(ACDiscountsPriceInfo tDisc) {
        this.tDisc = tDisc;
    }

    public void setTMasterLevel(MasterLevelBase tMasterLevel) {
        this.tMasterLevel = tMasterLevel;
    }

    public void setICustomerCount(int iCustomerCount) {
        this.iCustomerCount = iCustomerCount;
    }

    @Override
    public boolean equals(Object o) {
        // Identity is a quick accept. getClass() is compared exactly, so an instance of a subclass
        // is never equal to a plain MasterListItem.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MasterListItem that = (MasterListItem) o;

        // Fields are compared in declaration order through JceUtil.equals, and the first mismatch
        // returns false. This covers nested structs and the decoration list as well, so equality
        // goes as deep as their own equals.
        if (!JceUtil.equals(this.lMasterUid, that.lMasterUid)) return false;
        if (!JceUtil.equals(this.sNick, that.sNick)) return false;
        if (!JceUtil.equals(this.sAvatarUrl, that.sAvatarUrl)) return false;
        if (!JceUtil.equals(this.iSkillId, that.iSkillId)) return false;
        if (!JceUtil.equals(this.sSkillName, that.sSkillName)) return false;
        if (!JceUtil.equals(this.iOrderCount, that.iOrderCount)) return false;
        if (!JceUtil.equals(this.iPrice, that.iPrice)) return false;
        if (!JceUtil.equals(this.iGender, that.iGender)) return false;
        if (!JceUtil.equals(this.sSkillLevel, that.sSkillLevel)) return false;
        if (!JceUtil.equals(this.sVoiceIntro, that.sVoiceIntro)) return false;
        if (!JceUtil.equals(this.vDecorations, that.vDecorations)) return false;
        if (!JceUtil.equals(this.sUnit, that.sUnit)) return false;
        if (!JceUtil.equals(this.iVoiceLength, that.iVoiceLength)) return false;
        if (!JceUtil.equals(this.sMasterSkipUrl, that.sMasterSkipUrl)) return false;
        if (!JceUtil.equals(this.iIsLive, that.iIsLive)) return false;
        if (!JceUtil.equals(this.sJump, that.sJump)) return false;
        if (!JceUtil.equals(this.iIsOnline, that.iIsOnline)) return false;
        if (!JceUtil.equals(this.sLocation, that.sLocation)) return false;
        if (!JceUtil.equals(this.iStar, that.iStar)) return false;
        if (!JceUtil.equals(this.tDisc, that.tDisc)) return false;
        if (!JceUtil.equals(this.tMasterLevel, that.tMasterLevel)) return false;
        return JceUtil.equals(this.iCustomerCount, that.iCustomerCount);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode starts at 1 and folds each entry as result = 31 * result + h. With two
        // entries h1 and h2 this gives 961 + 31 * h1 + h2. The array lists the same fields that
        // equals compares, which keeps equal objects at equal hashes.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(this.lMasterUid), JceUtil.hashCode(this.sNick), JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.iSkillId), JceUtil.hashCode(this.sSkillName), JceUtil.hashCode(this.iOrderCount), JceUtil.hashCode(this.iPrice), JceUtil.hashCode(this.iGender), JceUtil.hashCode(this.sSkillLevel), JceUtil.hashCode(this.sVoiceIntro), JceUtil.hashCode(this.vDecorations), JceUtil.hashCode(this.sUnit), JceUtil.hashCode(this.iVoiceLength), JceUtil.hashCode(this.sMasterSkipUrl), JceUtil.hashCode(this.iIsLive), JceUtil.hashCode(this.sJump), JceUtil.hashCode(this.iIsOnline), JceUtil.hashCode(this.sLocation), JceUtil.hashCode(this.iStar), JceUtil.hashCode(this.tDisc), JceUtil.hashCode(this.tMasterLevel), JceUtil.hashCode(this.iCustomerCount)});
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            // The copy comes from super.clone(). Nothing here copies vDecorations, tDisc or
            // tMasterLevel, so unless the superclass does, the clone shares those objects with the
            // original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // If cloning is refused and assertions are off, o stays null and clone returns null.
            assert false;
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Primitives go out unconditionally. Reference fields below are wrapped in null checks, so
        // a null field is simply absent from the stream rather than handed to the writer.
        _os.write(this.lMasterUid, 0);
        if (null != this.sNick) {
            _os.write(this.sNick, 1);
        }

        if (null != this.sAvatarUrl) {
            _os.write(this.sAvatarUrl, 2);
        }

        _os.write(this.iSkillId, 3);
        if (null != this.sSkillName) {
            _os.write(this.sSkillName, 4);
        }

        _os.write(this.iOrderCount, 5);
        _os.write(this.iPrice, 6);
        _os.write(this.iGender, 7);
        if (null != this.sSkillLevel) {
            _os.write(this.sSkillLevel, 8);
        }

        if (null != this.sVoiceIntro) {
            _os.write(this.sVoiceIntro, 9);
        }

        if (null != this.vDecorations) {
            _os.write(this.vDecorations, 10);
        }

        if (null != this.sUnit) {
            _os.write(this.sUnit, 11);
        }

        // Tag numbering jumps from 12 to 14, and readFrom has the same gap. Both methods have to
        // keep the same numbers for a value to land back in its field.
        _os.write(this.iVoiceLength, 12);
        if (null != this.sMasterSkipUrl) {
            _os.write(this.sMasterSkipUrl, 14);
        }

        _os.write(this.iIsLive, 15);
        if (null != this.sJump) {
            _os.write(this.sJump, 16);
        }

        _os.write(this.iIsOnline, 17);
        if (null != this.sLocation) {
            _os.write(this.sLocation, 18);
        }

        _os.write(this.iStar, 19);
        if (null != this.tDisc) {
            _os.write(this.tDisc, 20);
        }

        if (null != this.tMasterLevel) {
            _os.write(this.tMasterLevel, 21);
        }

        _os.write(this.iCustomerCount, 22);
    }

    /**
     * Shared template objects for the struct-typed tags 10, 20 and 21. readFrom creates each one
     * once, on first use, and then passes it to _is.read on every later decode in the class, so
     * the reader is told which type to build.
     */
    static ArrayList<MasterItemDecoration> cache_vDecorations;
    static ACDiscountsPriceInfo cache_tDisc;
    static MasterLevelBase cache_tMasterLevel;

    @Override
    public void readFrom(JceInputStream _is) {
        // Every read passes false as the last argument, so a stream missing any tag still decodes.
        // For numeric fields the current value is handed in and returned when the tag is absent;
        // on a fresh instance that is the default zero.
        this.setLMasterUid(_is.read(this.lMasterUid, 0, false));
        this.setSNick(_is.readString(1, false));
        this.setSAvatarUrl(_is.readString(2, false));
        this.setISkillId(_is.read(this.iSkillId, 3, false));
        this.setSSkillName(_is.readString(4, false));
        this.setIOrderCount(_is.read(this.iOrderCount, 5, false));
        this.setIPrice(_is.read(this.iPrice, 6, false));
        this.setIGender(_is.read(this.iGender, 7, false));
        this.setSSkillLevel(_is.readString(8, false));
        this.setSVoiceIntro(_is.readString(9, false));
        // The template list holds a single MasterItemDecoration only as an element-type sample. It
        // is filled once, and no instance state goes into it.
        if (cache_vDecorations == null) {
            cache_vDecorations = new ArrayList();
            MasterItemDecoration decoration = new MasterItemDecoration();
            cache_vDecorations.add(decoration);
        }

        // The raw ArrayList cast relies on the stream holding MasterItemDecoration elements at tag
        // 10, as described by the template.
        this.setVDecorations((ArrayList)_is.read(cache_vDecorations, 10, false));
        this.setSUnit(_is.readString(11, false));
        this.setIVoiceLength(_is.read(this.iVoiceLength, 12, false));
        this.setSMasterSkipUrl(_is.readString(14, false));
        this.setIIsLive(_is.read(this.iIsLive, 15, false));
        this.setSJump(_is.readString(16, false));
        this.setIIsOnline(_is.read(this.iIsOnline, 17, false));
        this.setSLocation(_is.readString(18, false));
        this.setIStar(_is.read(this.iStar, 19, false));
        // Same lazy-template step for the discount struct at tag 20, and again below for the level
        // struct at tag 21.
        if (cache_tDisc == null) {
            cache_tDisc = new ACDiscountsPriceInfo();
        }

        this.setTDisc((ACDiscountsPriceInfo)_is.read(cache_tDisc, 20, false));
        if (cache_tMasterLevel == null) {
            cache_tMasterLevel = new MasterLevelBase();
        }

        this.setTMasterLevel((MasterLevelBase)_is.read(cache_tMasterLevel, 21, false));
        this.setICustomerCount(_is.read(this.iCustomerCount, 22, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Writes each field with its name into _os at indent _level, in the same order as the
        // declarations.
        JceDisplayer _disPlayer = new JceDisplayer(_os, _level);
        _disPlayer.display(this.lMasterUid, "lMasterUid");
        _disPlayer.display(this.sNick, "sNick");
        _disPlayer.display(this.sAvatarUrl, "sAvatarUrl");
        _disPlayer.display(this.iSkillId, "iSkillId");
        _disPlayer.display(this.sSkillName, "sSkillName");
        _disPlayer.display(this.iOrderCount, "iOrderCount");
        _disPlayer.display(this.iPrice, "iPrice");
        _disPlayer.display(this.iGender, "iGender");
        _disPlayer.display(this.sSkillLevel, "sSkillLevel");
        _disPlayer.display(this.sVoiceIntro, "sVoiceIntro");
        _disPlayer.display(this.vDecorations, "vDecorations");
        _disPlayer.display(this.sUnit, "sUnit");
        _disPlayer.display(this.iVoiceLength, "iVoiceLength");
        _disPlayer.display(this.sMasterSkipUrl, "sMasterSkipUrl");
        _disPlayer.display(this.iIsLive, "iIsLive");
        _disPlayer.display(this.sJump, "sJump");
        _disPlayer.display(this.iIsOnline, "iIsOnline");
        _disPlayer.display(this.sLocation, "sLocation");
        _disPlayer.display(this.iStar, "iStar");
        _disPlayer.display(this.tDisc, "tDisc");
        _disPlayer.display(this.tMasterLevel, "tMasterLevel");
        _disPlayer.display(this.iCustomerCount, "iCustomerCount");
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no file descriptors; only a byte array is
        // written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole JCE encoding is written as one byte array, and flags are not consulted.
        // Anything readFrom cannot recover from the bytes cannot survive a parcel round trip.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Creator<MasterListItem> CREATOR = new Creator<MasterListItem>() {
        @Override
        public MasterListItem createFromParcel(Parcel source) {
            return parseFromParcel(source);
        }

        @Override
        public MasterListItem[] newArray(int size) {
            return createArray(size);
        }

        public MasterListItem parseFromParcel(Parcel p) {
            // The byte array has to be the next item in the parcel, exactly as writeToParcel left
            // it.
            byte[] _ba = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_ba);
            // A fresh instance starts with the constructor defaults, so any tag missing from the
            // bytes keeps its default after readFrom.
            MasterListItem _t = new MasterListItem();
            _t.readFrom(_is);
            return _t;
        }

        public MasterListItem[] createArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new MasterListItem[size];
        }
    };
}
