/*
 * Reports which presenters a user does not like, holding the user, a source type and a list of
 * presenter ids, and converts that request to and from the Jce tagged format. writeTo emits tags
 * 0, 1 and 2 in order, readFrom reads the same tags back, and the Parcelable path reuses both by
 * carrying the encoded bytes as one byte array. Each tag is read as optional, so the reader does
 * not fail when a field is absent.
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
 * 上报用户不喜欢的主播信息
 */
public class UserDisLikePresenterReq extends JceStruct implements Parcelable, Cloneable{

	public UserDisLikePresenterReq(){
        // Each setter receives the field's own default, leaving tId and vPid null and iFromType 0.
        setTId(tId);
        setIFromType(iFromType);
        setVPid(vPid);
    }

    //!用户id
    public UserId tId;

    //!来源类型
    public int iFromType;

    //!不喜欢的主播id
    public ArrayList<Long> vPid;

    public void setTId(UserId tId){
        this.tId = tId;
    }

    public void setIFromType(int iFromType){
        this.iFromType = iFromType;
    }

    public void setVPid(ArrayList<Long> vPid){
        this.vPid = vPid;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserDisLikePresenterReq that = (UserDisLikePresenterReq) o;
        // Fields are compared in tag order, and the first unequal one ends the check.
        return (
                JceUtil.equals(this.tId, that.tId) && 
                JceUtil.equals(this.iFromType, that.iFromType) && 
                JceUtil.equals(this.vPid, that.vPid));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(iFromType), JceUtil.hashCode(vPid)});
    }
    public Object clone(){
        Object o = null;
        try{
            o = super.clone();
        } catch(CloneNotSupportedException e) {
            // Because the class declares Cloneable, this catch is not expected to run; if it did,
            // the method would return null.
            assert(false);
         // impossible
        }
        return o;
    }
    public void writeTo(JceOutputStream __os){
        if (null != tId) {
            __os.write(tId, 0);
        }
        // The int is written even when zero, unlike the object fields at tags 0 and 2, which are
        // skipped when null.
        __os.write(iFromType, 1);
        if (null != vPid) {
            __os.write(vPid, 2);
        }
    }

    static UserId tIdTemplate =  null ;
    static ArrayList<Long> vPidTemplate =  null ;
    public void readFrom(JceInputStream __is){
        if (tIdTemplate == null) {
            tIdTemplate = new UserId();
        }
        this.setTId((UserId) __is.read(tIdTemplate, 0, false));
        // Passing the current iFromType as the default means an absent tag 1 leaves it unchanged,
        // which is 0 on a freshly built instance.
        this.setIFromType(__is.read(iFromType, 1, false));
        // The template list holds one Long so the stream has a sample element type to decode each
        // list item as.
        if (vPidTemplate == null) {
            vPidTemplate = new ArrayList<Long>();
            Long templateItem = 0L;
            vPidTemplate.add(templateItem);
        }
        this.setVPid((ArrayList<Long>) __is.read(vPidTemplate, 2, false));
    }
    public void display(StringBuilder __sb, int __level){
        JceDisplayer __disp = new JceDisplayer(__sb, __level);
        __disp.display(tId, "tId");
        __disp.display(iFromType, "iFromType");
        __disp.display(vPid, "vPid");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }
    public static final Parcelable.Creator<UserDisLikePresenterReq> CREATOR = new Parcelable.Creator<UserDisLikePresenterReq>() {
        public UserDisLikePresenterReq createFromParcel(Parcel in) {
            return parseFromParcel(in);
        }

        public UserDisLikePresenterReq[] newArray(int size) {
            return createArray(size);
        }

        // createByteArray reads back the single byte array that writeToParcel wrote, so each
        // struct occupies exactly one array in the parcel.
        public UserDisLikePresenterReq parseFromParcel(Parcel in) {
            byte[] _data = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            UserDisLikePresenterReq _obj = new UserDisLikePresenterReq();
            _obj.readFrom(_is);
            return _obj;
        }

        public UserDisLikePresenterReq[] createArray(int size) {
            return new UserDisLikePresenterReq[size];
        }
    }
;

}
