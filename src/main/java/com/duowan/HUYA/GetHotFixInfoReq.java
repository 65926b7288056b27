/*
 * Describes a hot-fix request made of the acting UserId, an MD5 string for the client's current
 * base resources, and a patch type number, serialized with JCE tags 0 to 2. The constructor sets
 * the defaults, writeTo emits the fields in tag order, and readFrom restores them in the same
 * order, creating its UserId template on first use. Parcel transport goes through the same bytes:
 * writeToParcel stores them and CREATOR decodes them.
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

/**
 * 获取HotFix信息
 */
public class GetHotFixInfoReq extends JceStruct implements Parcelable,Cloneable{
    
    public UserId tId = null; //操作用户
    public String sMd5 = ""; //客户端现在使用的基础资源的md5信息
    public int iFixType = 0; //拉取补丁的类型
    
    /**
     * Reassigns the declared defaults: null tId, empty sMd5 and 0 for iFixType.
     */
    public GetHotFixInfoReq(){
        setTId(this.tId);
        setSMd5(this.sMd5);
        setIFixType(this.iFixType);
    }
    public void setTId(UserId p){
        this.tId = p;
    }    
    public void setSMd5(String p){
        this.sMd5 = p;
    }    
    public void setIFixType(int p){
        this.iFixType = p;
    }    
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GetHotFixInfoReq tmp = (GetHotFixInfoReq) o;
        // All three fields must match, checked in tag order, and the check stops at the first
        // mismatch.
        return JceUtil.equals(this.tId, tmp.tId)
             && JceUtil.equals(this.sMd5, tmp.sMd5)
             && JceUtil.equals(this.iFixType, tmp.iFixType);
    }    
    @Override
    public int hashCode(){
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId)
,JceUtil.hashCode(sMd5)
,JceUtil.hashCode(iFixType)});
    }

    public Object clone(){
        Object o = null;
        try{
             o = super.clone();
        }catch(CloneNotSupportedException e){
            assert(false);
        }
        return o;
    }
    public void writeTo(JceOutputStream jos){
        // A null tId or null sMd5 is omitted, while iFixType is always written at tag 2; the
        // default empty sMd5 is still written.
        if(null != this.tId)
            jos.write(this.tId, 0);
        if(null != this.sMd5)
            jos.write(this.sMd5, 1);
        jos.write(this.iFixType, 2);
    }
    /**
     * Shared by all instances and created on the first readFrom; it tells the reader that tag 0
     * holds a UserId.
     */
    static UserId userIdTemplate = null;
    public void readFrom(JceInputStream jis){
         if(null == userIdTemplate){
             userIdTemplate = new UserId();
         }
         setTId((UserId)jis.read(userIdTemplate, 0,false));
         // Tag 1 is read as a string and stored directly in sMd5.
         setSMd5(jis.readString(1,false));
         // The current iFixType goes in as the default value for tag 2.
         setIFixType(jis.read(this.iFixType, 2,false));
    }
    public void display(StringBuilder sb, int l){
        JceDisplayer jd = new JceDisplayer(sb, l);
        jd.display(this.tId, "tId");
        jd.display(this.sMd5, "sMd5");
        jd.display(this.iFixType, "iFixType");    }

    /**
     * 包装接口，用于客户端序列化
    */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetHotFixInfoReq> CREATOR = new Creator<GetHotFixInfoReq>() {

        public GetHotFixInfoReq createFromParcel(Parcel source) {
            // Expects the byte array that writeToParcel wrote; the array is wrapped as input and
            // decoded into a new request.
            byte [] buf = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            GetHotFixInfoReq ret = new GetHotFixInfoReq();
            ret.readFrom(jis);
            return ret;
        }

        public GetHotFixInfoReq[] newArray(int size) {
            return new GetHotFixInfoReq[size];
        }
    };
}
