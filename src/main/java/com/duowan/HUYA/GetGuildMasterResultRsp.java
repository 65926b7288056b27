/*
 * Carries a response holding a list of SearchMasterProfile entries and converts it to and from JCE
 * bytes and Android Parcels. writeTo and readFrom both use tag 0 for the list, so the two must
 * keep the same number. writeToParcel stores the bytes that writeTo produces, and CREATOR feeds
 * those bytes back through readFrom on a fresh instance. equals and hashCode look only at the
 * list.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 公会接单结果返回值
 */
public class GetGuildMasterResultRsp extends JceStruct implements Parcelable,Cloneable{
    
    /**
     * Stays null until it is set or read, and a null list is left out of the encoded bytes
     * entirely.
     */
    public ArrayList<SearchMasterProfile> vAccompanyMasterInfo = null;
    
    public GetGuildMasterResultRsp(){
        setVAccompanyMasterInfo(this.vAccompanyMasterInfo);
    }
    public void setVAccompanyMasterInfo(ArrayList<SearchMasterProfile> p){
        this.vAccompanyMasterInfo = p;
    }    
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GetGuildMasterResultRsp tmp = (GetGuildMasterResultRsp) o;
        return JceUtil.equals(this.vAccompanyMasterInfo, tmp.vAccompanyMasterInfo);
    }    
    @Override
    public int hashCode(){
        // With one field, the result is 31 plus the list's JceUtil hash, because Arrays.hashCode
        // starts at 1 and multiplies by 31 before adding each element.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(vAccompanyMasterInfo)});
    }

    /**
     * If the superclass clone throws CloneNotSupportedException, the exception is caught and the
     * method returns null.
     */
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
        if(null != this.vAccompanyMasterInfo)
            jos.write(this.vAccompanyMasterInfo, 0);
    }
    /**
     * Shared by all instances; its single element tells the reader which element type to build for
     * the list at tag 0.
     */
    static ArrayList<SearchMasterProfile> searchMasterProfileTemplate = null;
    @SuppressWarnings("unchecked")
	public void readFrom(JceInputStream jis){
    	// Built lazily on the first readFrom and reused on every later call.
    	if(null == searchMasterProfileTemplate){
        	 searchMasterProfileTemplate = new ArrayList<SearchMasterProfile>();
             SearchMasterProfile t0 = new SearchMasterProfile();
             searchMasterProfileTemplate.add(t0);
         }
         // The false argument marks tag 0 as not required, and the decoded list replaces
         // vAccompanyMasterInfo.
         setVAccompanyMasterInfo((ArrayList<SearchMasterProfile>)jis.read(searchMasterProfileTemplate, 0,false));
    }
    public void display(StringBuilder sb, int l){
        JceDisplayer jd = new JceDisplayer(sb, l);
        jd.display(this.vAccompanyMasterInfo, "vAccompanyMasterInfo");    }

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

    public static final Creator<GetGuildMasterResultRsp> CREATOR = new Creator<GetGuildMasterResultRsp>() {

        public GetGuildMasterResultRsp createFromParcel(Parcel source) {
            // The parcel must hold the single byte array that writeToParcel wrote; the array is
            // wrapped as stream input before decoding.
            byte [] buf = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            GetGuildMasterResultRsp ret = new GetGuildMasterResultRsp();
            ret.readFrom(jis);
            return ret;
        }

        public GetGuildMasterResultRsp[] newArray(int size) {
            return new GetGuildMasterResultRsp[size];
        }
    };
}
