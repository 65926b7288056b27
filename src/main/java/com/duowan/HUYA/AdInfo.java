/*
 * Carries twelve ad fields and converts them to and from the JCE tag-numbered binary form:
 * readFrom and writeTo map each field to a fixed tag from 0 to 11. writeToParcel and CREATOR move
 * an instance across Android parcels by storing that same JCE byte form as a single byte array.
 * equals, hashCode and display each walk the same twelve fields in tag order, so a new field has
 * to be added to all of them, and to both stream methods with one unused tag number.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 广告数据
 */
public class AdInfo extends JceStruct implements Cloneable, android.os.Parcelable{

    /**
     *唯一id
     */
    public  String id = "";
    public void setId(String id){
        this.id = id;
    }

    public  String sdkConf = "";
    public void setSdkConf(String sdkConf){
        this.sdkConf = sdkConf;
    }

    /**
     *图片url
     */
    public  String imageUrl = "";
    public void setImageUrl(String imageUrl){
        this.imageUrl = imageUrl;
    }

    /**
     *icon 图片url
     */
    public  String iconUrl = "";
    public String getIconUrl(){
        return iconUrl;
    }
    public void setIconUrl(String iconUrl){
        this.iconUrl = iconUrl;
    }

    /**
     *广告标题 
     */
    public  String title = "";
    public void setTitle(String title){
        this.title = title;
    }

    /**
     *广告描述 
     */
    public  String description = "";
    public void setDescription(String description){
        this.description = description;
    }

    public  String traceid = "";
    public void setTraceid(String traceid){
        this.traceid = traceid;
    }

    /**
     *广告模版类型
     */
    public  int templateId = 0;
    public int getTemplateId(){
        return templateId;
    }
    public void setTemplateId(int templateId){
        this.templateId = templateId;
    }

    /**
     *视频地址 
     */
    public  String videoUrl = "";
    public String getVideoUrl(){
        return videoUrl;
    }
    public void setVideoUrl(String videoUrl){
        this.videoUrl = videoUrl;
    }

    public  int videoDuration = 0;
    public void setVideoDuration(int videoDuration){
        this.videoDuration = videoDuration;
    }

    /**
     *品牌
     */
    public  String brand = "";
    public void setBrand(String brand){
        this.brand = brand;
    }

    /**
     *点击按钮文字 
     */
    public  String actionTxt = "";
    public void setActionTxt(String actionTxt){
        this.actionTxt = actionTxt;
    }

    /**
     * Sends each field's initial value back through its setter, so a new instance starts with
     * empty strings and zeros. CREATOR needs this no-argument form because it builds the object
     * before calling readFrom.
     */
    public AdInfo(){
        setId(this.id);
        setSdkConf(this.sdkConf);
        setImageUrl(this.imageUrl);
        setIconUrl(this.iconUrl);
        setTitle(this.title);
        setDescription(this.description);
        setTraceid(this.traceid);
        setTemplateId(this.templateId);
        setVideoUrl(this.videoUrl);
        setVideoDuration(this.videoDuration);
        setBrand(this.brand);
        setActionTxt(this.actionTxt);
    }

    @Override
    public Object clone(){
        // Object.clone makes a shallow field-by-field copy. The catch exists only because the
        // checked exception must be handled; since the class implements Cloneable, Object.clone
        // does not throw it here.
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
        // Appends every field, with its name, to sb through JceDisplayer in the same order as the
        // tags.
        JceDisplayer ds = new JceDisplayer(sb, l);
        ds.display(this.id,"id");
        ds.display(this.sdkConf,"sdkConf");
        ds.display(this.imageUrl,"imageUrl");
        ds.display(this.iconUrl,"iconUrl");
        ds.display(this.title,"title");
        ds.display(this.description,"description");
        ds.display(this.traceid,"traceid");
        ds.display(this.templateId,"templateId");
        ds.display(this.videoUrl,"videoUrl");
        ds.display(this.videoDuration,"videoDuration");
        ds.display(this.brand,"brand");
        ds.display(this.actionTxt,"actionTxt");
    }

