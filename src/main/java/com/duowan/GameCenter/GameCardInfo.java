/*
 * Carries one game card record and moves it between three forms: Jce tagged binary, an Android
 * Parcel and readable text. writeTo emits each field under a fixed numeric tag from 0 to 28, and
 * readFrom reads the same tags back into the same fields through the setters, so the two methods
 * must keep identical tag numbers. writeToParcel and CREATOR reuse that same Jce encoding by
 * carrying its bytes inside the parcel, so a Parcel round trip is a Jce round trip. equals and
 * hashCode both cover all 29 fields, and display prints them in tag order.
 */
package com.duowan.GameCenter;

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
 * The class is not final, yet equals compares getClass(), so an instance of a subclass never
 * equals a plain GameCardInfo even when every field matches.
 */
public class GameCardInfo extends JceStruct implements Parcelable, Cloneable
{
    /**
     * Fields are public and may be assigned directly as well as through setters; ints and the long
     * default to 0 and strings to empty, so writeTo emits every one of them unless a caller
     * assigns null.
     */
    public int gameId = 0;
    public String gameIcon = "";
    public String gameName = "";
    public int gameDownloadCount = 0;
    public String cardName = "";
    public String cardIntro = "";
    public String cardBgPic = "";
    public int cardType = 0;
    public int showType = 0;
    public int welfareType = 0;
    public int welfareShowType = 0;
    public long vid = 0L;
    public String videoUrl = "";
    public int startTime = 0;
    public int endTime = 0;
    public int weight = 0;
    public String gameScore = "";
    public String videoDuration = "";
    public int welfareId = 0;
    public int postStatus = 0;
    public int reserveNum = 0;
    public int isReserve = 0;
    public String reserveInfo = "";
    /**
     * Unlike the strings this starts null, so writeTo leaves tag 23 out until a list is set or
     * read in.
     */
    public ArrayList<ReserveDetail> reserveDetails = null;
    public String actionUrl = "";
    public String cardVideoResource = "";
    public String cardOtherIcon = "";
    public String buttonPic = "";
    public String buttonClickedPic = "";

    /**
     * Field initializers run before this body, so each setter call stores the value the field
     * already holds; the object ends with the defaults declared above and reserveDetails still
     * null.
     */
    public GameCardInfo()
    {
        setGameId(gameId);
        setGameIcon(gameIcon);
        setGameName(gameName);
        setGameDownloadCount(gameDownloadCount);
        setCardName(cardName);
        setCardIntro(cardIntro);
        setCardBgPic(cardBgPic);
        setCardType(cardType);
        setShowType(showType);
        setWelfareType(welfareType);
        setWelfareShowType(welfareShowType);
        setVid(vid);
        setVideoUrl(videoUrl);
        setStartTime(startTime);
        setEndTime(endTime);
        setWeight(weight);
        setGameScore(gameScore);
        setVideoDuration(videoDuration);
        setWelfareId(welfareId);
        setPostStatus(postStatus);
        setReserveNum(reserveNum);
        setIsReserve(isReserve);
        setReserveInfo(reserveInfo);
        setReserveDetails(reserveDetails);
        setActionUrl(actionUrl);
        setCardVideoResource(cardVideoResource);
        setCardOtherIcon(cardOtherIcon);
        setButtonPic(buttonPic);
        setButtonClickedPic(buttonClickedPic);
    }

    /**
     * Setters store the argument as given with no checks, so null strings or negative counts pass
     * straight through to writeTo.
     */
    public void setGameId(int gameId)
    {

        this.gameId = gameId;

    }

    public void setGameIcon(String gameIcon)
    {

        this.gameIcon = gameIcon;

    }

    public void setGameName(String gameName)
    {

        this.gameName = gameName;

    }

    public void setGameDownloadCount(int gameDownloadCount)
    {

        this.gameDownloadCount = gameDownloadCount;

    }

