/*
 * Represents one round of a match and converts it to and from the JCE tagged format under tags 0
 * to 9. A round has ids, a title, times, a list of SSMatchTeamInfo teams, a live-state code, a
 * subscribed flag, an event id and a list of SSMatchPresenterInfo presenters. SSMatchInfo decodes
 * its round list into these objects. The class also crosses Android Parcels by wrapping the same
 * JCE bytes in one byte array. readFrom relies on two static template lists to learn the element
 * types of the nested lists.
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

public class SSMatchRoundInfo extends JceStruct implements Parcelable, Cloneable {
   /**
    * Template for tag 5, built on the first readFrom with one empty SSMatchTeamInfo and reused by
    * every instance afterward.
    */
   static ArrayList<SSMatchTeamInfo> teamList;
   /**
    * Template for tag 9, built once with one empty SSMatchPresenterInfo and likewise shared.
    */
   static ArrayList<SSMatchPresenterInfo> presenterList;

   public int iRoundId = 0;
   public int iMatchId = 0;
   public String sRoundTitle = "";
   public int iStartTime = 0;
   public int iEndTime = 0;
   public ArrayList<SSMatchTeamInfo> vTeam = null;
   public int eLiveState = 0;
   public boolean bSubscribed = false;
   public long lEventId = 0L;
   public ArrayList<SSMatchPresenterInfo> vPresenter = null;

   /**
    * Reads back the single byte array that writeToParcel wrote, decodes it with readFrom into a
    * new round, and sizes plain arrays for Parcelable array support.
    */
   public static final Creator<SSMatchRoundInfo> CREATOR = new Creator() {
      public SSMatchRoundInfo createFromParcel(Parcel source) {
         return this.readFromParcel(source);
      }

      public SSMatchRoundInfo[] newArray(int size) {
         return this.newRoundArray(size);
      }

      public SSMatchRoundInfo readFromParcel(Parcel in) {
         byte[] buf = in.createByteArray();
         JceInputStream jsi = new JceInputStream();
         jsi.warp(buf);
         SSMatchRoundInfo result = new SSMatchRoundInfo();
         result.readFrom(jsi);
         return result;
      }

      public SSMatchRoundInfo[] newRoundArray(int size) {
         return new SSMatchRoundInfo[size];
      }
   };

   /**
    * The setters only restore the defaults already in place, so vTeam and vPresenter start as null
    * rather than empty.
    */
   public SSMatchRoundInfo() {
      this.setRoundId(this.iRoundId);
      this.setMatchId(this.iMatchId);
      this.setRoundTitle(this.sRoundTitle);
      this.setStartTime(this.iStartTime);
      this.setEndTime(this.iEndTime);
      this.setTeam(this.vTeam);
      this.setLiveState(this.eLiveState);
      this.setSubscribed(this.bSubscribed);
      this.setEventId(this.lEventId);
      this.setPresenters(this.vPresenter);
   }

   public void setRoundId(int iRoundId) {
      this.iRoundId = iRoundId;
   }

   public void setMatchId(int iMatchId) {
      this.iMatchId = iMatchId;
   }

   public void setRoundTitle(String sRoundTitle) {
      this.sRoundTitle = sRoundTitle;
   }

   public void setStartTime(int iStartTime) {
      this.iStartTime = iStartTime;
   }

   public void setEndTime(int iEndTime) {
      this.iEndTime = iEndTime;
   }

   public void setTeam(ArrayList<SSMatchTeamInfo> vTeam) {
      this.vTeam = vTeam;
   }

   public void setLiveState(int eLiveState) {
      this.eLiveState = eLiveState;
   }

   public void setSubscribed(boolean bSubscribed) {
      this.bSubscribed = bSubscribed;
   }

   public void setEventId(long lEventId) {
      this.lEventId = lEventId;
   }

   public void setPresenters(ArrayList<SSMatchPresenterInfo> vPresenter) {
      this.vPresenter = vPresenter;
   }

   /**
    * Two rounds are equal only when they are the same class and all ten fields match. The fields
    * are checked in declaration order, stopping at the first mismatch, and the team and presenter
    * lists are compared through JceUtil.
    */
   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o == null) {
         return false;
      } else if(this.getClass() != o.getClass()) {
         return false;
      } else {
         SSMatchRoundInfo other = (SSMatchRoundInfo)o;
         return !JceUtil.equals(this.iRoundId, other.iRoundId)?false:(!JceUtil.equals(this.iMatchId, other.iMatchId)?false:(!JceUtil.equals(this.sRoundTitle, other.sRoundTitle)?false:(!JceUtil.equals(this.iStartTime, other.iStartTime)?false:(!JceUtil.equals(this.iEndTime, other.iEndTime)?false:(!JceUtil.equals(this.vTeam, other.vTeam)?false:(!JceUtil.equals(this.eLiveState, other.eLiveState)?false:(!JceUtil.equals(this.bSubscribed, other.bSubscribed)?false:(!JceUtil.equals(this.lEventId, other.lEventId)?false:JceUtil.equals(this.vPresenter, other.vPresenter)))))))));
      }
   }

   /**
    * Covers the same ten fields as equals, so equal rounds always share a hash.
    */
   public int hashCode() {
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRoundId), JceUtil.hashCode(this.iMatchId), JceUtil.hashCode(this.sRoundTitle), JceUtil.hashCode(this.iStartTime), JceUtil.hashCode(this.iEndTime), JceUtil.hashCode(this.vTeam), JceUtil.hashCode(this.eLiveState), JceUtil.hashCode(this.bSubscribed), JceUtil.hashCode(this.lEventId), JceUtil.hashCode(this.vPresenter)});
   }

   /**
    * Returns null if super.clone throws while assertions are off.
    */
   public Object clone() {
      Object o = null;

      try {
         o = super.clone();
      } catch (CloneNotSupportedException e) {
         assert false;
      }

      return o;
   }

   /**
    * Writes tags 0 to 9 in ascending order. Only the title and the two lists can be skipped, when
    * null; the numbers and the flag are always written.
    */
   public void writeTo(JceOutputStream _os) {
      _os.write(this.iRoundId, 0);
      _os.write(this.iMatchId, 1);
      if(null != this.sRoundTitle) {
         _os.write(this.sRoundTitle, 2);
      }

      _os.write(this.iStartTime, 3);
      _os.write(this.iEndTime, 4);
      if(null != this.vTeam) {
         _os.write(this.vTeam, 5);
      }

      _os.write(this.eLiveState, 6);
      _os.write(this.bSubscribed, 7);
      _os.write(this.lEventId, 8);
      if(null != this.vPresenter) {
         _os.write(this.vPresenter, 9);
      }

   }

   /**
    * Reads the same tags as writeTo, each with the required flag false; the scalar reads pass the
    * current field value as the fallback.
    */
   public void readFrom(JceInputStream _is) {
      this.setRoundId(_is.read(this.iRoundId, 0, false));
      this.setMatchId(_is.read(this.iMatchId, 1, false));
      this.setRoundTitle(_is.readString(2, false));
      this.setStartTime(_is.read(this.iStartTime, 3, false));
      this.setEndTime(_is.read(this.iEndTime, 4, false));
      // First call only: fills the shared template whose single element sets the type of each team
      // entry read from tag 5.
      if(null == teamList) {
         teamList = new ArrayList();
         SSMatchTeamInfo teamInfo = new SSMatchTeamInfo();
         teamList.add(teamInfo);
      }

      this.setTeam((ArrayList)_is.read(teamList, 5, false));
      this.setLiveState(_is.read(this.eLiveState, 6, false));
      this.setSubscribed(_is.read(this.bSubscribed, 7, false));
      this.setEventId(_is.read(this.lEventId, 8, false));
      // The same one-time setup, for the presenter template used at tag 9.
      if(null == presenterList) {
         presenterList = new ArrayList();
         SSMatchPresenterInfo presenterInfo = new SSMatchPresenterInfo();
         presenterList.add(presenterInfo);
      }

      this.setPresenters((ArrayList)_is.read(presenterList, 9, false));
   }

   /**
    * Appends the ten fields by name at the given nesting level; the nested lists are handed to
    * JceDisplayer as they are.
    */
   public void display(StringBuilder _os, int _level) {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display(this.iRoundId, "iRoundId");
      _ds.display(this.iMatchId, "iMatchId");
      _ds.display(this.sRoundTitle, "sRoundTitle");
      _ds.display(this.iStartTime, "iStartTime");
      _ds.display(this.iEndTime, "iEndTime");
      _ds.display(this.vTeam, "vTeam");
      _ds.display(this.eLiveState, "eLiveState");
      _ds.display(this.bSubscribed, "bSubscribed");
      _ds.display(this.lEventId, "lEventId");
      _ds.display(this.vPresenter, "vPresenter");
   }

   public int describeContents() {
      return 0;
   }

   /**
    * Serializes through writeTo so the Parcel and JCE forms stay identical; flags is ignored.
    */
   public void writeToParcel(Parcel dest, int flags) {
      JceOutputStream jso = new JceOutputStream();
      this.writeTo(jso);
      dest.writeByteArray(jso.toByteArray());
   }
}
