/*
 * Carries a user identity and a list of URL strings as a Jce-encoded struct under tags 0 and 1.
 * readFrom and writeTo define the wire format, and the Parcelable side reuses them: writeToParcel
 * encodes the struct into one byte array, and CREATOR decodes such an array back through readFrom.
 * equals, hashCode and display all walk the same two fields. The static templates are built on the
 * first decode and are then shared by every instance.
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

public class UserShareCloudGameUrlDescReq extends JceStruct implements Cloneable, Parcelable {
  // Template values passed to the Jce reader to tell it which types to decode
  public static UserId defaultTId;
  public static ArrayList<String> defaultVShareUrl;

  public static final Parcelable.Creator<UserShareCloudGameUrlDescReq> CREATOR =
      new Parcelable.Creator<UserShareCloudGameUrlDescReq>() {
        // Reverses writeToParcel: it takes the byte array from the parcel, loads it into a stream
        // with warp, and decodes it through readFrom.
        public UserShareCloudGameUrlDescReq createFromParcel(Parcel paramAnonymousParcel) {
          byte[] arrayOfByte = paramAnonymousParcel.createByteArray();
          JceInputStream localJceInputStream = new JceInputStream();
          localJceInputStream.warp(arrayOfByte);
          UserShareCloudGameUrlDescReq localUserShareCloudGameUrlDescReq =
              new UserShareCloudGameUrlDescReq();
          localUserShareCloudGameUrlDescReq.readFrom(localJceInputStream);
          return localUserShareCloudGameUrlDescReq;
        }

        public UserShareCloudGameUrlDescReq[] newArray(int paramAnonymousInt) {
          return new UserShareCloudGameUrlDescReq[paramAnonymousInt];
        }
      };
  /**
   * Both fields start null, so a fresh instance writes neither tag.
   */
  public UserId tId = null;
  public ArrayList<String> vShareUrl = null;

  public UserShareCloudGameUrlDescReq() {
    // Each setter receives the field's own current value, so the null initializers stay in place.
    setTId(this.tId);
    setVShareUrl(this.vShareUrl);
  }

  public void setTId(UserId paramUserId) {
    this.tId = paramUserId;
  }

  public void setVShareUrl(ArrayList<String> paramArrayList) {
    this.vShareUrl = paramArrayList;
  }

  /**
   * Returns super.clone(), or null when CloneNotSupportedException is thrown, because the catch
   * block swallows it.
   */
  public Object clone() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException localCloneNotSupportedException) {
    }

    return null;
  }

  public void display(StringBuilder paramStringBuilder, int paramInt) {
    JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
    localJceDisplayer.display(this.tId, "tId");
    localJceDisplayer.display(this.vShareUrl, "vShareUrl");
  }

  public boolean equals(Object paramObject) {
    if (this == paramObject) return true;
    if (paramObject != null)
      if (UserShareCloudGameUrlDescReq.class == paramObject.getClass()) {
        UserShareCloudGameUrlDescReq localUserShareCloudGameUrlDescReq =
            (UserShareCloudGameUrlDescReq) paramObject;
        return JceUtil.equals(this.tId, localUserShareCloudGameUrlDescReq.tId)
            && JceUtil.equals(this.vShareUrl, localUserShareCloudGameUrlDescReq.vShareUrl);
      }
    return false;
  }

  public int describeContents() {
    return 0;
  }

  /**
   * Uses the same two fields as equals, so equal objects hash alike. Arrays.hashCode gives
   * 31*(31+h0)+h1; for example, hashes 2 and 5 yield 31*33+5 = 1028.
   */
  public int hashCode() {
    int[] arrayOfInt = new int[2];
    arrayOfInt[0] = JceUtil.hashCode(this.tId);
    arrayOfInt[1] = JceUtil.hashCode(this.vShareUrl);
    return Arrays.hashCode(arrayOfInt);
  }

  public void readFrom(JceInputStream paramJceInputStream) {
    // Created once on the first decode and reused afterwards. The tag numbers passed to read must
    // match the ones writeTo uses.
    if (defaultTId == null) defaultTId = new UserId();
    setTId((UserId) paramJceInputStream.read(defaultTId, 0, false));
    // The single empty string tells the reader that the list holds strings. Passing false makes
    // each field optional.
    if (defaultVShareUrl == null) {
      defaultVShareUrl = new ArrayList();
      defaultVShareUrl.add("");
    }
    setVShareUrl((ArrayList) paramJceInputStream.read(defaultVShareUrl, 1, false));
  }

  public void writeTo(JceOutputStream paramJceOutputStream) {
    // Null fields are skipped rather than written.
    if (this.tId != null) paramJceOutputStream.write(this.tId, 0);
    if (this.vShareUrl != null) paramJceOutputStream.write(this.vShareUrl, 1);
  }

  /**
   * The flags argument is unused. The payload is only the Jce bytes, which createFromParcel reads
   * back with createByteArray.
   */
  public void writeToParcel(Parcel paramParcel, int paramInt) {
    JceOutputStream localJceOutputStream = new JceOutputStream();
    writeTo(localJceOutputStream);
    paramParcel.writeByteArray(localJceOutputStream.toByteArray());
  }
}