    public void setCardName(String cardName)
    {

        this.cardName = cardName;

    }

    public void setCardIntro(String cardIntro)
    {

        this.cardIntro = cardIntro;

    }

    public void setCardBgPic(String cardBgPic)
    {

        this.cardBgPic = cardBgPic;

    }

    public void setCardType(int cardType)
    {

        this.cardType = cardType;

    }

    public void setShowType(int showType)
    {

        this.showType = showType;

    }

    public void setWelfareType(int welfareType)
    {

        this.welfareType = welfareType;

    }

    public void setWelfareShowType(int welfareShowType)
    {

        this.welfareShowType = welfareShowType;

    }

    public void setVid(long vid)
    {

        this.vid = vid;

    }

    public void setVideoUrl(String videoUrl)
    {

        this.videoUrl = videoUrl;

    }

    public void setStartTime(int startTime)
    {

        this.startTime = startTime;

    }

    public void setEndTime(int endTime)
    {

        this.endTime = endTime;

    }

    public void setWeight(int weight)
    {

        this.weight = weight;

    }

    public void setGameScore(String gameScore)
    {

        this.gameScore = gameScore;

    }

    public void setVideoDuration(String videoDuration)
    {

        this.videoDuration = videoDuration;

    }

    public void setWelfareId(int welfareId)
    {

        this.welfareId = welfareId;

    }

    public void setPostStatus(int postStatus)
    {

        this.postStatus = postStatus;

    }

    public void setReserveNum(int reserveNum)
    {

        this.reserveNum = reserveNum;

    }

    public void setIsReserve(int isReserve)
    {

        this.isReserve = isReserve;

    }

    public void setReserveInfo(String reserveInfo)
    {

        this.reserveInfo = reserveInfo;

    }

    public void setReserveDetails(ArrayList<ReserveDetail> reserveDetails)
    {

        this.reserveDetails = reserveDetails;

    }

    public void setActionUrl(String actionUrl)
    {

        this.actionUrl = actionUrl;

    }

    public void setCardVideoResource(String cardVideoResource)
    {

        this.cardVideoResource = cardVideoResource;

    }

    public void setCardOtherIcon(String cardOtherIcon)
    {

        this.cardOtherIcon = cardOtherIcon;

    }

    public void setButtonPic(String buttonPic)
    {

        this.buttonPic = buttonPic;

    }

    public void setButtonClickedPic(String buttonClickedPic)
    {

        this.buttonClickedPic = buttonClickedPic;

    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        GameCardInfo t = (GameCardInfo) o;
        // Every field is compared through JceUtil.equals in tag order; a field added here must
        // also get a slot in hashCode so that equal objects keep equal hashes.
        return (JceUtil.equals(this.gameId, t.gameId)) && (JceUtil.equals(this.gameIcon, t.gameIcon)) && (JceUtil.equals(this.gameName, t.gameName)) && (JceUtil.equals(this.gameDownloadCount, t.gameDownloadCount)) && (JceUtil.equals(this.cardName, t.cardName)) && (JceUtil.equals(this.cardIntro, t.cardIntro)) && (JceUtil.equals(this.cardBgPic, t.cardBgPic)) && (JceUtil.equals(this.cardType, t.cardType)) && (JceUtil.equals(this.showType, t.showType)) && (JceUtil.equals(this.welfareType, t.welfareType)) && (JceUtil.equals(this.welfareShowType, t.welfareShowType)) && (JceUtil.equals(this.vid, t.vid)) && (JceUtil.equals(this.videoUrl, t.videoUrl)) && (JceUtil.equals(this.startTime, t.startTime)) && (JceUtil.equals(this.endTime, t.endTime)) && (JceUtil.equals(this.weight, t.weight)) && (JceUtil.equals(this.gameScore, t.gameScore)) && (JceUtil.equals(this.videoDuration, t.videoDuration)) && (JceUtil.equals(this.welfareId, t.welfareId)) && (JceUtil.equals(this.postStatus, t.postStatus)) && (JceUtil.equals(this.reserveNum, t.reserveNum)) && (JceUtil.equals(this.isReserve, t.isReserve)) && (JceUtil.equals(this.reserveInfo, t.reserveInfo)) && (JceUtil.equals(this.reserveDetails, t.reserveDetails)) && (JceUtil.equals(this.actionUrl, t.actionUrl)) && (JceUtil.equals(this.cardVideoResource, t.cardVideoResource)) && (JceUtil.equals(this.cardOtherIcon, t.cardOtherIcon)) && (JceUtil.equals(this.buttonPic, t.buttonPic)) && (JceUtil.equals(this.buttonClickedPic, t.buttonClickedPic));
    }

