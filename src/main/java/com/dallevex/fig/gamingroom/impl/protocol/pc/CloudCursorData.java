/*
 * Jce-encoded description of a remote cursor: visibility, position, size, raw image bytes with a
 * CDN version, an MD5 string and an image type, a packet sequence number and spot coordinates.
 * writeTo emits the twelve fields under tags 0 to 11 in declaration order, and readFrom reads the
 * same tags back. The Parcelable methods move that encoding as a single byte array, so parcel
 * transfer and Jce transfer share one format. display, equals and hashCode each cover all twelve
 * fields.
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

public class CloudCursorData extends JceStruct implements Cloneable, Parcelable {
  public static final Parcelable.Creator<CloudCursorData> CREATOR = new Parcelable.Creator<CloudCursorData>() {
    // Rebuilds a cursor from a parcel by wrapping the byte array from writeToParcel in a
    // JceInputStream and decoding it with readFrom into a new instance.
    public CloudCursorData createFromParcel(Parcel in) {
      byte[] body = in.createByteArray();
      JceInputStream _is = new JceInputStream();
      _is.warp(body);
      com.dallevex.fig.gamingroom.impl.protocol.pc.CloudCursorData _tmpObject = new com.dallevex.fig.gamingroom.impl.protocol.pc.CloudCursorData();
      _tmpObject.readFrom(_is);
      return _tmpObject;
    }
    public CloudCursorData[] newArray(int size) {
        return new CloudCursorData[size];
    }
  };

  /**
   * 光标可见性
   */
  public int visable = 0;

  /**
   * 光标的坐标
   */
  public int x = 0;

  /**
   * Paired with x as the cursor position; it is encoded under tag 2.
   */
  public int y = 0;

  /**
   * 光标的宽 和 高
   */
  public int width = 0;

  /**
   * Paired with width as the cursor size; it is encoded under tag 4.
   */
  public int height = 0;

  /**
   * 光标图片的原始数据
   */
  public byte[] cursor_image_data = null;

  /**
   * 光标图片cdn的版本号
   */
  public long cloud_version = 0L;

  /**
   * 光标图片的md5
   */
  public String data_md5 = "";

  /**
   * 光标图片的类型
   */
  public String cursor_image_type = "";

  /**
   * 包序列号
   */
  public int sn = 0;

  /**
   * 标志点坐标
   */
  public int spot_x = 0;

  /**
   * Paired with spot_x; tag 11 is the last tag written and read.
   */
  public int spot_y = 0;

/**
 * Passes each field's initial value back through its setter. A default instance therefore has null
 * image data, which writeTo omits, and empty strings, which it encodes.
 */
