/*
 * Holds an int code and a long id, written to and read from the JCE binary form as tags 0 and 1,
 * and passed across Android parcels as those encoded bytes. Both fields are primitives, so writeTo
 * always emits both and no null handling is needed. equals, hashCode and display cover the same
 * two fields.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class AddCGUserClientControlConfigRsp extends JceStruct implements Cloneable, android.os.Parcelable{

    /**
     *错误码
     */
    public  int iCode = 0;
    public void setICode(int iCode){
        this.iCode = iCode;
    }

    /**
     *配置id
     */
    public  long lConfigId = 0L;
    public void setLConfigId(long lConfigId){
        this.lConfigId = lConfigId;
    }

    /**
     * Leaves both fields at 0. CREATOR builds the object this way before readFrom overwrites the
     * fields.
     */
    public AddCGUserClientControlConfigRsp(){
        setICode(this.iCode);
        setLConfigId(this.lConfigId);
    }

    @Override
    public Object clone(){
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int l){
        JceDisplayer ds = new JceDisplayer(sb, l);
        ds.display(this.iCode,"iCode");
        ds.display(this.lConfigId,"lConfigId");
    }

    @Override
    public boolean equals(Object o){
        if (this == o) return true;
        if (null == o){
            return false;
        }
        if (AddCGUserClientControlConfigRsp.class != o.getClass()) return false;
        AddCGUserClientControlConfigRsp t = (AddCGUserClientControlConfigRsp) o;
        if (!JceUtil.equals(this.iCode, t.iCode) ||
            !JceUtil.equals(this.lConfigId, t.lConfigId)){
            return false;
        }
        return true;
    }
    @Override
    public int hashCode(){
        // JceUtil.hashCode reduces the long to an int so it fits the int array passed to
        // Arrays.hashCode.
        return java.util.Arrays.hashCode(new int[] {
            JceUtil.hashCode(this.iCode),
            JceUtil.hashCode(this.lConfigId)
        });
    }

    @Override
    public void readFrom(JceInputStream _is){
        // Each read passes the field's current value as the fallback for a missing tag, so on a
        // fresh object an absent tag leaves 0.
        this.setICode(_is.read(this.iCode, 0 ,false));
        this.setLConfigId(_is.read(this.lConfigId, 1 ,false));
    }

    @Override
    public void writeTo(JceOutputStream _os){
        // Both tags are written every time, even when the values are 0.
        _os.write(this.iCode, 0);
        _os.write(this.lConfigId, 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags){
        // Encodes through writeTo and stores the result as one byte array; flags is not used.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final android.os.Parcelable.Creator<AddCGUserClientControlConfigRsp> CREATOR = new android.os.Parcelable.Creator<AddCGUserClientControlConfigRsp>() {
        @Override
        public AddCGUserClientControlConfigRsp createFromParcel(android.os.Parcel parcel) {
            // Reverses writeToParcel by wrapping the stored bytes in a JceInputStream and decoding
            // them into a new instance.
            final byte[] _data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            AddCGUserClientControlConfigRsp _t = new AddCGUserClientControlConfigRsp();
            _t.readFrom(_is);
            return _t;
        }

        @Override
        public AddCGUserClientControlConfigRsp[] newArray(int size) {
            return new AddCGUserClientControlConfigRsp[size];
        }
    };
}
