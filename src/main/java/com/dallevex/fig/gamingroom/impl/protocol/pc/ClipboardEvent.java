/*
 * Jce-encoded clipboard message that holds a MIME type and a text payload under tags 0 and 1, and
 * can be passed across Android parcels as its encoded bytes. writeToParcel runs writeTo into a
 * temporary stream. CREATOR reverses this by wrapping the bytes and calling readFrom on a new
 * instance.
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

public class ClipboardEvent extends JceStruct implements Cloneable, Parcelable {
  public static final Parcelable.Creator<ClipboardEvent> CREATOR = new Parcelable.Creator<ClipboardEvent>() {
    public ClipboardEvent createFromParcel(Parcel in) {
      byte[] body = in.createByteArray();
      JceInputStream _is = new JceInputStream();
      _is.warp(body);
      com.dallevex.fig.gamingroom.impl.protocol.pc.ClipboardEvent _tmpObject = new com.dallevex.fig.gamingroom.impl.protocol.pc.ClipboardEvent();
      _tmpObject.readFrom(_is);
      return _tmpObject;
    }
    public ClipboardEvent[] newArray(int size) {
        return new ClipboardEvent[size];
    }
  };

  /**
   * mime类型
   */
  public String mime_type = "";

  /**
   * 发送的数据
   */
  public String data = "";

  /**
   * Both fields start as empty strings, so a default instance encodes both tags.
   */
  public ClipboardEvent() {
    this.setMimeType(this.mime_type);
    this.setData(this.data);
  }

  public void setMimeType(String mime_type) {
    this.mime_type = mime_type;
  }

  public void setData(String data) {
    this.data = data;
  }

  @Override
  public Object clone() {
    Object o = null;
    // The fields are immutable Strings, so the shallow copy made by Object.clone is enough to keep
    // the clone and the original independent.
    try {
      o = super.clone();
    } catch (CloneNotSupportedException e) {
    }
    return o;
  }

  @Override
  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(this.mime_type, "mime_type");
    _ds.display(this.data, "data");
  }

  @Override
  public boolean equals(Object o) {
    if(this == o)
      return true;
    if(o == null)
      return false;
    // Classes are compared exactly, so an instance of a subclass never equals a ClipboardEvent.
    if(ClipboardEvent.class != o.getClass())
      return false;
    com.dallevex.fig.gamingroom.impl.protocol.pc.ClipboardEvent t = (com.dallevex.fig.gamingroom.impl.protocol.pc.ClipboardEvent) o;
    return (JceUtil.equals(this.mime_type, t.mime_type)
        && JceUtil.equals(this.data, t.data));
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new int[] {
      JceUtil.hashCode(this.mime_type),
      JceUtil.hashCode(this.data)
        });
  }

  @Override
  public void readFrom(JceInputStream _is) {
    // Both tags are read with the required flag false, so a stream that lacks either one still
    // decodes.
    this.setMimeType(_is.readString(0, false));
    this.setData(_is.readString(1, false));
  }

  @Override
  public void writeTo(JceOutputStream _os) {
    // Null fields are skipped and their tags are absent from the encoding; the two-argument
    // constructor can store nulls.
    if (null != this.mime_type) {
        _os.write(this.mime_type, 0);
    }
    if (null != this.data) {
        _os.write(this.data, 1);
    }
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

  /**
   * Stores both arguments as given, so null values pass through here and are later left out by
   * writeTo.
   */
  public ClipboardEvent(String mime_type, String data) {
    this.setMimeType(mime_type);
    this.setData(data);
  }
}
