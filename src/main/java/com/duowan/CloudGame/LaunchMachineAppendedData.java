/*
 * Holds a session id, a client device id and an int compatibility value as JCE tags 0, 1 and 2.
 * readFrom and writeTo use the same tag order, and writeToParcel stores the writeTo bytes as one
 * byte array that CREATOR feeds back through readFrom into a fresh instance. equals, hashCode and
 * display cover the same three fields.
 */
package com.duowan.CloudGame;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class LaunchMachineAppendedData extends JceStruct implements Cloneable, Parcelable
  {

    /**
     * 游戏会话ID
     */
    public String sSessionId = "";
    /**
     * 客户端设备唯一标识
     */
    public String clientDevId = "";
    /**
     * 兼容性标识
     */
    public int compatibility = 0;


    public LaunchMachineAppendedData()
    {
      // Defaults pass through the setters, leaving both strings empty and compatibility at 0.
      this.setSSessionId(this.sSessionId);
      this.setClientDevId(this.clientDevId);
      this.setCompatibility(this.compatibility);
    }

    public void setClientDevId(String clientDevId)
    {
      this.clientDevId = clientDevId;
    }

    public void setCompatibility(int compatibility)
    {
      this.compatibility = compatibility;
    }

    public void setSSessionId(String sSessionId)
    {
      this.sSessionId = sSessionId;
    }

    @Override
    public Object clone()
    {
      Object o = null;
      try
      {
        o = super.clone();

      } catch (CloneNotSupportedException ce)
      {
      }

      return o;
    }


    public void display(StringBuilder sb, int level)
    {
      JceDisplayer ds = new JceDisplayer(sb, level);

      ds.display(this.sSessionId, "sSessionId");
      ds.display(this.clientDevId, "clientDevId");
      ds.display(this.compatibility, "compatibility");
    }

    @Override
    public boolean equals(Object obj)
    {
      if (this == obj) return true;
      if(null != obj)
      {
        // An exact class match is required, so a subclass instance is never equal even with the
        // same field values.
        if(LaunchMachineAppendedData.class == obj.getClass()){
          LaunchMachineAppendedData msg = (LaunchMachineAppendedData) obj;
          return (
                  JceUtil.equals(sSessionId, msg.sSessionId) &&
                  JceUtil.equals(clientDevId, msg.clientDevId) &&
                  JceUtil.equals(compatibility, msg.compatibility));
        }
      }

      return false;
    }

    @Override
    public int hashCode()
    {
      // Arrays.hashCode combines the three per-field hashes in declaration order, so swapping the
      // two strings generally changes the hash.
      return Arrays.hashCode(new int[] {
              JceUtil.hashCode(sSessionId),
              JceUtil.hashCode(clientDevId),
              JceUtil.hashCode(compatibility)
      });
    }


    @Override
    public void readFrom(JceInputStream jceis)
    {
      // The strings at tags 0 and 1 are read as optional, and compatibility passes its current
      // value as the default for tag 2.
      this.setSSessionId(jceis.readString(0, false));
      this.setClientDevId(jceis.readString(1, false));
      this.setCompatibility(jceis.read(this.compatibility, 2, false));
    }



    @Override
    public void writeTo(JceOutputStream jceos)
    {
      // Null strings are skipped rather than written, while compatibility at tag 2 is always
      // written.
      if (null != this.sSessionId) {
        jceos.write(this.sSessionId, 0);
      }
      if (null != this.clientDevId) {
        jceos.write(this.clientDevId, 1);
      }
      jceos.write(this.compatibility, 2);
    }

    @Override
    public int describeContents()
    {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel arg0, int arg1)
    {

      JceOutputStream jos = new JceOutputStream();
      writeTo(jos);
      arg0.writeByteArray(jos.toByteArray());
      return;
    }



    public static final Creator<LaunchMachineAppendedData> CREATOR = new Creator<LaunchMachineAppendedData>() {

      @Override
      public LaunchMachineAppendedData createFromParcel(Parcel arg0)
      {
        // createByteArray reads back the array that writeToParcel wrote, so the two must stay
        // paired for the parcel to decode.
        byte[] data;
        data = arg0.createByteArray();
        JceInputStream jis = new JceInputStream();
        jis.warp(data);
        LaunchMachineAppendedData T = new LaunchMachineAppendedData();
        T.readFrom(jis);
        return T;
      }

      @Override
      public LaunchMachineAppendedData[] newArray(int arg0)
      {
        // Returns an array of the requested size for the Parcelable framework, filled with nulls.
        return new LaunchMachineAppendedData[arg0];
      }

    };

  }
