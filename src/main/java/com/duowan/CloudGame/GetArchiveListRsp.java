/*
 * Response carrying a result code, a message and two lists of GameArchiveInfo entries, the
 * automatic and the manual saves, as JCE tags 1 to 4. readFrom decodes both lists through static
 * template lists, each built once with one sample element that tells the stream the element type.
 * writeTo always writes iRet but skips the message or either list when null. Parcel transport
 * wraps the JCE bytes in one byte array, and CREATOR rebuilds a new instance through readFrom.
 */
package com.duowan.CloudGame;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/* 
* 获取存档列表
*/
public class GetArchiveListRsp extends JceStruct implements Cloneable, Parcelable
  {

    /**
     * 返回码
     */
    public int iRet = 0;
    /**
     * 返回信息
     */
    public String sMsg = "";
    /**
     * 自动存档
     * @see GameArchiveInfo
     */
    public ArrayList<GameArchiveInfo> vArchiveList = null;
    /**
     * 手动存档
     * @see GameArchiveInfo
     */
    public ArrayList<GameArchiveInfo> vArchiveListManual = null;


    public GetArchiveListRsp()
    {
      // Both list fields start null, so a freshly built response has no lists until they are set
      // or read.
      this.setIRet(this.iRet);
      this.setSMsg(this.sMsg);
      this.setVArchiveList(this.vArchiveList);
      this.setVArchiveListManual(this.vArchiveListManual);
    }

    public void setIRet(int iRet)
    {
      this.iRet = iRet;
    }

    public void setVArchiveList(ArrayList<GameArchiveInfo> vArchiveList)
    {
      this.vArchiveList = vArchiveList;
    }

    public void setVArchiveListManual(ArrayList<GameArchiveInfo> vArchiveListManual)
    {
      this.vArchiveListManual = vArchiveListManual;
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

      ds.display(this.iRet, "iRet");
      ds.display(this.sMsg, "sMsg");
      ds.display(this.vArchiveList, "vArchiveList");
      ds.display(this.vArchiveListManual, "vArchiveListManual");
    }

    @Override
    public boolean equals(Object obj)
    {
      if (this == obj) return true;
      if(null != obj)
      {
        if(GetArchiveListRsp.class == obj.getClass()){
          GetArchiveListRsp msg = (GetArchiveListRsp) obj;
          // Two responses are equal only when all four fields match, with the lists compared
          // through JceUtil.equals.
          return (
                  JceUtil.equals(iRet, msg.iRet) &&
                  JceUtil.equals(sMsg, msg.sMsg) &&
                  JceUtil.equals(vArchiveList, msg.vArchiveList) &&
                  JceUtil.equals(vArchiveListManual, msg.vArchiveListManual));
        }
      }

      return false;
    }

    @Override
    public int hashCode()
    {
      return Arrays.hashCode(new int[] {
              JceUtil.hashCode(iRet),
              JceUtil.hashCode(sMsg),
              JceUtil.hashCode(vArchiveList),
              JceUtil.hashCode(vArchiveListManual)
      });
    }


    @Override
    public void readFrom(JceInputStream jceis)
    {
      // iRet passes its current value as the read default, and sMsg is read as an optional string
      // at tag 2.
      this.setIRet(jceis.read(this.iRet, 1, false));
      this.setSMsg(jceis.readString(2, false));
      // The single GameArchiveInfo added here is only an element prototype; the template is
      // static, so it is created on the first read and shared by every later one.
      if(null == vArchiveListTemplate)
      {
        vArchiveListTemplate = new ArrayList<GameArchiveInfo>();
        GameArchiveInfo tT = new GameArchiveInfo();
        
        vArchiveListTemplate.add(tT);
      }
      this.setVArchiveList((ArrayList<GameArchiveInfo>) jceis.read(vArchiveListTemplate, 3, false));
      // The manual list uses a separate static template built the same way, and it is read from
      // tag 4 after the automatic list at tag 3.
      if(null == vArchiveListManualTemplate)
      {
        vArchiveListManualTemplate = new ArrayList<GameArchiveInfo>();
        GameArchiveInfo tT = new GameArchiveInfo();
        
        vArchiveListManualTemplate.add(tT);
      }
      this.setVArchiveListManual((ArrayList<GameArchiveInfo>) jceis.read(vArchiveListManualTemplate, 4, false));
    }

    public void setSMsg(String sMsg)
    {
      this.sMsg = sMsg;
    }

    /**
     * 自动存档
     */
    static public ArrayList<GameArchiveInfo> vArchiveListTemplate = null;
    /**
     * 手动存档
     */
    static public ArrayList<GameArchiveInfo> vArchiveListManualTemplate = null;


    @Override
    public void writeTo(JceOutputStream jceos)
    {
      // iRet is written unconditionally, so every encoding carries tag 1 even when the code is 0.
      jceos.write(this.iRet, 1);
      if (null != this.sMsg) {
        jceos.write(this.sMsg, 2);
      }
      // A null list is omitted, while an empty non-null list is still written under its tag.
      if (null != this.vArchiveList) {
        jceos.write(this.vArchiveList, 3);
      }
      if (null != this.vArchiveListManual) {
        jceos.write(this.vArchiveListManual, 4);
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
      // Parcel data is only the JCE byte array; the flags in arg1 are not consulted.
      arg0.writeByteArray(jos.toByteArray());
      return;
    }



    public static final Creator<GetArchiveListRsp> CREATOR = new Creator<GetArchiveListRsp>() {

      @Override
      public GetArchiveListRsp createFromParcel(Parcel arg0)
      {
        byte[] data;
        data = arg0.createByteArray();
        JceInputStream jis = new JceInputStream();
        jis.warp(data);
        GetArchiveListRsp T = new GetArchiveListRsp();
        T.readFrom(jis);
        return T;
      }

      @Override
      public GetArchiveListRsp[] newArray(int arg0)
      {
        return new GetArchiveListRsp[arg0];
      }

    };

  }
