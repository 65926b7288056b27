/*
 * Request that bundles three nested structs, a UserId, an RMessageScene and an RMessageBase, at
 * tags 0, 1 and 2 of a JCE stream. Each nested struct is left out of the output when null and is
 * decoded through a static template instance. Parcel transport carries the JCE bytes as one byte
 * array, and clone is shallow, so copies share the nested objects.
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

public class ReportMessageReq
  extends JceStruct
  implements Parcelable, Cloneable
{
  public static final Parcelable.Creator<ReportMessageReq> CREATOR = new Parcelable.Creator() {
    public ReportMessageReq createFromParcel(Parcel p) {
		byte[] data = p.createByteArray();
		JceInputStream jis = new JceInputStream();
		jis.warp(data);
		ReportMessageReq result = new ReportMessageReq();
		result.readFrom(jis);
		return result;
    }
    public ReportMessageReq[] newArray(int size) {
		return new ReportMessageReq[size];
    }
  };
  public UserId tId = null;
  /**
   * Static decoding templates, one per nested type, shared across all instances and created on the
   * first readFrom.
   */
  static UserId cache_tId;
  public RMessageScene tScene = null;
  static RMessageScene cache_tScene;
  public RMessageBase tMessage = null;
  static RMessageBase cache_tMessage;

  public ReportMessageReq()
  {
    setTId(this.tId);
    setTScene(this.tScene);
    setTMessage(this.tMessage);
  }

  public void setTId(UserId tId) {
    this.tId = tId;
  }

  public void setTScene(RMessageScene tScene) {
    this.tScene = tScene;
  }

  public void setTMessage(RMessageBase tMessage) {
    this.tMessage = tMessage;
  }

  /**
   * Requires the exact same class, then compares the three nested structs via JceUtil.equals;
   * hashCode combines the same three in the same order.
   */
  public boolean equals(Object o) {
    if (this == o) return true;
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }
    ReportMessageReq other = (ReportMessageReq)o;
    return (JceUtil.equals(this.tId, other.tId)) && 
      (JceUtil.equals(this.tScene, other.tScene)) && 
      (JceUtil.equals(this.tMessage, other.tMessage));
  }

  public int hashCode() {
    return Arrays.hashCode(new int[]{
      JceUtil.hashCode(this.tId),
      JceUtil.hashCode(this.tScene),
      JceUtil.hashCode(this.tMessage) });
  }

  public Object clone() {
    Object o = null;
    try {
      o = super.clone();
    } catch (CloneNotSupportedException e) {
      assert (false);
    }
    return o;
  }

  /**
   * A fresh instance has all three fields null, so this writes nothing until they are set.
   */
  public void writeTo(JceOutputStream _os) {
    if (this.tId != null)
      _os.write(this.tId, 0);
    if (this.tScene != null)
      _os.write(this.tScene, 1);
    if (this.tMessage != null)
      _os.write(this.tMessage, 2);
  }

  /**
   * Each template must exist before its read call, which is why every null check comes right
   * before its read; each result is cast to the field's type.
   */
  public void readFrom(JceInputStream _is)
  {
    if (cache_tId == null) {
      cache_tId = new UserId();
    }
    setTId((UserId)_is.read(cache_tId, 0, false));
    if (cache_tScene == null) {
      cache_tScene = new RMessageScene();
    }
    setTScene((RMessageScene)_is.read(cache_tScene, 1, false));
    if (cache_tMessage == null) {
      cache_tMessage = new RMessageBase();
    }
    setTMessage((RMessageBase)_is.read(cache_tMessage, 2, false));
  }

  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(this.tId, "tId");
    _ds.display(this.tScene, "tScene");
    _ds.display(this.tMessage, "tMessage");
  }

    public int describeContents() {
        return 0;
    }

    /**
     * Flags are ignored; the whole JCE encoding is stored as one byte array, the form
     * createFromParcel reads.
     */
    public void writeToParcel(Parcel p, int arg1) {
		JceOutputStream jos = new JceOutputStream();
		writeTo(jos);
		p.writeByteArray(jos.toByteArray());
    }
}