    @Override
    public int hashCode()
    {
        // One slot per field, 29 in all, matching the fields compared in equals; Arrays.hashCode
        // then folds them starting from 1 as 31 times the running result plus each slot, so for
        // two slots a and b it would yield 31*(31+a)+b.
        int[] _hashCode = new int[29];
        _hashCode[0] = JceUtil.hashCode(this.gameId);
        _hashCode[1] = JceUtil.hashCode(this.gameIcon);
        _hashCode[2] = JceUtil.hashCode(this.gameName);
        _hashCode[3] = JceUtil.hashCode(this.gameDownloadCount);
        _hashCode[4] = JceUtil.hashCode(this.cardName);
        _hashCode[5] = JceUtil.hashCode(this.cardIntro);
        _hashCode[6] = JceUtil.hashCode(this.cardBgPic);
        _hashCode[7] = JceUtil.hashCode(this.cardType);
        _hashCode[8] = JceUtil.hashCode(this.showType);
        _hashCode[9] = JceUtil.hashCode(this.welfareType);
        _hashCode[10] = JceUtil.hashCode(this.welfareShowType);
        _hashCode[11] = JceUtil.hashCode(this.vid);
        _hashCode[12] = JceUtil.hashCode(this.videoUrl);
        _hashCode[13] = JceUtil.hashCode(this.startTime);
        _hashCode[14] = JceUtil.hashCode(this.endTime);
        _hashCode[15] = JceUtil.hashCode(this.weight);
        _hashCode[16] = JceUtil.hashCode(this.gameScore);
        _hashCode[17] = JceUtil.hashCode(this.videoDuration);
        _hashCode[18] = JceUtil.hashCode(this.welfareId);
        _hashCode[19] = JceUtil.hashCode(this.postStatus);
        _hashCode[20] = JceUtil.hashCode(this.reserveNum);
        _hashCode[21] = JceUtil.hashCode(this.isReserve);
        _hashCode[22] = JceUtil.hashCode(this.reserveInfo);
        _hashCode[23] = JceUtil.hashCode(this.reserveDetails);
        _hashCode[24] = JceUtil.hashCode(this.actionUrl);
        _hashCode[25] = JceUtil.hashCode(this.cardVideoResource);
        _hashCode[26] = JceUtil.hashCode(this.cardOtherIcon);
        _hashCode[27] = JceUtil.hashCode(this.buttonPic);
        _hashCode[28] = JceUtil.hashCode(this.buttonClickedPic);
        return Arrays.hashCode(_hashCode);
    }

