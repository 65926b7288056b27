/*
 * Jce-encoded record that describes a cloud game server: an IP string, an environment number, and
 * version, region, hardware and machine type strings. writeTo and readFrom both use tags 0, 1, 2,
 * 4, 5 and 6; neither uses tag 3. The Parcelable methods carry the resulting bytes, so parcels and
 * Jce share one encoding.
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

public class CloudGameServer extends JceStruct implements Cloneable, Parcelable {
  public static final Parcelable.Creator<CloudGameServer> CREATOR = new Parcelable.Creator<CloudGameServer>() {
    // Decodes a parcel by wrapping the byte array from writeToParcel in a JceInputStream and
    // running readFrom on a new instance.
    public CloudGameServer createFromParcel(Parcel in) {
      byte[] body = in.createByteArray();
      JceInputStream _is = new JceInputStream();
      _is.warp(body);
      com.dallevex.fig.gamingroom.impl.protocol.pc.CloudGameServer _tmpObject = new com.dallevex.fig.gamingroom.impl.protocol.pc.CloudGameServer();
      _tmpObject.readFrom(_is);
      return _tmpObject;
    }
    public CloudGameServer[] newArray(int size) {
        return new CloudGameServer[size];
    }
  };

  /**
   * 服务器ip地址
   */
  public String serverIp = "";

  /**
   * 服务器环境
   */
  public int env = 0;

  public String version = "";

  /**
   * Region is encoded under tag 4, not 3. readFrom and writeTo must agree on that number or region
   * is lost in a round trip.
   */
  public String region = "";

  public String hardware = "";

  public String machine_type = "";

/**
 * Passes each field's initial value back through its setter, so a default instance has empty
 * strings and env 0, and writeTo encodes all six tags.
 */
public CloudGameServer() {
  setServerIp(serverIp);
  setEnv(env);
  setVersion(version);
  setRegion(region);
  setHardware(hardware);
  setMachineType(machine_type);
}

  public void setServerIp(String serverIp) {
    this.serverIp = serverIp;
  }

  public void setEnv(int env) {
    this.env = env;
  }

  public void setVersion(String version) {
    this.version = version;
  }

  public void setRegion(String region) {
    this.region = region;
  }

  public void setHardware(String hardware) {
    this.hardware = hardware;
  }

  public void setMachineType(String machine_type) {
    this.machine_type = machine_type;
  }

  @Override
  public Object clone() {
    Object o = null;
    try {
      // All fields are Strings or an int, so the shallow copy from Object.clone leaves the clone
      // independent of the original.
      o = super.clone();
    } catch (CloneNotSupportedException e) {
    }
    return o;
  }

  @Override
  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(this.serverIp, "serverIp");
    _ds.display(this.env, "env");
    _ds.display(this.version, "version");
    _ds.display(this.region, "region");
    _ds.display(this.hardware, "hardware");
    _ds.display(this.machine_type, "machine_type");
  }

  @Override
  public boolean equals(Object o) {
    if(this == o)
      return true;
    if(o == null)
      return false;
    // Classes are compared exactly, so a subclass instance never equals a CloudGameServer.
    if(CloudGameServer.class != o.getClass())
      return false;
    com.dallevex.fig.gamingroom.impl.protocol.pc.CloudGameServer t = (com.dallevex.fig.gamingroom.impl.protocol.pc.CloudGameServer) o;
    return (JceUtil.equals(this.serverIp, t.serverIp)
        && JceUtil.equals(this.env, t.env)
        && JceUtil.equals(this.version, t.version)
        && JceUtil.equals(this.region, t.region)
        && JceUtil.equals(this.hardware, t.hardware)
        && JceUtil.equals(this.machine_type, t.machine_type));
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new int[] {
      JceUtil.hashCode(this.serverIp),
      JceUtil.hashCode(this.env),
      JceUtil.hashCode(this.version),
      JceUtil.hashCode(this.region),
      JceUtil.hashCode(this.hardware),
      JceUtil.hashCode(this.machine_type)
        });
  }

  @Override
  public void readFrom(JceInputStream _is) {
    // env uses its current value as the fallback; the strings come from readString, and every tag
    // is optional.
    this.setServerIp(_is.readString(0, false));
    this.setEnv(_is.read(this.env, 1, false));
    this.setVersion(_is.readString(2, false));
    this.setRegion(_is.readString(4, false));
    this.setHardware(_is.readString(5, false));
    this.setMachineType(_is.readString(6, false));
  }

  @Override
  public void writeTo(JceOutputStream _os) {
    // Null strings are skipped, so their tags are missing from the encoding and readFrom has to
    // tolerate their absence.
    if (null != this.serverIp) {
        _os.write(this.serverIp, 0);
    }
    _os.write(this.env, 1);
    if (null != this.version) {
        _os.write(this.version, 2);
    }
    if (null != this.region) {
        _os.write(this.region, 4);
    }
    if (null != this.hardware) {
        _os.write(this.hardware, 5);
    }
    if (null != this.machine_type) {
        _os.write(this.machine_type, 6);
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
}
