/*
 * Holds one comment record (an id, a nested UserInfo and a text) and moves it between the JCE
 * tagged binary format and Android Parcels. writeTo emits the fields under tags 0 to 2 and
 * readFrom reads the same tags back. The Parcel path wraps that same encoding as one
 * length-prefixed byte array, so both transports share one wire layout. readFrom uses the
 * class-wide authorCache as the template for decoding the nested author, and equals and hashCode
 * cover all three fields.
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

public class LiveComment extends JceStruct implements Parcelable, Cloneable
{
  public long lCommentId = 0L;
  public UserInfo tAuthor = null;
  public String sContent = "";

  /**
   * Reassigns each field its declared default through its setter, so a new instance starts with id
   * 0, no author and empty content.
   */
  public LiveComment()
  {
    setCommentId(this.lCommentId);
    setAuthor(this.tAuthor);
    setContent(this.sContent);
  }

  public int hashCode()
  {
    // Arrays.hashCode folds the three slots as ((31 + h0) * 31 + h1) * 31 + h2, so the hash covers
    // the same fields that equals compares.
    int[] arrayOfInt = new int[3];
    arrayOfInt[0] = JceUtil.hashCode(this.lCommentId);
    arrayOfInt[1] = JceUtil.hashCode(this.tAuthor);
    arrayOfInt[2] = JceUtil.hashCode(this.sContent);
    return Arrays.hashCode(arrayOfInt);
  }

  public void readFrom(JceInputStream paramJceInputStream)
  {
    // Every tag is optional. A missing id leaves the current value, while a missing author or
    // content leaves null, which writeTo later skips.
    setCommentId(paramJceInputStream.read(this.lCommentId, 0, false));
    // The static template is built once on the first decode and is then shared by every
    // LiveComment decode after it.
    if (authorCache == null)
      authorCache = new UserInfo();
    setAuthor((UserInfo)paramJceInputStream.read(authorCache, 1, false));
    setContent(paramJceInputStream.readString(2, false));
  }

  public void writeTo(JceOutputStream paramJceOutputStream)
  {
    paramJceOutputStream.write(this.lCommentId, 0);
    // A null author or content is left out of the stream rather than written, so its tag is simply
    // absent on the reading side.
    if (this.tAuthor != null)
      paramJceOutputStream.write(this.tAuthor, 1);
    if (this.sContent != null)
      paramJceOutputStream.write(this.sContent, 2);
  }

  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    JceOutputStream localJceOutputStream = new JceOutputStream();
    writeTo(localJceOutputStream);
    paramParcel.writeByteArray(localJceOutputStream.toByteArray());
  }

  public int describeContents()
  {
    return 0;
  }

  public void display(StringBuilder paramStringBuilder, int paramInt)
  {
    JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
    localJceDisplayer.display(this.lCommentId, "lCommentId");
    localJceDisplayer.display(this.tAuthor, "tAuthor");
    localJceDisplayer.display(this.sContent, "sContent");
  }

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

  public void setAuthor(UserInfo paramUserInfo)
  {
    this.tAuthor = paramUserInfo;
  }

  public void setCommentId(long paramLong)
  {
    this.lCommentId = paramLong;
  }

  public void setContent(String paramString)
  {
    this.sContent = paramString;
  }

  public boolean equals(Object paramObject)
  {
    if (this == paramObject)
      return true;
    if ((paramObject == null) || (getClass() != paramObject.getClass()))
      return false;
    LiveComment localLiveComment = (LiveComment)paramObject;
    return (JceUtil.equals(this.lCommentId, localLiveComment.lCommentId)) && (JceUtil.equals(this.tAuthor, localLiveComment.tAuthor)) && (JceUtil.equals(this.sContent, localLiveComment.sContent));
  }

  static UserInfo authorCache = null;
  public static final Parcelable.Creator<LiveComment> CREATOR = new Parcelable.Creator()
  {
    public Object createFromParcel(Parcel paramParcel)
    {
      return readComment(paramParcel);
    }

    public Object[] newArray(int paramInt)
    {
      return newCommentArray(paramInt);
    }

    public LiveComment readComment(Parcel paramParcel)
    {
      byte[] arrayOfByte = paramParcel.createByteArray();
      JceInputStream localJceInputStream = new JceInputStream();
      localJceInputStream.warp(arrayOfByte);
      LiveComment localLiveComment = new LiveComment();
      localLiveComment.readFrom(localJceInputStream);
      return localLiveComment;
    }

    public LiveComment[] newCommentArray(int paramInt)
    {
      return new LiveComment[paramInt];
    }
  };
}
