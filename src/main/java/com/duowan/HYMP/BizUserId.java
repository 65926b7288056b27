/*
 * Identifies a user by a business id, a numeric uid, user-agent and guid strings, and an optional
 * nested AuthToken, encoded as Jce tags 0 to 4 in field order. writeTo and readFrom must agree on
 * those tags. writeToParcel and CREATOR wrap the same Jce bytes in a parcel byte array, so the
 * parcel form is exactly the wire form. The nested token is written through its own writeTo and
 * read back using the shared static defaultToken as the struct template.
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

public class BizUserId extends JceStruct
  implements Cloneable, Parcelable
{
  public String sBizId;
  public long lUid;
  public String sUA;
  public String sGuid;
  public AuthToken tToken;

  /**
   * Strings start empty and tToken starts null, so a default instance writes tags 0 to 3 and omits
   * tag 4.
   */
  public BizUserId()
  {
    this.sBizId = "";
    this.lUid = 0L;
    this.sUA = "";
    this.sGuid = "";
    this.tToken = null;

    setSBizId(this.sBizId);
    setLUid(this.lUid);
    setSUA(this.sUA);
    setSGuid(this.sGuid);
    setTToken(this.tToken);
  }

  /**
   * The given references are stored as they are. A null string or token passed here means that tag
   * is skipped on write.
   */
  public BizUserId(String sBizId, long lUid, String sUA, String sGuid, AuthToken tToken)
  {
    setSBizId(sBizId);
    setLUid(lUid);
    setSUA(sUA);
    setSGuid(sGuid);
    setTToken(tToken);
  }

  public void setSBizId(String sBizId)
  {
    this.sBizId = sBizId;
  }

  public void setLUid(long lUid)
  {
    this.lUid = lUid;
  }

  public void setSUA(String sUA)
  {
    this.sUA = sUA;
  }

  public void setSGuid(String sGuid)
  {
    this.sGuid = sGuid;
  }

  public void setTToken(AuthToken tToken)
  {
    this.tToken = tToken;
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
    if (this.sBizId != null)
    {
      stream.write(this.sBizId, 0);
    }

    // lUid is a primitive and is written unconditionally, so tag 1 is always present.
    stream.write(this.lUid, 1);

    if (this.sUA != null)
    {
      stream.write(this.sUA, 2);
    }

    if (this.sGuid != null)
    {
      stream.write(this.sGuid, 3);
    }

    if (this.tToken != null)
    {
      stream.write(this.tToken, 4);
    }
  }

  public void display(StringBuilder builder, int indent)
  {
    JceDisplayer displayer = new JceDisplayer(builder, indent);
    displayer.display(this.sBizId, "sBizId");
    displayer.display(this.lUid, "lUid");
    displayer.display(this.sUA, "sUA");
    displayer.display(this.sGuid, "sGuid");
    displayer.display(this.tToken, "tToken");
  }

  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if ((other == null) || (BizUserId.class != other.getClass()))
    {
      return false;
    }
    BizUserId id = (BizUserId)other;

    // The classes must match exactly, so a subclass instance never equals a BizUserId. All five
    // fields take part, the same set hashCode uses.
    return (JceUtil.equals(this.sBizId, id.sBizId)) && (JceUtil.equals(this.lUid, id.lUid)) && (JceUtil.equals(this.sUA, id.sUA)) && (JceUtil.equals(this.sGuid, id.sGuid)) && (JceUtil.equals(this.tToken, id.tToken));
  }

  public int hashCode()
  {
    int[] hashes = new int[5];
    hashes[0] = JceUtil.hashCode(this.sBizId);
    hashes[1] = JceUtil.hashCode(this.lUid);
    hashes[2] = JceUtil.hashCode(this.sUA);
    hashes[3] = JceUtil.hashCode(this.sGuid);
    hashes[4] = JceUtil.hashCode(this.tToken);
    // Arrays.hashCode folds the five field hashes as 31*(...(31*1+h0)...)+h4, so reordering the
    // fields changes the result.
    return Arrays.hashCode(hashes);
  }

  public void readFrom(JceInputStream stream)
  {
    setSBizId(stream.readString(0, false));
    setLUid(stream.read(this.lUid, 1, false));
    setSUA(stream.readString(2, false));
    setSGuid(stream.readString(3, false));
    // The template AuthToken is created once and shared by every BizUserId through the static
    // field. It is passed to the stream to say which struct type tag 4 holds, and the result is
    // cast back to AuthToken.
    if (defaultToken == null)
    {
      defaultToken = new AuthToken();
    }
    setTToken((AuthToken)stream.read(defaultToken, 4, false));
  }

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream output = new JceOutputStream();
    writeTo(output);
    parcel.writeByteArray(output.toByteArray());
  }

  public static final Parcelable.Creator<BizUserId> CREATOR = new Parcelable.Creator<BizUserId>()
  {
    public BizUserId createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream input = new JceInputStream();
      input.warp(bytes);

      BizUserId id = new BizUserId();
      id.readFrom(input);

      return id;
    }

    public BizUserId[] newArray(int size)
    {
      return new BizUserId[size];
    }
  };
  public static AuthToken defaultToken;
}
