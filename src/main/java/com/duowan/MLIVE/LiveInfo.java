/*
 * Describes a single live broadcast as an 18-field JCE struct that can also travel through Android
 * Parcels: ids, presenter, counters, text and URLs, a nested StreamGroup, and state and type
 * codes. writeTo emits every field under tags 0 to 17, and readFrom reads the same tags back in
 * the same ascending order. Those tag numbers therefore form the wire contract with any data
 * already encoded. The Parcel path reuses that encoding as one byte array, and the nested UserInfo
 * and StreamGroup are decoded against class-wide templates. equals and hashCode cover all 18
 * fields in tag order.
 */
package com.duowan.MLIVE;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class LiveInfo extends JceStruct
  implements Parcelable, Cloneable
{
  /**
   * Fields are numbered by JCE tag in declaration order, from lLiveId at 0 to iSourceType at 17.
   */
  public long lLiveId = 0L;
  public UserInfo tPresenter = null;
  public int iViewerCount = 0;
  public String sContent = "";
  public String sScreenShotUrl = "";
  public StreamGroup tStreamGroup = null;
  public long lLiveTimespan = 0L;
  public int iState = 0;
  public int iFavorCount = 0;
  public int iTotalViewerCount = 0;
  public int iHighestOnline = 0;
  public long lLiveDuration = 0L;
  public int iCommentCount = 0;
  public int iAuditFlag = 0;
  public String sReplayUrl = "";
  public int iScreenType = 0;
  public String sTag = "";
  public int iSourceType = 0;

  /**
   * Pushes each declared default back through its setter, so a new instance holds zeros, empty
   * strings and null nested structs.
   */
  public LiveInfo()
  {
    setLiveId(this.lLiveId);
    setPresenter(this.tPresenter);
    setViewerCount(this.iViewerCount);
    setContent(this.sContent);
    setScreenShotUrl(this.sScreenShotUrl);
    setStreamGroup(this.tStreamGroup);
    setLiveTimespan(this.lLiveTimespan);
    setState(this.iState);
    setFavorCount(this.iFavorCount);
    setTotalViewerCount(this.iTotalViewerCount);
    setHighestOnline(this.iHighestOnline);
    setLiveDuration(this.lLiveDuration);
    setCommentCount(this.iCommentCount);
    setAuditFlag(this.iAuditFlag);
    setReplayUrl(this.sReplayUrl);
    setScreenType(this.iScreenType);
    setTag(this.sTag);
    setSourceType(this.iSourceType);
  }

  /**
   * Each slot index equals the field's tag. Arrays.hashCode folds the slots as h = 31 * h + slot
   * starting from 1, so changing any field, or the slot order, changes the result.
   */
  public int hashCode()
  {
    int[] arrayOfInt = new int[18];
    arrayOfInt[0] = JceUtil.hashCode(this.lLiveId);
    arrayOfInt[1] = JceUtil.hashCode(this.tPresenter);
    arrayOfInt[2] = JceUtil.hashCode(this.iViewerCount);
    arrayOfInt[3] = JceUtil.hashCode(this.sContent);
    arrayOfInt[4] = JceUtil.hashCode(this.sScreenShotUrl);
    arrayOfInt[5] = JceUtil.hashCode(this.tStreamGroup);
    arrayOfInt[6] = JceUtil.hashCode(this.lLiveTimespan);
    arrayOfInt[7] = JceUtil.hashCode(this.iState);
    arrayOfInt[8] = JceUtil.hashCode(this.iFavorCount);
    arrayOfInt[9] = JceUtil.hashCode(this.iTotalViewerCount);
    arrayOfInt[10] = JceUtil.hashCode(this.iHighestOnline);
    arrayOfInt[11] = JceUtil.hashCode(this.lLiveDuration);
    arrayOfInt[12] = JceUtil.hashCode(this.iCommentCount);
    arrayOfInt[13] = JceUtil.hashCode(this.iAuditFlag);
    arrayOfInt[14] = JceUtil.hashCode(this.sReplayUrl);
    arrayOfInt[15] = JceUtil.hashCode(this.iScreenType);
    arrayOfInt[16] = JceUtil.hashCode(this.sTag);
    arrayOfInt[17] = JceUtil.hashCode(this.iSourceType);
    return Arrays.hashCode(arrayOfInt);
  }

  public void readFrom(JceInputStream paramJceInputStream)
  {
    // All tags are optional. A numeric field keeps its current value when its tag is absent, so
    // decoding into a fresh instance leaves it at 0.
    setLiveId(paramJceInputStream.read(this.lLiveId, 0, false));
    // Both templates are static and lazily created, then shared by every LiveInfo decode for as
    // long as the class is loaded.
    if (presenterCache == null)
      presenterCache = new UserInfo();
    setPresenter((UserInfo)paramJceInputStream.read(presenterCache, 1, false));
    setViewerCount(paramJceInputStream.read(this.iViewerCount, 2, false));
    // A missing string tag yields null here, replacing the empty-string default, and writeTo then
    // omits that tag again.
    setContent(paramJceInputStream.readString(3, false));
    setScreenShotUrl(paramJceInputStream.readString(4, false));
    if (streamGroupCache == null)
      streamGroupCache = new StreamGroup();
    // The cast is needed because read returns the general JceStruct type. A null result leaves
    // tStreamGroup null.
    setStreamGroup((StreamGroup)paramJceInputStream.read(streamGroupCache, 5, false));
    setLiveTimespan(paramJceInputStream.read(this.lLiveTimespan, 6, false));
    setState(paramJceInputStream.read(this.iState, 7, false));
    setFavorCount(paramJceInputStream.read(this.iFavorCount, 8, false));
    setTotalViewerCount(paramJceInputStream.read(this.iTotalViewerCount, 9, false));
    setHighestOnline(paramJceInputStream.read(this.iHighestOnline, 10, false));
    setLiveDuration(paramJceInputStream.read(this.lLiveDuration, 11, false));
    setCommentCount(paramJceInputStream.read(this.iCommentCount, 12, false));
    setAuditFlag(paramJceInputStream.read(this.iAuditFlag, 13, false));
    setReplayUrl(paramJceInputStream.readString(14, false));
    setScreenType(paramJceInputStream.read(this.iScreenType, 15, false));
    setTag(paramJceInputStream.readString(16, false));
    setSourceType(paramJceInputStream.read(this.iSourceType, 17, false));
  }

  public void writeTo(JceOutputStream paramJceOutputStream)
  {
    // Numbers are written unconditionally. Each string or nested struct is written only when
    // non-null, so a null field vanishes from the encoding and a reader sees only the gap in tag
    // numbers.
    paramJceOutputStream.write(this.lLiveId, 0);
    if (this.tPresenter != null)
      paramJceOutputStream.write(this.tPresenter, 1);
    paramJceOutputStream.write(this.iViewerCount, 2);
    if (this.sContent != null)
      paramJceOutputStream.write(this.sContent, 3);
    if (this.sScreenShotUrl != null)
      paramJceOutputStream.write(this.sScreenShotUrl, 4);
    if (this.tStreamGroup != null)
      paramJceOutputStream.write(this.tStreamGroup, 5);
    paramJceOutputStream.write(this.lLiveTimespan, 6);
    paramJceOutputStream.write(this.iState, 7);
    paramJceOutputStream.write(this.iFavorCount, 8);
    paramJceOutputStream.write(this.iTotalViewerCount, 9);
    paramJceOutputStream.write(this.iHighestOnline, 10);
    paramJceOutputStream.write(this.lLiveDuration, 11);
    paramJceOutputStream.write(this.iCommentCount, 12);
    paramJceOutputStream.write(this.iAuditFlag, 13);
    if (this.sReplayUrl != null)
      paramJceOutputStream.write(this.sReplayUrl, 14);
    paramJceOutputStream.write(this.iScreenType, 15);
    if (this.sTag != null)
      paramJceOutputStream.write(this.sTag, 16);
    paramJceOutputStream.write(this.iSourceType, 17);
  }

  /**
   * The flags are ignored. The whole struct becomes one byte array, which the creator reads back
   * with createByteArray, so the writer and reader must stay paired this way.
   */
  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    JceOutputStream localJceOutputStream = new JceOutputStream();
    writeTo(localJceOutputStream);
    paramParcel.writeByteArray(localJceOutputStream.toByteArray());
  }

  /**
   * 0 means the parcel carries no file descriptors.
   */
  public int describeContents()
  {
    return 0;
  }

  /**
   * Appends each field with its name to the builder at the given indent level, in tag order.
   */
  public void display(StringBuilder paramStringBuilder, int paramInt)
  {
    JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
    localJceDisplayer.display(this.lLiveId, "lLiveId");
    localJceDisplayer.display(this.tPresenter, "tPresenter");
    localJceDisplayer.display(this.iViewerCount, "iViewerCount");
    localJceDisplayer.display(this.sContent, "sContent");
    localJceDisplayer.display(this.sScreenShotUrl, "sScreenShotUrl");
    localJceDisplayer.display(this.tStreamGroup, "tStreamGroup");
    localJceDisplayer.display(this.lLiveTimespan, "lLiveTimespan");
    localJceDisplayer.display(this.iState, "iState");
    localJceDisplayer.display(this.iFavorCount, "iFavorCount");
    localJceDisplayer.display(this.iTotalViewerCount, "iTotalViewerCount");
    localJceDisplayer.display(this.iHighestOnline, "iHighestOnline");
    localJceDisplayer.display(this.lLiveDuration, "lLiveDuration");
    localJceDisplayer.display(this.iCommentCount, "iCommentCount");
    localJceDisplayer.display(this.iAuditFlag, "iAuditFlag");
    localJceDisplayer.display(this.sReplayUrl, "sReplayUrl");
    localJceDisplayer.display(this.iScreenType, "iScreenType");
    localJceDisplayer.display(this.sTag, "sTag");
    localJceDisplayer.display(this.iSourceType, "iSourceType");
  }

  /**
   * Makes a shallow copy, so the clone shares the same UserInfo and StreamGroup objects as the
   * original and a change to either nested struct is seen through both. If super.clone throws, the
   * assert fires when assertions are enabled, and otherwise null is returned.
   */
  public Object clone()
  {
    try
    {
      return super.clone();
    }
    catch (CloneNotSupportedException localCloneNotSupportedException)
    {
      assert false;
      return null;
    }
  }

  /**
   * The setters only assign and do no validation, so counts and codes may hold any int, including
   * negatives.
   */
  public void setLiveId(long paramLong)
  {
    this.lLiveId = paramLong;
  }

  public void setPresenter(UserInfo paramUserInfo)
  {
    this.tPresenter = paramUserInfo;
  }

  public void setViewerCount(int paramInt)
  {
    this.iViewerCount = paramInt;
  }

  public void setContent(String paramString)
  {
    this.sContent = paramString;
  }

  public void setScreenShotUrl(String paramString)
  {
    this.sScreenShotUrl = paramString;
  }

  public void setStreamGroup(StreamGroup paramStreamGroup)
  {
    this.tStreamGroup = paramStreamGroup;
  }

  public void setLiveTimespan(long paramLong)
  {
    this.lLiveTimespan = paramLong;
  }

  public void setState(int paramInt)
  {
    this.iState = paramInt;
  }

  public void setFavorCount(int paramInt)
  {
    this.iFavorCount = paramInt;
  }

  public void setTotalViewerCount(int paramInt)
  {
    this.iTotalViewerCount = paramInt;
  }

  public void setHighestOnline(int paramInt)
  {
    this.iHighestOnline = paramInt;
  }

  public void setLiveDuration(long paramLong)
  {
    this.lLiveDuration = paramLong;
  }

  public void setCommentCount(int paramInt)
  {
    this.iCommentCount = paramInt;
  }

  public void setAuditFlag(int paramInt)
  {
    this.iAuditFlag = paramInt;
  }

  public void setReplayUrl(String paramString)
  {
    this.sReplayUrl = paramString;
  }

  public void setScreenType(int paramInt)
  {
    this.iScreenType = paramInt;
  }

  public void setTag(String paramString)
  {
    this.sTag = paramString;
  }

  public void setSourceType(int paramInt)
  {
    this.iSourceType = paramInt;
  }

  /**
   * An exact class match is required, so a subclass instance never equals a LiveInfo. The 18
   * comparisons stop at the first differing field.
   */
  public boolean equals(Object paramObject)
  {
    if (this == paramObject)
      return true;
    if ((paramObject == null) || (getClass() != paramObject.getClass()))
      return false;
    LiveInfo localLiveInfo = (LiveInfo)paramObject;
    return (JceUtil.equals(this.lLiveId, localLiveInfo.lLiveId)) && (JceUtil.equals(this.tPresenter, localLiveInfo.tPresenter)) && (JceUtil.equals(this.iViewerCount, localLiveInfo.iViewerCount)) && (JceUtil.equals(this.sContent, localLiveInfo.sContent)) && (JceUtil.equals(this.sScreenShotUrl, localLiveInfo.sScreenShotUrl)) && (JceUtil.equals(this.tStreamGroup, localLiveInfo.tStreamGroup)) && (JceUtil.equals(this.lLiveTimespan, localLiveInfo.lLiveTimespan)) && (JceUtil.equals(this.iState, localLiveInfo.iState)) && (JceUtil.equals(this.iFavorCount, localLiveInfo.iFavorCount)) && (JceUtil.equals(this.iTotalViewerCount, localLiveInfo.iTotalViewerCount)) && (JceUtil.equals(this.iHighestOnline, localLiveInfo.iHighestOnline)) && (JceUtil.equals(this.lLiveDuration, localLiveInfo.lLiveDuration)) && (JceUtil.equals(this.iCommentCount, localLiveInfo.iCommentCount)) && (JceUtil.equals(this.iAuditFlag, localLiveInfo.iAuditFlag)) && (JceUtil.equals(this.sReplayUrl, localLiveInfo.sReplayUrl)) && (JceUtil.equals(this.iScreenType, localLiveInfo.iScreenType)) && (JceUtil.equals(this.sTag, localLiveInfo.sTag)) && (JceUtil.equals(this.iSourceType, localLiveInfo.iSourceType));
  }

  static UserInfo presenterCache = null;
  static StreamGroup streamGroupCache = null;
  /**
   * Android uses this creator to rebuild LiveInfo objects from a Parcel, and its two interface
   * methods delegate to the typed helpers below.
   */
  public static final Parcelable.Creator<LiveInfo> CREATOR = new Parcelable.Creator()
  {
    public Object createFromParcel(Parcel paramParcel)
    {
      return readLiveInfo(paramParcel);
    }

    public Object[] newArray(int paramInt)
    {
      return newLiveInfoArray(paramInt);
    }

    // Unwraps the byte array written by writeToParcel and decodes it into a fresh LiveInfo.
    // Missing numeric tags keep the constructor defaults, while missing strings or structs become
    // null.
    public LiveInfo readLiveInfo(Parcel paramParcel)
    {
      byte[] arrayOfByte = paramParcel.createByteArray();
      JceInputStream localJceInputStream = new JceInputStream();
      localJceInputStream.warp(arrayOfByte);
      LiveInfo localLiveInfo = new LiveInfo();
      localLiveInfo.readFrom(localJceInputStream);
      return localLiveInfo;
    }

    // Lets the Parcel framework allocate a typed array of the requested length, filled with nulls.
    public LiveInfo[] newLiveInfoArray(int paramInt)
    {
      return new LiveInfo[paramInt];
    }
  };
}
