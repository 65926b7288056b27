/*
 * Wraps a single PersonPrivacy value as a response and converts it to and from JCE bytes, with
 * Parcel support built on those same bytes. writeTo and readFrom both use tag 0. writeToParcel
 * stores the encoded array, and CREATOR decodes it through readFrom into a new instance.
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

public class GetHomePagePrivacyRsp extends JceStruct implements Parcelable,Cloneable{
    
    public PersonPrivacy tPrivacy = null; //个人的隐私值
    
    public GetHomePagePrivacyRsp(){
        setTPrivacy(this.tPrivacy);
    }
    public void setTPrivacy(PersonPrivacy p){
        this.tPrivacy = p;
    }    
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GetHomePagePrivacyRsp tmp = (GetHomePagePrivacyRsp) o;
        return JceUtil.equals(this.tPrivacy, tmp.tPrivacy);
    }    
    @Override
    public int hashCode(){
        // With one field, the result is 31 plus the JceUtil hash of tPrivacy.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tPrivacy)});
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
        // A null tPrivacy is skipped, so a default response encodes no fields at all.
        if(null != this.tPrivacy)
            jos.write(this.tPrivacy, 0);
    }
    /**
     * Lazily created PersonPrivacy instance shared across reads; it is used only to tell the
     * stream what type tag 0 holds.
     */
    static PersonPrivacy personPrivacyTemplate = null;
    public void readFrom(JceInputStream jis){
         if(null == personPrivacyTemplate){
             personPrivacyTemplate = new PersonPrivacy();
         }
         // The false argument marks tag 0 as not required, and the decoded value replaces
         // tPrivacy.
         setTPrivacy((PersonPrivacy)jis.read(personPrivacyTemplate, 0,false));
    }
    public void display(StringBuilder sb, int l){
        // Appends tPrivacy under its name at indent level l.
        JceDisplayer jd = new JceDisplayer(sb, l);
        jd.display(this.tPrivacy, "tPrivacy");    }

    /**
     * 包装接口，用于客户端序列化
    */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }
    public int describeContents() {
        // Returns 0 because the parcel holds only a plain byte array.
        return 0;
    }

    public static final Creator<GetHomePagePrivacyRsp> CREATOR = new Creator<GetHomePagePrivacyRsp>() {

        public GetHomePagePrivacyRsp createFromParcel(Parcel source) {
            byte [] buf = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            GetHomePagePrivacyRsp ret = new GetHomePagePrivacyRsp();
            ret.readFrom(jis);
            return ret;
        }

        public GetHomePagePrivacyRsp[] newArray(int size) {
            return new GetHomePagePrivacyRsp[size];
        }
    };
}
