/*
 * Holds a message string and a nested comment-info object, mapped to JCE tags 0 and 1 for the
 * binary form and carried through Android parcels as those encoded bytes. readFrom decodes tag 1
 * using a static CloudGameCommentInfo that is created once and shared by every instance. writeTo
 * drops either field while it is null.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class AddCloudGameCommentRsp extends JceStruct implements Cloneable, android.os.Parcelable{

    /**
     *消息 
     */
    public  String sMsg = "";
    public void setSMsg(String sMsg){
        this.sMsg = sMsg;
    }

    /**
     *评论详情 
     */
    public  CloudGameCommentInfo tInfo = null;
    public void setTInfo(CloudGameCommentInfo tInfo){
        this.tInfo = tInfo;
    }

    /**
     * tInfo stays null and sMsg stays empty until a setter or readFrom fills them.
     */
    public AddCloudGameCommentRsp(){
        setSMsg(this.sMsg);
        setTInfo(this.tInfo);
    }

    @Override
    public Object clone(){
        Object o = null;
        try
        {
            // Shallow copy: the clone shares the original's CloudGameCommentInfo object.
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
        ds.display(this.sMsg,"sMsg");
        ds.display(this.tInfo,"tInfo");
    }

    @Override
    public boolean equals(Object o){
        if (this == o) return true;
        if (null == o){
            return false;
        }
        if (AddCloudGameCommentRsp.class != o.getClass()) return false;
        AddCloudGameCommentRsp t = (AddCloudGameCommentRsp) o;
        // Equal only when both the message and the nested info match.
        if (!JceUtil.equals(this.sMsg, t.sMsg) ||
            !JceUtil.equals(this.tInfo, t.tInfo)){
            return false;
        }
        return true;
    }
    @Override
    public int hashCode(){
        return java.util.Arrays.hashCode(new int[] {
            JceUtil.hashCode(this.sMsg),
            JceUtil.hashCode(this.tInfo)
        });
    }

    /**
     * Lazily created on the first readFrom and shared across all instances; its only use is as the
     * argument to the stream's read for tag 1.
     */
    public static CloudGameCommentInfo cacheTInfo;

    @Override
    public void readFrom(JceInputStream _is){
        // The reads go in tag order, 0 then 1, matching the tags that writeTo uses.
        this.setSMsg(_is.readString(0,false));
        if (cacheTInfo == null) {
            cacheTInfo = new CloudGameCommentInfo();
        }
        this.setTInfo((CloudGameCommentInfo) _is.read(cacheTInfo,1,false));
    }

    @Override
    public void writeTo(JceOutputStream _os){
        if (null != this.sMsg) {
            _os.write(this.sMsg, 0);
        }
        // A null tInfo is omitted, so the output then holds at most tag 0.
        if (null != this.tInfo) {
            _os.write(this.tInfo, 1);
        }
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

    public static final android.os.Parcelable.Creator<AddCloudGameCommentRsp> CREATOR = new android.os.Parcelable.Creator<AddCloudGameCommentRsp>() {
        @Override
        public AddCloudGameCommentRsp createFromParcel(android.os.Parcel parcel) {
            // Reverses writeToParcel by wrapping the stored bytes in a JceInputStream and decoding
            // them into a new instance.
            final byte[] _data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            AddCloudGameCommentRsp _t = new AddCloudGameCommentRsp();
            _t.readFrom(_is);
            return _t;
        }

        @Override
        public AddCloudGameCommentRsp[] newArray(int size) {
            return new AddCloudGameCommentRsp[size];
        }
    };
}
