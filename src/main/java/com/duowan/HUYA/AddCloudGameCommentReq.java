/*
 * Carries a user id and two strings for adding a game comment, and converts them to and from the
 * JCE binary form as tags 0 to 2. The user id is an object that starts as null and is left out of
 * the output while null. readFrom relies on a static cached UserId shared by all instances.
 * writeToParcel and CREATOR carry the same JCE bytes through an Android parcel as one byte array.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 添加游戏评论请求
 */
public class AddCloudGameCommentReq extends JceStruct implements Cloneable, android.os.Parcelable{

    /**
     *用户id 
     */
    public  UserId tId = null;
    public void setTId(UserId tId){
        this.tId = tId;
    }

    /**
     *游戏id 
     */
    public  String sGameId = "";
    public void setSGameId(String sGameId){
        this.sGameId = sGameId;
    }

    /**
     *评论内容 
     */
    public  String sContent = "";
    public void setSContent(String sContent){
        this.sContent = sContent;
    }

    public AddCloudGameCommentReq(){
        setTId(this.tId);
        setSGameId(this.sGameId);
        setSContent(this.sContent);
    }
    /**
     * Stores the given UserId by reference. Either string may be null, in which case writeTo omits
     * its tag.
     */
    public AddCloudGameCommentReq(UserId tId, String sGameId, String sContent){
        setTId(tId);
        setSGameId(sGameId);
        setSContent(sContent);
    }

    @Override
    public Object clone(){
        Object o = null;
        try
        {
            // Shallow copy: the clone and the original share one UserId object.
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
        ds.display(this.tId,"tId");
        ds.display(this.sGameId,"sGameId");
        ds.display(this.sContent,"sContent");
    }

    @Override
    public boolean equals(Object o){
        if (this == o) return true;
        if (null == o){
            return false;
        }
        // Requires the exact same class, so subclasses never compare equal; the objects are then
        // equal only when all three fields match.
        if (AddCloudGameCommentReq.class != o.getClass()) return false;
        AddCloudGameCommentReq t = (AddCloudGameCommentReq) o;
        if (!JceUtil.equals(this.tId, t.tId) ||
            !JceUtil.equals(this.sGameId, t.sGameId) ||
            !JceUtil.equals(this.sContent, t.sContent)){
            return false;
        }
        return true;
    }
    @Override
    public int hashCode(){
        return java.util.Arrays.hashCode(new int[] {
            JceUtil.hashCode(this.tId),
            JceUtil.hashCode(this.sGameId),
            JceUtil.hashCode(this.sContent)
        });
    }

    /**
     * Created on the first readFrom and then shared by every instance of this class; its only use
     * is as the argument to the stream's read for tag 0.
     */
    public static UserId cacheTId;

    @Override
    public void readFrom(JceInputStream _is){
        if (cacheTId == null) {
            cacheTId = new UserId();
        }
        // The cast is needed because read returns the general struct type. Tags 0 to 2 here must
        // match those in writeTo.
        this.setTId((UserId) _is.read(cacheTId,0,false));
        this.setSGameId(_is.readString(1,false));
        this.setSContent(_is.readString(2,false));
    }

    @Override
    public void writeTo(JceOutputStream _os){
        // Each null field is skipped, so its tag is absent from the encoded bytes.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        if (null != this.sGameId) {
            _os.write(this.sGameId, 1);
        }
        if (null != this.sContent) {
            _os.write(this.sContent, 2);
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

    public static final android.os.Parcelable.Creator<AddCloudGameCommentReq> CREATOR = new android.os.Parcelable.Creator<AddCloudGameCommentReq>() {
        @Override
        public AddCloudGameCommentReq createFromParcel(android.os.Parcel parcel) {
            // Unpacks the byte array from writeToParcel and decodes it into an instance built with
            // the no-argument constructor.
            final byte[] _data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            AddCloudGameCommentReq _t = new AddCloudGameCommentReq();
            _t.readFrom(_is);
            return _t;
        }

        @Override
        public AddCloudGameCommentReq[] newArray(int size) {
            return new AddCloudGameCommentReq[size];
        }
    };
}
