/*
 * Carries a single int id as a JCE struct and lets it cross Android process boundaries:
 * writeToParcel serializes it through writeTo into one byte array, and CREATOR reverses that by
 * wrapping the array in a JceInputStream and calling readFrom on a fresh instance. Equality,
 * hashing and display all use the same single field.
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
* 推送手柄震动
*/
public class GamePadVibrationReq extends JceStruct implements Cloneable, Parcelable
  {

    /**
     * 手柄ID
     */
    public int id = 0;


    public GamePadVibrationReq()
    {
      // Routes the default 0 through the setter, so construction and deserialization assign the
      // field the same way.
      this.setId(this.id);
    }

    public void setId(int id)
    {
      this.id = id;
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

      ds.display(this.id, "id");
    }

    @Override
    public boolean equals(Object obj)
    {
      if (this == obj) return true;
      if(null != obj)
      {
        // Uses an exact class comparison, not instanceof, so a subclass instance never equals a
        // GamePadVibrationReq.
        if(GamePadVibrationReq.class == obj.getClass()){
          GamePadVibrationReq msg = (GamePadVibrationReq) obj;
          return (
                  JceUtil.equals(id, msg.id));
        }
      }

      return false;
    }

    @Override
    public int hashCode()
    {
      return Arrays.hashCode(new int[] {
              JceUtil.hashCode(id)
      });
    }


    @Override
    public void readFrom(JceInputStream jceis)
    {
      // Field tag 0 is optional here, and the current id is passed as the default value for the
      // read.
      this.setId(jceis.read(this.id, 0, false));
    }



    @Override
    public void writeTo(JceOutputStream jceos)
    {
      jceos.write(this.id, 0);
    }

    @Override
    public int describeContents()
    {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel arg0, int arg1)
    {

      // The parcel holds only the JCE-encoded bytes, so the parcel format follows the tag layout
      // shared by writeTo and readFrom.
      JceOutputStream jos = new JceOutputStream();
      writeTo(jos);
      arg0.writeByteArray(jos.toByteArray());
      return;
    }



    public static final Creator<GamePadVibrationReq> CREATOR = new Creator<GamePadVibrationReq>() {

      @Override
      public GamePadVibrationReq createFromParcel(Parcel arg0)
      {
        byte[] data;
        data = arg0.createByteArray();
        JceInputStream jis = new JceInputStream();
        jis.warp(data);
        GamePadVibrationReq T = new GamePadVibrationReq();
        T.readFrom(jis);
        return T;
      }

      @Override
      public GamePadVibrationReq[] newArray(int arg0)
      {
        return new GamePadVibrationReq[arg0];
      }

    };

  }
