/*
 * Request pairing a UserId with a game id string, encoded as JCE tags 1 and 2; tag 0 is not used.
 * writeTo leaves out any field that is null, and readFrom decodes the nested UserId through a
 * shared static template instance that it creates on first use. Parcel transport stores the JCE
 * bytes as one byte array, which CREATOR reads back into a new instance through readFrom.
 */
package com.duowan.CloudGame;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetArchiveListReq extends JceStruct implements Cloneable, Parcelable
  {

    /**
     * 用户ID
     * @see UserId
     */
    public UserId tId = null;
    /**
     * 游戏ID
     */
    public String sGameId = "";


    public GetArchiveListReq()
    {
      // Both setters run with the field defaults, so tId starts null and sGameId starts empty.
      this.setTId(this.tId);
      this.setSGameId(this.sGameId);
    }

    public void setSGameId(String sGameId)
    {
      this.sGameId = sGameId;
    }

    public void setTId(UserId tId)
    {
      this.tId = tId;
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

      ds.display(this.tId, "tId");
      ds.display(this.sGameId, "sGameId");
    }

    @Override
    public boolean equals(Object obj)
    {
      if (this == obj) return true;
      if(null != obj)
      {
        if(GetArchiveListReq.class == obj.getClass()){
          GetArchiveListReq msg = (GetArchiveListReq) obj;
          return (
                  JceUtil.equals(tId, msg.tId) &&
                  JceUtil.equals(sGameId, msg.sGameId));
        }
      }

      return false;
    }

    @Override
    public int hashCode()
    {
      return Arrays.hashCode(new int[] {
              JceUtil.hashCode(tId),
              JceUtil.hashCode(sGameId)
      });
    }


    @Override
    public void readFrom(JceInputStream jceis)
    {
      // The template is only a type prototype for reading the nested struct; it is built once and
      // then reused by every instance and every later read.
      if(null == tIdTemplate)
      {
        tIdTemplate = new UserId();
      }
      // Tag 1 is read as a UserId and tag 2 as a string, and both are read as not required.
      this.setTId((UserId) jceis.read(tIdTemplate, 1, false));
      this.setSGameId(jceis.readString(2, false));
    }

    /**
     * 用户ID
     */
    static public UserId tIdTemplate = null;


    @Override
    public void writeTo(JceOutputStream jceos)
    {
      // A null tId or sGameId is left out of the encoding entirely instead of being written as an
      // empty value.
      if (null != this.tId) {
        jceos.write(this.tId, 1);
      }
      if (null != this.sGameId) {
        jceos.write(this.sGameId, 2);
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



    public static final Creator<GetArchiveListReq> CREATOR = new Creator<GetArchiveListReq>() {

      @Override
      public GetArchiveListReq createFromParcel(Parcel arg0)
      {
        byte[] data;
        data = arg0.createByteArray();
        JceInputStream jis = new JceInputStream();
        jis.warp(data);
        GetArchiveListReq T = new GetArchiveListReq();
        T.readFrom(jis);
        return T;
      }

      @Override
      public GetArchiveListReq[] newArray(int arg0)
      {
        return new GetArchiveListReq[arg0];
      }

    };

    /**
     * Convenience constructor; the arguments are stored as given, including null.
     */
    public GetArchiveListReq(UserId tId, String sGameId)
    {
      this.setTId(tId);
      this.setSGameId(sGameId);
    }

  }
