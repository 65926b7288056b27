/*
 * Holds a result code, a nickname and a list of UserShareCloudGameInfo entries as a Jce struct
 * with tags 0, 1 and 2. readFrom and writeTo define the wire layout, and the Parcelable methods
 * wrap that same encoding in one byte array so an instance can be handed between Android
 * components. The static prototype list is built lazily on the first read and then shared by every
 * instance.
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

public class WebGetShareCloudGameFromUrlRsp extends JceStruct implements Cloneable, Parcelable {
  // Prototype list telling the Jce reader the element type of vGameInfo.
  public static ArrayList<UserShareCloudGameInfo> vGameInfoDefault;

  public int iCode = 0;
  public String sNickName = "";
  /**
   * Starts null, so a fresh instance writes no tag 2 until a list is set.
   */
  public ArrayList<UserShareCloudGameInfo> vGameInfo = null;

  public WebGetShareCloudGameFromUrlRsp() {
    setICode(0);
    setSNickName(this.sNickName);
    setVGameInfo(this.vGameInfo);
  }

  public void setICode(int i) {
    this.iCode = i;
  }

  public void setSNickName(String str) {
    this.sNickName = str;
  }

  public void setVGameInfo(ArrayList<UserShareCloudGameInfo> arrayList) {
    this.vGameInfo = arrayList;
  }

  @Override
  public Object clone() {
    try {
      // The copy is shallow: the clone and the original share the same vGameInfo list object.
      return (WebGetShareCloudGameFromUrlRsp) super.clone();
    } catch (CloneNotSupportedException unused) {
      return null;
    }
  }

  @Override
  public void display(StringBuilder sb, int i) {
    JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
    jceDisplayer.display(this.iCode, "iCode");
    jceDisplayer.display(this.sNickName, "sNickName");
    jceDisplayer.display(this.vGameInfo, "vGameInfo");
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || WebGetShareCloudGameFromUrlRsp.class != obj.getClass()) {
      return false;
    }
    WebGetShareCloudGameFromUrlRsp webGetShareCloudGameFromUrlRsp = (WebGetShareCloudGameFromUrlRsp) obj;
    if (JceUtil.equals(this.iCode, webGetShareCloudGameFromUrlRsp.iCode) && JceUtil.equals(this.sNickName, webGetShareCloudGameFromUrlRsp.sNickName) && JceUtil.equals(this.vGameInfo, webGetShareCloudGameFromUrlRsp.vGameInfo)) {
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Hashes the three fields in the same order equals checks them, so equal instances produce
    // equal hashes.
    return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.vGameInfo)});
  }

  @Override
  public void readFrom(JceInputStream jceInputStream) {
    // The current iCode is handed to the stream along with tag 0; false marks the tag as optional.
    setICode(jceInputStream.read(this.iCode, 0, false));
    setSNickName(jceInputStream.readString(1, false));
    // The one-element prototype tells the reader what type the list elements are; it is created
    // only once and reused on later reads.
    if (vGameInfoDefault == null) {
      vGameInfoDefault = new ArrayList<>();
      vGameInfoDefault.add(new UserShareCloudGameInfo());
    }
    // The read returns Object, so the result is cast back to a raw list without a generic check.
    setVGameInfo((ArrayList) jceInputStream.read(vGameInfoDefault, 2, false));
  }

  @Override
  public void writeTo(JceOutputStream jceOutputStream) {
    // iCode is a primitive and is always written; the two reference fields below are skipped when
    // null.
    jceOutputStream.write(this.iCode, 0);
    String str = this.sNickName;
    if (str != null) {
      jceOutputStream.write(str, 1);
    }
    ArrayList<UserShareCloudGameInfo> arrayList = this.vGameInfo;
    if (arrayList != null) {
      jceOutputStream.write(arrayList, 2);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    JceOutputStream jceOutputStream = new JceOutputStream();
    // The whole Jce encoding goes into the parcel as a single byte array, which createFromParcel
    // reads back with createByteArray.
    writeTo(jceOutputStream);
    parcel.writeByteArray(jceOutputStream.toByteArray());
  }

  public static final Creator<WebGetShareCloudGameFromUrlRsp> CREATOR = new Creator<WebGetShareCloudGameFromUrlRsp>() {
    @Override
    public WebGetShareCloudGameFromUrlRsp[] newArray(int i) {
      return new WebGetShareCloudGameFromUrlRsp[i];
    }

    @Override
    public WebGetShareCloudGameFromUrlRsp createFromParcel(Parcel parcel) {
      JceInputStream jceInputStream = new JceInputStream();
      jceInputStream.warp(parcel.createByteArray());
      WebGetShareCloudGameFromUrlRsp webGetShareCloudGameFromUrlRsp = new WebGetShareCloudGameFromUrlRsp();
      webGetShareCloudGameFromUrlRsp.readFrom(jceInputStream);
      return webGetShareCloudGameFromUrlRsp;
    }
  };
}
