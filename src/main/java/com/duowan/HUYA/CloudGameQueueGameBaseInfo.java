/*
 * Describes a game as it appears in a cloud-game queue: package and display names, pictures,
 * orientation, several integer type codes, two lists and a nested HaiMaCloudInfo. It converts this
 * record to and from the JCE tagged binary format. The fields map to tags 0 through 13 in the
 * order readFrom reads them, and writeTo emits the same tags in the same order. It implements no
 * Parcelable methods, and three class-wide templates, made on the first decode, tell the stream
 * how to build the two lists and the nested struct.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class CloudGameQueueGameBaseInfo extends JceStruct implements Cloneable {
    /**
     * Template list holding one Integer and shared by every instance, so the stream decodes tag 11
     * as a list of integers.
     */
    public static ArrayList<Integer> cache_vAIUIInfo;
    /**
     * Template list holding one empty string, so that tag 6 decodes as a list of strings.
     */
    public static ArrayList<String> cache_vOpType;
    /**
     * Template nested struct used to decode tag 13; it is created once and then shared.
     */
    public static HaiMaCloudInfo cache_tHaiMaInfo;
    /**
     * Defaults to true while the other primitives start at 0, and a decoded record without tag 4
     * keeps true because the read falls back to the current value.
     */
    public boolean bIsVertical = true;
    public int iAIType = 0;
    public int iCodeRateType = 0;
    public int iGameType = 0;
    public int iTrialType = 0;
    public String sGameName = "";
    public String sGamePackage = "";
    public String sMainCover = "";
    public String sMobilePic = "";
    public String sTrialGuideAction = "";
    public String sWebPic = "";
    public HaiMaCloudInfo tHaiMaInfo = null;
    public ArrayList<Integer> vAIUIInfo = null;
    public ArrayList<String> vOpType = null;

    /**
     * Runs each field's initializer value back through its setter. Afterwards bIsVertical is true,
     * the ints are 0, the texts are empty, and the lists and nested struct are null.
     */
    public CloudGameQueueGameBaseInfo() {
        setSGamePackage(this.sGamePackage);
        setSGameName(this.sGameName);
        setSWebPic(this.sWebPic);
        setSMobilePic(this.sMobilePic);
        setBIsVertical(this.bIsVertical);
        setIGameType(this.iGameType);
        setVOpType(this.vOpType);
        setICodeRateType(this.iCodeRateType);
        setITrialType(this.iTrialType);
        setSTrialGuideAction(this.sTrialGuideAction);
        setIAIType(this.iAIType);
        setVAIUIInfo(this.vAIUIInfo);
        setSMainCover(this.sMainCover);
        setTHaiMaInfo(this.tHaiMaInfo);
    }

    @Override
    public Object clone() {
        try {
            // Yields null if super.clone() throws CloneNotSupportedException.
            return (CloudGameQueueGameBaseInfo) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void setSGamePackage(String sGamePackage) {
        this.sGamePackage = sGamePackage;
    }

    public void setSGameName(String sGameName) {
        this.sGameName = sGameName;
    }

    public void setSWebPic(String sWebPic) {
        this.sWebPic = sWebPic;
    }

    public void setSMobilePic(String sMobilePic) {
        this.sMobilePic = sMobilePic;
    }

    public void setBIsVertical(boolean bIsVertical) {
        this.bIsVertical = bIsVertical;
    }

    public void setIGameType(int i) {
        this.iGameType = i;
    }

    public void setVOpType(ArrayList<String> arrayList) {
        this.vOpType = arrayList;
    }

    public void setICodeRateType(int i) {
        this.iCodeRateType = i;
    }

    public void setITrialType(int i) {
        this.iTrialType = i;
    }

    public void setSTrialGuideAction(String sTrialGuideAction) {
        this.sTrialGuideAction = sTrialGuideAction;
    }

    public void setIAIType(int i) {
        this.iAIType = i;
    }

    public void setVAIUIInfo(ArrayList<Integer> arrayList) {
        this.vAIUIInfo = arrayList;
    }

    public void setSMainCover(String sMainCover) {
        this.sMainCover = sMainCover;
    }

    public void setTHaiMaInfo(HaiMaCloudInfo haiMaCloudInfo) {
        this.tHaiMaInfo = haiMaCloudInfo;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Needs the exact same runtime class; all fourteen fields are then compared with
        // JceUtil.equals.
        if (obj == null || CloudGameQueueGameBaseInfo.class != obj.getClass()) {
            return false;
        }
        CloudGameQueueGameBaseInfo cloudGameQueueGameBaseInfo = (CloudGameQueueGameBaseInfo) obj;
        return JceUtil.equals(this.sGamePackage, cloudGameQueueGameBaseInfo.sGamePackage) && JceUtil.equals(this.sGameName, cloudGameQueueGameBaseInfo.sGameName) && JceUtil.equals(this.sWebPic, cloudGameQueueGameBaseInfo.sWebPic) && JceUtil.equals(this.sMobilePic, cloudGameQueueGameBaseInfo.sMobilePic) && JceUtil.equals(this.bIsVertical, cloudGameQueueGameBaseInfo.bIsVertical) && JceUtil.equals(this.iGameType, cloudGameQueueGameBaseInfo.iGameType) && JceUtil.equals(this.vOpType, cloudGameQueueGameBaseInfo.vOpType) && JceUtil.equals(this.iCodeRateType, cloudGameQueueGameBaseInfo.iCodeRateType) && JceUtil.equals(this.iTrialType, cloudGameQueueGameBaseInfo.iTrialType) && JceUtil.equals(this.sTrialGuideAction, cloudGameQueueGameBaseInfo.sTrialGuideAction) && JceUtil.equals(this.iAIType, cloudGameQueueGameBaseInfo.iAIType) && JceUtil.equals(this.vAIUIInfo, cloudGameQueueGameBaseInfo.vAIUIInfo) && JceUtil.equals(this.sMainCover, cloudGameQueueGameBaseInfo.sMainCover) && JceUtil.equals(this.tHaiMaInfo, cloudGameQueueGameBaseInfo.tHaiMaInfo);
    }

    @Override
    public int hashCode() {
        // Builds the hash from the same fourteen fields in the same order as equals, so equal
        // objects hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sGamePackage), JceUtil.hashCode(this.sGameName), JceUtil.hashCode(this.sWebPic), JceUtil.hashCode(this.sMobilePic), JceUtil.hashCode(this.bIsVertical), JceUtil.hashCode(this.iGameType), JceUtil.hashCode(this.vOpType), JceUtil.hashCode(this.iCodeRateType), JceUtil.hashCode(this.iTrialType), JceUtil.hashCode(this.sTrialGuideAction), JceUtil.hashCode(this.iAIType), JceUtil.hashCode(this.vAIUIInfo), JceUtil.hashCode(this.sMainCover), JceUtil.hashCode(this.tHaiMaInfo)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        setSGamePackage(_is.readString(0, false));
        setSGameName(_is.readString(1, false));
        setSWebPic(_is.readString(2, false));
        setSMobilePic(_is.readString(3, false));
        // Each primitive read receives the current value as its fallback. Example: on a fresh
        // object whose stream has no tag 4, bIsVertical stays true, and if tag 5 is missing,
        // iGameType stays 0.
        setBIsVertical(_is.read(this.bIsVertical, 4, false));
        setIGameType(_is.read(this.iGameType, 5, false));
        // The template list and its one sample element are created on the first decode only. Later
        // decodes reuse it, so altering it would change how every later tag 6 is read.
        if (cache_vOpType == null) {
            cache_vOpType = new ArrayList<>();
            cache_vOpType.add("");
        }
        setVOpType((ArrayList) _is.read(cache_vOpType, 6, false));
        setICodeRateType(_is.read(this.iCodeRateType, 7, false));
        setITrialType(_is.read(this.iTrialType, 8, false));
        setSTrialGuideAction(_is.readString(9, false));
        setIAIType(_is.read(this.iAIType, 10, false));
        // The same kind of lazy template serves tag 11, with a sample Integer 0 marking the
        // element type.
        if (cache_vAIUIInfo == null) {
            cache_vAIUIInfo = new ArrayList<>();
            cache_vAIUIInfo.add(0);
        }
        setVAIUIInfo((ArrayList) _is.read(cache_vAIUIInfo, 11, false));
        setSMainCover(_is.readString(12, false));
        // Template for the nested struct at tag 13, made on first use.
        if (cache_tHaiMaInfo == null) {
            cache_tHaiMaInfo = new HaiMaCloudInfo();
        }
        setTHaiMaInfo((HaiMaCloudInfo) _is.read(cache_tHaiMaInfo, 13, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Reference fields that are null are skipped and their tags left out, while the primitives
        // at tags 4, 5, 7, 8 and 10 are always written. readFrom reads every tag as optional, so a
        // record written with nulls still decodes.
        String sGamePackage = this.sGamePackage;
        if (sGamePackage != null) {
            _os.write(sGamePackage, 0);
        }
        String sGameName = this.sGameName;
        if (sGameName != null) {
            _os.write(sGameName, 1);
        }
        String sWebPic = this.sWebPic;
        if (sWebPic != null) {
            _os.write(sWebPic, 2);
        }
        String sMobilePic = this.sMobilePic;
        if (sMobilePic != null) {
            _os.write(sMobilePic, 3);
        }
        _os.write(this.bIsVertical, 4);
        _os.write(this.iGameType, 5);
        ArrayList<String> vOpType = this.vOpType;
        if (vOpType != null) {
            _os.write(vOpType, 6);
        }
        _os.write(this.iCodeRateType, 7);
        _os.write(this.iTrialType, 8);
        String sTrialGuideAction = this.sTrialGuideAction;
        if (sTrialGuideAction != null) {
            _os.write(sTrialGuideAction, 9);
        }
        _os.write(this.iAIType, 10);
        ArrayList<Integer> vAIUIInfo = this.vAIUIInfo;
        if (vAIUIInfo != null) {
            _os.write(vAIUIInfo, 11);
        }
        String sMainCover = this.sMainCover;
        if (sMainCover != null) {
            _os.write(sMainCover, 12);
        }
        // The nested struct is encoded inline under tag 13 only when it is present.
        HaiMaCloudInfo haiMaCloudInfo = this.tHaiMaInfo;
        if (haiMaCloudInfo != null) {
            _os.write(haiMaCloudInfo, 13);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Prints each field with its name into the builder at the given indent level, in tag
        // order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sGamePackage, "sGamePackage");
        _ds.display(this.sGameName, "sGameName");
        _ds.display(this.sWebPic, "sWebPic");
        _ds.display(this.sMobilePic, "sMobilePic");
        _ds.display(this.bIsVertical, "bIsVertical");
        _ds.display(this.iGameType, "iGameType");
        _ds.display(this.vOpType, "vOpType");
        _ds.display(this.iCodeRateType, "iCodeRateType");
        _ds.display(this.iTrialType, "iTrialType");
        _ds.display(this.sTrialGuideAction, "sTrialGuideAction");
        _ds.display(this.iAIType, "iAIType");
        _ds.display(this.vAIUIInfo, "vAIUIInfo");
        _ds.display(this.sMainCover, "sMainCover");
        _ds.display(this.tHaiMaInfo, "tHaiMaInfo");
    }
}
