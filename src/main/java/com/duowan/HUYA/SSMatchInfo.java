/*
 * Holds one match record and moves it to and from the JCE tagged binary format. The record has an
 * id, start and end times, title and URL strings, a list of SSMatchRoundInfo rounds, an
 * SSVideoAlbumInfo album, a logo and a room URL. writeTo emits each field under a fixed tag from 0
 * to 8, and readFrom pulls the same tags back through the setters, so the two must always change
 * together. equals, hashCode and display all walk the same nine fields in the same order. Unlike
 * its round and presenter entries, this class is not Parcelable.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class SSMatchInfo extends JceStruct implements Cloneable {
   /**
    * Template list for decoding tag 5. It is created on the first readFrom with one empty
    * SSMatchRoundInfo, whose type tells the stream what each list entry is, and every later read
    * on any instance reuses it.
    */
   static ArrayList<SSMatchRoundInfo> teamList;
   /**
    * Template album for decoding tag 6, created once on the first readFrom and shared by all
    * instances.
    */
   static SSVideoAlbumInfo videoAlbum;

   public int iMatchId = 0;

   public String sMatchTitle = "";

   public int iStartTime = 0;

   public int iEndTime = 0;

   public String sMatchUrl = "";

   public ArrayList<SSMatchRoundInfo> vRound = null;

   public SSVideoAlbumInfo tMatchVideoAlbum = null;

   public String sMatchLogo = "";

   public String sMatchRoomUrl = "";

   /**
    * Field initializers have already run, so each setter only stores the default it is handed;
    * vRound and tMatchVideoAlbum therefore start as null, not as empty objects.
    */
   public SSMatchInfo() {
      this.setMatchId(this.iMatchId);
      this.setMatchTitle(this.sMatchTitle);
      this.setStartTime(this.iStartTime);
      this.setEndTime(this.iEndTime);
      this.setMatchUrl(this.sMatchUrl);
      this.setRound(this.vRound);
      this.setMatchVideoAlbum(this.tMatchVideoAlbum);
      this.setMatchLogo(this.sMatchLogo);
      this.setMatchRoomUrl(this.sMatchRoomUrl);
   }

   public void setMatchId(int iMatchId) {
      this.iMatchId = iMatchId;
   }

   public void setMatchTitle(String sMatchTitle) {
      this.sMatchTitle = sMatchTitle;
   }

   public void setStartTime(int iStartTime) {
      this.iStartTime = iStartTime;
   }

   public void setEndTime(int iEndTime) {
      this.iEndTime = iEndTime;
   }

   public void setMatchUrl(String sMatchUrl) {
      this.sMatchUrl = sMatchUrl;
   }

   public void setRound(ArrayList<SSMatchRoundInfo> vRound) {
      this.vRound = vRound;
   }

   public void setMatchVideoAlbum(SSVideoAlbumInfo tMatchVideoAlbum) {
      this.tMatchVideoAlbum = tMatchVideoAlbum;
   }

   public void setMatchLogo(String sMatchLogo) {
      this.sMatchLogo = sMatchLogo;
   }

   public void setMatchRoomUrl(String sMatchRoomUrl) {
      this.sMatchRoomUrl = sMatchRoomUrl;
   }

   /**
    * Two matches are equal only when they are the same class and all nine fields match; the
    * chained tests stop at the first field that differs.
    */
   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o == null) {
         return false;
      } else if(this.getClass() != o.getClass()) {
         return false;
      } else {
         SSMatchInfo other = (SSMatchInfo)o;
         return !JceUtil.equals(this.iMatchId, other.iMatchId)?false:(!JceUtil.equals(this.sMatchTitle, other.sMatchTitle)?false:(!JceUtil.equals(this.iStartTime, other.iStartTime)?false:(!JceUtil.equals(this.iEndTime, other.iEndTime)?false:(!JceUtil.equals(this.sMatchUrl, other.sMatchUrl)?false:(!JceUtil.equals(this.vRound, other.vRound)?false:(!JceUtil.equals(this.tMatchVideoAlbum, other.tMatchVideoAlbum)?false:(!JceUtil.equals(this.sMatchLogo, other.sMatchLogo)?false:JceUtil.equals(this.sMatchRoomUrl, other.sMatchRoomUrl))))))));
      }
   }

   /**
    * Hashes the same nine fields that equals compares, in the same order, so equal matches always
    * hash alike.
    */
   public int hashCode() {
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iMatchId), JceUtil.hashCode(this.sMatchTitle), JceUtil.hashCode(this.iStartTime), JceUtil.hashCode(this.iEndTime), JceUtil.hashCode(this.sMatchUrl), JceUtil.hashCode(this.vRound), JceUtil.hashCode(this.tMatchVideoAlbum), JceUtil.hashCode(this.sMatchLogo), JceUtil.hashCode(this.sMatchRoomUrl)});
   }

   /**
    * If super.clone throws, the assert fires only when assertions are enabled; otherwise o stays
    * null and null is returned.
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
    * The id and the two times are always written. A null string, a null round list or a null album
    * is left out, so a reader finds that tag absent.
    */
   public void writeTo(JceOutputStream _os) {
      _os.write(this.iMatchId, 0);
      if(null != this.sMatchTitle) {
         _os.write(this.sMatchTitle, 1);
      }

      _os.write(this.iStartTime, 2);
      _os.write(this.iEndTime, 3);
      if(null != this.sMatchUrl) {
         _os.write(this.sMatchUrl, 4);
      }

      if(null != this.vRound) {
         _os.write(this.vRound, 5);
      }

      if(null != this.tMatchVideoAlbum) {
         _os.write(this.tMatchVideoAlbum, 6);
      }

      if(null != this.sMatchLogo) {
         _os.write(this.sMatchLogo, 7);
      }

      if(null != this.sMatchRoomUrl) {
         _os.write(this.sMatchRoomUrl, 8);
      }

   }

   public void readFrom(JceInputStream _is) {
      // Each tag is read with the required flag false; the numeric reads pass the current field
      // value as the fallback.
      this.setMatchId(_is.read(this.iMatchId, 0, false));
      this.setMatchTitle(_is.readString(1, false));
      this.setStartTime(_is.read(this.iStartTime, 2, false));
      this.setEndTime(_is.read(this.iEndTime, 3, false));
      this.setMatchUrl(_is.readString(4, false));
      // One-time lazy setup of the shared template; its single element is what the stream uses to
      // decode each round.
      if(null == teamList) {
         teamList = new ArrayList();
         SSMatchRoundInfo roundInfo = new SSMatchRoundInfo();
         teamList.add(roundInfo);
      }

      this.setRound((ArrayList)_is.read(teamList, 5, false));
      if(null == videoAlbum) {
         videoAlbum = new SSVideoAlbumInfo();
      }

      this.setMatchVideoAlbum((SSVideoAlbumInfo)_is.read(videoAlbum, 6, false));
      this.setMatchLogo(_is.readString(7, false));
      this.setMatchRoomUrl(_is.readString(8, false));
   }

   /**
    * Appends every field, labelled with its name, to the builder at the given nesting level, in
    * the same order as writeTo.
    */
   public void display(StringBuilder _os, int _level) {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display(this.iMatchId, "iMatchId");
      _ds.display(this.sMatchTitle, "sMatchTitle");
      _ds.display(this.iStartTime, "iStartTime");
      _ds.display(this.iEndTime, "iEndTime");
      _ds.display(this.sMatchUrl, "sMatchUrl");
      _ds.display(this.vRound, "vRound");
      _ds.display(this.tMatchVideoAlbum, "tMatchVideoAlbum");
      _ds.display(this.sMatchLogo, "sMatchLogo");
      _ds.display(this.sMatchRoomUrl, "sMatchRoomUrl");
   }
}