    @Override
    public boolean equals(Object o){
        if (this == o) return true;
        if (null == o){
            return false;
        }
        // Compares exact classes rather than using instanceof, so a subclass instance is never
        // equal to an AdInfo even with identical fields.
        if (AdInfo.class != o.getClass()) return false;
        AdInfo t = (AdInfo) o;
        // Any single differing field makes the two objects unequal; the int fields go through the
        // same JceUtil.equals call as the strings.
        if (!JceUtil.equals(this.id, t.id) ||
            !JceUtil.equals(this.sdkConf, t.sdkConf) ||
            !JceUtil.equals(this.imageUrl, t.imageUrl) ||
            !JceUtil.equals(this.iconUrl, t.iconUrl) ||
            !JceUtil.equals(this.title, t.title) ||
            !JceUtil.equals(this.description, t.description) ||
            !JceUtil.equals(this.traceid, t.traceid) ||
            !JceUtil.equals(this.templateId, t.templateId) ||
            !JceUtil.equals(this.videoUrl, t.videoUrl) ||
            !JceUtil.equals(this.videoDuration, t.videoDuration) ||
            !JceUtil.equals(this.brand, t.brand) ||
            !JceUtil.equals(this.actionTxt, t.actionTxt)){
            return false;
        }
        return true;
    }
    @Override
    public int hashCode(){
        // Feeds the per-field hashes, in tag order, into Arrays.hashCode, so objects equal under
        // equals get the same hash. Reordering or dropping an entry changes every hash value.
        return java.util.Arrays.hashCode(new int[] {
            JceUtil.hashCode(this.id),
            JceUtil.hashCode(this.sdkConf),
            JceUtil.hashCode(this.imageUrl),
            JceUtil.hashCode(this.iconUrl),
            JceUtil.hashCode(this.title),
            JceUtil.hashCode(this.description),
            JceUtil.hashCode(this.traceid),
            JceUtil.hashCode(this.templateId),
            JceUtil.hashCode(this.videoUrl),
            JceUtil.hashCode(this.videoDuration),
            JceUtil.hashCode(this.brand),
            JceUtil.hashCode(this.actionTxt)
        });
    }

    @Override
    public void readFrom(JceInputStream _is){
        // Reads by tag number, not by position. Passing false marks each field as optional, so a
        // missing tag raises no error. The tag numbers here must match those used in writeTo, or
        // fields land in the wrong place.
        this.setId(_is.readString(0,false));
        this.setSdkConf(_is.readString(1,false));
        this.setImageUrl(_is.readString(2,false));
        this.setIconUrl(_is.readString(3,false));
        this.setTitle(_is.readString(4,false));
        this.setDescription(_is.readString(5,false));
        this.setTraceid(_is.readString(6,false));
        // For the int fields the current value is passed in as the fallback for a missing tag. On
        // an object fresh from the constructor, an absent tag 7 or 9 therefore leaves 0.
        this.setTemplateId(_is.read(this.templateId, 7 ,false));
        this.setVideoUrl(_is.readString(8,false));
        this.setVideoDuration(_is.read(this.videoDuration, 9 ,false));
        this.setBrand(_is.readString(10,false));
        this.setActionTxt(_is.readString(11,false));
    }

    @Override
    public void writeTo(JceOutputStream _os){
        // A null string is skipped rather than written, so its tag is simply absent from the
        // output.
        if (null != this.id) {
            _os.write(this.id, 0);
        }
        if (null != this.sdkConf) {
            _os.write(this.sdkConf, 1);
        }
        if (null != this.imageUrl) {
            _os.write(this.imageUrl, 2);
        }
        if (null != this.iconUrl) {
            _os.write(this.iconUrl, 3);
        }
        if (null != this.title) {
            _os.write(this.title, 4);
        }
        if (null != this.description) {
            _os.write(this.description, 5);
        }
        if (null != this.traceid) {
            _os.write(this.traceid, 6);
        }
        // The int fields have no null case and are always written, even when they are 0.
        _os.write(this.templateId, 7);
        if (null != this.videoUrl) {
            _os.write(this.videoUrl, 8);
        }
        _os.write(this.videoDuration, 9);
        if (null != this.brand) {
            _os.write(this.brand, 10);
        }
        if (null != this.actionTxt) {
            _os.write(this.actionTxt, 11);
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only a byte array and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags){
        // Encodes through writeTo into a fresh buffer and stores the result as one byte array.
        // flags is not used, and only CREATOR can read the result back.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final android.os.Parcelable.Creator<AdInfo> CREATOR = new android.os.Parcelable.Creator<AdInfo>() {
        @Override
        public AdInfo createFromParcel(android.os.Parcel parcel) {
            // Reverses writeToParcel: it reads back the byte array, wraps it in a JceInputStream,
            // and decodes it into a new instance made with the no-argument constructor.
            final byte[] _data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            AdInfo _t = new AdInfo();
            _t.readFrom(_is);
            return _t;
        }

        @Override
        public AdInfo[] newArray(int size) {
            return new AdInfo[size];
        }
    };
}
