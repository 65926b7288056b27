/*
 * Carries an incremental-update request with three groups of data. The first says who asks: a
 * UserId, an ExtCommonRequest and a uid. The second gives the client UUID digest and the target
 * and local version ids and strings. The third is a resource path with its MD5. The ten fields map
 * to JCE tags 0 to 9, and writeTo, readFrom, equals, hashCode and display all walk them in that
 * same order. readFrom lazily builds two shared templates for the nested UserId and
 * ExtCommonRequest fields. Android Parcel transport wraps the JCE byte array: writeToParcel stores
 * it and CREATOR decodes it with readFrom into a new instance.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.ExtComm.ExtCommonRequest;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetIncrementalUpdateSourceReq extends JceStruct implements Parcelable,Cloneable{
    
    public UserId tId = null; //用户身份
    public ExtCommonRequest request = null; //扩展请求参数
    public long uid = 0; //uid
    public String extUuid = ""; //客户端uuid的md5数值
    public long extVersionId = 0; //获取的目标补丁包的版本id
    public String extVersion = ""; //获取的目标补丁包的版本号
    public long extLocalVersionId = 0; //当前包的版本号id
    public String extLocalVersion = ""; //当前包版本号
    public String sourcePath = ""; //补丁对应的资源relativePath(appPath)
    public String sourceMd5 = ""; //上面资源的md5
    
    /**
     * Reassigns each field its declared default through its setter: object fields start null,
     * numbers start at 0 and strings start empty.
     */
    public GetIncrementalUpdateSourceReq(){
        setTId(this.tId);
        setRequest(this.request);
        setUid(this.uid);
        setExtUuid(this.extUuid);
        setExtVersionId(this.extVersionId);
        setExtVersion(this.extVersion);
        setExtLocalVersionId(this.extLocalVersionId);
        setExtLocalVersion(this.extLocalVersion);
        setSourcePath(this.sourcePath);
        setSourceMd5(this.sourceMd5);
    }
    public void setTId(UserId p){
        this.tId = p;
    }    
    public void setRequest(ExtCommonRequest p){
        this.request = p;
    }    
    public void setUid(long p){
        this.uid = p;
    }    
    public void setExtUuid(String p){
        this.extUuid = p;
    }    
    public void setExtVersionId(long p){
        this.extVersionId = p;
    }    
    public void setExtVersion(String p){
        this.extVersion = p;
    }    
    public void setExtLocalVersionId(long p){
        this.extLocalVersionId = p;
    }    
    public void setExtLocalVersion(String p){
        this.extLocalVersion = p;
    }    
    public void setSourcePath(String p){
        this.sourcePath = p;
    }    
    public void setSourceMd5(String p){
        this.sourceMd5 = p;
    }    
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GetIncrementalUpdateSourceReq tmp = (GetIncrementalUpdateSourceReq) o;
        // All ten fields must match, and because of && the comparison stops at the first mismatch.
        return JceUtil.equals(this.tId, tmp.tId)
             && JceUtil.equals(this.request, tmp.request)
             && JceUtil.equals(this.uid, tmp.uid)
             && JceUtil.equals(this.extUuid, tmp.extUuid)
             && JceUtil.equals(this.extVersionId, tmp.extVersionId)
             && JceUtil.equals(this.extVersion, tmp.extVersion)
             && JceUtil.equals(this.extLocalVersionId, tmp.extLocalVersionId)
             && JceUtil.equals(this.extLocalVersion, tmp.extLocalVersion)
             && JceUtil.equals(this.sourcePath, tmp.sourcePath)
             && JceUtil.equals(this.sourceMd5, tmp.sourceMd5);
    }    
    @Override
    public int hashCode(){
        // Arrays.hashCode folds the ten field hashes in order, multiplying the running value by 31
        // before adding each one, so moving a value to another field changes the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId)
,JceUtil.hashCode(request)
,JceUtil.hashCode(uid)
,JceUtil.hashCode(extUuid)
,JceUtil.hashCode(extVersionId)
,JceUtil.hashCode(extVersion)
,JceUtil.hashCode(extLocalVersionId)
,JceUtil.hashCode(extLocalVersion)
,JceUtil.hashCode(sourcePath)
,JceUtil.hashCode(sourceMd5)});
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
    /**
     * Object and string fields are written only when non-null, while the three long fields at tags
     * 2, 4 and 6 are always written, even when 0.
     */
    public void writeTo(JceOutputStream jos){
        if(null != this.tId)
            jos.write(this.tId, 0);
        if(null != this.request)
            jos.write(this.request, 1);
        jos.write(this.uid, 2);
        if(null != this.extUuid)
            jos.write(this.extUuid, 3);
        jos.write(this.extVersionId, 4);
        if(null != this.extVersion)
            jos.write(this.extVersion, 5);
        jos.write(this.extLocalVersionId, 6);
        if(null != this.extLocalVersion)
            jos.write(this.extLocalVersion, 7);
        if(null != this.sourcePath)
            jos.write(this.sourcePath, 8);
        if(null != this.sourceMd5)
            jos.write(this.sourceMd5, 9);
    }
    /**
     * Both templates are shared by every instance and only tell the reader which struct type tags
     * 0 and 1 hold.
     */
    static UserId userIdTemplate = null;
    static ExtCommonRequest extCommonRequestTemplate = null;
    public void readFrom(JceInputStream jis){
         // Created on first use, so the first readFrom allocates the template and later calls
         // reuse it.
         if(null == userIdTemplate){
             userIdTemplate = new UserId();
         }
         setTId((UserId)jis.read(userIdTemplate, 0,false));
         // The template must exist before the tag 1 read below uses it, so this check has to stay
         // ahead of that call.
         if(null == extCommonRequestTemplate){
             extCommonRequestTemplate = new ExtCommonRequest();
         }
         setRequest((ExtCommonRequest)jis.read(extCommonRequestTemplate, 1,false));
         // Each long field passes its current value in as the default for its tag.
         setUid(jis.read(this.uid, 2,false));
         // The string tags 3, 5, 7, 8 and 9 are read with readString, and each result replaces its
         // field directly.
         setExtUuid(jis.readString(3,false));
         setExtVersionId(jis.read(this.extVersionId, 4,false));
         setExtVersion(jis.readString(5,false));
         setExtLocalVersionId(jis.read(this.extLocalVersionId, 6,false));
         setExtLocalVersion(jis.readString(7,false));
         setSourcePath(jis.readString(8,false));
         // Tag 9 is the last one, so a new field would need tag 10 here and the same handling in
         // writeTo, equals, hashCode and display.
         setSourceMd5(jis.readString(9,false));
    }
    public void display(StringBuilder sb, int l){
        // Appends all ten fields under their own names at indent level l, in tag order.
        JceDisplayer jd = new JceDisplayer(sb, l);
        jd.display(this.tId, "tId");
        jd.display(this.request, "request");
        jd.display(this.uid, "uid");
        jd.display(this.extUuid, "extUuid");
        jd.display(this.extVersionId, "extVersionId");
        jd.display(this.extVersion, "extVersion");
        jd.display(this.extLocalVersionId, "extLocalVersionId");
        jd.display(this.extLocalVersion, "extLocalVersion");
        jd.display(this.sourcePath, "sourcePath");
        jd.display(this.sourceMd5, "sourceMd5");    }

    /**
     * 包装接口，用于客户端序列化
    */
    public void writeToParcel(Parcel out, int flags) {
        // Ignores flags and stores the whole encoded request as one byte array.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetIncrementalUpdateSourceReq> CREATOR = new Creator<GetIncrementalUpdateSourceReq>() {

        public GetIncrementalUpdateSourceReq createFromParcel(Parcel source) {
            // Expects the single array that writeToParcel wrote, and decodes it through readFrom
            // into a fresh request.
            byte [] buf = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            GetIncrementalUpdateSourceReq ret = new GetIncrementalUpdateSourceReq();
            ret.readFrom(jis);
            return ret;
        }

        public GetIncrementalUpdateSourceReq[] newArray(int size) {
            return new GetIncrementalUpdateSourceReq[size];
        }
    };
}
