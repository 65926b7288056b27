/*
 * Carries one string field, action, as a JCE struct under tag 0, and also makes it Parcelable by
 * packing the JCE bytes into the parcel. writeToParcel runs writeTo and stores the byte array.
 * CREATOR reverses this: it wraps the array in a JceInputStream and calls readFrom. So readFrom
 * and writeTo must keep the same tag for the parcel round trip to work. Equality, hashing and
 * display all use only action.
 */
package com.dallevex.fig.userinfo.router;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 个人信息设置
 */
public class UserInfoSetting extends JceStruct implements Cloneable,Parcelable {
    public static final Parcelable.Creator<UserInfoSetting> CREATOR = new Parcelable.Creator<UserInfoSetting>() {
        public UserInfoSetting createFromParcel(Parcel parcel) {
            // The parcel holds only the JCE-encoded array written by writeToParcel, so a parcel
            // from any other writer would not decode here.
            byte[] buff = parcel.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(buff);
            UserInfoSetting s = new UserInfoSetting();
            s.readFrom(input);
            return s;
        }

        public UserInfoSetting[] newArray(int i) {
            return new UserInfoSetting[i];
        }
    };
    /**
     * The default is set both here and in the constructor, so any new instance starts with this
     * action before readFrom overwrites it.
     */
    public String action = "fig_user_info_setting";

    public UserInfoSetting() {
        this.setAction("fig_user_info_setting");
    }

    public void setAction(String action) {
        this.action = action;
    }

    public Object clone(){
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder paramStringBuilder, int paramInt) {
        new JceDisplayer(paramStringBuilder, paramInt).display(this.action,"action");
    }

    public boolean equals(Object object){
        if (this == object)
            return true;
        if (null != object){
            // An exact class check, not instanceof, so a subclass instance never equals a
            // UserInfoSetting.
            if (UserInfoSetting.class == object.getClass()){
                UserInfoSetting targetObject = (UserInfoSetting) object;
                return JceUtil.equals(this.action,targetObject.action);
            }
        }
        return false;
    }

    public int hashCode() {
        int[] arrayOfInt = new int[1];
        // The one-element array keeps hashCode in step with equals, since both depend only on
        // action.
        arrayOfInt[0] = (JceUtil.hashCode(this.action));
        return Arrays.hashCode(arrayOfInt);
    }

    public void readFrom(JceInputStream paramJceInputStream) {
        // Tag 0 is read as optional (false), and whatever the stream returns replaces the default
        // action.
        this.setAction(paramJceInputStream.readString(0, false));
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream o = new JceOutputStream();
        this.writeTo(o);
        dest.writeByteArray(o.toByteArray());
    }

    public void writeTo(JceOutputStream paramJceOutputStream) {
        // A null action writes nothing, so tag 0 is simply absent from the output.
        if (null != this.action){
            paramJceOutputStream.write(this.action,0);
        }
    }

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }
}
