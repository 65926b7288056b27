/*
 * Holds 32 fields as a JCE struct on tags 0 to 31: strings, ints, a boolean, a double, a long,
 * four lists and a string-to-string map. readFrom decodes each tag through the matching setter,
 * and writeTo encodes the fields back under the same tags, so the two methods must agree on every
 * tag number. The Parcelable side moves an instance between Android components. writeToParcel runs
 * writeTo into a byte array, and CREATOR wraps that array in a JceInputStream and calls readFrom
 * on a fresh instance. equals, hashCode and display walk the same fields in tag order, and the
 * static default collections are shared by all instances as decoding templates.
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
import java.util.HashMap;
import java.util.Map;

public class CloudGameViewCardGameSubModuleDataBase extends JceStruct implements Cloneable, Parcelable {
    /**
     * Templates for decoding the list and map fields. Each is built lazily the first time readFrom
     * reaches its tag and is then shared by every instance of the class.
     */
    public static ArrayList<CloudGameClassifiedGameLibLabel> defaultLabel;
    public static ArrayList<String> defaultLabels;
    public static ArrayList<CloudGameCoverCornerMark> defaultCornerMarks;
    public static ArrayList<String> defaultLoginTypes;
    public static ArrayList<String> defaultOpTypes;
    public static ArrayList<Integer> defaultAIUIInfo;
    public static Map<String, String> defaultExtraKVData;
    /**
     * Strings start empty, numbers start at zero, bIsVertical starts true, and the lists and
     * mpExtraKVData start null. writeTo leaves out any reference field that is null but always
     * writes the primitive fields.
     */
    public String sSubModulePicUrl = "";
    public String sGameName = "";
    public String sVideoUrl = "";
    public String sGameId = "";
    public String sEvaluation = "";
    public int iIGNScore = 0;
    public ArrayList<String> vLabels = null;
    public String sWebPic = "";
    public String sMobilePic = "";
    public String sH5Action = "";
    public int iGameType = 0;
    public ArrayList<String> vOpType = null;
    /**
     * This is the only field whose initial value is not empty, zero or null. readFrom passes the
     * current value as the default when reading tag 12.
     */
    public boolean bIsVertical = true;
    public double dIGNScore = 0.0D;
    public ArrayList<CloudGameClassifiedGameLibLabel> vLabel = null;
    public ArrayList<String> vLoginType = null;
    public int iTrialType = 0;
    public int iCodeRateType = 0;
    public String sTrialGuideAction = "";
    public String sMasterGameId = "";
    public ArrayList<CloudGameCoverCornerMark> vCornerMark = null;
    public int iGameStatus = 0;
    public int iAIType = 0;
    public ArrayList<Integer> vAIUIInfo = null;
    public long lOnlineTime = 0L;
    public int iOnlineTimeViewType = 0;
    public String sMainCover = "";
    public String sDesc = "";
    public String sSummary = "";
    public String sSubModuleTitle = "";
    public String sSubModuleDesc = "";
    /**
     * Rebuilds an instance from a Parcel filled by writeToParcel. The single byte array holds the
     * JCE encoding, which is wrapped in a JceInputStream and decoded into a new instance by
     * readFrom.
     */
    public final static Parcelable.Creator<CloudGameViewCardGameSubModuleDataBase> CREATOR = new Parcelable.Creator<CloudGameViewCardGameSubModuleDataBase>()
    {
        @Override
        public CloudGameViewCardGameSubModuleDataBase createFromParcel(Parcel source)
        {
            byte [] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            CloudGameViewCardGameSubModuleDataBase jceStruct = new CloudGameViewCardGameSubModuleDataBase();
            // readFrom writes over the values the constructor left, so fields whose tags are
            // missing from the bytes keep whatever the stream reads return for an absent tag.
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
         }

        @Override
        public CloudGameViewCardGameSubModuleDataBase[] newArray(int size)
        {
            // Required by Parcelable.Creator; every entry of the returned array starts as null.
            return new CloudGameViewCardGameSubModuleDataBase[size];
        }
    };
    /**
     * Free-form string map encoded under tag 31, the last tag. Although it is declared after
     * CREATOR, equals, hashCode, display, readFrom and writeTo treat it like every other field.
     */
    public Map<String, String> mpExtraKVData = null;

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show up in
     * this struct, in equals and hashCode, and in what writeTo encodes.
     */
    public void setAIUIInfo(ArrayList<Integer> _vAIUIInfo) {
        this.vAIUIInfo = _vAIUIInfo;
    }

    public void setCornerMarks(ArrayList<CloudGameCoverCornerMark> _vCornerMark) {
        this.vCornerMark = _vCornerMark;
    }

    public void setLabel(ArrayList<CloudGameClassifiedGameLibLabel> _vLabel) {
        this.vLabel = _vLabel;
    }

    public void setLabels(ArrayList<String> _vLabels) {
        this.vLabels = _vLabels;
    }

    public void setLoginType(ArrayList<String> _vLoginType) {
        this.vLoginType = _vLoginType;
    }

    public void setOpType(ArrayList<String> _vOpType) {
        this.vOpType = _vOpType;
    }


    /**
     * Feeds each field's own initial value back through its setter in tag order. A new instance
     * therefore keeps the initializer values: empty strings, zeros, bIsVertical true, and null
     * lists and map.
     */
    public CloudGameViewCardGameSubModuleDataBase() {
        this.setSubModulePicUrl(this.sSubModulePicUrl);
        this.setGameName(this.sGameName);
        this.setVideoUrl(this.sVideoUrl);
        this.setGameId(this.sGameId);
        this.setEvaluation(this.sEvaluation);
        this.setIGNScore(this.iIGNScore);
        this.setLabels(this.vLabels);
        this.setWebPic(this.sWebPic);
        this.setMobilePic(this.sMobilePic);
        this.setH5Action(this.sH5Action);
        this.setGameType(this.iGameType);
        this.setOpType(this.vOpType);
        this.setIsVertical(this.bIsVertical);
        this.setDIGNScore(this.dIGNScore);
        this.setLabel(this.vLabel);
        this.setLoginType(this.vLoginType);
        this.setTrialType(this.iTrialType);
        this.setCodeRateType(this.iCodeRateType);
        this.setTrialGuideAction(this.sTrialGuideAction);
        this.setMasterGameId(this.sMasterGameId);
        this.setCornerMarks(this.vCornerMark);
        this.setGameStatus(this.iGameStatus);
        this.setAIType(this.iAIType);
        this.setAIUIInfo(this.vAIUIInfo);
        this.setOnlineTime(this.lOnlineTime);
        this.setOnlineTimeViewType(this.iOnlineTimeViewType);
        this.setMainCover(this.sMainCover);
        this.setDesc(this.sDesc);
        this.setSummary(this.sSummary);
        this.setSubModuleTitle(this.sSubModuleTitle);
        this.setSubModuleDesc(this.sSubModuleDesc);
        this.setExtraKVData(this.mpExtraKVData);
    }

    public void setIsVertical(boolean _bIsVertical) {
        this.bIsVertical = _bIsVertical;
    }

    public void setDIGNScore(double _dIGNScore) {
        this.dIGNScore = _dIGNScore;
    }

    public void setAIType(int _iAIType) {
        this.iAIType = _iAIType;
    }

    /**
     * Returns the result of super.clone(), or null if that call throws CloneNotSupportedException,
     * so callers should check for null before casting.
     */
    @Override
    public Object clone() {
        Object _o = null;

        try {
            _o = super.clone();
        } catch (CloneNotSupportedException _e) {
            ;
        }

        return _o;
    }

    public void setCodeRateType(int _iCodeRateType) {
        this.iCodeRateType = _iCodeRateType;
    }

    /**
     * Appends every field, labelled with its name, to _os in tag order at nesting depth _level.
     * JceDisplayer renders the list elements and nested structs itself.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sSubModulePicUrl, "sSubModulePicUrl");
        _ds.display(this.sGameName, "sGameName");
        _ds.display(this.sVideoUrl, "sVideoUrl");
        _ds.display(this.sGameId, "sGameId");
        _ds.display(this.sEvaluation, "sEvaluation");
        _ds.display(this.iIGNScore, "iIGNScore");
        _ds.display(this.vLabels, "vLabels");
        _ds.display(this.sWebPic, "sWebPic");
        _ds.display(this.sMobilePic, "sMobilePic");
        _ds.display(this.sH5Action, "sH5Action");
        _ds.display(this.iGameType, "iGameType");
        _ds.display(this.vOpType, "vOpType");
        _ds.display(this.bIsVertical, "bIsVertical");
        _ds.display(this.dIGNScore, "dIGNScore");
        _ds.display(this.vLabel, "vLabel");
        _ds.display(this.vLoginType, "vLoginType");
        _ds.display(this.iTrialType, "iTrialType");
        _ds.display(this.iCodeRateType, "iCodeRateType");
        _ds.display(this.sTrialGuideAction, "sTrialGuideAction");
        _ds.display(this.sMasterGameId, "sMasterGameId");
        _ds.display(this.vCornerMark, "vCornerMark");
        _ds.display(this.iGameStatus, "iGameStatus");
        _ds.display(this.iAIType, "iAIType");
        _ds.display(this.vAIUIInfo, "vAIUIInfo");
        _ds.display(this.lOnlineTime, "lOnlineTime");
        _ds.display(this.iOnlineTimeViewType, "iOnlineTimeViewType");
        _ds.display(this.sMainCover, "sMainCover");
        _ds.display(this.sDesc, "sDesc");
        _ds.display(this.sSummary, "sSummary");
        _ds.display(this.sSubModuleTitle, "sSubModuleTitle");
        _ds.display(this.sSubModuleDesc, "sSubModuleDesc");
        _ds.display(this.mpExtraKVData, "mpExtraKVData");
    }

    public void setGameStatus(int _iGameStatus) {
        this.iGameStatus = _iGameStatus;
    }

    /**
     * Requires the exact same class, so an instance of a subclass never equals an instance of this
     * class. It then compares all 32 fields in tag order with JceUtil.equals.
     */
    @Override
    public boolean equals(Object _o) {
        if(this == _o) {
            return true;
        } else if(_o == null) {
            return false;
        } else if(CloudGameViewCardGameSubModuleDataBase.class != _o.getClass()) {
            return false;
        } else {
            CloudGameViewCardGameSubModuleDataBase _t = (CloudGameViewCardGameSubModuleDataBase)_o;
            // The nested ternaries work as an AND chain: each "!equals ? false : (...)" step
            // returns false at the first mismatch and otherwise moves to the next field, and the
            // last step (mpExtraKVData) gives the result. Any new field must be added here and in
            // hashCode.
            return !JceUtil.equals(this.sSubModulePicUrl, _t.sSubModulePicUrl)?false:(!JceUtil.equals(this.sGameName, _t.sGameName)?false:(!JceUtil.equals(this.sVideoUrl, _t.sVideoUrl)?false:(!JceUtil.equals(this.sGameId, _t.sGameId)?false:(!JceUtil.equals(this.sEvaluation, _t.sEvaluation)?false:(!JceUtil.equals(this.iIGNScore, _t.iIGNScore)?false:(!JceUtil.equals(this.vLabels, _t.vLabels)?false:(!JceUtil.equals(this.sWebPic, _t.sWebPic)?false:(!JceUtil.equals(this.sMobilePic, _t.sMobilePic)?false:(!JceUtil.equals(this.sH5Action, _t.sH5Action)?false:(!JceUtil.equals(this.iGameType, _t.iGameType)?false:(!JceUtil.equals(this.vOpType, _t.vOpType)?false:(!JceUtil.equals(this.bIsVertical, _t.bIsVertical)?false:(!JceUtil.equals(this.dIGNScore, _t.dIGNScore)?false:(!JceUtil.equals(this.vLabel, _t.vLabel)?false:(!JceUtil.equals(this.vLoginType, _t.vLoginType)?false:(!JceUtil.equals(this.iTrialType, _t.iTrialType)?false:(!JceUtil.equals(this.iCodeRateType, _t.iCodeRateType)?false:(!JceUtil.equals(this.sTrialGuideAction, _t.sTrialGuideAction)?false:(!JceUtil.equals(this.sMasterGameId, _t.sMasterGameId)?false:(!JceUtil.equals(this.vCornerMark, _t.vCornerMark)?false:(!JceUtil.equals(this.iGameStatus, _t.iGameStatus)?false:(!JceUtil.equals(this.iAIType, _t.iAIType)?false:(!JceUtil.equals(this.vAIUIInfo, _t.vAIUIInfo)?false:(!JceUtil.equals(this.lOnlineTime, _t.lOnlineTime)?false:(!JceUtil.equals(this.iOnlineTimeViewType, _t.iOnlineTimeViewType)?false:(!JceUtil.equals(this.sMainCover, _t.sMainCover)?false:(!JceUtil.equals(this.sDesc, _t.sDesc)?false:(!JceUtil.equals(this.sSummary, _t.sSummary)?false:(!JceUtil.equals(this.sSubModuleTitle, _t.sSubModuleTitle)?false:(!JceUtil.equals(this.sSubModuleDesc, _t.sSubModuleDesc)?false:JceUtil.equals(this.mpExtraKVData, _t.mpExtraKVData)))))))))))))))))))))))))))))));
        }
    }

    public void setGameType(int _iGameType) {
        this.iGameType = _iGameType;
    }

    public void setIGNScore(int _iIGNScore) {
        this.iIGNScore = _iIGNScore;
    }

    public void setOnlineTimeViewType(int _iOnlineTimeViewType) {
        this.iOnlineTimeViewType = _iOnlineTimeViewType;
    }

    /**
     * Hashes the same 32 fields in the same order as equals and combines them with
     * Arrays.hashCode, so equal structs get equal hashes. Changing a field after the struct is
     * stored in a hash-based collection changes its hash.
     */
    @Override
    public int hashCode() {
        int[] _result = new int[]{JceUtil.hashCode(this.sSubModulePicUrl), JceUtil.hashCode(this.sGameName), JceUtil.hashCode(this.sVideoUrl), JceUtil.hashCode(this.sGameId), JceUtil.hashCode(this.sEvaluation), JceUtil.hashCode(this.iIGNScore), JceUtil.hashCode(this.vLabels), JceUtil.hashCode(this.sWebPic), JceUtil.hashCode(this.sMobilePic), JceUtil.hashCode(this.sH5Action), JceUtil.hashCode(this.iGameType), JceUtil.hashCode(this.vOpType), JceUtil.hashCode(this.bIsVertical), JceUtil.hashCode(this.dIGNScore), JceUtil.hashCode(this.vLabel), JceUtil.hashCode(this.vLoginType), JceUtil.hashCode(this.iTrialType), JceUtil.hashCode(this.iCodeRateType), JceUtil.hashCode(this.sTrialGuideAction), JceUtil.hashCode(this.sMasterGameId), JceUtil.hashCode(this.vCornerMark), JceUtil.hashCode(this.iGameStatus), JceUtil.hashCode(this.iAIType), JceUtil.hashCode(this.vAIUIInfo), JceUtil.hashCode(this.lOnlineTime), JceUtil.hashCode(this.iOnlineTimeViewType), JceUtil.hashCode(this.sMainCover), JceUtil.hashCode(this.sDesc), JceUtil.hashCode(this.sSummary), JceUtil.hashCode(this.sSubModuleTitle), JceUtil.hashCode(this.sSubModuleDesc), JceUtil.hashCode(this.mpExtraKVData)};
        return Arrays.hashCode(_result);
    }

    public void setTrialType(int _iTrialType) {
        this.iTrialType = _iTrialType;
    }

    public void setOnlineTime(long _lOnlineTime) {
        this.lOnlineTime = _lOnlineTime;
    }

    public void setExtraKVData(Map<String, String> _mpExtraKVData) {
        this.mpExtraKVData = _mpExtraKVData;
    }

    public void setDesc(String _sDesc) {
        this.sDesc = _sDesc;
    }

    public void setEvaluation(String _sEvaluation) {
        this.sEvaluation = _sEvaluation;
    }

    public void setGameId(String _sGameId) {
        this.sGameId = _sGameId;
    }

    public void setGameName(String _sGameName) {
        this.sGameName = _sGameName;
    }

    public void setH5Action(String _sH5Action) {
        this.sH5Action = _sH5Action;
    }

    public void setMainCover(String _sMainCover) {
        this.sMainCover = _sMainCover;
    }

    public void setMasterGameId(String _sMasterGameId) {
        this.sMasterGameId = _sMasterGameId;
    }

    /**
     * Reads tags 0 to 31 from _is with none marked required and stores each value through its
     * setter. Primitive reads pass the field's current value as the default. List and map reads
     * pass a one-element static template that tells the stream which element type to build.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.setSubModulePicUrl(_is.readString(0, false));
        this.setGameName(_is.readString(1, false));
        this.setVideoUrl(_is.readString(2, false));
        this.setGameId(_is.readString(3, false));
        this.setEvaluation(_is.readString(4, false));
        this.setIGNScore(_is.read(this.iIGNScore, 5, false));
        // Builds the tag 6 template once: a list holding one empty string marks the elements as
        // strings. The same lazy pattern is repeated for tags 11, 14, 15, 20, 23 and 31.
        if(defaultLabels == null) {
            defaultLabels = new ArrayList();
            defaultLabels.add("");
        }

        // The raw ArrayList cast is needed because read returns the template's static type. The
        // decoded list replaces vLabels entirely; nothing is appended to an existing list.
        this.setLabels((ArrayList)_is.read(defaultLabels, 6, false));
        this.setWebPic(_is.readString(7, false));
        this.setMobilePic(_is.readString(8, false));
        this.setH5Action(_is.readString(9, false));
        this.setGameType(_is.read(this.iGameType, 10, false));
        if(defaultOpTypes == null) {
            defaultOpTypes = new ArrayList();
            defaultOpTypes.add("");
        }

        this.setOpType((ArrayList)_is.read(defaultOpTypes, 11, false));
        // Because the current value (true after construction) is the fallback, input without tag
        // 12 leaves bIsVertical true rather than false.
        this.setIsVertical(_is.read(this.bIsVertical, 12, false));
        this.setDIGNScore(_is.read(this.dIGNScore, 13, false));
        // The template element here is an empty CloudGameClassifiedGameLibLabel, so each element
        // under tag 14 is decoded as a nested struct of that type. Tag 20 below does the same with
        // CloudGameCoverCornerMark.
        if(defaultLabel == null) {
            defaultLabel = new ArrayList();
            CloudGameClassifiedGameLibLabel _label = new CloudGameClassifiedGameLibLabel();
            defaultLabel.add(_label);
        }

        this.setLabel((ArrayList)_is.read(defaultLabel, 14, false));
        if(defaultLoginTypes == null) {
            defaultLoginTypes = new ArrayList();
            defaultLoginTypes.add("");
        }

        this.setLoginType((ArrayList)_is.read(defaultLoginTypes, 15, false));
        this.setTrialType(_is.read(this.iTrialType, 16, false));
        this.setCodeRateType(_is.read(this.iCodeRateType, 17, false));
        this.setTrialGuideAction(_is.readString(18, false));
        this.setMasterGameId(_is.readString(19, false));
        if(defaultCornerMarks == null) {
            defaultCornerMarks = new ArrayList();
            CloudGameCoverCornerMark _cornerMark = new CloudGameCoverCornerMark();
            defaultCornerMarks.add(_cornerMark);
        }

        this.setCornerMarks((ArrayList)_is.read(defaultCornerMarks, 20, false));
        this.setGameStatus(_is.read(this.iGameStatus, 21, false));
        this.setAIType(_is.read(this.iAIType, 22, false));
        // The autoboxed zero marks the elements under tag 23 as Integer values.
        if(defaultAIUIInfo == null) {
            defaultAIUIInfo = new ArrayList();
            Integer _zero = 0;
            defaultAIUIInfo.add(_zero);
        }

        this.setAIUIInfo((ArrayList)_is.read(defaultAIUIInfo, 23, false));
        this.setOnlineTime(_is.read(this.lOnlineTime, 24, false));
        this.setOnlineTimeViewType(_is.read(this.iOnlineTimeViewType, 25, false));
        this.setMainCover(_is.readString(26, false));
        this.setDesc(_is.readString(27, false));
        this.setSummary(_is.readString(28, false));
        this.setSubModuleTitle(_is.readString(29, false));
        this.setSubModuleDesc(_is.readString(30, false));
        // A single entry mapping an empty key to an empty value tells the reader that both keys
        // and values under tag 31 are strings.
        if(defaultExtraKVData == null) {
            defaultExtraKVData = new HashMap();
            defaultExtraKVData.put("", "");
        }

        this.setExtraKVData((Map)_is.read(defaultExtraKVData, 31, false));
    }

    public void setMobilePic(String _sMobilePic) {
        this.sMobilePic = _sMobilePic;
    }

    public void setSubModuleDesc(String _sSubModuleDesc) {
        this.sSubModuleDesc = _sSubModuleDesc;
    }

    public void setSubModulePicUrl(String _sSubModulePicUrl) {
        this.sSubModulePicUrl = _sSubModulePicUrl;
    }

    public void setSubModuleTitle(String _sSubModuleTitle) {
        this.sSubModuleTitle = _sSubModuleTitle;
    }

    public void setSummary(String _sSummary) {
        this.sSummary = _sSummary;
    }

    /**
     * Encodes each field under the same tag readFrom reads it from. A null string, list or map
     * leaves its tag out of the output, while the int, boolean, double and long fields are written
     * every time, even at zero.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if(this.sSubModulePicUrl != null) {
            _os.write(this.sSubModulePicUrl, 0);
        }

        if(this.sGameName != null) {
            _os.write(this.sGameName, 1);
        }

        if(this.sVideoUrl != null) {
            _os.write(this.sVideoUrl, 2);
        }

        if(this.sGameId != null) {
            _os.write(this.sGameId, 3);
        }

        if(this.sEvaluation != null) {
            _os.write(this.sEvaluation, 4);
        }

        _os.write(this.iIGNScore, 5);
        if(this.vLabels != null) {
            _os.write(this.vLabels, 6);
        }

        if(this.sWebPic != null) {
            _os.write(this.sWebPic, 7);
        }

        if(this.sMobilePic != null) {
            _os.write(this.sMobilePic, 8);
        }

        if(this.sH5Action != null) {
            _os.write(this.sH5Action, 9);
        }

        _os.write(this.iGameType, 10);
        if(this.vOpType != null) {
            _os.write(this.vOpType, 11);
        }

        _os.write(this.bIsVertical, 12);
        // dIGNScore under tag 13 is a separate double, not the int iIGNScore written under tag 5,
        // and both are always written.
        _os.write(this.dIGNScore, 13);
        if(this.vLabel != null) {
            _os.write(this.vLabel, 14);
        }

        if(this.vLoginType != null) {
            _os.write(this.vLoginType, 15);
        }

        _os.write(this.iTrialType, 16);
        _os.write(this.iCodeRateType, 17);
        if(this.sTrialGuideAction != null) {
            _os.write(this.sTrialGuideAction, 18);
        }

        if(this.sMasterGameId != null) {
            _os.write(this.sMasterGameId, 19);
        }

        if(this.vCornerMark != null) {
            _os.write(this.vCornerMark, 20);
        }

        _os.write(this.iGameStatus, 21);
        _os.write(this.iAIType, 22);
        if(this.vAIUIInfo != null) {
            _os.write(this.vAIUIInfo, 23);
        }

        _os.write(this.lOnlineTime, 24);
        _os.write(this.iOnlineTimeViewType, 25);
        if(this.sMainCover != null) {
            _os.write(this.sMainCover, 26);
        }

        if(this.sDesc != null) {
            _os.write(this.sDesc, 27);
        }

        if(this.sSummary != null) {
            _os.write(this.sSummary, 28);
        }

        if(this.sSubModuleTitle != null) {
            _os.write(this.sSubModuleTitle, 29);
        }

        if(this.sSubModuleDesc != null) {
            _os.write(this.sSubModuleDesc, 30);
        }

        // Tag 31 is the last one. Adding a field means picking an unused tag and adding matching
        // lines here, in readFrom, equals, hashCode and display.
        if(this.mpExtraKVData != null) {
            _os.write(this.mpExtraKVData, 31);
        }

    }

    /**
     * Returns 0, meaning the parcel carries only a byte array and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the struct with writeTo and writes the JCE bytes as a single byte array; flags are
     * not used. CREATOR reads exactly that array back, so the two sides must stay symmetric.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * A null value here makes writeTo skip tag 18.
     */
    public void setTrialGuideAction(String _sTrialGuideAction) {
        this.sTrialGuideAction = _sTrialGuideAction;
    }

    public void setVideoUrl(String _sVideoUrl) {
        this.sVideoUrl = _sVideoUrl;
    }

    /**
     * A null value here makes writeTo skip tag 7. A value that readFrom sets to null is likewise
     * left out when the struct is encoded again.
     */
    public void setWebPic(String _sWebPic) {
        this.sWebPic = _sWebPic;
    }
}
