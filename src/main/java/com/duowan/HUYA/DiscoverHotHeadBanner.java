/*
 * Holds one banner entry made of ids, weight, a user id, four text fields and a type, mapped to
 * JCE tags 0 to 7 in declaration order. writeTo emits the three leading numbers and the trailing
 * type every time and skips any null string, and readFrom reads all eight tags as optional.
 * Parceling stores that JCE encoding as one byte array, and CREATOR rebuilds a new instance from
 * it.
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

public class DiscoverHotHeadBanner extends JceStruct implements Parcelable,Cloneable
{

    public int banner_id = 0;
    public int weight = 0;
    public long uid = 0;
    public String video_stream = "";
    public String title = "";
    public String pic_url = "";
    public String jump_url = "";
    public int type = 0;
    public DiscoverHotHeadBanner()
    {
        // Feeds each setter its own initializer, so a new banner has zeros and empty strings.
        setBannerId(this.banner_id);
        setWeight(this.weight);
        setUid(this.uid);
        setVideoStream(this.video_stream);
        setTitle(this.title);
        setPicUrl(this.pic_url);
        setJumpUrl(this.jump_url);
        setType(this.type);
    }
    public void setBannerId(int banner_id)
    {
        this.banner_id = banner_id;
    }
    public void setWeight(int weight)
    {
        this.weight = weight;
    }
    public void setUid(long uid)
    {
        this.uid = uid;
    }
    public void setVideoStream(String video_stream)
    {
        this.video_stream = video_stream;
    }
    public void setTitle(String title)
    {
        this.title = title;
    }
    public void setPicUrl(String pic_url)
    {
        this.pic_url = pic_url;
    }
    public void setJumpUrl(String jump_url)
    {
        this.jump_url = jump_url;
    }
    public void setType(int type)
    {
        this.type = type;
    }
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true; 
        if (o == null || getClass() != o.getClass())
            return false;
        DiscoverHotHeadBanner t = (DiscoverHotHeadBanner) o;
        // Requires an exact class match plus all eight fields; hashCode covers the same eight
        // fields, so equal banners hash alike.
        return  (JceUtil.equals(banner_id, t.banner_id)&&
                JceUtil.equals(weight, t.weight)&&
                JceUtil.equals(uid, t.uid)&&
                JceUtil.equals(video_stream, t.video_stream)&&
                JceUtil.equals(title, t.title)&&
                JceUtil.equals(pic_url, t.pic_url)&&
                JceUtil.equals(jump_url, t.jump_url)&&
                JceUtil.equals(type, t.type));
    }
    @Override
    public int hashCode() {
        // Combines eight per-field hashes as 31 * acc + h, starting from acc = 1. For example,
        // hashes 1 and 0 for the first two fields give 32 and then 992 before the remaining fields
        // are folded in.
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(banner_id),
            JceUtil.hashCode(weight),
            JceUtil.hashCode(uid),
            JceUtil.hashCode(video_stream),
            JceUtil.hashCode(title),
            JceUtil.hashCode(pic_url),
            JceUtil.hashCode(jump_url),
            JceUtil.hashCode(type)});
    }
    @Override
    public Object clone() {
        Object result = null;
        try
        {
            result = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            // If super.clone throws, result stays null and is returned, unless assertions are
            // enabled.
            assert false;
        }
        return result;
    }
    @Override
    public void writeTo(JceOutputStream _os) {
        // Tag order here must match readFrom exactly; a changed tag would decode into the wrong
        // field on the other side.
        _os.write(banner_id, 0);
        _os.write(weight, 1);
        _os.write(uid, 2);
        // Each of the four strings, at tags 3 to 6, is omitted when null instead of being written
        // empty.
        if (null != video_stream)
        {
            _os.write(video_stream, 3);
        }
        if (null != title)
        {
            _os.write(title, 4);
        }
        if (null != pic_url)
        {
            _os.write(pic_url, 5);
        }
        if (null != jump_url)
        {
            _os.write(jump_url, 6);
        }
        // type is written last, at tag 7, and being an int it is always present.
        _os.write(type, 7);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Primitive reads pass the current value as the fallback for a missing tag, so a fresh
        // instance keeps 0.
        setBannerId(_is.read(banner_id, 0, false));
        setWeight(_is.read(weight, 1, false));
        setUid(_is.read(uid, 2, false));
        // String reads pass no current value, so each string field takes whatever readString
        // returns.
        setVideoStream(_is.readString(3, false));
        setTitle(_is.readString(4, false));
        setPicUrl(_is.readString(5, false));
        setJumpUrl(_is.readString(6, false));
        setType(_is.read(type, 7, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Prints the eight fields under their Java names at the given nesting level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(banner_id, "banner_id");
        _ds.display(weight, "weight");
        _ds.display(uid, "uid");
        _ds.display(video_stream, "video_stream");
        _ds.display(title, "title");
        _ds.display(pic_url, "pic_url");
        _ds.display(jump_url, "jump_url");
        _ds.display(type, "type");
    }

    @Override
    public void writeToParcel(Parcel arg0, int flags) {
        // Ignores flags and stores the complete JCE encoding as a single byte array.
        com.duowan.taf.jce.JceOutputStream _os = new com.duowan.taf.jce.JceOutputStream();
        writeTo(_os);
        byte[] _b = _os.toByteArray();
        arg0.writeByteArray(_b);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public static final Parcelable.Creator<DiscoverHotHeadBanner> CREATOR = new Parcelable.Creator<DiscoverHotHeadBanner>()
    {
        @Override
        public DiscoverHotHeadBanner createFromParcel(Parcel arg0)
        {
            // Reads back the one array that writeToParcel wrote and decodes it into a new banner.
            byte[] _data = arg0.createByteArray();
            com.duowan.taf.jce.JceInputStream _jis = new com.duowan.taf.jce.JceInputStream();
            _jis.warp(_data);
            DiscoverHotHeadBanner _ret = new DiscoverHotHeadBanner();
            _ret.readFrom(_jis);
            return _ret;
        }

        @Override
        public DiscoverHotHeadBanner[] newArray(int arg0)
        {
            return new DiscoverHotHeadBanner[arg0];
        }
    };


}
