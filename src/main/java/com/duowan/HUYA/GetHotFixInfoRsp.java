/*
 * Carries a hot-fix response made of an MD5 string, a patch download string and a scene number,
 * tagged 0, 1 and 2. It holds no nested structs, so readFrom needs no templates and simply reads
 * two strings and an int in tag order. Parcel support reuses the JCE bytes: writeToParcel stores
 * the array and CREATOR rebuilds an instance from it.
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

public class GetHotFixInfoRsp extends JceStruct implements Parcelable,Cloneable{
    
    public String sMd5 = ""; //待拉取的md5
    public String sHotFix = ""; //客户端待下载patch的url
    public int iScene = 0; //相同的patch可以会用于多个场景，将对应的场景号返回
    
    public GetHotFixInfoRsp(){
        setSMd5(this.sMd5);
        setSHotFix(this.sHotFix);
        setIScene(this.iScene);
    }
    public void setSMd5(String p){
        this.sMd5 = p;
    }    
    public void setSHotFix(String p){
        this.sHotFix = p;
    }    
    public void setIScene(int p){
        this.iScene = p;
    }    
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GetHotFixInfoRsp tmp = (GetHotFixInfoRsp) o;
        // All three fields must match, and the check stops at the first one that differs.
        return JceUtil.equals(this.sMd5, tmp.sMd5)
             && JceUtil.equals(this.sHotFix, tmp.sHotFix)
             && JceUtil.equals(this.iScene, tmp.iScene);
    }    
    @Override
    public int hashCode(){
        // The three field hashes a, b and c fold to ((31 + a) * 31 + b) * 31 + c, so their order
        // matters.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sMd5)
,JceUtil.hashCode(sHotFix)
,JceUtil.hashCode(iScene)});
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
        // The strings are skipped only when null, so the default empty strings are still written;
        // iScene is always written.
        if(null != this.sMd5)
            jos.write(this.sMd5, 0);
        if(null != this.sHotFix)
            jos.write(this.sHotFix, 1);
        jos.write(this.iScene, 2);
    }
    /**
     * Reads the same tags that writeTo emits, so changing a tag number on only one side breaks the
     * round trip.
     */
    public void readFrom(JceInputStream jis){
         setSMd5(jis.readString(0,false));
         setSHotFix(jis.readString(1,false));
         // The current iScene is passed in as the default value for tag 2.
         setIScene(jis.read(this.iScene, 2,false));
    }
    public void display(StringBuilder sb, int l){
        JceDisplayer jd = new JceDisplayer(sb, l);
        jd.display(this.sMd5, "sMd5");
        jd.display(this.sHotFix, "sHotFix");
        jd.display(this.iScene, "iScene");    }

    /**
     * 包装接口，用于客户端序列化
    */
    public void writeToParcel(Parcel out, int flags) {
        // Ignores flags and stores the encoded response as one byte array.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetHotFixInfoRsp> CREATOR = new Creator<GetHotFixInfoRsp>() {

        public GetHotFixInfoRsp createFromParcel(Parcel source) {
            // Reads back the array that writeToParcel wrote and decodes it into a fresh response.
            byte [] buf = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            GetHotFixInfoRsp ret = new GetHotFixInfoRsp();
            ret.readFrom(jis);
            return ret;
        }

        public GetHotFixInfoRsp[] newArray(int size) {
            return new GetHotFixInfoRsp[size];
        }
    };
}