    /**
     * Returns whatever super.clone() gives; the catch only runs if cloning is refused, and then
     * the result is null when assertions are off or an AssertionError is thrown when they are on.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            assert false;
        }
        return o;
    }

    /**
     * Primitives are written unconditionally and reference fields only when non-null, so a null
     * string or list is absent from the output rather than encoded as empty.
     */
    public void writeTo(JceOutputStream _os)
    {
        // Tag numbers are the wire contract: readFrom reads the same number for each field, so
        // changing or reusing one breaks decoding of data written by the other side.
        _os.write(this.gameId, 0);
        if (null != this.gameIcon)
        {
            _os.write(this.gameIcon, 1);
        }
        if (null != this.gameName)
        {
            _os.write(this.gameName, 2);
        }
        _os.write(this.gameDownloadCount, 3);
        if (null != this.cardName)
        {
            _os.write(this.cardName, 4);
        }
        if (null != this.cardIntro)
        {
            _os.write(this.cardIntro, 5);
        }
        if (null != this.cardBgPic)
        {
            _os.write(this.cardBgPic, 6);
        }
        // Primitive fields have no null case, so tags 7 through 11 are always present in the
        // output.
        _os.write(this.cardType, 7);
        _os.write(this.showType, 8);
        _os.write(this.welfareType, 9);
        _os.write(this.welfareShowType, 10);
        _os.write(this.vid, 11);
        if (null != this.videoUrl)
        {
            _os.write(this.videoUrl, 12);
        }
        _os.write(this.startTime, 13);
        _os.write(this.endTime, 14);
        _os.write(this.weight, 15);
        if (null != this.gameScore)
        {
            _os.write(this.gameScore, 16);
        }
        if (null != this.videoDuration)
        {
            _os.write(this.videoDuration, 17);
        }
        _os.write(this.welfareId, 18);
        _os.write(this.postStatus, 19);
        _os.write(this.reserveNum, 20);
        _os.write(this.isReserve, 21);
        if (null != this.reserveInfo)
        {
            _os.write(this.reserveInfo, 22);
        }
        if (null != this.reserveDetails)
        {
            _os.write(this.reserveDetails, 23);
        }
        if (null != this.actionUrl)
        {
            _os.write(this.actionUrl, 24);
        }
        if (null != this.cardVideoResource)
        {
            _os.write(this.cardVideoResource, 25);
        }
        if (null != this.cardOtherIcon)
        {
            _os.write(this.cardOtherIcon, 26);
        }
        if (null != this.buttonPic)
        {
            _os.write(this.buttonPic, 27);
        }
        if (null != this.buttonClickedPic)
        {
            _os.write(this.buttonClickedPic, 28);
        }
    }

    /**
     * Shared template for decoding tag 23; built lazily on the first readFrom and reused by every
     * instance afterward.
     */
    static ArrayList<ReserveDetail> defaultReserveDetails;

    /**
     * Every tag is read as not required (the false argument), and for primitive tags the current
     * field value is passed in as the fallback, so a fresh instance falls back to the constructor
     * defaults.
     */
    public void readFrom(JceInputStream _is)
    {
        this.setGameId(_is.read(this.gameId, 0, false));
        this.setGameIcon(_is.readString(1, false));
        this.setGameName(_is.readString(2, false));
        this.setGameDownloadCount(_is.read(this.gameDownloadCount, 3, false));
        this.setCardName(_is.readString(4, false));
        this.setCardIntro(_is.readString(5, false));
        this.setCardBgPic(_is.readString(6, false));
        this.setCardType(_is.read(this.cardType, 7, false));
        this.setShowType(_is.read(this.showType, 8, false));
        this.setWelfareType(_is.read(this.welfareType, 9, false));
        this.setWelfareShowType(_is.read(this.welfareShowType, 10, false));
        this.setVid(_is.read(this.vid, 11, false));
        this.setVideoUrl(_is.readString(12, false));
        this.setStartTime(_is.read(this.startTime, 13, false));
        this.setEndTime(_is.read(this.endTime, 14, false));
        this.setWeight(_is.read(this.weight, 15, false));
        this.setGameScore(_is.readString(16, false));
        this.setVideoDuration(_is.readString(17, false));
        this.setWelfareId(_is.read(this.welfareId, 18, false));
        this.setPostStatus(_is.read(this.postStatus, 19, false));
        this.setReserveNum(_is.read(this.reserveNum, 20, false));
        this.setIsReserve(_is.read(this.isReserve, 21, false));
        this.setReserveInfo(_is.readString(22, false));
        // The list holds one ReserveDetail so the stream has a concrete element to model list
        // items on, since the generic element type is erased at runtime and an empty list would
        // carry no item type.
        if (null == defaultReserveDetails)
        {
            defaultReserveDetails = new ArrayList<ReserveDetail>();
            ReserveDetail ref = new ReserveDetail();
            defaultReserveDetails.add(ref);
        }
        // The decoded list replaces reserveDetails through the setter, so any list set before
        // readFrom is dropped.
        this.setReserveDetails((ArrayList<ReserveDetail>) _is.read(defaultReserveDetails, 23, false));
        this.setActionUrl(_is.readString(24, false));
        this.setCardVideoResource(_is.readString(25, false));
        this.setCardOtherIcon(_is.readString(26, false));
        this.setButtonPic(_is.readString(27, false));
        this.setButtonClickedPic(_is.readString(28, false));
    }

