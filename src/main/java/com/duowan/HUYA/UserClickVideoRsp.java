/*
 * Carries the common response for a user's video click and moves it between the Jce tagged format
 * and Android parcels. writeToParcel encodes the struct with writeTo into one byte array, and
 * CREATOR reverses this by wrapping those bytes in a JceInputStream and calling readFrom on a
 * fresh instance. The single field sits at tag 0 and is optional on both the write and read side.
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
 * 用户点击视频的响应
 */
public class UserClickVideoRsp extends JceStruct implements Parcelable, Cloneable{

	public UserClickVideoRsp(){
        // Passes the field's current default, null, through the setter, so a new instance starts
        // with no common response.
        setTRsp(tRsp);
    }

    //!通用响应
    public VDCommRsp tRsp;

    public void setTRsp(VDCommRsp tRsp){
        this.tRsp = tRsp;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing exact classes means a subclass instance never equals this type, even with an
        // equal field.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserClickVideoRsp that = (UserClickVideoRsp) o;
        return (
                JceUtil.equals(this.tRsp, that.tRsp));
    }

    public int hashCode() {
        // Wrapping the one field hash in an int array keeps the same formula shape as structs with
        // several fields.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tRsp)});
    }
    public Object clone(){
        Object o = null;
        try{
            o = super.clone();
        } catch(CloneNotSupportedException e) {
            assert(false);
         // impossible
        }
        return o;
    }
    public void writeTo(JceOutputStream __os){
        // A null response writes nothing at tag 0, and readFrom then reads the tag as optional
        // rather than failing.
        if (null != tRsp) {
            __os.write(tRsp, 0);
        }
    }

    /**
     * Shared by every instance and created on the first read; it only tells the stream which type
     * to decode at tag 0.
     */
    static VDCommRsp tRspTemplate =  null ;
    public void readFrom(JceInputStream __is){
        if (tRspTemplate == null) {
            tRspTemplate = new VDCommRsp();
        }
        this.setTRsp((VDCommRsp) __is.read(tRspTemplate, 0, false));
    }
    public void display(StringBuilder __sb, int __level){
        JceDisplayer __disp = new JceDisplayer(__sb, __level);
        __disp.display(tRsp, "tRsp");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }
    public static final Parcelable.Creator<UserClickVideoRsp> CREATOR = new Parcelable.Creator<UserClickVideoRsp>() {
        public UserClickVideoRsp createFromParcel(Parcel in) {
            return parseFromParcel(in);
        }

        public UserClickVideoRsp[] newArray(int size) {
            return createArray(size);
        }

        public UserClickVideoRsp parseFromParcel(Parcel in) {
            byte[] _data = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            UserClickVideoRsp _obj = new UserClickVideoRsp();
            _obj.readFrom(_is);
            return _obj;
        }

        public UserClickVideoRsp[] createArray(int size) {
            return new UserClickVideoRsp[size];
        }
    }
;

}