public CloudCursorData() {
  setVisable(visable);
  setX(x);
  setY(y);
  setWidth(width);
  setHeight(height);
  setCursorImageData(cursor_image_data);
  setCloudVersion(cloud_version);
  setDataMd5(data_md5);
  setCursorImageType(cursor_image_type);
  setSn(sn);
  setSpotX(spot_x);
  setSpotY(spot_y);
}

  public void setVisable(int visable) {
    this.visable = visable;
  }

  public void setX(int x) {
    this.x = x;
  }

  public void setY(int y) {
    this.y = y;
  }

  public void setWidth(int width) {
    this.width = width;
  }

  public void setHeight(int height) {
    this.height = height;
  }

  public void setCursorImageData(byte[] cursor_image_data) {
    this.cursor_image_data = cursor_image_data;
  }

  public void setCloudVersion(long cloud_version) {
    this.cloud_version = cloud_version;
  }

  public void setDataMd5(String data_md5) {
    this.data_md5 = data_md5;
  }

  public void setCursorImageType(String cursor_image_type) {
    this.cursor_image_type = cursor_image_type;
  }

  public void setSn(int sn) {
    this.sn = sn;
  }

  public void setSpotX(int spot_x) {
    this.spot_x = spot_x;
  }

  public void setSpotY(int spot_y) {
    this.spot_y = spot_y;
  }

  @Override
  public Object clone() {
    Object o = null;
    try {
      // The copy is shallow, so a clone shares the cursor_image_data array with the original.
      o = super.clone();
    } catch (CloneNotSupportedException e) {
    }
    return o;
  }

  @Override
  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(this.visable, "visable");
    _ds.display(this.x, "x");
    _ds.display(this.y, "y");
    _ds.display(this.width, "width");
    _ds.display(this.height, "height");
    _ds.display(this.cursor_image_data, "cursor_image_data");
    _ds.display(this.cloud_version, "cloud_version");
    _ds.display(this.data_md5, "data_md5");
    _ds.display(this.cursor_image_type, "cursor_image_type");
    _ds.display(this.sn, "sn");
    _ds.display(this.spot_x, "spot_x");
    _ds.display(this.spot_y, "spot_y");
  }

  @Override
  public boolean equals(Object o) {
    if(this == o)
      return true;
    if(o == null)
      return false;
    if(CloudCursorData.class != o.getClass())
      return false;
    com.dallevex.fig.gamingroom.impl.protocol.pc.CloudCursorData t = (com.dallevex.fig.gamingroom.impl.protocol.pc.CloudCursorData) o;
    // JceUtil compares every field one by one, and the same twelve fields feed hashCode, so equal
    // objects produce equal hashes.
    return (JceUtil.equals(this.visable, t.visable)
        && JceUtil.equals(this.x, t.x)
        && JceUtil.equals(this.y, t.y)
        && JceUtil.equals(this.width, t.width)
        && JceUtil.equals(this.height, t.height)
        && JceUtil.equals(this.cursor_image_data, t.cursor_image_data)
        && JceUtil.equals(this.cloud_version, t.cloud_version)
        && JceUtil.equals(this.data_md5, t.data_md5)
        && JceUtil.equals(this.cursor_image_type, t.cursor_image_type)
        && JceUtil.equals(this.sn, t.sn)
        && JceUtil.equals(this.spot_x, t.spot_x)
        && JceUtil.equals(this.spot_y, t.spot_y));
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new int[] {
      JceUtil.hashCode(this.visable),
      JceUtil.hashCode(this.x),
      JceUtil.hashCode(this.y),
      JceUtil.hashCode(this.width),
      JceUtil.hashCode(this.height),
      JceUtil.hashCode(this.cursor_image_data),
      JceUtil.hashCode(this.cloud_version),
      JceUtil.hashCode(this.data_md5),
      JceUtil.hashCode(this.cursor_image_type),
      JceUtil.hashCode(this.sn),
      JceUtil.hashCode(this.spot_x),
      JceUtil.hashCode(this.spot_y)
        });
  }

  @Override
  public void readFrom(JceInputStream _is) {
    // Reads tags 0 through 11 with the current values as fallbacks and every tag optional. An
    // encoding that lacks fields, such as one from writeTo with null image data or null strings,
    // still decodes.
    this.setVisable(_is.read(this.visable, 0, false));
    this.setX(_is.read(this.x, 1, false));
    this.setY(_is.read(this.y, 2, false));
    this.setWidth(_is.read(this.width, 3, false));
    this.setHeight(_is.read(this.height, 4, false));
    // The one-byte zero array is created on the first decode and reused by every instance as the
    // template argument for tag 5.
    if (null == defaultCursorImageData) {
        defaultCursorImageData = new byte[1];
        defaultCursorImageData[0] = 0;
    }
    this.setCursorImageData(_is.read(defaultCursorImageData, 5, false));
    this.setCloudVersion(_is.read(this.cloud_version, 6, false));
    this.setDataMd5(_is.readString(7, false));
    this.setCursorImageType(_is.readString(8, false));
    this.setSn(_is.read(this.sn, 9, false));
    this.setSpotX(_is.read(this.spot_x, 10, false));
    this.setSpotY(_is.read(this.spot_y, 11, false));
  }

  @Override
  public void writeTo(JceOutputStream _os) {
    _os.write(this.visable, 0);
    _os.write(this.x, 1);
    _os.write(this.y, 2);
    _os.write(this.width, 3);
    _os.write(this.height, 4);
    // Null image data, type and MD5 strings are skipped, which leaves tags 5, 7 or 8 absent from
    // the stream.
    if (null != this.cursor_image_data) {
        _os.write(this.cursor_image_data, 5);
    }
    _os.write(this.cloud_version, 6);
    if (null != this.data_md5) {
        _os.write(this.data_md5, 7);
    }
    if (null != this.cursor_image_type) {
        _os.write(this.cursor_image_type, 8);
    }
    _os.write(this.sn, 9);
    _os.write(this.spot_x, 10);
    _os.write(this.spot_y, 11);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int arg1) {
    // Encodes through writeTo into a temporary stream and writes the bytes as one array, which is
    // the form CREATOR reads back.
    JceOutputStream tempStream = new JceOutputStream();
    writeTo(tempStream);
    out.writeByteArray(tempStream.toByteArray());
  }
  /**
   * Created lazily by readFrom and shared across all instances after that.
   */
  public static byte[] defaultCursorImageData;
}