    /**
     * Appends each field with its name in tag order at indent _level, leaving the formatting of
     * reserveDetails and its items to JceDisplayer.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.gameId, "gameId");
        _ds.display(this.gameIcon, "gameIcon");
        _ds.display(this.gameName, "gameName");
        _ds.display(this.gameDownloadCount, "gameDownloadCount");
        _ds.display(this.cardName, "cardName");
        _ds.display(this.cardIntro, "cardIntro");
        _ds.display(this.cardBgPic, "cardBgPic");
        _ds.display(this.cardType, "cardType");
        _ds.display(this.showType, "showType");
        _ds.display(this.welfareType, "welfareType");
        _ds.display(this.welfareShowType, "welfareShowType");
        _ds.display(this.vid, "vid");
        _ds.display(this.videoUrl, "videoUrl");
        _ds.display(this.startTime, "startTime");
        _ds.display(this.endTime, "endTime");
        _ds.display(this.weight, "weight");
        _ds.display(this.gameScore, "gameScore");
        _ds.display(this.videoDuration, "videoDuration");
        _ds.display(this.welfareId, "welfareId");
        _ds.display(this.postStatus, "postStatus");
        _ds.display(this.reserveNum, "reserveNum");
        _ds.display(this.isReserve, "isReserve");
        _ds.display(this.reserveInfo, "reserveInfo");
        _ds.display(this.reserveDetails, "reserveDetails");
        _ds.display(this.actionUrl, "actionUrl");
        _ds.display(this.cardVideoResource, "cardVideoResource");
        _ds.display(this.cardOtherIcon, "cardOtherIcon");
        _ds.display(this.buttonPic, "buttonPic");
        _ds.display(this.buttonClickedPic, "buttonClickedPic");
    }

    /**
     * Encodes with writeTo into a fresh stream and writes the bytes as one length-prefixed array;
     * flags are not used.
     */
    public void writeToParcel(Parcel out, int flags)
    {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }

    /**
     * CREATOR rebuilds instances by Jce decoding rather than reading fields from the parcel one by
     * one, so the parcel layout is fixed entirely by writeTo's tags.
     */
    public static final Parcelable.Creator<GameCardInfo> CREATOR = new Parcelable.Creator<GameCardInfo>()
    {
        @Override
        public GameCardInfo createFromParcel(Parcel in)
        {
            // createByteArray reads back the single array written by writeToParcel, so the two
            // sides must stay paired with one read per write.
            byte bs[] = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bs);

            // A fresh instance starts from constructor defaults, then readFrom overwrites every
            // field from the decoded tags.
            GameCardInfo g = new GameCardInfo();
            g.readFrom(jis);
            return g;
        }

        @Override
        public GameCardInfo[] newArray(int size)
        {
            return new GameCardInfo[size];
        }
    };

    /**
     * Returns 0 because the parcel carries only a byte array and no file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }
}
