/*
 * Bundles a user id, two string ids, an editor version number and a control-configuration object
 * for one report request, and converts them to and from the JCE binary form using tags 0 to 4. The
 * two object-typed fields start as null and are left out of the output while null. Two static
 * cache fields, shared by every instance, are used only by readFrom. Android parcel transport
 * carries the same JCE bytes as a single byte array.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 上报用户游戏配置请求
 */
public class AddCGUserClientControlConfigReq extends JceStruct implements Cloneable, android.os.Parcelable{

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
     *关卡id 
     */
    public  String sGameStageId = "";
    public void setSGameStageId(String sGameStageId){
        this.sGameStageId = sGameStageId;
    }

    /**
     *编辑器版本
     */
    public  int iEditorVersion = 0;
    public void setIEditorVersion(int iEditorVersion){
        this.iEditorVersion = iEditorVersion;
    }

    /**
     *配置内容 
     */
    public  CGClientControlsConfig tControlConfig = null;
    public void setTControlConfig(CGClientControlsConfig tControlConfig){
        this.tControlConfig = tControlConfig;
    }

    public AddCGUserClientControlConfigReq(){
        setTId(this.tId);
        setSGameId(this.sGameId);
        setSGameStageId(this.sGameStageId);
        setIEditorVersion(this.iEditorVersion);
        setTControlConfig(this.tControlConfig);
    }
    /**
     * Sets all five fields at once. The UserId and config objects are stored by reference, not
     * copied, so later changes to them made by the caller show through in this request.
     */
    public AddCGUserClientControlConfigReq(UserId tId, String sGameId, String sGameStageId, int iEditorVersion, CGClientControlsConfig tControlConfig){
        setTId(tId);
        setSGameId(sGameId);
        setSGameStageId(sGameStageId);
        setIEditorVersion(iEditorVersion);
        setTControlConfig(tControlConfig);
    }

    @Override
    public Object clone(){
        // Shallow copy: the clone shares the original's UserId and CGClientControlsConfig objects,
        // so changing either one through one copy is visible in the other.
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
        ds.display(this.tId,"tId");
        ds.display(this.sGameId,"sGameId");
        ds.display(this.sGameStageId,"sGameStageId");
        ds.display(this.iEditorVersion,"iEditorVersion");
        ds.display(this.tControlConfig,"tControlConfig");
    }

    @Override
    public boolean equals(Object o){
        if (this == o) return true;
        if (null == o){
            return false;
        }
        if (AddCGUserClientControlConfigReq.class != o.getClass()) return false;
        AddCGUserClientControlConfigReq t = (AddCGUserClientControlConfigReq) o;
        if (!JceUtil.equals(this.tId, t.tId) ||
            !JceUtil.equals(this.sGameId, t.sGameId) ||
            !JceUtil.equals(this.sGameStageId, t.sGameStageId) ||
            !JceUtil.equals(this.iEditorVersion, t.iEditorVersion) ||
            !JceUtil.equals(this.tControlConfig, t.tControlConfig)){
            return false;
        }
        return true;
    }
    @Override
    public int hashCode(){
        return java.util.Arrays.hashCode(new int[] {
            JceUtil.hashCode(this.tId),
            JceUtil.hashCode(this.sGameId),
            JceUtil.hashCode(this.sGameStageId),
            JceUtil.hashCode(this.iEditorVersion),
            JceUtil.hashCode(this.tControlConfig)
        });
    }

    /**
     * Created lazily on the first readFrom by any instance and then shared by all instances of
     * this class. Their only use is as the argument to the stream's read calls for the struct tags
     * 0 and 4.
     */
    public static UserId cacheTId;
    public static CGClientControlsConfig cacheTControlConfig;

    @Override
    public void readFrom(JceInputStream _is){
        // Creating the cache first means the read for tag 0 is never handed null.
        if (cacheTId == null) {
            cacheTId = new UserId();
        }
        // The cast is needed because read returns the general struct type, not UserId.
        this.setTId((UserId) _is.read(cacheTId,0,false));
        this.setSGameId(_is.readString(1,false));
        this.setSGameStageId(_is.readString(2,false));
        this.setIEditorVersion(_is.read(this.iEditorVersion, 3 ,false));
        if (cacheTControlConfig == null) {
            cacheTControlConfig = new CGClientControlsConfig();
        }
        this.setTControlConfig((CGClientControlsConfig) _is.read(cacheTControlConfig, 4 ,false));
    }

    @Override
    public void writeTo(JceOutputStream _os){
        // Null object fields are left out, so a request without a user id or config writes only
        // the remaining tags.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        if (null != this.sGameId) {
            _os.write(this.sGameId, 1);
        }
        if (null != this.sGameStageId) {
            _os.write(this.sGameStageId, 2);
        }
        // iEditorVersion is an int and is always written, including when it is 0.
        _os.write(this.iEditorVersion, 3);
        if (null != this.tControlConfig) {
            _os.write(this.tControlConfig, 4);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags){
        // Encodes through writeTo and stores the bytes as one byte array; flags is not used.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final android.os.Parcelable.Creator<AddCGUserClientControlConfigReq> CREATOR = new android.os.Parcelable.Creator<AddCGUserClientControlConfigReq>() {
        @Override
        public AddCGUserClientControlConfigReq createFromParcel(android.os.Parcel parcel) {
            // Unpacks the byte array written by writeToParcel and decodes it into an instance
            // built with the no-argument constructor.
            final byte[] _data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            AddCGUserClientControlConfigReq _t = new AddCGUserClientControlConfigReq();
            _t.readFrom(_is);
            return _t;
        }

        @Override
        public AddCGUserClientControlConfigReq[] newArray(int size) {
            return new AddCGUserClientControlConfigReq[size];
        }
    };
}
