/*
 * Summarizes a user's cloud game history with a played-game count, a total play time and a list of
 * CloudGameUserGamePlayInfo entries. writeTo and readFrom move these through JCE tags 0 to 2, and
 * the Parcelable methods wrap that encoding in one byte array. Decoding the list depends on the
 * static playInfoTemplate. readFrom fills it lazily on its first call, and every later call on any
 * instance reuses it.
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

public class CloudGameUserGameExperienceInfo extends JceStruct implements Cloneable, Parcelable {
  public static final Parcelable.Creator<CloudGameUserGameExperienceInfo> CREATOR =
      new ParcelCreator();
  public int iPlayGameCount = 0; // 	参与游戏的总数量
  public long lTotalGameTime = 0; // 	总共游戏时间
  /**
   * Starts as null, so a freshly built instance writes only tags 0 and 1 until a list is set.
   */
  public ArrayList<CloudGameUserGamePlayInfo> vPlayInfo =
      null; // 	游戏游玩历史

  /**
   * The setters receive the starting values, so vPlayInfo is still null after construction.
   */
  public CloudGameUserGameExperienceInfo() {
    this.setIPlayGameCount(this.iPlayGameCount);
    this.setLTotalGameTime(this.lTotalGameTime);
    this.setVPlayInfo(this.vPlayInfo);
  }

  static class ParcelCreator implements Parcelable.Creator<CloudGameUserGameExperienceInfo> {
    @Override
    public CloudGameUserGameExperienceInfo createFromParcel(Parcel parcel) {
      JceInputStream stream = new JceInputStream();
      stream.warp(parcel.createByteArray());
      CloudGameUserGameExperienceInfo info = new CloudGameUserGameExperienceInfo();
      info.readFrom(stream);
      return info;
    }

    @Override
    public CloudGameUserGameExperienceInfo[] newArray(int size) {
      return new CloudGameUserGameExperienceInfo[size];
    }
  }

  @Override
  public Object clone() {
    Object copy = null;
    try {
      copy = super.clone();
    } catch (CloneNotSupportedException e) {

    }

    return copy;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void display(StringBuilder builder, int level) {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.iPlayGameCount, "iPlayGameCount");
    displayer.display(this.lTotalGameTime, "lTotalGameTime");
    displayer.display(this.vPlayInfo, "vPlayInfo");
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (o != null) {
      if (CloudGameUserGameExperienceInfo.class == o.getClass()) {
        CloudGameUserGameExperienceInfo other = (CloudGameUserGameExperienceInfo) o;
        // The class must match exactly. The list is compared through JceUtil.equals together with
        // the two numbers.
        return (JceUtil.equals(this.iPlayGameCount, other.iPlayGameCount))
            && (JceUtil.equals(this.lTotalGameTime, other.lTotalGameTime))
            && (JceUtil.equals(this.vPlayInfo, other.vPlayInfo));
      }
    }

    return false;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(
        new int[] {
          JceUtil.hashCode(this.iPlayGameCount),
          JceUtil.hashCode(this.lTotalGameTime),
          JceUtil.hashCode(this.vPlayInfo)
        });
  }

  @Override
  public void readFrom(JceInputStream stream) {
    this.setIPlayGameCount(stream.read(this.iPlayGameCount, 0, false));
    this.setLTotalGameTime(stream.read(this.lTotalGameTime, 1, false));
    // the stream needs a sample element to know which type to decode the list into
    if (CloudGameUserGameExperienceInfo.playInfoTemplate == null) {
      CloudGameUserGameExperienceInfo.playInfoTemplate =
          new ArrayList<CloudGameUserGamePlayInfo>();
      CloudGameUserGamePlayInfo info = new CloudGameUserGamePlayInfo();
      CloudGameUserGameExperienceInfo.playInfoTemplate.add(info);
    }

    // The cast is unchecked. The element type comes from the template's single element, a default
    // CloudGameUserGamePlayInfo.
    this.setVPlayInfo(
        (ArrayList<CloudGameUserGamePlayInfo>)
            stream.read(
                    CloudGameUserGameExperienceInfo.playInfoTemplate,
                2,
                false));
  }

  public void setIPlayGameCount(int iPlayGameCount) {
    this.iPlayGameCount = iPlayGameCount;
  }

  public void setLTotalGameTime(long lTotalGameTime) {
    this.lTotalGameTime = lTotalGameTime;
  }

  public void setVPlayInfo(ArrayList<CloudGameUserGamePlayInfo> vPlayInfo) {
    this.vPlayInfo = vPlayInfo;
  }

  @Override
  public void writeTo(JceOutputStream stream) {
    stream.write(this.iPlayGameCount, 0);
    stream.write(this.lTotalGameTime, 1);
    // A null list is left out of the stream, while tags 0 and 1 are written on every call.
    if (this.vPlayInfo != null) {
      stream.write(this.vPlayInfo, 2);
    }
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    JceOutputStream stream = new JceOutputStream();
    this.writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }

  /**
   * Shared by all instances. It holds one default element that readFrom passes as the sample for
   * decoding tag 2.
   */
  public static ArrayList<CloudGameUserGamePlayInfo> playInfoTemplate;
}
