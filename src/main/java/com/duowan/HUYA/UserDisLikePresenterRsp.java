/*
 * Holds the integer result returned after a dislike report and converts it to and from the Jce
 * tagged format. The result is the only field and sits at tag 0; writeTo always emits it, and
 * readFrom falls back to the current value when the tag is absent. Parcels carry the encoded
 * bytes, which CREATOR decodes into a new instance through readFrom.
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
 * 上报不喜欢主播的响应
 */
public class UserDisLikePresenterRsp extends JceStruct implements Parcelable, Cloneable{

	public UserDisLikePresenterRsp(){
        // Sets iRet to its default of 0 through the setter.
        setIRet(iRet);
    }

    //!返回结果
    public int iRet;

    public void setIRet(int iRet){
        this.iRet = iRet;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserDisLikePresenterRsp that = (UserDisLikePresenterRsp) o;
        return (
                JceUtil.equals(this.iRet, that.iRet));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iRet)});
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
        // Written unconditionally, so even a result of 0 occupies tag 0 in the output.
        __os.write(iRet, 0);
    }

    public void readFrom(JceInputStream __is){
        // A stream lacking tag 0 leaves iRet at 0 on an instance built by CREATOR, since that is
        // the value passed as the default.
        this.setIRet(__is.read(iRet, 0, false));
    }
    public void display(StringBuilder __sb, int __level){
        JceDisplayer __disp = new JceDisplayer(__sb, __level);
        __disp.display(iRet, "iRet");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the whole struct travels as one byte array, so an iRet of 5 is encoded at
     * tag 0 and read back as 5.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }
    public static final Parcelable.Creator<UserDisLikePresenterRsp> CREATOR = new Parcelable.Creator<UserDisLikePresenterRsp>() {
        public UserDisLikePresenterRsp createFromParcel(Parcel in) {
            return parseFromParcel(in);
        }

        public UserDisLikePresenterRsp[] newArray(int size) {
            return createArray(size);
        }

        public UserDisLikePresenterRsp parseFromParcel(Parcel in) {
            byte[] _data = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            UserDisLikePresenterRsp _obj = new UserDisLikePresenterRsp();
            _obj.readFrom(_is);
            return _obj;
        }

        public UserDisLikePresenterRsp[] createArray(int size) {
            return new UserDisLikePresenterRsp[size];
        }
    }
;

}
