/*
 * Holds one team's entry for a match and carries it in JCE tagged encoding, with writeTo and
 * readFrom sharing tags 0 to 6. The Parcel path reuses that encoding: writeToParcel stores the
 * encoded bytes as a single byte array, and CREATOR decodes them into a new instance.
 * MatchScheduleVideoInfo decodes lists of this type, using a default instance as the element
 * template.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MatchTeamDec
  extends JceStruct
  implements Parcelable, Cloneable
{
  /**
   * Creates instances from parcels written by writeToParcel. The untyped Creator methods forward
   * to the typed helpers.
   */
  public static final Parcelable.Creator<MatchTeamDec> CREATOR = new Parcelable.Creator()
  {
    public Object createFromParcel(Parcel parcel)
    {
      return parseFromParcel(parcel);
    }
    
    public Object[] newArray(int size)
    {
      return newArrayOf(size);
    }
    
    // Decodes the byte array into a fresh default instance, so tags absent from the bytes leave
    // the field defaults in place.
    public MatchTeamDec parseFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      MatchTeamDec teamDec = new MatchTeamDec();
      teamDec.readFrom(stream);
      return teamDec;
    }
    
    public MatchTeamDec[] newArrayOf(int size)
    {
      return new MatchTeamDec[size];
    }
  };
  public long lTeamId = 0L;
  public long lMatchId = 0L;
  public String sTeamName = "";
  public String sTeamAvatar = "";
  public int iScore = 0;
  public int iIdex = 0;
  public String sTeamWebWidget = "";
  
  /**
   * Reassigns each declared default through its setter, giving zero numbers and empty strings.
   * This is also the state of the template instance used when lists of this type are decoded.
   */
  public MatchTeamDec() {
	  setLTeamId(lTeamId);
	  setLMatchId(lMatchId);
	  setSTeamName(sTeamName);
	  setSTeamAvatar(sTeamAvatar);
	  setIScore(iScore);
	  setIIdex(iIdex);
	  setSTeamWebWidget(sTeamWebWidget);
	  
  }
  
  public void setLTeamId(long lTeamId) {
	  this.lTeamId = lTeamId;
  }
  
  public void setLMatchId(long lMatchId) {
	  this.lMatchId = lMatchId;
  }
  
  public void setSTeamName(String sTeamName) {
	  this.sTeamName = sTeamName;
  }
  
  public void setSTeamAvatar(String sTeamAvatar) {
	  this.sTeamAvatar = sTeamAvatar;
  }
  
  public void setIScore(int iScore) {
	  this.iScore = iScore;
  }
  
  public void setIIdex(int iIdex) {
	  this.iIdex = iIdex;
  }
  
  public void setSTeamWebWidget(String sTeamWebWidget) {
	  this.sTeamWebWidget = sTeamWebWidget;
  }
  
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }
    MatchTeamDec teamDec = (MatchTeamDec)o;
    // Equality covers all seven fields, the same set that hashCode mixes, so equal instances hash
    // alike.
    return (JceUtil.equals(this.lTeamId, teamDec.lTeamId)) && (JceUtil.equals(this.lMatchId, teamDec.lMatchId)) && (JceUtil.equals(this.sTeamName, teamDec.sTeamName)) && (JceUtil.equals(this.sTeamAvatar, teamDec.sTeamAvatar)) && (JceUtil.equals(this.iScore, teamDec.iScore)) && (JceUtil.equals(this.iIdex, teamDec.iIdex)) && (JceUtil.equals(this.sTeamWebWidget, teamDec.sTeamWebWidget));
  }
  
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.lTeamId), JceUtil.hashCode(this.lMatchId), JceUtil.hashCode(this.sTeamName), JceUtil.hashCode(this.sTeamAvatar), JceUtil.hashCode(this.iScore), JceUtil.hashCode(this.iIdex), JceUtil.hashCode(this.sTeamWebWidget) });
  }
  
  public Object clone()
  {
    Object o = null;
    try
    {
      // If cloning is refused, o stays null and, with assertions off, null is returned.
      Object cloned = super.clone();
      o = cloned;
    }
    catch (CloneNotSupportedException e)
    {
      assert (false);
    }
    return o;
  }
  
  public void writeTo(JceOutputStream stream)
  {
    // Numbers are always written. The three strings are written only when non-null, so a null
    // name, avatar or widget leaves its tag out and the reader falls back.
    stream.write(this.lTeamId, 0);
    stream.write(this.lMatchId, 1);
    if (this.sTeamName != null) {
      stream.write(this.sTeamName, 2);
    }
    if (this.sTeamAvatar != null) {
      stream.write(this.sTeamAvatar, 3);
    }
    stream.write(this.iScore, 4);
    stream.write(this.iIdex, 5);
    if (this.sTeamWebWidget != null) {
      stream.write(this.sTeamWebWidget, 6);
    }
  }
  
  public void readFrom(JceInputStream stream)
  {
    // Tags must stay aligned with writeTo. Each read is optional, and numeric reads fall back to
    // the current field value when their tag is absent.
    this.lTeamId = stream.read(this.lTeamId, 0, false);
    this.lMatchId = stream.read(this.lMatchId, 1, false);
    this.sTeamName = stream.readString(2, false);
    this.sTeamAvatar = stream.readString(3, false);
    this.iScore = stream.read(this.iScore, 4, false);
    this.iIdex = stream.read(this.iIdex, 5, false);
    this.sTeamWebWidget = stream.readString(6, false);
  }
  
  public void display(StringBuilder builder, int indent)
  {
    JceDisplayer displayer = new JceDisplayer(builder, indent);
    displayer.display(this.lTeamId, "lTeamId");
    displayer.display(this.lMatchId, "lMatchId");
    displayer.display(this.sTeamName, "sTeamName");
    displayer.display(this.sTeamAvatar, "sTeamAvatar");
    displayer.display(this.iScore, "iScore");
    displayer.display(this.iIdex, "iIdex");
    displayer.display(this.sTeamWebWidget, "sTeamWebWidget");
  }
  
  /**
   * Encodes through writeTo and stores the bytes as one array; the flags play no part.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
  
  public int describeContents()
  {
    return 0;
  }
}
