/*
 * Holds a set of meeting-related values as a JCE struct and converts them to and from tagged
 * binary form. writeTo emits each field under a fixed numeric tag and readFrom reads the same tags
 * back in ascending order, so the two methods must stay in step. Parcelable support wraps that
 * binary form: writeToParcel stores the JCE bytes as one byte array, and CREATOR rebuilds an
 * instance from it through readFrom. The static default* prototypes are built on first decode and
 * shared by every instance, only to tell the reader which element types to expect. equals and
 * hashCode cover the same 19 fields.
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

public class MeetingStat extends JceStruct implements Parcelable, Cloneable
{
    // Prototype values that tell the JCE reader which element types to decode
    static Map<String, String> defaultMpContext;

    /**
     * Single-element list whose ApplyUser entry gives the reader the element type for tag 9;
     * created lazily in readFrom and reused by every later decode.
     */
    static ArrayList<ApplyUser> defaultApplyList;

    /**
     * Single-entry map with a Long key and String value that gives the reader the key and value
     * types for tag 14; built lazily in readFrom.
     */
    static Map<Long, String> defaultMpUserSession;

    /**
     * Empty TransferLiveRoomState that gives the reader the struct type for tag 17; created once
     * and shared.
     */
    static TransferLiveRoomState defaultTransferRoom;

    /**
     * Rebuilds instances from a parcel written by writeToParcel; the raw Creator type is why the
     * overridden methods return Object and delegate to typed helpers.
     */
    public static final Parcelable.Creator<MeetingStat> CREATOR = new Parcelable.Creator()
    {
        @Override
        public Object createFromParcel(Parcel parcel)
        {
            return readStat(parcel);
        }

        @Override
        public Object[] newArray(int size)
        {
            return newStatArray(size);
        }

        public MeetingStat readStat(Parcel parcel)
        {
            // Reads back the single byte array that writeToParcel stored, so nothing else may be
            // written to the parcel between them.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            MeetingStat stat = new MeetingStat();
            // Decoding happens entirely in readFrom, so a new tag added there is picked up here
            // with no change.
            stat.readFrom(stream);
            return stat;
        }

        public MeetingStat[] newStatArray(int size)
        {
            return new MeetingStat[size];
        }
    };

    /**
     * Reference fields below start null and are written only when set; primitive fields start at
     * zero and are always written.
     */
    public long lPresenterUid = 0L;

    public String sPresenterNick = "";

    public String sPresenterAvatarUrl = "";

    public Map<String, String> mpContext = null;

    public int iVersion = 0;

    public int iCurAction = 0;

    public String sPassword = "";

    public long lSessionId = 0L;

    public ArrayList<ApplyUser> vApplyList = null;

    public int iState = 0;

    public int iSilence = 0;

    public int iActiveTime = 0;

    public int iLastSyncTime = 0;

    public Map<Long, String> mpUserSession = null;

    public int iBeginTime = 0;

    public int iPresenterGender = 0;

    public TransferLiveRoomState tTransferRoom = null;

    public int iMode = 0;

    public int iModeV2 = 0;

    /**
     * Each field is passed its own initial value through its setter, so a new instance keeps
     * exactly the defaults declared above.
     */
    public MeetingStat()
    {
        setLPresenterUid(this.lPresenterUid);
        setSPresenterNick(this.sPresenterNick);
        setSPresenterAvatarUrl(this.sPresenterAvatarUrl);
        setMpContext(this.mpContext);
        setIVersion(this.iVersion);
        setICurAction(this.iCurAction);
        setSPassword(this.sPassword);
        setLSessionId(this.lSessionId);
        setVApplyList(this.vApplyList);
        setIState(this.iState);
        setISilence(this.iSilence);
        setIActiveTime(this.iActiveTime);
        setILastSyncTime(this.iLastSyncTime);
        setMpUserSession(this.mpUserSession);
        setIBeginTime(this.iBeginTime);
        setIPresenterGender(this.iPresenterGender);
        setTTransferRoom(this.tTransferRoom);
        setIMode(this.iMode);
        setIModeV2(this.iModeV2);
    }

    public void setLPresenterUid(long lPresenterUid)
    {
        this.lPresenterUid = lPresenterUid;
    }

    public void setSPresenterNick(String sPresenterNick)
    {
        this.sPresenterNick = sPresenterNick;
    }

    public void setSPresenterAvatarUrl(String sPresenterAvatarUrl)
    {
        this.sPresenterAvatarUrl = sPresenterAvatarUrl;
    }

    /**
     * Stores the caller's map reference as is, so later changes to that map show up in writeTo,
     * equals and hashCode.
     */
    public void setMpContext(Map<String, String> mpContext)
    {
        this.mpContext = mpContext;
    }

    public void setIVersion(int iVersion)
    {
        this.iVersion = iVersion;
    }

    public void setICurAction(int iCurAction)
    {
        this.iCurAction = iCurAction;
    }

    public void setSPassword(String sPassword)
    {
        this.sPassword = sPassword;
    }

    public void setLSessionId(long lSessionId)
    {
        this.lSessionId = lSessionId;
    }

    /**
     * Keeps the given list reference; null means tag 9 is left out of the encoded form.
     */
    public void setVApplyList(ArrayList<ApplyUser> vApplyList)
    {
        this.vApplyList = vApplyList;
    }

    public void setIState(int iState)
    {
        this.iState = iState;
    }

    public void setISilence(int iSilence)
    {
        this.iSilence = iSilence;
    }

    public void setIActiveTime(int iActiveTime)
    {
        this.iActiveTime = iActiveTime;
    }

    public void setILastSyncTime(int iLastSyncTime)
    {
        this.iLastSyncTime = iLastSyncTime;
    }

    public void setMpUserSession(Map<Long, String> mpUserSession)
    {
        this.mpUserSession = mpUserSession;
    }

    public void setIBeginTime(int iBeginTime)
    {
        this.iBeginTime = iBeginTime;
    }

    public void setIPresenterGender(int iPresenterGender)
    {
        this.iPresenterGender = iPresenterGender;
    }

    /**
     * Null here means tag 17 is omitted by writeTo.
     */
    public void setTTransferRoom(TransferLiveRoomState tTransferRoom)
    {
        this.tTransferRoom = tTransferRoom;
    }

    public void setIMode(int iMode)
    {
        this.iMode = iMode;
    }

    public void setIModeV2(int iModeV2)
    {
        this.iModeV2 = iModeV2;
    }

    /**
     * Two instances are equal only when they are of exactly the same class and all 19 fields match
     * through JceUtil.equals, checked in declaration order and stopping at the first difference.
     */
    @Override
    public boolean equals(Object other)
    {
        if (this == other)
            return true;
        if ((other == null) || (getClass() != other.getClass()))
            return false;
        MeetingStat stat = (MeetingStat)other;
        if (!JceUtil.equals(this.lPresenterUid, stat.lPresenterUid))
            return false;
        if (!JceUtil.equals(this.sPresenterNick, stat.sPresenterNick))
            return false;
        if (!JceUtil.equals(this.sPresenterAvatarUrl, stat.sPresenterAvatarUrl))
            return false;
        if (!JceUtil.equals(this.mpContext, stat.mpContext))
            return false;
        if (!JceUtil.equals(this.iVersion, stat.iVersion))
            return false;
        if (!JceUtil.equals(this.iCurAction, stat.iCurAction))
            return false;
        if (!JceUtil.equals(this.sPassword, stat.sPassword))
            return false;
        if (!JceUtil.equals(this.lSessionId, stat.lSessionId))
            return false;
        if (!JceUtil.equals(this.vApplyList, stat.vApplyList))
            return false;
        if (!JceUtil.equals(this.iState, stat.iState))
            return false;
        if (!JceUtil.equals(this.iSilence, stat.iSilence))
            return false;
        if (!JceUtil.equals(this.iActiveTime, stat.iActiveTime))
            return false;
        if (!JceUtil.equals(this.iLastSyncTime, stat.iLastSyncTime))
            return false;
        if (!JceUtil.equals(this.mpUserSession, stat.mpUserSession))
            return false;
        if (!JceUtil.equals(this.iBeginTime, stat.iBeginTime))
            return false;
        if (!JceUtil.equals(this.iPresenterGender, stat.iPresenterGender))
            return false;
        if (!JceUtil.equals(this.tTransferRoom, stat.tTransferRoom))
            return false;
        if (!JceUtil.equals(this.iMode, stat.iMode))
            return false;
        if (!JceUtil.equals(this.iModeV2, stat.iModeV2))
            return false;
        return true;
    }

    /**
     * Returns whatever super.clone produces; if that throws, the assert does nothing when
     * assertions are disabled and the method returns null.
     */
    @Override
    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            assert (false);
        }
        return null;
    }

    /**
     * The parcel holds only a plain byte array, so no special contents flags are reported.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public int hashCode()
    {
        // Arrays.hashCode folds the per-field hashes as 31*result+h starting from 1; for two
        // hashes a and b it gives 31*(31+a)+b, so field order matters and must match equals' field
        // set.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.lPresenterUid), JceUtil.hashCode(this.sPresenterNick), JceUtil.hashCode(this.sPresenterAvatarUrl), JceUtil.hashCode(this.mpContext), JceUtil.hashCode(this.iVersion), JceUtil.hashCode(this.iCurAction), JceUtil.hashCode(this.sPassword), JceUtil.hashCode(this.lSessionId), JceUtil.hashCode(this.vApplyList), JceUtil.hashCode(this.iState), JceUtil.hashCode(this.iSilence), JceUtil.hashCode(this.iActiveTime), JceUtil.hashCode(this.iLastSyncTime), JceUtil.hashCode(this.mpUserSession), JceUtil.hashCode(this.iBeginTime), JceUtil.hashCode(this.iPresenterGender), JceUtil.hashCode(this.tTransferRoom), JceUtil.hashCode(this.iMode), JceUtil.hashCode(this.iModeV2) });
    }

    /**
     * Every tag is optional, and for primitive fields the current value is passed as the fallback,
     * so on a fresh instance a missing tag leaves that field at 0.
     */
    @Override
    public void readFrom(JceInputStream stream)
    {
        setLPresenterUid(stream.read(this.lPresenterUid, 0, false));
        setSPresenterNick(stream.readString(1, false));
        setSPresenterAvatarUrl(stream.readString(2, false));
        // The prototype is filled with one empty-string pair only so the reader can see the key
        // and value types; its contents are never used as data.
        if (defaultMpContext == null)
        {
            defaultMpContext = new HashMap();
            String key = "";
            String value = "";
            defaultMpContext.put(key, value);
        }
        // Tag 4 is decoded against the shared prototype and the result is cast back to a typed
        // map.
        setMpContext((Map)stream.read(defaultMpContext, 4, false));
        setIVersion(stream.read(this.iVersion, 5, false));
        setICurAction(stream.read(this.iCurAction, 6, false));
        setSPassword(stream.readString(7, false));
        setLSessionId(stream.read(this.lSessionId, 8, false));
        // Same lazy prototype pattern as above, here supplying ApplyUser as the list element type.
        if (defaultApplyList == null)
        {
            defaultApplyList = new ArrayList();
            ApplyUser user = new ApplyUser();
            defaultApplyList.add(user);
        }
        setVApplyList((ArrayList)stream.read(defaultApplyList, 9, false));
        setIState(stream.read(this.iState, 10, false));
        setISilence(stream.read(this.iSilence, 11, false));
        setIActiveTime(stream.read(this.iActiveTime, 12, false));
        setILastSyncTime(stream.read(this.iLastSyncTime, 13, false));
        // The Long key 0 and empty value serve only as type markers for decoding tag 14.
        if (defaultMpUserSession == null)
        {
            defaultMpUserSession = new HashMap();
            Long key = 0L;
            String value = "";
            defaultMpUserSession.put(key, value);
        }
        setMpUserSession((Map)stream.read(defaultMpUserSession, 14, false));
        setIBeginTime(stream.read(this.iBeginTime, 15, false));
        setIPresenterGender(stream.read(this.iPresenterGender, 16, false));
        // Created once and then passed to every later decode of tag 17.
        if (defaultTransferRoom == null)
            defaultTransferRoom = new TransferLiveRoomState();
        setTTransferRoom((TransferLiveRoomState)stream.read(defaultTransferRoom, 17, false));
        setIMode(stream.read(this.iMode, 18, false));
        setIModeV2(stream.read(this.iModeV2, 19, false));
    }

    /**
     * Appends each field with its name label to the builder at the given indent, in the same order
     * as the tags.
     */
    @Override
    public void display(StringBuilder builder, int indent)
    {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.lPresenterUid, "lPresenterUid");
        displayer.display(this.sPresenterNick, "sPresenterNick");
        displayer.display(this.sPresenterAvatarUrl, "sPresenterAvatarUrl");
        displayer.display(this.mpContext, "mpContext");
        displayer.display(this.iVersion, "iVersion");
        displayer.display(this.iCurAction, "iCurAction");
        displayer.display(this.sPassword, "sPassword");
        displayer.display(this.lSessionId, "lSessionId");
        displayer.display(this.vApplyList, "vApplyList");
        displayer.display(this.iState, "iState");
        displayer.display(this.iSilence, "iSilence");
        displayer.display(this.iActiveTime, "iActiveTime");
        displayer.display(this.iLastSyncTime, "iLastSyncTime");
        displayer.display(this.mpUserSession, "mpUserSession");
        displayer.display(this.iBeginTime, "iBeginTime");
        displayer.display(this.iPresenterGender, "iPresenterGender");
        displayer.display(this.tTransferRoom, "tTransferRoom");
        displayer.display(this.iMode, "iMode");
        displayer.display(this.iModeV2, "iModeV2");
    }

    /**
     * Tags written here must equal those read in readFrom; a mismatch makes values land in the
     * wrong field or be skipped.
     */
    @Override
    public void writeTo(JceOutputStream stream)
    {
        stream.write(this.lPresenterUid, 0);
        // One local holds each string field in turn before it is written.
        String text;
        // Null strings are skipped, so the reader finds the tag absent rather than receiving an
        // empty value.
        if (this.sPresenterNick != null)
        {
            text = this.sPresenterNick;
            int tag = 1;
            stream.write(text, tag);
        }
        if (this.sPresenterAvatarUrl != null)
        {
            int tag = 2;
            text = this.sPresenterAvatarUrl;
            stream.write(text, tag);
        }
        if (this.mpContext != null)
        {
            int tag = 4;
            stream.write(this.mpContext, tag);
        }
        // int fields are written unconditionally, so a value of 0 is still encoded under its tag.
        int value = this.iVersion;
        int versionTag = 5;
        stream.write(value, versionTag);
        int curActionTag = 6;
        value = this.iCurAction;
        stream.write(value, curActionTag);
        if (this.sPassword != null)
        {
            int passwordTag = 7;
            text = this.sPassword;
            stream.write(text, passwordTag);
        }
        long sessionId = this.lSessionId;
        int sessionIdTag = 8;
        stream.write(sessionId, sessionIdTag);
        // This local first holds the list tag 9 and is then reused for the iState value written
        // under tag 10.
        int current;
        if (this.vApplyList != null)
        {
            current = 9;
            stream.write(this.vApplyList, current);
        }
        current = this.iState;
        int stateTag = 10;
        stream.write(current, stateTag);
        int silence = this.iSilence;
        int silenceTag = 11;
        stream.write(silence, silenceTag);
        int activeTime = this.iActiveTime;
        int activeTimeTag = 12;
        stream.write(activeTime, activeTimeTag);
        int lastSyncTime = this.iLastSyncTime;
        int lastSyncTimeTag = 13;
        stream.write(lastSyncTime, lastSyncTimeTag);
        if (this.mpUserSession != null)
        {
            int userSessionTag = 14;
            stream.write(this.mpUserSession, userSessionTag);
        }
        int beginTime = this.iBeginTime;
        int beginTimeTag = 15;
        stream.write(beginTime, beginTimeTag);
        int presenterGender = this.iPresenterGender;
        int presenterGenderTag = 16;
        stream.write(presenterGender, presenterGenderTag);
        // The nested struct is encoded under tag 17 only when present.
        if (this.tTransferRoom != null)
        {
            int transferRoomTag = 17;
            stream.write(this.tTransferRoom, transferRoomTag);
        }
        int mode = this.iMode;
        int modeTag = 18;
        stream.write(mode, modeTag);
        int modeV2 = this.iModeV2;
        int modeV2Tag = 19;
        stream.write(modeV2, modeV2Tag);
    }

    /**
     * Serializes through writeTo into a fresh stream and places the resulting bytes in the parcel
     * as one array; flags are not consulted, and CREATOR reverses the steps.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        byte[] bytes = stream.toByteArray();
        parcel.writeByteArray(bytes);
    }
}
