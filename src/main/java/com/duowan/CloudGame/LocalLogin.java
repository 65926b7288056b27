/*
 * Login request made of a long user id, a machine id string and a token string, encoded as JCE
 * tags 0, 1 and 2. writeTo always writes the uid but skips null strings, readFrom reads all three
 * tags as optional, and the Parcelable support stores the JCE bytes as one byte array that CREATOR
 * decodes into a new instance. display, equals and hashCode all include the token.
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

/*
* 本地登录请求
*/
public class LocalLogin extends JceStruct implements Cloneable, Parcelable
  {

    /**
     * 用户UID
     */
    public long lUid = 0L;
    /**
     * 客户端机器Id
     */
    public String sMachineId = "";
    /**
     * 用户Token
     */
    public String sToken = "";


    public LocalLogin()
    {
      // The setters run with the defaults, so lUid is 0L and both strings are empty.
      this.setLUid(this.lUid);
      this.setSMachineId(this.sMachineId);
      this.setSToken(this.sToken);
    }

    public void setSMachineId(String sMachineId)
    {
      this.sMachineId = sMachineId;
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

      ds.display(this.lUid, "lUid");
      ds.display(this.sMachineId, "sMachineId");
      ds.display(this.sToken, "sToken");
    }

    @Override
    public boolean equals(Object obj)
    {
      if (this == obj) return true;
      if(null != obj)
      {
        if(LocalLogin.class == obj.getClass()){
          LocalLogin msg = (LocalLogin) obj;
          // Equality needs the same class and all three fields equal, token included.
          return (
                  JceUtil.equals(lUid, msg.lUid) &&
                  JceUtil.equals(sMachineId, msg.sMachineId) &&
                  JceUtil.equals(sToken, msg.sToken));
        }
      }

      return false;
    }

    @Override
    public int hashCode()
    {
      // JceUtil.hashCode turns the long uid into an int so it fits the int array that
      // Arrays.hashCode combines.
      return Arrays.hashCode(new int[] {
              JceUtil.hashCode(lUid),
              JceUtil.hashCode(sMachineId),
              JceUtil.hashCode(sToken)
      });
    }


    @Override
    public void readFrom(JceInputStream jceis)
    {
      // The uid passes its current value as the read default, and the machine id and token are
      // optional strings at tags 1 and 2.
      this.setLUid(jceis.read(this.lUid, 0, false));
      this.setSMachineId(jceis.readString(1, false));
      this.setSToken(jceis.readString(2, false));
    }

    public void setLUid(long lUid)
    {
      this.lUid = lUid;
    }

    public void setSToken(String sToken)
    {
      this.sToken = sToken;
    }

    @Override
    public void writeTo(JceOutputStream jceos)
    {
      // The uid is written even when it is 0, so tag 0 is present in every encoding.
      jceos.write(this.lUid, 0);
      if (null != this.sMachineId) {
        jceos.write(this.sMachineId, 1);
      }
      if (null != this.sToken) {
        jceos.write(this.sToken, 2);
      }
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



    public static final Creator<LocalLogin> CREATOR = new Creator<LocalLogin>() {

      @Override
      public LocalLogin createFromParcel(Parcel arg0)
      {
        byte[] data;
        data = arg0.createByteArray();
        JceInputStream jis = new JceInputStream();
        jis.warp(data);
        LocalLogin T = new LocalLogin();
        T.readFrom(jis);
        return T;
      }

      @Override
      public LocalLogin[] newArray(int arg0)
      {
        return new LocalLogin[arg0];
      }

    };

    /**
     * Stores the three values as given; null strings are accepted here and later left out by
     * writeTo.
     */
    public LocalLogin(long lUid, String sMachineId, String sToken)
    {
      this.setLUid(lUid);
      this.setSMachineId(sMachineId);
      this.setSToken(sToken);
    }

  }
