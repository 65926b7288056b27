/*
 * Jce-encoded response record that holds a request id, a byte payload of bitrate attributes and a
 * switch status, and can be passed across Android parcels. writeTo encodes the fields under tags
 * 0, 1 and 2 and readFrom decodes the same tags. writeToParcel stores that encoding as one byte
 * array, and CREATOR feeds the bytes back through readFrom. Both pairs must keep the same tag
 * numbers or a round trip loses fields.
 */
package com.dallevex.fig.gamingroom.impl.protocol.pc;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ChangeAvCodeRes extends JceStruct implements Cloneable, Parcelable {
  /**
   * Rebuilds an instance from a parcel: it takes the byte array written by writeToParcel, wraps it
   * in a JceInputStream and decodes it into a new object through readFrom.
   */
  public static final Parcelable.Creator<ChangeAvCodeRes> CREATOR = new Parcelable.Creator<ChangeAvCodeRes>() {
    public ChangeAvCodeRes createFromParcel(Parcel in) {
      byte[] body = in.createByteArray();
      JceInputStream _is = new JceInputStream();
      _is.warp(body);
      com.dallevex.fig.gamingroom.impl.protocol.pc.ChangeAvCodeRes _tmpObject = new com.dallevex.fig.gamingroom.impl.protocol.pc.ChangeAvCodeRes();
      _tmpObject.readFrom(_is);
      return _tmpObject;
    }
    public ChangeAvCodeRes[] newArray(int size) {
        return new ChangeAvCodeRes[size];
    }
  };

  /**
   * 请求Id
   */
  public int id = 0;

  /**
   * 码率属性
   */
  public byte[] avcode_data = null;

  /**
   * 切换状态
   */
  public int rs = 0;

  public ChangeAvCodeRes() {
    this.setId(this.id);
    this.setAvcodeData(this.avcode_data);
    this.setRs(this.rs);
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setAvcodeData(byte[] avcode_data) {
    this.avcode_data = avcode_data;
  }

  public void setRs(int rs) {
    this.rs = rs;
  }

  @Override
  public Object clone() {
    // Object.clone copies fields shallowly, so a clone shares the avcode_data array with the
    // original; null is returned only if cloning is refused.
    Object o = null;
    try {
      o = super.clone();
    } catch (CloneNotSupportedException e) {
    }
    return o;
  }

  @Override
  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(this.id, "id");
    _ds.display(this.avcode_data, "avcode_data");
    _ds.display(this.rs, "rs");
  }

  @Override
  public boolean equals(Object o) {
    if(this == o)
      return true;
    if(o == null)
      return false;
    if(ChangeAvCodeRes.class != o.getClass())
      return false;
    com.dallevex.fig.gamingroom.impl.protocol.pc.ChangeAvCodeRes t = (com.dallevex.fig.gamingroom.impl.protocol.pc.ChangeAvCodeRes) o;
    return (JceUtil.equals(this.id, t.id)
        && JceUtil.equals(this.avcode_data, t.avcode_data)
        && JceUtil.equals(this.rs, t.rs));
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new int[] {
      JceUtil.hashCode(this.id),
      JceUtil.hashCode(this.avcode_data),
      JceUtil.hashCode(this.rs)
        });
  }

  @Override
  public void readFrom(JceInputStream _is) {
    // Each read passes the current field value in as its fallback, and the false flag makes every
    // tag optional, so tag 1 may be absent when writeTo skipped a null array.
    this.setId(_is.read(this.id, 0, false));
    // The one-byte zero array is created on the first decode and then shared by all instances as
    // the template argument for reading tag 1.
    if (null == defaultAvcodeData) {
        defaultAvcodeData = new byte[1];
        defaultAvcodeData[0] = 0;
    }
    this.setAvcodeData(_is.read(defaultAvcodeData, 1, false));
    this.setRs(_is.read(this.rs, 2, false));
  }

  @Override
  public void writeTo(JceOutputStream _os) {
    _os.write(this.id, 0);
    // A null array is left out of the stream, so tag 1 is simply missing from the encoding.
    if (null != this.avcode_data) {
        _os.write(this.avcode_data, 1);
    }
    _os.write(this.rs, 2);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int arg1) {
    JceOutputStream tempStream = new JceOutputStream();
    writeTo(tempStream);
    out.writeByteArray(tempStream.toByteArray());
  }
  public static byte[] defaultAvcodeData;
}
