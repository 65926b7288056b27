/*
 * Holds one game's catalogue record as a JCE struct of 27 tagged fields (ids, text, counts, int
 * flags and two nested lists) and moves it between two wire forms. writeTo and readFrom tie each
 * field to a fixed tag from 0 to 26. writeToParcel and CREATOR reuse that same encoding by
 * carrying the JCE bytes as a single Parcel byte array. equals, hashCode and display walk the
 * fields in the same tag order, so a field added to one of these methods has to be added to all of
 * them with the same tag. The two static default lists are shared by every instance and are only
 * used while reading.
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

public class GameBaseInfo
    extends JceStruct
    implements Parcelable, Cloneable
{

    /**
     * Built lazily by the first readFrom and then reused by every instance of this class; its
     * single GameTag element is handed to the stream as the list template for tag 4.
     */
    static ArrayList<GameTag> defaultGameTags;
    /**
     * Same lazily built, shared template as above, holding one ReserveDetail and used only when
     * reading tag 26.
     */
    static ArrayList<ReserveDetail> defaultReserveDetails;

    /**
     * Sets every int to 0, every string to the empty string and both lists to null, then passes
     * each value back through its setter. Because empty strings are not null, a new instance
     * writes all 17 string tags and the 8 int tags, but skips list tags 4 and 26 until the lists
     * are set.
     */
    public GameBaseInfo()
    {
        gameId = 0;
        gameName = "";
        gameIcon = "";
        gameScore = "";
        gameTags = null;
        isIos = 0;
        isAndroid = 0;
        gameDownloadCount = 0;
        gamePublisher = "";
        gameDeveloper = "";
        gameBrief = "";
        gameIntro = "";
        gameLatestReleases = "";
        gameLanguages = "";
        gameEnvironments = "";
        gameScreenshots = "";
        gameVideos = "";
        vid = "";
        commentId = "";
        isHorizontalScreen = 0;
        gameVideoScreenshot = "";
        gameVideoDuration = "";
        postStatus = 0;
        reserveNum = 0;
        isReserve = 0;
        reserveInfo = "";
        reserveDetails = null;
        setGameId(gameId);
        setGameName(gameName);
        setGameIcon(gameIcon);
        setGameScore(gameScore);
        setGameTags(gameTags);
        setIsIos(isIos);
        setIsAndroid(isAndroid);
        setGameDownloadCount(gameDownloadCount);
        setGamePublisher(gamePublisher);
        setGameDeveloper(gameDeveloper);
        setGameBrief(gameBrief);
        setGameIntro(gameIntro);
        setGameLatestReleases(gameLatestReleases);
        setGameLanguages(gameLanguages);
        setGameEnvironments(gameEnvironments);
        setGameScreenshots(gameScreenshots);
        setGameVideos(gameVideos);
        setVid(vid);
        setCommentId(commentId);
        setIsHorizontalScreen(isHorizontalScreen);
        setGameVideoScreenshot(gameVideoScreenshot);
        setGameVideoDuration(gameVideoDuration);
        setPostStatus(postStatus);
        setReserveNum(reserveNum);
        setIsReserve(isReserve);
        setReserveInfo(reserveInfo);
        setReserveDetails(reserveDetails);
    }

    /**
     * Each setter below only stores its argument; none checks for null, so a null string or list
     * stored here is later left out by writeTo.
     */
    public void setGameId(int obj)
    {
        gameId = obj;
    }

    public void setGameName(String s)
    {
        gameName = s;
    }

    public void setGameIcon(String s)
    {
        gameIcon = s;
    }

    public void setGameScore(String s)
    {
        gameScore = s;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show up in this
     * object's equals, hashCode and serialized output.
     */
    public void setGameTags(ArrayList<GameTag> arraylist)
    {
        gameTags = arraylist;
    }

    public void setIsIos(int i)
    {
        isIos = i;
    }

    public void setIsAndroid(int i)
    {
        isAndroid = i;
    }

    public void setGameDownloadCount(int i)
    {
        gameDownloadCount = i;
    }

    public void setGamePublisher(String s)
    {
        gamePublisher = s;
    }

    public void setGameDeveloper(String s)
    {
        gameDeveloper = s;
    }

    public void setGameBrief(String s)
    {
        gameBrief = s;
    }

    public void setGameIntro(String s)
    {
        gameIntro = s;
    }

    public void setGameLatestReleases(String s)
    {
        gameLatestReleases = s;
    }

    public void setGameLanguages(String s)
    {
        gameLanguages = s;
    }

    public void setGameEnvironments(String s)
    {
        gameEnvironments = s;
    }

    public void setGameScreenshots(String s)
    {
        gameScreenshots = s;
    }

    public void setGameVideos(String s)
    {
        gameVideos = s;
    }

    public void setVid(String s)
    {
        vid = s;
    }

    public void setCommentId(String s)
    {
        commentId = s;
    }

    public void setIsHorizontalScreen(int i)
    {
        isHorizontalScreen = i;
    }

    public void setGameVideoScreenshot(String s)
    {
        gameVideoScreenshot = s;
    }

    public void setGameVideoDuration(String s)
    {
        gameVideoDuration = s;
    }

    public void setPostStatus(int i)
    {
        postStatus = i;
    }

    public void setReserveNum(int i)
    {
        reserveNum = i;
    }

    public void setIsReserve(int i)
    {
        isReserve = i;
    }

    public void setReserveInfo(String s)
    {
        reserveInfo = s;
    }

    /**
     * Keeps the caller's list reference, as setGameTags does; a null here means tag 26 is not
     * written.
     */
    public void setReserveDetails(ArrayList<ReserveDetail> arraylist)
    {
        reserveDetails = arraylist;
    }

    /**
     * Returns true at once for the same reference, and false for null or any other runtime class,
     * subclasses included. Otherwise it compares all 27 fields through JceUtil.equals and stops at
     * the first mismatch. flag is never changed, so reaching the final return always yields true.
     */
    public boolean equals(Object obj)
    {
        boolean flag = true;
        if (this != obj)
        {
            if (obj == null || getClass() != obj.getClass())
            {
                return false;
            }
            GameBaseInfo gamebaseinfo = (GameBaseInfo)obj;
            if (!JceUtil.equals(gameId, gamebaseinfo.gameId) || !JceUtil.equals(gameName, gamebaseinfo.gameName) || !JceUtil.equals(gameIcon, gamebaseinfo.gameIcon) || !JceUtil.equals(gameScore, gamebaseinfo.gameScore) || !JceUtil.equals(gameTags, gamebaseinfo.gameTags) || !JceUtil.equals(isIos, gamebaseinfo.isIos) || !JceUtil.equals(isAndroid, gamebaseinfo.isAndroid) || !JceUtil.equals(gameDownloadCount, gamebaseinfo.gameDownloadCount) || !JceUtil.equals(gamePublisher, gamebaseinfo.gamePublisher) || !JceUtil.equals(gameDeveloper, gamebaseinfo.gameDeveloper) || !JceUtil.equals(gameBrief, gamebaseinfo.gameBrief) || !JceUtil.equals(gameIntro, gamebaseinfo.gameIntro) || !JceUtil.equals(gameLatestReleases, gamebaseinfo.gameLatestReleases) || !JceUtil.equals(gameLanguages, gamebaseinfo.gameLanguages) || !JceUtil.equals(gameEnvironments, gamebaseinfo.gameEnvironments) || !JceUtil.equals(gameScreenshots, gamebaseinfo.gameScreenshots) || !JceUtil.equals(gameVideos, gamebaseinfo.gameVideos) || !JceUtil.equals(vid, gamebaseinfo.vid) || !JceUtil.equals(commentId, gamebaseinfo.commentId) || !JceUtil.equals(isHorizontalScreen, gamebaseinfo.isHorizontalScreen) || !JceUtil.equals(gameVideoScreenshot, gamebaseinfo.gameVideoScreenshot) || !JceUtil.equals(gameVideoDuration, gamebaseinfo.gameVideoDuration) || !JceUtil.equals(postStatus, gamebaseinfo.postStatus) || !JceUtil.equals(reserveNum, gamebaseinfo.reserveNum) || !JceUtil.equals(isReserve, gamebaseinfo.isReserve) || !JceUtil.equals(reserveInfo, gamebaseinfo.reserveInfo) || !JceUtil.equals(reserveDetails, gamebaseinfo.reserveDetails))
            {
                return false;
            }
        }
        return flag;
    }

    /**
     * Hashes each field with JceUtil.hashCode into the slot matching its tag and combines the 27
     * values with Arrays.hashCode. Slot order therefore matters, and swapping two slots changes
     * the result. It covers exactly the fields equals compares, which keeps equal objects on equal
     * hashes as long as the two JceUtil methods agree.
     */
    public int hashCode()
    {
        int ai[] = new int[27];
        ai[0] = JceUtil.hashCode(gameId);
        ai[1] = JceUtil.hashCode(gameName);
        ai[2] = JceUtil.hashCode(gameIcon);
        ai[3] = JceUtil.hashCode(gameScore);
        ai[4] = JceUtil.hashCode(gameTags);
        ai[5] = JceUtil.hashCode(isIos);
        ai[6] = JceUtil.hashCode(isAndroid);
        ai[7] = JceUtil.hashCode(gameDownloadCount);
        ai[8] = JceUtil.hashCode(gamePublisher);
        ai[9] = JceUtil.hashCode(gameDeveloper);
        ai[10] = JceUtil.hashCode(gameBrief);
        ai[11] = JceUtil.hashCode(gameIntro);
        ai[12] = JceUtil.hashCode(gameLatestReleases);
        ai[13] = JceUtil.hashCode(gameLanguages);
        ai[14] = JceUtil.hashCode(gameEnvironments);
        ai[15] = JceUtil.hashCode(gameScreenshots);
        ai[16] = JceUtil.hashCode(gameVideos);
        ai[17] = JceUtil.hashCode(vid);
        ai[18] = JceUtil.hashCode(commentId);
        ai[19] = JceUtil.hashCode(isHorizontalScreen);
        ai[20] = JceUtil.hashCode(gameVideoScreenshot);
        ai[21] = JceUtil.hashCode(gameVideoDuration);
        ai[22] = JceUtil.hashCode(postStatus);
        ai[23] = JceUtil.hashCode(reserveNum);
        ai[24] = JceUtil.hashCode(isReserve);
        ai[25] = JceUtil.hashCode(reserveInfo);
        ai[26] = JceUtil.hashCode(reserveDetails);
        return Arrays.hashCode(ai);
    }

    /**
     * Delegates to super.clone. If that throws CloneNotSupportedException, the assert fails when
     * assertions are enabled; otherwise null is returned, so a caller has to be ready for a null
     * result.
     */
    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException clonenotsupportedexception)
        {
            assert false;
            return null;
        }
    }

    /**
     * Writes the fields in ascending tag order 0 to 26. The eight int fields are written every
     * time, while each string or list is written only when it is not null, so a null field leaves
     * its tag out of the stream. Example: right after the constructor both lists are null, so 25
     * tags are written and tags 4 and 26 are skipped.
     */
    public void writeTo(JceOutputStream jceoutputstream)
    {
        // The tag numbers in this method have to stay identical to those in readFrom, or bytes
        // written here would be read back into the wrong fields.
        jceoutputstream.write(gameId, 0);
        if (gameName != null)
        {
            jceoutputstream.write(gameName, 1);
        }
        if (gameIcon != null)
        {
            jceoutputstream.write(gameIcon, 2);
        }
        if (gameScore != null)
        {
            jceoutputstream.write(gameScore, 3);
        }
        if (gameTags != null)
        {
            jceoutputstream.write(gameTags, 4);
        }
        jceoutputstream.write(isIos, 5);
        jceoutputstream.write(isAndroid, 6);
        jceoutputstream.write(gameDownloadCount, 7);
        if (gamePublisher != null)
        {
            jceoutputstream.write(gamePublisher, 8);
        }
        if (gameDeveloper != null)
        {
            jceoutputstream.write(gameDeveloper, 9);
        }
        if (gameBrief != null)
        {
            jceoutputstream.write(gameBrief, 10);
        }
        if (gameIntro != null)
        {
            jceoutputstream.write(gameIntro, 11);
        }
        if (gameLatestReleases != null)
        {
            jceoutputstream.write(gameLatestReleases, 12);
        }
        if (gameLanguages != null)
        {
            jceoutputstream.write(gameLanguages, 13);
        }
        if (gameEnvironments != null)
        {
            jceoutputstream.write(gameEnvironments, 14);
        }
        if (gameScreenshots != null)
        {
            jceoutputstream.write(gameScreenshots, 15);
        }
        if (gameVideos != null)
        {
            jceoutputstream.write(gameVideos, 16);
        }
        if (vid != null)
        {
            jceoutputstream.write(vid, 17);
        }
        if (commentId != null)
        {
            jceoutputstream.write(commentId, 18);
        }
        jceoutputstream.write(isHorizontalScreen, 19);
        if (gameVideoScreenshot != null)
        {
            jceoutputstream.write(gameVideoScreenshot, 20);
        }
        if (gameVideoDuration != null)
        {
            jceoutputstream.write(gameVideoDuration, 21);
        }
        jceoutputstream.write(postStatus, 22);
        jceoutputstream.write(reserveNum, 23);
        jceoutputstream.write(isReserve, 24);
        if (reserveInfo != null)
        {
            jceoutputstream.write(reserveInfo, 25);
        }
        if (reserveDetails != null)
        {
            jceoutputstream.write(reserveDetails, 26);
        }
    }

    /**
     * Reads tags 0 to 26 back in order through the setters, passing flag false as the stream's
     * required argument for every field. Int reads pass the current field value as their default
     * argument, while strings are read by tag alone. Lists are read against the shared templates.
     */
    public void readFrom(JceInputStream jceinputstream)
    {
        boolean flag = false;
        setGameId(jceinputstream.read(gameId, 0, flag));
        setGameName(jceinputstream.readString(1, flag));
        setGameIcon(jceinputstream.readString(2, flag));
        setGameScore(jceinputstream.readString(3, flag));
        // Creates the shared template only on first use. Its one empty GameTag gives the stream an
        // element of the right type for decoding the list at tag 4.
        if (defaultGameTags == null)
        {
            defaultGameTags = new ArrayList();
            GameTag gametag = new GameTag();
            defaultGameTags.add(gametag);
        }
        // The raw ArrayList cast stores whatever list the stream returns for tag 4 directly in
        // gameTags.
        setGameTags((ArrayList)jceinputstream.read(defaultGameTags, 4, flag));
        setIsIos(jceinputstream.read(isIos, 5, flag));
        setIsAndroid(jceinputstream.read(isAndroid, 6, flag));
        setGameDownloadCount(jceinputstream.read(gameDownloadCount, 7, flag));
        setGamePublisher(jceinputstream.readString(8, flag));
        setGameDeveloper(jceinputstream.readString(9, flag));
        setGameBrief(jceinputstream.readString(10, flag));
        setGameIntro(jceinputstream.readString(11, flag));
        setGameLatestReleases(jceinputstream.readString(12, flag));
        setGameLanguages(jceinputstream.readString(13, flag));
        setGameEnvironments(jceinputstream.readString(14, flag));
        setGameScreenshots(jceinputstream.readString(15, flag));
        setGameVideos(jceinputstream.readString(16, flag));
        setVid(jceinputstream.readString(17, flag));
        setCommentId(jceinputstream.readString(18, flag));
        setIsHorizontalScreen(jceinputstream.read(isHorizontalScreen, 19, flag));
        setGameVideoScreenshot(jceinputstream.readString(20, flag));
        setGameVideoDuration(jceinputstream.readString(21, flag));
        setPostStatus(jceinputstream.read(postStatus, 22, flag));
        setReserveNum(jceinputstream.read(reserveNum, 23, flag));
        setIsReserve(jceinputstream.read(isReserve, 24, flag));
        setReserveInfo(jceinputstream.readString(25, flag));
        // Same lazy template setup as for tag 4, here with one ReserveDetail for the list at tag
        // 26.
        if (defaultReserveDetails == null)
        {
            defaultReserveDetails = new ArrayList();
            ReserveDetail reservedetail = new ReserveDetail();
            defaultReserveDetails.add(reservedetail);
        }
        setReserveDetails((ArrayList)jceinputstream.read(defaultReserveDetails, 26, flag));
    }

    /**
     * Appends every field with its name to the builder through one chained JceDisplayer, in tag
     * order; i is passed unchanged to the JceDisplayer constructor.
     */
    public void display(StringBuilder stringbuilder, int i)
    {
        (new JceDisplayer(stringbuilder, i)).display(gameId, "gameId").display(gameName, "gameName").display(gameIcon, "gameIcon").display(gameScore, "gameScore").display(gameTags, "gameTags").display(isIos, "isIos").display(isAndroid, "isAndroid").display(gameDownloadCount, "gameDownloadCount").display(gamePublisher, "gamePublisher").display(gameDeveloper, "gameDeveloper").display(gameBrief, "gameBrief").display(gameIntro, "gameIntro").display(gameLatestReleases, "gameLatestReleases").display(gameLanguages, "gameLanguages").display(gameEnvironments, "gameEnvironments").display(gameScreenshots, "gameScreenshots").display(gameVideos, "gameVideos").display(vid, "vid").display(commentId, "commentId").display(isHorizontalScreen, "isHorizontalScreen").display(gameVideoScreenshot, "gameVideoScreenshot").display(gameVideoDuration, "gameVideoDuration").display(postStatus, "postStatus").display(reserveNum, "reserveNum").display(isReserve, "isReserve").display(reserveInfo, "reserveInfo").display(reserveDetails, "reserveDetails");
    }

    /**
     * Encodes this object with writeTo into a fresh JceOutputStream and writes the result as one
     * byte array. The flags argument i is not used. CREATOR reads back exactly one byte array to
     * match.
     */
    public void writeToParcel(Parcel parcel, int i)
    {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

    /**
     * Returns 0 because the parcel written here holds only a byte array and no file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }

    /**
     * Rebuilds an instance from a parcel. createByteArray reads back the array written by
     * writeToParcel, warp hands it to a new JceInputStream, and readFrom fills an object that
     * starts from the constructor defaults.
     */
    public static final Parcelable.Creator<GameBaseInfo> CREATOR = new Creator() {
        public GameBaseInfo fromParcel(Parcel parcel)
        {
            byte abyte0[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(abyte0);
            GameBaseInfo gamebaseinfo = new GameBaseInfo();
            gamebaseinfo.readFrom(jceinputstream);
            return gamebaseinfo;
        }

        // Returns an array of i empty (null) slots of the typed element class.
        public GameBaseInfo[] arrayOf(int i)
        {
            return new GameBaseInfo[i];
        }

        // createFromParcel and newArray are the untyped Creator methods; they only forward to the
        // typed fromParcel and arrayOf.
        public Object createFromParcel(Parcel parcel)
        {
            return fromParcel(parcel);
        }

        public Object[] newArray(int i)
        {
            return arrayOf(i);
        }
    };
    /**
     * These fields are public and can be changed without the setters. Their wire tags are fixed by
     * writeTo and readFrom, not by this declaration order.
     */
    public String commentId;
    public int gameDownloadCount;
    public String gameBrief;
    public String gameDeveloper;
    public String gameEnvironments;
    public String gameIcon;
    public int gameId;
    public String gameIntro;
    public String gameLanguages;
    public String gameLatestReleases;
    public String gameName;
    public String gamePublisher;
    public String gameScore;
    public String gameScreenshots;
    public ArrayList<GameTag> gameTags;
    public String gameVideoDuration;
    public String gameVideoScreenshot;
    public String gameVideos;
    public int isAndroid;
    public int isHorizontalScreen;
    public int isIos;
    public int isReserve;
    public int postStatus;
    public ArrayList<ReserveDetail> reserveDetails;
    public String reserveInfo;
    public int reserveNum;
    public String vid;

}
