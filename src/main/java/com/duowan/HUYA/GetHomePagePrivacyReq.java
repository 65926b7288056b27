/*
 * Carries a request that names an acting UserId and a numeric lUid, encodes them with JCE, and
 * passes them through Android Parcels as those bytes. The tags are tId at 0 and lUid at 1, and
 * writeTo and readFrom must agree on them. CREATOR rebuilds an instance by running readFrom over
 * the byte array that writeToParcel stored.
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

public class GetHomePagePrivacyReq extends JceStruct implements Parcelable,Cloneable{
    
    public UserId tId = null; //操作用户Id
    public long lUid = 0; //要获取用隐私的用户的yyuid
    
    /**
     * Only reassigns the declared defaults, null and 0, through the setters.
     */
    public GetHomePagePrivacyReq(){
        setTId(this.tId);
        setLUid(this.lUid);
    }
    public void setTId(UserId p){
        this.tId = p;
    }    
    public void setLUid(long p){
        this.lUid = p;
    }    
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GetHomePagePrivacyReq tmp = (GetHomePagePrivacyReq) o;
        return JceUtil.equals(this.tId, tmp.tId)
             && JceUtil.equals(this.lUid, tmp.lUid);
    }    
    @Override
    public int hashCode(){
        // Combines both field hashes in order, so swapping the values changes the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId)
,JceUtil.hashCode(lUid)});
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
        // A null tId writes nothing at tag 0, while lUid at tag 1 is always written, even when it
        // is 0.
        if(null != this.tId)
            jos.write(this.tId, 0);
        jos.write(this.lUid, 1);
    }
    /**
     * Shared template that tells the reader to decode tag 0 as a UserId; it is created on the
     * first readFrom.
     */
    static UserId userIdTemplate = null;
    public void readFrom(JceInputStream jis){
         if(null == userIdTemplate){
             userIdTemplate = new UserId();
         }
         setTId((UserId)jis.read(userIdTemplate, 0,false));
         // The current lUid is passed in as the default value for tag 1.
         setLUid(jis.read(this.lUid, 1,false));
    }
    public void display(StringBuilder sb, int l){
        JceDisplayer jd = new JceDisplayer(sb, l);
        jd.display(this.tId, "tId");
        jd.display(this.lUid, "lUid");    }

    /**
     * 包装接口，用于客户端序列化
    */
    public void writeToParcel(Parcel out, int flags) {
        // Ignores flags and stores the whole JCE encoding as one byte array.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetHomePagePrivacyReq> CREATOR = new Creator<GetHomePagePrivacyReq>() {

        public GetHomePagePrivacyReq createFromParcel(Parcel source) {
            byte [] buf = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            GetHomePagePrivacyReq ret = new GetHomePagePrivacyReq();
            ret.readFrom(jis);
            return ret;
        }

        public GetHomePagePrivacyReq[] newArray(int size) {
            return new GetHomePagePrivacyReq[size];
        }
    };
}
