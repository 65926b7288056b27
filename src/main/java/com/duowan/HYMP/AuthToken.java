/*
 * Holds a token string and an integer type, and converts them three ways: to and from Jce tagged
 * bytes through writeTo and readFrom, to and from Android parcels, and to debug text through
 * display. A parcel carries the same bytes writeTo produces, stored as one byte array, so tags 0
 * and 1 are the only layout to keep stable. equals and hashCode both use the same two fields.
 */
package com.duowan.HYMP;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AuthToken extends JceStruct
  implements Cloneable, Parcelable
{
  public String sToken;
  public int iType;

  /**
   * A new token starts with type 0 and an empty string rather than null, so writeTo emits both
   * tags.
   */
  public AuthToken()
  {
    this.iType = 0;
    this.sToken = "";

    setIType(this.iType);
    setSToken(this.sToken);
  }

  public void setIType(int iType)
  {
    this.iType = iType;
  }

  public void setSToken(String sToken)
  {
    this.sToken = sToken;
  }

  public Object clone()
  {
    Object copy = null;

    try {
      copy = super.clone();
    }
    catch (CloneNotSupportedException e)
    {
    }

    return copy;
  }

  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.iType, 0);

    // A null token is left out of the stream, so a reader sees tag 1 as missing rather than empty.
    if (this.sToken != null)
    {
      stream.write(this.sToken, 1);
    }
  }

  public void display(StringBuilder builder, int indent)
  {
    JceDisplayer displayer = new JceDisplayer(builder, indent);
    displayer.display(this.iType, "iType");
    displayer.display(this.sToken, "sToken");
  }

  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if ((other == null) || (AuthToken.class != other.getClass()))
    {
      return false;
    }
    AuthToken token = (AuthToken)other;

    return (JceUtil.equals(this.iType, token.iType)) && (JceUtil.equals(this.sToken, token.sToken));
  }

  public int hashCode()
  {
    int[] hashes = new int[2];
    hashes[0] = JceUtil.hashCode(this.iType);
    hashes[1] = JceUtil.hashCode(this.sToken);
    return Arrays.hashCode(hashes);
  }

  public void readFrom(JceInputStream stream)
  {
    // Both tags are read as optional. For tag 0 the current iType is passed as the fallback when
    // the tag is absent, so a fresh instance keeps type 0.
    setIType(stream.read(this.iType, 0, false));
    setSToken(stream.readString(1, false));
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream output = new JceOutputStream();
    writeTo(output);
    parcel.writeByteArray(output.toByteArray());
  }

  public int describeContents()
  {
    return 0;
  }

  public static final Parcelable.Creator<AuthToken> CREATOR = new Parcelable.Creator<AuthToken>()
  {
    public AuthToken createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream input = new JceInputStream();
      input.warp(bytes);

      AuthToken token = new AuthToken();
      token.readFrom(input);

      return token;
    }

    public AuthToken[] newArray(int size)
    {
      return new AuthToken[size];
    }
  };
}
