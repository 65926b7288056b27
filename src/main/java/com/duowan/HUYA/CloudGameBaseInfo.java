/*
 * Holds one cloud game's descriptive record (names, pictures, keyword and label lists, scores,
 * trial and status codes, and an optional nested HaiMaCloudInfo) and converts it to and from the
 * JCE tagged binary format. readFrom decodes tags 0 to 37 into the fields through the setters.
 * writeTo encodes the same fields under the same tag numbers, so the two methods must stay in
 * step. Android parcelling sits on top of this: writeToParcel runs writeTo and stores the bytes,
 * and CREATOR reads those bytes back through readFrom. Decoding uses static cache_ templates that
 * are shared by all instances and created on the first readFrom call.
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
 * Extending JceStruct lets the JCE streams write and read this record as a nested struct.
 * Parcelable lets it travel in Android intents and bundles as one JCE-encoded byte array.
 */
public class CloudGameBaseInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static templates shared by every instance. readFrom creates each one lazily with a single
     * placeholder element (an empty string, a default object or 0) and passes it to
     * JceInputStream.read as the template for that list tag. After creation they are only read
     * from.
     */
    public static ArrayList<String> cache_vGameKeyword;
    public static ArrayList<String> cache_vGameLabel;
    public static ArrayList<String> cache_vGamePlatform;
    public static ArrayList<String> cache_vOpType;
    public static ArrayList<String> cache_vLoginType;
    public static ArrayList<CloudGamePreviewInfo> cache_vPreviewInfo;
    public static ArrayList<CloudGameCoverCornerMark> cache_vCornerMark;
    public static ArrayList<CloudGameClassifiedGameLibLabel> cache_vLabel;
    public static ArrayList<Integer> cache_vAIUIInfo;
    /**
     * Template object that readFrom passes to the stream when decoding the nested struct at tag
     * 36.
     */
    public static HaiMaCloudInfo cache_tHaiMaInfo;
    /**
     * Rebuilds an instance from the byte array that writeToParcel stored. The bytes must be the
     * JCE encoding produced by writeTo, because they go straight into readFrom on a freshly
     * constructed object.
     */
    public static final Creator<CloudGameBaseInfo> CREATOR = new Creator<CloudGameBaseInfo>() {
        @Override
        public CloudGameBaseInfo createFromParcel(Parcel parcel) {
            // Reads back the single length-prefixed array written by writeByteArray, so the parcel
            // must be positioned at that array.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // warp attaches the byte array to the stream before readFrom begins, so decoding
            // starts at the first encoded tag.
            jceInputStream.warp(bytes);
            CloudGameBaseInfo gameBaseInfo = new CloudGameBaseInfo();
            // Primitive fields whose tags are missing from the bytes keep the constructor
            // defaults, because readFrom passes each current value as the fallback.
            gameBaseInfo.readFrom(jceInputStream);
            return gameBaseInfo;
        }

        @Override
        public CloudGameBaseInfo[] newArray(int size) {
            return new CloudGameBaseInfo[size];
        }
    };
    /**
     * String fields start as "" rather than null, so writeTo includes their tags unless a caller
     * sets them to null.
     */
    public String sGamePackage = "";

    public String sGameName = "";

    public String sEngName = "";

    /**
     * List fields start as null, so a new object writes none of tags 3, 7, 8, 9, 10, 19, 21, 24 or
     * 33 until a list is set.
     */
    public ArrayList<String> vGameKeyword = null;

    public String sDesc = "";

    public String sWebPic = "";

    public String sMobilePic = "";

    public ArrayList<String> vGameLabel = null;

    public ArrayList<String> vGamePlatform = null;

    public ArrayList<String> vOpType = null;

    public ArrayList<String> vLoginType = null;

    /**
     * bIsVertical (true) and iSupportLow (1) are the only primitive fields whose default is not
     * zero. These defaults survive readFrom whenever tags 11 or 37 are absent from the input.
     */
    public boolean bIsVertical = true;

    public int iGameType = 0;

    public int iMouseType = 0;

    public String sEvaluation = "";

    /**
     * The int score at tag 15 and the double score dIGNScore at tag 22 are stored independently.
     * setIGNScore and setIGNScoreDecimal each change only their own field.
     */
    public int iIGNScore = 0;

    public String sSummary = "";

    public String sDeveloper = "";

    public String sPublisher = "";

    public ArrayList<CloudGamePreviewInfo> vPreviewInfo = null;

    public long lPublishTime = 0L;

    public ArrayList<CloudGameCoverCornerMark> vCornerMark = null;

    public double dIGNScore = 0.0d;

    public int iGameLoginType = 0;

    public ArrayList<CloudGameClassifiedGameLibLabel> vLabel = null;

    public int iMultiplayerNum = 0;

    public int iTrialType = 0;

    public int iCodeRateType = 0;

    public String sTrialGuideAction = "";

    public String sMasterGameId = "";

    public int iGameStatus = 0;

    public String sMainCover = "";

    public int iAIType = 0;

    public ArrayList<Integer> vAIUIInfo = null;

    public long lOnlineTime = 0L;

    public int iOnlineTimeViewType = 0;

    /**
     * Null by default, so tag 36 is left out of writeTo's output until a value is set.
     */
    public HaiMaCloudInfo tHaiMaInfo = null;

    public int iSupportLow = 1;

    /**
     * Field initializers run before this body, so each setter call stores the value the field
     * already holds and the object ends with the defaults declared above. Because the calls go
     * through public setters, a subclass that overrides one would have it invoked during
     * construction.
     */
    public CloudGameBaseInfo() {
        setGamePackage(this.sGamePackage);
        setGameName(this.sGameName);
        setEngName(this.sEngName);
        setGameKeywords(this.vGameKeyword);
        setDesc(this.sDesc);
        setWebPic(this.sWebPic);
        setMobilePic(this.sMobilePic);
        setGameLabels(this.vGameLabel);
        setGamePlatforms(this.vGamePlatform);
        setOpTypes(this.vOpType);
        setLoginTypes(this.vLoginType);
        setIsVertical(this.bIsVertical);
        setGameType(this.iGameType);
        setMouseType(this.iMouseType);
        setEvaluation(this.sEvaluation);
        setIGNScore(this.iIGNScore);
        setSummary(this.sSummary);
        setDeveloper(this.sDeveloper);
        setPublisher(this.sPublisher);
        setPreviewInfos(this.vPreviewInfo);
        setPublishTime(this.lPublishTime);
        setCornerMarks(this.vCornerMark);
        setIGNScoreDecimal(this.dIGNScore);
        setGameLoginType(this.iGameLoginType);
        setLabels(this.vLabel);
        setMultiplayerNum(this.iMultiplayerNum);
        setTrialType(this.iTrialType);
        setCodeRateType(this.iCodeRateType);
        setTrialGuideAction(this.sTrialGuideAction);
        setMasterGameId(this.sMasterGameId);
        setGameStatus(this.iGameStatus);
        setMainCover(this.sMainCover);
        setAIType(this.iAIType);
        setAIUIInfo(this.vAIUIInfo);
        setOnlineTime(this.lOnlineTime);
        setOnlineTimeViewType(this.iOnlineTimeViewType);
        setHaiMaInfo(this.tHaiMaInfo);
        setSupportLow(this.iSupportLow);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.sGamePackage, "sGamePackage");
        jceDisplayer.display(this.sGameName, "sGameName");
        jceDisplayer.display(this.sEngName, "sEngName");
        jceDisplayer.display(this.vGameKeyword, "vGameKeyword");
        jceDisplayer.display(this.sDesc, "sDesc");
        jceDisplayer.display(this.sWebPic, "sWebPic");
        jceDisplayer.display(this.sMobilePic, "sMobilePic");
        jceDisplayer.display(this.vGameLabel, "vGameLabel");
        jceDisplayer.display(this.vGamePlatform, "vGamePlatform");
        jceDisplayer.display(this.vOpType, "vOpType");
        jceDisplayer.display(this.vLoginType, "vLoginType");
        jceDisplayer.display(this.bIsVertical, "bIsVertical");
        jceDisplayer.display(this.iGameType, "iGameType");
        jceDisplayer.display(this.iMouseType, "iMouseType");
        jceDisplayer.display(this.sEvaluation, "sEvaluation");
        jceDisplayer.display(this.iIGNScore, "iIGNScore");
        jceDisplayer.display(this.sSummary, "sSummary");
        jceDisplayer.display(this.sDeveloper, "sDeveloper");
        jceDisplayer.display(this.sPublisher, "sPublisher");
        jceDisplayer.display(this.vPreviewInfo, "vPreviewInfo");
        jceDisplayer.display(this.lPublishTime, "lPublishTime");
        jceDisplayer.display(this.vCornerMark, "vCornerMark");
        jceDisplayer.display(this.dIGNScore, "dIGNScore");
        jceDisplayer.display(this.iGameLoginType, "iGameLoginType");
        jceDisplayer.display(this.vLabel, "vLabel");
        jceDisplayer.display(this.iMultiplayerNum, "iMultiplayerNum");
        jceDisplayer.display(this.iTrialType, "iTrialType");
        jceDisplayer.display(this.iCodeRateType, "iCodeRateType");
        jceDisplayer.display(this.sTrialGuideAction, "sTrialGuideAction");
        jceDisplayer.display(this.sMasterGameId, "sMasterGameId");
        jceDisplayer.display(this.iGameStatus, "iGameStatus");
        jceDisplayer.display(this.sMainCover, "sMainCover");
        jceDisplayer.display(this.iAIType, "iAIType");
        jceDisplayer.display(this.vAIUIInfo, "vAIUIInfo");
        jceDisplayer.display(this.lOnlineTime, "lOnlineTime");
        jceDisplayer.display(this.iOnlineTimeViewType, "iOnlineTimeViewType");
        jceDisplayer.display(this.tHaiMaInfo, "tHaiMaInfo");
        jceDisplayer.display(this.iSupportLow, "iSupportLow");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        // Compares exact classes rather than using instanceof, so an instance of a subclass is
        // never equal to a plain CloudGameBaseInfo.
        if (CloudGameBaseInfo.class != object.getClass()) {
            return false;
        }
        CloudGameBaseInfo gameBaseInfo = (CloudGameBaseInfo) object;
        // Checks fields in tag order and stops at the first mismatch. hashCode must cover this
        // same field list for equal objects to hash alike.
        return JceUtil.equals(this.sGamePackage, gameBaseInfo.sGamePackage) && JceUtil.equals(this.sGameName, gameBaseInfo.sGameName) && JceUtil.equals(this.sEngName, gameBaseInfo.sEngName) && JceUtil.equals(this.vGameKeyword, gameBaseInfo.vGameKeyword) && JceUtil.equals(this.sDesc, gameBaseInfo.sDesc) && JceUtil.equals(this.sWebPic, gameBaseInfo.sWebPic) && JceUtil.equals(this.sMobilePic, gameBaseInfo.sMobilePic) && JceUtil.equals(this.vGameLabel, gameBaseInfo.vGameLabel) && JceUtil.equals(this.vGamePlatform, gameBaseInfo.vGamePlatform) && JceUtil.equals(this.vOpType, gameBaseInfo.vOpType) && JceUtil.equals(this.vLoginType, gameBaseInfo.vLoginType) && JceUtil.equals(this.bIsVertical, gameBaseInfo.bIsVertical) && JceUtil.equals(this.iGameType, gameBaseInfo.iGameType) && JceUtil.equals(this.iMouseType, gameBaseInfo.iMouseType) && JceUtil.equals(this.sEvaluation, gameBaseInfo.sEvaluation) && JceUtil.equals(this.iIGNScore, gameBaseInfo.iIGNScore) && JceUtil.equals(this.sSummary, gameBaseInfo.sSummary) && JceUtil.equals(this.sDeveloper, gameBaseInfo.sDeveloper) && JceUtil.equals(this.sPublisher, gameBaseInfo.sPublisher) && JceUtil.equals(this.vPreviewInfo, gameBaseInfo.vPreviewInfo) && JceUtil.equals(this.lPublishTime, gameBaseInfo.lPublishTime) && JceUtil.equals(this.vCornerMark, gameBaseInfo.vCornerMark) && JceUtil.equals(this.dIGNScore, gameBaseInfo.dIGNScore) && JceUtil.equals(this.iGameLoginType, gameBaseInfo.iGameLoginType) && JceUtil.equals(this.vLabel, gameBaseInfo.vLabel) && JceUtil.equals(this.iMultiplayerNum, gameBaseInfo.iMultiplayerNum) && JceUtil.equals(this.iTrialType, gameBaseInfo.iTrialType) && JceUtil.equals(this.iCodeRateType, gameBaseInfo.iCodeRateType) && JceUtil.equals(this.sTrialGuideAction, gameBaseInfo.sTrialGuideAction) && JceUtil.equals(this.sMasterGameId, gameBaseInfo.sMasterGameId) && JceUtil.equals(this.iGameStatus, gameBaseInfo.iGameStatus) && JceUtil.equals(this.sMainCover, gameBaseInfo.sMainCover) && JceUtil.equals(this.iAIType, gameBaseInfo.iAIType) && JceUtil.equals(this.vAIUIInfo, gameBaseInfo.vAIUIInfo) && JceUtil.equals(this.lOnlineTime, gameBaseInfo.lOnlineTime) && JceUtil.equals(this.iOnlineTimeViewType, gameBaseInfo.iOnlineTimeViewType) && JceUtil.equals(this.tHaiMaInfo, gameBaseInfo.tHaiMaInfo) && JceUtil.equals(this.iSupportLow, gameBaseInfo.iSupportLow);
    }

    /**
     * Returns the stored list itself, so changes made through the returned reference change this
     * object and what writeTo encodes.
     */
    public ArrayList<CloudGameCoverCornerMark> getCornerMarks() {
        return this.vCornerMark;
    }

    /**
     * Returns the current package string. This is "" on a new object, or whatever readFrom or
     * setGamePackage last stored.
     */
    public String getGamePackage() {
        return this.sGamePackage;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sGamePackage), JceUtil.hashCode(this.sGameName), JceUtil.hashCode(this.sEngName), JceUtil.hashCode(this.vGameKeyword), JceUtil.hashCode(this.sDesc), JceUtil.hashCode(this.sWebPic), JceUtil.hashCode(this.sMobilePic), JceUtil.hashCode(this.vGameLabel), JceUtil.hashCode(this.vGamePlatform), JceUtil.hashCode(this.vOpType), JceUtil.hashCode(this.vLoginType), JceUtil.hashCode(this.bIsVertical), JceUtil.hashCode(this.iGameType), JceUtil.hashCode(this.iMouseType), JceUtil.hashCode(this.sEvaluation), JceUtil.hashCode(this.iIGNScore), JceUtil.hashCode(this.sSummary), JceUtil.hashCode(this.sDeveloper), JceUtil.hashCode(this.sPublisher), JceUtil.hashCode(this.vPreviewInfo), JceUtil.hashCode(this.lPublishTime), JceUtil.hashCode(this.vCornerMark), JceUtil.hashCode(this.dIGNScore), JceUtil.hashCode(this.iGameLoginType), JceUtil.hashCode(this.vLabel), JceUtil.hashCode(this.iMultiplayerNum), JceUtil.hashCode(this.iTrialType), JceUtil.hashCode(this.iCodeRateType), JceUtil.hashCode(this.sTrialGuideAction), JceUtil.hashCode(this.sMasterGameId), JceUtil.hashCode(this.iGameStatus), JceUtil.hashCode(this.sMainCover), JceUtil.hashCode(this.iAIType), JceUtil.hashCode(this.vAIUIInfo), JceUtil.hashCode(this.lOnlineTime), JceUtil.hashCode(this.iOnlineTimeViewType), JceUtil.hashCode(this.tHaiMaInfo), JceUtil.hashCode(this.iSupportLow)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        setGamePackage(jceInputStream.readString(0, false));
        setGameName(jceInputStream.readString(1, false));
        setEngName(jceInputStream.readString(2, false));
        // Builds the keyword template once. Its single empty-string element only signals that tag
        // 3 holds a list of strings and is never copied into the result.
        if (cache_vGameKeyword == null) {
            ArrayList<String> keywords = new ArrayList<>();
            cache_vGameKeyword = keywords;
            keywords.add("");
        }
        // read returns Object, so the raw ArrayList cast is unchecked. The element type actually
        // decoded follows the template's placeholder.
        setGameKeywords((ArrayList) jceInputStream.read(cache_vGameKeyword, 3, false));
        setDesc(jceInputStream.readString(4, false));
        setWebPic(jceInputStream.readString(5, false));
        setMobilePic(jceInputStream.readString(6, false));
        if (cache_vGameLabel == null) {
            ArrayList<String> labels = new ArrayList<>();
            cache_vGameLabel = labels;
            labels.add("");
        }
        setGameLabels((ArrayList) jceInputStream.read(cache_vGameLabel, 7, false));
        if (cache_vGamePlatform == null) {
            ArrayList<String> platforms = new ArrayList<>();
            cache_vGamePlatform = platforms;
            platforms.add("");
        }
        setGamePlatforms((ArrayList) jceInputStream.read(cache_vGamePlatform, 8, false));
        if (cache_vOpType == null) {
            ArrayList<String> opTypes = new ArrayList<>();
            cache_vOpType = opTypes;
            opTypes.add("");
        }
        setOpTypes((ArrayList) jceInputStream.read(cache_vOpType, 9, false));
        if (cache_vLoginType == null) {
            ArrayList<String> loginTypes = new ArrayList<>();
            cache_vLoginType = loginTypes;
            loginTypes.add("");
        }
        setLoginTypes((ArrayList) jceInputStream.read(cache_vLoginType, 10, false));
        setIsVertical(jceInputStream.read(this.bIsVertical, 11, false));
        setGameType(jceInputStream.read(this.iGameType, 12, false));
        setMouseType(jceInputStream.read(this.iMouseType, 13, false));
        setEvaluation(jceInputStream.readString(14, false));
        setIGNScore(jceInputStream.read(this.iIGNScore, 15, false));
        setSummary(jceInputStream.readString(16, false));
        setDeveloper(jceInputStream.readString(17, false));
        setPublisher(jceInputStream.readString(18, false));
        // The template for tag 19 holds one default-constructed CloudGamePreviewInfo, which tells
        // the stream to decode each element as that struct.
        if (cache_vPreviewInfo == null) {
            cache_vPreviewInfo = new ArrayList<>();
            cache_vPreviewInfo.add(new CloudGamePreviewInfo());
        }
        setPreviewInfos((ArrayList) jceInputStream.read(cache_vPreviewInfo, 19, false));
        setPublishTime(jceInputStream.read(this.lPublishTime, 20, false));
        // The same lazy pattern as the preview list, with a default CloudGameCoverCornerMark as
        // the element template for tag 21.
        if (cache_vCornerMark == null) {
            cache_vCornerMark = new ArrayList<>();
            cache_vCornerMark.add(new CloudGameCoverCornerMark());
        }
        setCornerMarks((ArrayList) jceInputStream.read(cache_vCornerMark, 21, false));
        // Decodes the double score, with the current dIGNScore as the fallback when tag 22 is
        // absent.
        setIGNScoreDecimal(jceInputStream.read(this.dIGNScore, 22, false));
        setGameLoginType(jceInputStream.read(this.iGameLoginType, 23, false));
        // Element template for tag 24, a default CloudGameClassifiedGameLibLabel.
        if (cache_vLabel == null) {
            cache_vLabel = new ArrayList<>();
            cache_vLabel.add(new CloudGameClassifiedGameLibLabel());
        }
        setLabels((ArrayList) jceInputStream.read(cache_vLabel, 24, false));
        setMultiplayerNum(jceInputStream.read(this.iMultiplayerNum, 25, false));
        setTrialType(jceInputStream.read(this.iTrialType, 26, false));
        setCodeRateType(jceInputStream.read(this.iCodeRateType, 27, false));
        setTrialGuideAction(jceInputStream.readString(28, false));
        setMasterGameId(jceInputStream.readString(29, false));
        setGameStatus(jceInputStream.read(this.iGameStatus, 30, false));
        setMainCover(jceInputStream.readString(31, false));
        setAIType(jceInputStream.read(this.iAIType, 32, false));
        // The Integer 0 placeholder marks tag 33 as a list of ints.
        if (cache_vAIUIInfo == null) {
            cache_vAIUIInfo = new ArrayList<>();
            cache_vAIUIInfo.add(0);
        }
        setAIUIInfo((ArrayList) jceInputStream.read(cache_vAIUIInfo, 33, false));
        setOnlineTime(jceInputStream.read(this.lOnlineTime, 34, false));
        setOnlineTimeViewType(jceInputStream.read(this.iOnlineTimeViewType, 35, false));
        // Unlike the list templates, this single default object is the template for the nested
        // struct at tag 36.
        if (cache_tHaiMaInfo == null) {
            cache_tHaiMaInfo = new HaiMaCloudInfo();
        }
        setHaiMaInfo((HaiMaCloudInfo) jceInputStream.read(cache_tHaiMaInfo, 36, false));
        // Last tag read. On an object from CREATOR, an absent tag 37 leaves iSupportLow at its
        // default of 1.
        setSupportLow(jceInputStream.read(this.iSupportLow, 37, false));
    }

    public void setAIType(int iAIType) {
        this.iAIType = iAIType;
    }

    public void setAIUIInfo(ArrayList<Integer> vAIUIInfo) {
        this.vAIUIInfo = vAIUIInfo;
    }

    public void setCodeRateType(int iCodeRateType) {
        this.iCodeRateType = iCodeRateType;
    }

    public void setCornerMarks(ArrayList<CloudGameCoverCornerMark> vCornerMark) {
        this.vCornerMark = vCornerMark;
    }

    public void setDesc(String sDesc) {
        this.sDesc = sDesc;
    }

    public void setDeveloper(String sDeveloper) {
        this.sDeveloper = sDeveloper;
    }

    public void setEngName(String sEngName) {
        this.sEngName = sEngName;
    }

    public void setEvaluation(String sEvaluation) {
        this.sEvaluation = sEvaluation;
    }

    public void setGameKeywords(ArrayList<String> vGameKeyword) {
        this.vGameKeyword = vGameKeyword;
    }

    public void setGameLabels(ArrayList<String> vGameLabel) {
        this.vGameLabel = vGameLabel;
    }

    public void setGameLoginType(int iGameLoginType) {
        this.iGameLoginType = iGameLoginType;
    }

    public void setGameName(String sGameName) {
        this.sGameName = sGameName;
    }

    public void setGamePackage(String sGamePackage) {
        this.sGamePackage = sGamePackage;
    }

    public void setGamePlatforms(ArrayList<String> vGamePlatform) {
        this.vGamePlatform = vGamePlatform;
    }

    public void setGameStatus(int iGameStatus) {
        this.iGameStatus = iGameStatus;
    }

    public void setGameType(int iGameType) {
        this.iGameType = iGameType;
    }

    public void setHaiMaInfo(HaiMaCloudInfo haiMaCloudInfo) {
        this.tHaiMaInfo = haiMaCloudInfo;
    }

    public void setIGNScore(int iIGNScore) {
        this.iIGNScore = iIGNScore;
    }

    public void setIGNScoreDecimal(double dIGNScore) {
        this.dIGNScore = dIGNScore;
    }

    public void setIsVertical(boolean bIsVertical) {
        this.bIsVertical = bIsVertical;
    }

    public void setLabels(ArrayList<CloudGameClassifiedGameLibLabel> vLabel) {
        this.vLabel = vLabel;
    }

    public void setLoginTypes(ArrayList<String> vLoginType) {
        this.vLoginType = vLoginType;
    }

    public void setMainCover(String sMainCover) {
        this.sMainCover = sMainCover;
    }

    public void setMasterGameId(String sMasterGameId) {
        this.sMasterGameId = sMasterGameId;
    }

    public void setMobilePic(String sMobilePic) {
        this.sMobilePic = sMobilePic;
    }

    public void setMouseType(int iMouseType) {
        this.iMouseType = iMouseType;
    }

    public void setMultiplayerNum(int iMultiplayerNum) {
        this.iMultiplayerNum = iMultiplayerNum;
    }

    public void setOnlineTime(long lOnlineTime) {
        this.lOnlineTime = lOnlineTime;
    }

    public void setOnlineTimeViewType(int iOnlineTimeViewType) {
        this.iOnlineTimeViewType = iOnlineTimeViewType;
    }

    public void setOpTypes(ArrayList<String> vOpType) {
        this.vOpType = vOpType;
    }

    public void setPreviewInfos(ArrayList<CloudGamePreviewInfo> vPreviewInfo) {
        this.vPreviewInfo = vPreviewInfo;
    }

    public void setPublishTime(long lPublishTime) {
        this.lPublishTime = lPublishTime;
    }

    public void setPublisher(String sPublisher) {
        this.sPublisher = sPublisher;
    }

    public void setSummary(String sSummary) {
        this.sSummary = sSummary;
    }

    public void setSupportLow(int iSupportLow) {
        this.iSupportLow = iSupportLow;
    }

    public void setTrialGuideAction(String sTrialGuideAction) {
        this.sTrialGuideAction = sTrialGuideAction;
    }

    public void setTrialType(int iTrialType) {
        this.iTrialType = iTrialType;
    }

    public void setWebPic(String sWebPic) {
        this.sWebPic = sWebPic;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each reference field is copied to a local once, and the null check and the write both
        // use that same value.
        String gamePackage = this.sGamePackage;
        if (gamePackage != null) {
            jceOutputStream.write(gamePackage, 0);
        }
        String gameName = this.sGameName;
        if (gameName != null) {
            jceOutputStream.write(gameName, 1);
        }
        String engName = this.sEngName;
        if (engName != null) {
            jceOutputStream.write(engName, 2);
        }
        ArrayList<String> gameKeywords = this.vGameKeyword;
        if (gameKeywords != null) {
            jceOutputStream.write(gameKeywords, 3);
        }
        String desc = this.sDesc;
        if (desc != null) {
            jceOutputStream.write(desc, 4);
        }
        String webPic = this.sWebPic;
        if (webPic != null) {
            jceOutputStream.write(webPic, 5);
        }
        String mobilePic = this.sMobilePic;
        if (mobilePic != null) {
            jceOutputStream.write(mobilePic, 6);
        }
        ArrayList<String> gameLabels = this.vGameLabel;
        if (gameLabels != null) {
            jceOutputStream.write(gameLabels, 7);
        }
        ArrayList<String> gamePlatforms = this.vGamePlatform;
        if (gamePlatforms != null) {
            jceOutputStream.write(gamePlatforms, 8);
        }
        ArrayList<String> opTypes = this.vOpType;
        if (opTypes != null) {
            jceOutputStream.write(opTypes, 9);
        }
        ArrayList<String> loginTypes = this.vLoginType;
        if (loginTypes != null) {
            jceOutputStream.write(loginTypes, 10);
        }
        // The primitive fields in this run (tags 11 to 13) have no null state, so they are written
        // unconditionally even when zero or false.
        jceOutputStream.write(this.bIsVertical, 11);
        jceOutputStream.write(this.iGameType, 12);
        jceOutputStream.write(this.iMouseType, 13);
        String evaluation = this.sEvaluation;
        if (evaluation != null) {
            jceOutputStream.write(evaluation, 14);
        }
        jceOutputStream.write(this.iIGNScore, 15);
        String summary = this.sSummary;
        if (summary != null) {
            jceOutputStream.write(summary, 16);
        }
        String developer = this.sDeveloper;
        if (developer != null) {
            jceOutputStream.write(developer, 17);
        }
        String publisher = this.sPublisher;
        if (publisher != null) {
            jceOutputStream.write(publisher, 18);
        }
        ArrayList<CloudGamePreviewInfo> previewInfos = this.vPreviewInfo;
        if (previewInfos != null) {
            jceOutputStream.write(previewInfos, 19);
        }
        // The long publish time goes out at tag 20 between the optional preview list (tag 19) and
        // the optional corner-mark list (tag 21).
        jceOutputStream.write(this.lPublishTime, 20);
        ArrayList<CloudGameCoverCornerMark> cornerMarks = this.vCornerMark;
        if (cornerMarks != null) {
            jceOutputStream.write(cornerMarks, 21);
        }
        // The double score is written at tag 22. readFrom reads it back with the double overload,
        // so the type must not change on one side only.
        jceOutputStream.write(this.dIGNScore, 22);
        jceOutputStream.write(this.iGameLoginType, 23);
        ArrayList<CloudGameClassifiedGameLibLabel> labels = this.vLabel;
        if (labels != null) {
            jceOutputStream.write(labels, 24);
        }
        jceOutputStream.write(this.iMultiplayerNum, 25);
        jceOutputStream.write(this.iTrialType, 26);
        jceOutputStream.write(this.iCodeRateType, 27);
        String trialGuideAction = this.sTrialGuideAction;
        if (trialGuideAction != null) {
            jceOutputStream.write(trialGuideAction, 28);
        }
        String masterGameId = this.sMasterGameId;
        if (masterGameId != null) {
            jceOutputStream.write(masterGameId, 29);
        }
        jceOutputStream.write(this.iGameStatus, 30);
        String mainCover = this.sMainCover;
        if (mainCover != null) {
            jceOutputStream.write(mainCover, 31);
        }
        jceOutputStream.write(this.iAIType, 32);
        ArrayList<Integer> aiUiInfo = this.vAIUIInfo;
        if (aiUiInfo != null) {
            jceOutputStream.write(aiUiInfo, 33);
        }
        jceOutputStream.write(this.lOnlineTime, 34);
        jceOutputStream.write(this.iOnlineTimeViewType, 35);
        // The nested struct is written at tag 36 only when set. Its default is null, so a new
        // object omits this tag.
        HaiMaCloudInfo haiMaCloudInfo = this.tHaiMaInfo;
        if (haiMaCloudInfo != null) {
            jceOutputStream.write(haiMaCloudInfo, 36);
        }
        // Tag 37 is the last one written, matching the final read in readFrom.
        jceOutputStream.write(this.iSupportLow, 37);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // writeTo must finish before toByteArray is called, because the array captures only what
        // the stream holds at that moment.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
