/*
 * Holds one match schedule entry, including nested lists of MomentInfo and MatchTeamDec structs,
 * and carries it in JCE tagged encoding. writeTo and readFrom share the tag numbers 0 to 9. The
 * Android Parcel path wraps that same encoding: writeToParcel stores the encoded bytes as one byte
 * array, and CREATOR decodes them back into a new instance. The two static cache lists are shared
 * by all instances and serve only as element-type templates when readFrom decodes the lists.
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

public class MatchScheduleVideoInfo
  extends JceStruct
  implements Parcelable, Cloneable
{
  /**
   * Rebuilds instances that writeToParcel flattened. The raw Creator type makes createFromParcel
   * and newArray return Object, so both hand off to the typed helpers below.
   */
  public static final Parcelable.Creator<MatchScheduleVideoInfo> CREATOR = new Parcelable.Creator()
  {
    public Object createFromParcel(Parcel parcel)
    {
      return parseFromParcel(parcel);
    }
    
    public Object[] newArray(int size)
    {
      return newArrayOf(size);
    }
    
    // Expects the parcel to be positioned at a byte array written by writeToParcel. The bytes are
    // decoded into a new default instance, so any tag missing from the bytes keeps its declared
    // default.
    public MatchScheduleVideoInfo parseFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      MatchScheduleVideoInfo info = new MatchScheduleVideoInfo();
      info.readFrom(stream);
      return info;
    }
    
    public MatchScheduleVideoInfo[] newArrayOf(int size)
    {
      return new MatchScheduleVideoInfo[size];
    }
  };
  /**
   * Template list built lazily by readFrom and shared by every instance. It holds one empty
   * element so the stream knows what type the list entries are.
   */
  static ArrayList<MomentInfo> cache_vVideos;
  static ArrayList<MatchTeamDec> cache_tMatchTeamInfo;
  public long Id = 0L;
  public long lMatchId = 0L;
  public String sTitle = "";
  public long lStartTime = 0L;
  public long lEndTime = 0L;
  public int iStage = 0;
  public String sBattleForm = "";
  /**
   * Stays null until it is set or read, and writeTo leaves tag 7 out while it is null.
   */
  public ArrayList<MomentInfo> vVideos = null;
  public int iTeamNum = 0;
  public ArrayList<MatchTeamDec> tMatchTeamInfo = null;
  
  /**
   * Passes each field's initializer value back through its setter, so a new instance holds exactly
   * those defaults: zero numbers, empty strings and null lists.
   */
  public MatchScheduleVideoInfo() {
	  setId(Id);
	  setLMatchId(lMatchId);
	  setSTitle(sTitle);
	  setLStartTime(lStartTime);
	  setLEndTime(lEndTime);
	  setIStage(iStage);
	  setSBattleForm(sBattleForm);
	  setVVideos(vVideos);
	  setITeamNum(iTeamNum);
	  setTMatchTeamInfo(tMatchTeamInfo);
	  
  }
  
  public void setId(long id) {
	  this.Id = id;
  }
  
  public void setLMatchId(long lMatchId) {
	  this.lMatchId = lMatchId;
  }
  
  public void setSTitle(String sTitle) {
	  this.sTitle = sTitle;
  }
  
  public void setLStartTime(long lStartTime) {
	  this.lStartTime = lStartTime;
  }
  
  public void setLEndTime(long lEndTime) {
	  this.lEndTime = lEndTime;
  }
  
  public void setIStage(int iStage) {
	  this.iStage = iStage;
  }
  
  public void setSBattleForm(String sBattleForm) {
	  this.sBattleForm = sBattleForm;
  }
  
  public void setVVideos(ArrayList<MomentInfo> vVideos) {
	  this.vVideos = vVideos;
  }
  
  public void setITeamNum(int iTeamNum) {
	  this.iTeamNum = iTeamNum;
  }
  
  public void setTMatchTeamInfo(ArrayList<MatchTeamDec> tMatchTeamInfo) {
	  this.tMatchTeamInfo = tMatchTeamInfo;
  }
  
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }
    MatchScheduleVideoInfo info = (MatchScheduleVideoInfo)o;
    // Covers the same ten fields that hashCode mixes, which keeps equal instances hashing alike.
    return (JceUtil.equals(this.Id, info.Id)) && (JceUtil.equals(this.lMatchId, info.lMatchId)) && (JceUtil.equals(this.sTitle, info.sTitle)) && (JceUtil.equals(this.lStartTime, info.lStartTime)) && (JceUtil.equals(this.lEndTime, info.lEndTime)) && (JceUtil.equals(this.iStage, info.iStage)) && (JceUtil.equals(this.sBattleForm, info.sBattleForm)) && (JceUtil.equals(this.vVideos, info.vVideos)) && (JceUtil.equals(this.iTeamNum, info.iTeamNum)) && (JceUtil.equals(this.tMatchTeamInfo, info.tMatchTeamInfo));
  }
  
  public int hashCode()
  {
    // Arrays.hashCode folds the per-field hashes in declaration order as 31 times the running
    // value plus the next one, starting from 1.
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.Id), JceUtil.hashCode(this.lMatchId), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.lStartTime), JceUtil.hashCode(this.lEndTime), JceUtil.hashCode(this.iStage), JceUtil.hashCode(this.sBattleForm), JceUtil.hashCode(this.vVideos), JceUtil.hashCode(this.iTeamNum), JceUtil.hashCode(this.tMatchTeamInfo) });
  }
  
  public Object clone()
  {
    Object o = null;
    try
    {
      Object cloned = super.clone();
      o = cloned;
    }
    catch (CloneNotSupportedException e)
    {
      // Reached only if the superclass refuses to clone. In that case o stays null, and with
      // assertions disabled null is returned.
      assert (false);
    }
    return o;
  }
  
  public void writeTo(JceOutputStream stream)
  {
    // Tags 0 to 9 identify each field on the wire, so they must match readFrom and every peer.
    // Null strings and lists are skipped, which means their tags are simply absent from the
    // output.
    stream.write(this.Id, 0);
    stream.write(this.lMatchId, 1);
    if (this.sTitle != null) {
      stream.write(this.sTitle, 2);
    }
    stream.write(this.lStartTime, 3);
    stream.write(this.lEndTime, 4);
    stream.write(this.iStage, 5);
    if (this.sBattleForm != null) {
      stream.write(this.sBattleForm, 6);
    }
    if (this.vVideos != null) {
      stream.write(this.vVideos, 7);
    }
    stream.write(this.iTeamNum, 8);
    if (this.tMatchTeamInfo != null) {
      stream.write(this.tMatchTeamInfo, 9);
    }
  }
  
  public void readFrom(JceInputStream stream)
  {
    // Every read passes false for required, so a missing tag is not an error. Primitive reads get
    // the current field value as their fallback, which on a fresh instance is the declared
    // default.
    this.Id = stream.read(this.Id, 0, false);
    this.lMatchId = stream.read(this.lMatchId, 1, false);
    this.sTitle = stream.readString(2, false);
    this.lStartTime = stream.read(this.lStartTime, 3, false);
    this.lEndTime = stream.read(this.lEndTime, 4, false);
    this.iStage = stream.read(this.iStage, 5, false);
    this.sBattleForm = stream.readString(6, false);
    // The template is created on first use and reused by every later read in any instance.
    if (cache_vVideos == null)
    {
      cache_vVideos = new ArrayList();
      MomentInfo momentInfo = new MomentInfo();
      cache_vVideos.add(momentInfo);
    }
    // Tag 7 is decoded as a list whose entries take the type of the template's single MomentInfo.
    // The result is cast back because the stream returns a general type.
    this.vVideos = ((ArrayList)stream.read(cache_vVideos, 7, false));
    this.iTeamNum = stream.read(this.iTeamNum, 8, false);
    if (cache_tMatchTeamInfo == null)
    {
      cache_tMatchTeamInfo = new ArrayList();
      MatchTeamDec teamDec = new MatchTeamDec();
      cache_tMatchTeamInfo.add(teamDec);
    }
    this.tMatchTeamInfo = ((ArrayList)stream.read(cache_tMatchTeamInfo, 9, false));
  }
  
  public void display(StringBuilder builder, int indent)
  {
    JceDisplayer displayer = new JceDisplayer(builder, indent);
    displayer.display(this.Id, "Id");
    displayer.display(this.lMatchId, "lMatchId");
    displayer.display(this.sTitle, "sTitle");
    displayer.display(this.lStartTime, "lStartTime");
    displayer.display(this.lEndTime, "lEndTime");
    displayer.display(this.iStage, "iStage");
    displayer.display(this.sBattleForm, "sBattleForm");
    displayer.display(this.vVideos, "vVideos");
    displayer.display(this.iTeamNum, "iTeamNum");
    displayer.display(this.tMatchTeamInfo, "tMatchTeamInfo");
  }
  
  /**
   * Flags are ignored. The whole struct becomes one JCE byte array, which parseFromParcel must
   * read back with createByteArray from the same position.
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
