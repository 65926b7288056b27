/*
 * Describes one search tag result: an icon, a name, a live count, an action text, a jump target, a
 * list of live channels and a category. It converts the result to and from Jce tagged binary form
 * and Android parcels. writeTo and readFrom bind the seven fields to tags 0 to 6 in declaration
 * order. The Parcelable methods carry exactly that encoding as one byte array. Decoding the
 * channel list depends on a static prototype list that all instances share and that readFrom
 * creates on first use.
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

public class SearchTagInfo extends JceStruct implements Parcelable,Cloneable{
    /**
     * Each parcel entry is one byte array from writeToParcel, decoded into a fresh instance
     * through readFrom.
     */
    public static final Parcelable.Creator<SearchTagInfo> CREATOR = new Parcelable.Creator<SearchTagInfo>(){
        public SearchTagInfo createFromParcel(Parcel _parcel) {
            return readTagInfo(_parcel);
        }
        public SearchTagInfo[] newArray(int length) {
            return newTagInfoArray(length);
        }

        public SearchTagInfo readTagInfo(Parcel _parcel)
        {
             byte[] _data = _parcel.createByteArray();
             JceInputStream _is = new JceInputStream();
             _is.warp(_data);
             SearchTagInfo _tmpval = new SearchTagInfo();
             _tmpval.readFrom(_is);
             return _tmpval;
        }

        public SearchTagInfo[] newTagInfoArray(int length)
        {
            return new SearchTagInfo[length];
        }
    };
    /**
     * Flags are ignored; writeTo output is copied into the parcel as a single byte array, which
     * readTagInfo expects back.
     */
    @Override    
    public void writeToParcel(Parcel _parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _parcel.writeByteArray(_os.toByteArray());
    }
    @Override    
    public int describeContents() {
        return 0;
    }

    public String sIcon = "";//小图标

    public String sName = "";//游戏名

    public int iLiveCount = 0;//主播数

    public String sActionDesc = "";//请求页文案

    public String sJumpAction = "";//请求页跳转

    /**
     * Starts null, so a default instance writes no tag 5.
     */
    public ArrayList<LiveChannelInfo> vGameLiveList = null;//列表页直播列表

    public String sCategory = "";//标签类别

    /**
     * Every string starts empty, the count starts at 0 and the channel list starts at null.
     */
    public SearchTagInfo() {
        this.setSIcon(sIcon);
        this.setSName(sName);
        this.setILiveCount(iLiveCount);
        this.setSActionDesc(sActionDesc);
        this.setSJumpAction(sJumpAction);
        this.setVGameLiveList(vGameLiveList);
        this.setSCategory(sCategory);
    }

    public void setSIcon( String sIcon ){
        this.sIcon = sIcon;
    }

    public void setSName( String sName ){
        this.sName = sName;
    }

    public void setILiveCount( int iLiveCount ){
        this.iLiveCount = iLiveCount;
    }

    public void setSActionDesc( String sActionDesc ){
        this.sActionDesc = sActionDesc;
    }

    public void setSJumpAction( String sJumpAction ){
        this.sJumpAction = sJumpAction;
    }

    public void setVGameLiveList( ArrayList<LiveChannelInfo> vGameLiveList ){
        this.vGameLiveList = vGameLiveList;
    }

    public void setSCategory( String sCategory ){
        this.sCategory = sCategory;
    }

    /**
     * Equal only when all seven fields match; the channel lists are compared with their own
     * equals, which for ArrayList goes element by element.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SearchTagInfo that = (SearchTagInfo) o;
        return (
            JceUtil.equals(sIcon, that.sIcon) && 
            JceUtil.equals(sName, that.sName) && 
            JceUtil.equals(iLiveCount, that.iLiveCount) && 
            JceUtil.equals(sActionDesc, that.sActionDesc) && 
            JceUtil.equals(sJumpAction, that.sJumpAction) && 
            JceUtil.equals(vGameLiveList, that.vGameLiveList) && 
            JceUtil.equals(sCategory, that.sCategory));
    }

    /**
     * Hashes the same seven fields in the same order that equals uses, so equal instances get
     * equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(sIcon),
            JceUtil.hashCode(sName),
            JceUtil.hashCode(iLiveCount),
            JceUtil.hashCode(sActionDesc),
            JceUtil.hashCode(sJumpAction),
            JceUtil.hashCode(vGameLiveList),
            JceUtil.hashCode(sCategory)});
    }

    /**
     * Object.clone copies shallowly, so the clone and the original share one vGameLiveList and its
     * LiveChannelInfo elements; the catch cannot run since the class is Cloneable.
     */
    public Object clone() {
        try {
            return (SearchTagInfo)super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * iLiveCount at tag 2 is always written; every other field is written only when non-null. Tag
     * numbers must agree with readFrom and with whatever produced the bytes.
     */
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        if( sIcon != null ) {
            _os.write(sIcon, 0);
        }
        if( sName != null ) {
            _os.write(sName, 1);
        }
        _os.write(iLiveCount, 2);
        if( sActionDesc != null ) {
            _os.write(sActionDesc, 3);
        }
        if( sJumpAction != null ) {
            _os.write(sJumpAction, 4);
        }
        if( vGameLiveList != null ) {
            _os.write(vGameLiveList, 5);
        }
        if( sCategory != null ) {
            _os.write(sCategory, 6);
        }
    }
    /**
     * Prototype holding one empty LiveChannelInfo, created on the first readFrom and shared by all
     * instances; the Jce reader uses its element to know which type to decode for tag 5.
     */
    static ArrayList<LiveChannelInfo> gameLiveDefaults;
    /**
     * Reads the tags in ascending order, each as optional. For tag 2 the current iLiveCount is
     * returned when the tag is missing, which on a fresh instance is 0.
     */
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        this.setSIcon(_is.readString(0, false));
        this.setSName(_is.readString(1, false));
        this.setILiveCount(_is.read(iLiveCount, 2, false));
        this.setSActionDesc(_is.readString(3, false));
        this.setSJumpAction(_is.readString(4, false));
        if (null == gameLiveDefaults) {
            gameLiveDefaults = new ArrayList<LiveChannelInfo>();
            LiveChannelInfo tmp0 = new LiveChannelInfo();
            gameLiveDefaults.add(tmp0);
        }
        this.setVGameLiveList( (ArrayList<LiveChannelInfo>) _is.read(gameLiveDefaults, 5, false));
        this.setSCategory(_is.readString(6, false));
    }

    /**
     * Appends every field with its name at the given indent level, in declaration order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sIcon, "sIcon");
        _ds.display(sName, "sName");
        _ds.display(iLiveCount, "iLiveCount");
        _ds.display(sActionDesc, "sActionDesc");
        _ds.display(sJumpAction, "sJumpAction");
        _ds.display(vGameLiveList, "vGameLiveList");
        _ds.display(sCategory, "sCategory");
    }

}
