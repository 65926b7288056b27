/*
 * Holds the reply to a moment post, made of a moment record, a message string and vote info. It
 * serializes these as JCE tags 0 to 2 and passes them through an Android Parcel as one byte array.
 * writeTo and readFrom must agree on those tags, and CREATOR rebuilds an instance by feeding the
 * Parcel bytes to readFrom.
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

public class PostMomentRsp extends JceStruct implements Parcelable, Cloneable {
  public MomentInfo tMoment = null;
  public String sMsg = "";
  public MomentVoteInfo tVote = null;

  /**
   * Each setter receives the value its field initializer already gave it, so a new response starts
   * with null tMoment and tVote and an empty sMsg.
   */
  public PostMomentRsp() {
    this.setTMoment(this.tMoment);
    this.setSMsg(this.sMsg);
    this.setTVote(this.tVote);
  }

  public void setTMoment(MomentInfo tMoment) {
    this.tMoment = tMoment;
  }

  public void setSMsg(String sMsg) {
    this.sMsg = sMsg;
  }

  public void setTVote(MomentVoteInfo tVote) {
    this.tVote = tVote;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (other != null && this.getClass() == other.getClass()) {
      PostMomentRsp rsp = (PostMomentRsp) other;
      return JceUtil.equals(this.tMoment, rsp.tMoment) && JceUtil.equals(this.sMsg, rsp.sMsg) && JceUtil.equals(this.tVote, rsp.tVote);
    } else {
      return false;
    }
  }

  public int hashCode() {
    return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tMoment), JceUtil.hashCode(this.sMsg), JceUtil.hashCode(this.tVote)});
  }

  public Object clone() {
    Object copy = null;

    try {
      copy = super.clone();
    } catch (CloneNotSupportedException e) {
      assert false;
    }

    return copy;
  }

  /**
   * Only non-null fields are written. With every field null, the output carries no tags at all.
   */
  public void writeTo(JceOutputStream stream) {
    if (this.tMoment != null) {
      stream.write(this.tMoment, 0);
    }

    if (this.sMsg != null) {
      stream.write(this.sMsg, 1);
    }

    if (this.tVote != null) {
      stream.write(this.tVote, 2);
    }

  }

  /**
   * Every tag is optional. tMomentDefault and tVoteDefault are built on first use as type
   * prototypes, so the reader knows which struct to decode at tags 0 and 2.
   */
  public void readFrom(JceInputStream stream) {
    if (tMomentDefault == null) {
      tMomentDefault = new MomentInfo();
    }

    this.setTMoment( (MomentInfo) stream.read(tMomentDefault, 0, false));
    this.setSMsg(stream.readString(1, false));
    if (tVoteDefault == null) {
      tVoteDefault = new MomentVoteInfo();
    }

    this.setTVote( (MomentVoteInfo) stream.read(tVoteDefault, 2, false));
  }

  public void display(StringBuilder builder, int level) {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.tMoment, "tMoment");
    displayer.display(this.sMsg, "sMsg");
    displayer.display(this.tVote, "tVote");
  }

  public int describeContents() {
    return 0;
  }

  /**
   * Stores the JCE encoding as a single Parcel byte array, which CREATOR later decodes.
   */
  public void writeToParcel(Parcel parcel, int flags) {
    JceOutputStream stream = new JceOutputStream();
    this.writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }

  /**
   * Reverses writeToParcel: it reads the byte array, wraps it in a JceInputStream and fills a new
   * PostMomentRsp through readFrom.
   */
  public static final Creator<PostMomentRsp> CREATOR = new Creator() {
    public Object createFromParcel(Parcel parcel) {
      return this.fromParcel(parcel);
    }

    public Object[] newArray(int size) {
      return this.createArray(size);
    }

    public PostMomentRsp fromParcel(Parcel parcel) {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      PostMomentRsp rsp = new PostMomentRsp();
      rsp.readFrom(stream);
      return rsp;
    }

    public PostMomentRsp[] createArray(int size) {
      return new PostMomentRsp[size];
    }
  };
  /**
   * Prototypes shared by all instances and created lazily by readFrom.
   */
  static MomentInfo tMomentDefault;
  static MomentVoteInfo tVoteDefault;
}
