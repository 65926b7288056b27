/*
 * Carries a single share-code string as a Jce struct under tag 0, and lets it cross Android
 * component boundaries by packing the Jce encoding into one Parcel byte array. writeTo and
 * readFrom define the wire form, and writeToParcel and CREATOR simply run them around that array,
 * so both paths stay in step only while those two methods agree on the tag.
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

public class WebGetShareCloudGameFromUrlReq extends JceStruct implements Cloneable, Parcelable {
  public String sShareCode = "";

  public WebGetShareCloudGameFromUrlReq() {
    setSShareCode("");
  }

  public void setSShareCode(String str) {
    this.sShareCode = str;
  }

  @Override
  public Object clone() {
    try {
      // Object.clone copies fields shallowly; since the class implements Cloneable, the catch
      // branch is not expected to run.
      return (WebGetShareCloudGameFromUrlReq) super.clone();
    } catch (CloneNotSupportedException unused) {
      return null;
    }
  }

  @Override
  public void display(StringBuilder sb, int i) {
    new JceDisplayer(sb, i).display(this.sShareCode, "sShareCode");
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || WebGetShareCloudGameFromUrlReq.class != obj.getClass()) {
      return false;
    }
    return JceUtil.equals(this.sShareCode, ((WebGetShareCloudGameFromUrlReq) obj).sShareCode);
  }

  @Override
  public int hashCode() {
    // Wrapping one hash in an array yields 31 + h, e.g. 31 + 5 = 36 for a field hash of 5; equals
    // compares the same single field, so equal objects hash alike.
    return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sShareCode)});
  }

  @Override
  public void readFrom(JceInputStream jceInputStream) {
    // Tag 0 is read as optional (false) and matches the tag writeTo uses.
    setSShareCode(jceInputStream.readString(0, false));
  }

  @Override
  public void writeTo(JceOutputStream jceOutputStream) {
    String str = this.sShareCode;
    // A null code is left out of the stream entirely rather than written as an empty string.
    if (str != null) {
      jceOutputStream.write(str, 0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    JceOutputStream jceOutputStream = new JceOutputStream();
    writeTo(jceOutputStream);
    parcel.writeByteArray(jceOutputStream.toByteArray());
  }

  public static final Creator<WebGetShareCloudGameFromUrlReq> CREATOR =
      new Creator<WebGetShareCloudGameFromUrlReq>() {
        @Override
        public WebGetShareCloudGameFromUrlReq[] newArray(int i) {
          return new WebGetShareCloudGameFromUrlReq[i];
        }

        @Override
        public WebGetShareCloudGameFromUrlReq createFromParcel(Parcel parcel) {
          JceInputStream jceInputStream = new JceInputStream();
          jceInputStream.warp(parcel.createByteArray());
          WebGetShareCloudGameFromUrlReq webGetShareCloudGameFromUrlReq =
              new WebGetShareCloudGameFromUrlReq();
          webGetShareCloudGameFromUrlReq.readFrom(jceInputStream);
          return webGetShareCloudGameFromUrlReq;
        }
      };
}
