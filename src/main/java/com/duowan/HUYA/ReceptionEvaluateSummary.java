/*
 * Holds a double score and three integer counts and converts them to and from Jce bytes under tags
 * 0 to 3. Every field is a primitive, so writeTo has no null checks and always emits all four
 * tags. A parcel carries exactly those encoded bytes.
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

public class ReceptionEvaluateSummary extends JceStruct
  implements Parcelable, Cloneable
{
  /**
   * Rebuilds a summary from the byte array stored by writeToParcel, decoding it through readFrom
   * on a new instance.
   */
  public static final Parcelable.Creator<ReceptionEvaluateSummary> CREATOR = new Parcelable.Creator()
  {
    public Object createFromParcel(Parcel parcel)
    {
      return readParcel(parcel);
    }

    public Object[] newArray(int size)
    {
      return newTypedArray(size);
    }

    public ReceptionEvaluateSummary readParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      ReceptionEvaluateSummary summary = new ReceptionEvaluateSummary();
      summary.readFrom(stream);
      return summary;
    }

    public ReceptionEvaluateSummary[] newTypedArray(int size)
    {
      return new ReceptionEvaluateSummary[size];
    }
  };
  /**
   * Written under tag 0 as a double; the other fields follow in declaration order as tags 1 to 3.
   */
  public double dEvaluteScore = 0.0D;
  public int iEvaluateNum = 0;
  public int iReceptionOrderNum = 0;
  public int iReceptionPrice = 0;

  public ReceptionEvaluateSummary()
  {
    setDEvaluteScore(this.dEvaluteScore);
    setIEvaluateNum(this.iEvaluateNum);
    setIReceptionOrderNum(this.iReceptionOrderNum);
    setIReceptionPrice(this.iReceptionPrice);
  }

  public int describeContents()
  {
    return 0;
  }

  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.dEvaluteScore, "dEvaluteScore");
    displayer.display(this.iEvaluateNum, "iEvaluateNum");
    displayer.display(this.iReceptionOrderNum, "iReceptionOrderNum");
    displayer.display(this.iReceptionPrice, "iReceptionPrice");
  }

  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if ((other == null) || (getClass() != other.getClass()))
      return false;
    ReceptionEvaluateSummary summary = (ReceptionEvaluateSummary)other;
    // Compares the four fields through JceUtil in tag order; hashCode uses the same fields, so
    // equal summaries hash alike.
    return (JceUtil.equals(this.dEvaluteScore, summary.dEvaluteScore)) && (JceUtil.equals(this.iEvaluateNum, summary.iEvaluateNum)) && (JceUtil.equals(this.iReceptionOrderNum, summary.iReceptionOrderNum)) && (JceUtil.equals(this.iReceptionPrice, summary.iReceptionPrice));
  }

  public int hashCode()
  {
    // Each field is hashed into its own slot and Arrays.hashCode combines the four, so the result
    // depends on which field holds which value and not only on the set of values.
    int[] hashes = new int[4];
    hashes[0] = JceUtil.hashCode(this.dEvaluteScore);
    hashes[1] = JceUtil.hashCode(this.iEvaluateNum);
    hashes[2] = JceUtil.hashCode(this.iReceptionOrderNum);
    hashes[3] = JceUtil.hashCode(this.iReceptionPrice);
    return Arrays.hashCode(hashes);
  }

  /**
   * Reads tags 0 to 3 as optional. For a missing tag the current field value is passed in as the
   * fallback, so a fresh instance keeps 0 for that field.
   */
  public void readFrom(JceInputStream stream)
  {
    setDEvaluteScore(stream.read(this.dEvaluteScore, 0, false));
    setIEvaluateNum(stream.read(this.iEvaluateNum, 1, false));
    setIReceptionOrderNum(stream.read(this.iReceptionOrderNum, 2, false));
    setIReceptionPrice(stream.read(this.iReceptionPrice, 3, false));
  }

  public void setDEvaluteScore(double dEvaluteScore)
  {
    this.dEvaluteScore = dEvaluteScore;
  }

  public void setIEvaluateNum(int iEvaluateNum)
  {
    this.iEvaluateNum = iEvaluateNum;
  }

  public void setIReceptionOrderNum(int iReceptionOrderNum)
  {
    this.iReceptionOrderNum = iReceptionOrderNum;
  }

  public void setIReceptionPrice(int iReceptionPrice)
  {
    this.iReceptionPrice = iReceptionPrice;
  }

  /**
   * Object.clone copies all four primitive fields, so the clone is fully independent of the
   * original.
   */
  public Object clone()
  {
    Object copy = null;
    try
    {
      copy = super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      assert false;
    }
    return copy;
  }

  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.dEvaluteScore, 0);
    stream.write(this.iEvaluateNum, 1);
    stream.write(this.iReceptionOrderNum, 2);
    stream.write(this.iReceptionPrice, 3);
  }

  /**
   * flags is not used; the parcel receives one byte array holding the Jce encoding.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
