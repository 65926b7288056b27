/*
 * Bundles a set of int settings with an optional ExtTypeIconInfo and an optional list of
 * ExtAPIAuthority entries. It converts them to and from the JCE tagged binary format, Android
 * parcels and a readable text dump. writeTo and readFrom fix the wire layout by giving the fields
 * tags 0 to 16 in declaration order. The Parcelable methods never write fields themselves: they
 * wrap the whole JCE encoding in one byte array, so parcel and wire formats stay in step. Decoding
 * relies on two static prototype objects that readFrom creates on first use and shares across all
 * instances.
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

public class ExtTypeAuthority extends JceStruct implements Parcelable, Cloneable {
    public int width = 0;
    public int height = 0;
    public int posX = 0;
    public int posY = 0;
    public int isCanClose = 0;
    public int isCanDrag = 0;
    public int isProfileControlShow = 0;
    public int maxShowCount = 0;
    public int isNeedAuth = 0;
    public int isNeedLogin = 0;
    /**
     * The two reference fields start null, and writeTo leaves a null one out of the stream
     * entirely rather than encoding an empty value.
     */
    public ExtTypeIconInfo extTypeIconInfo = null;
    public ArrayList<ExtAPIAuthority> apiAuthority = null;
    public int weight = 0;
    public int frameType = 0;
    public int isSilenceRun = 0;
    public int popupContainer = 0;
    public int popupLevel = 0;

    /**
     * Two instances are equal only when they are the same class and all seventeen fields match,
     * each compared through JceUtil.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj)
            return false;
        if (getClass() != obj.getClass())
            return false;
        ExtTypeAuthority other = (ExtTypeAuthority) obj;
        return ( JceUtil.equals(this.width, other.width) && JceUtil.equals(this.height, other.height) && JceUtil.equals(this.posX, other.posX) && JceUtil.equals(this.posY, other.posY) && JceUtil.equals(this.isCanClose, other.isCanClose) && JceUtil.equals(this.isCanDrag, other.isCanDrag) && JceUtil.equals(this.isProfileControlShow, other.isProfileControlShow) && JceUtil.equals(this.maxShowCount, other.maxShowCount) && JceUtil.equals(this.isNeedAuth, other.isNeedAuth) && JceUtil.equals(this.isNeedLogin, other.isNeedLogin) && JceUtil.equals(this.extTypeIconInfo, other.extTypeIconInfo) && JceUtil.equals(this.apiAuthority, other.apiAuthority) && JceUtil.equals(this.weight, other.weight) && JceUtil.equals(this.frameType, other.frameType) && JceUtil.equals(this.isSilenceRun, other.isSilenceRun) && JceUtil.equals(this.popupContainer, other.popupContainer) && JceUtil.equals(this.popupLevel, other.popupLevel) );
    }
    
    /**
     * Hashes the same seventeen fields that equals compares, so equal instances give equal hashes.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(width),
            JceUtil.hashCode(height),
            JceUtil.hashCode(posX),
            JceUtil.hashCode(posY),
            JceUtil.hashCode(isCanClose),
            JceUtil.hashCode(isCanDrag),
            JceUtil.hashCode(isProfileControlShow),
            JceUtil.hashCode(maxShowCount),
            JceUtil.hashCode(isNeedAuth),
            JceUtil.hashCode(isNeedLogin),
            JceUtil.hashCode(extTypeIconInfo),
            JceUtil.hashCode(apiAuthority),
            JceUtil.hashCode(weight),
            JceUtil.hashCode(frameType),
            JceUtil.hashCode(isSilenceRun),
            JceUtil.hashCode(popupContainer),
            JceUtil.hashCode(popupLevel)
        });
    }

    /**
     * Object.clone makes a shallow copy: the ints are duplicated, but the copy shares the icon
     * info object and the list with the original, so changing either through one instance shows in
     * the other.
     */
    @Override
    public Object clone() {
        Object o = null;

        try{
            o = super.clone();
        } catch(CloneNotSupportedException e) {
            assert(false);
        }

        return o;
    }

    /**
     * Each field is written under a fixed tag that readFrom reads back. Renumbering a tag on only
     * one side makes that field decode into the wrong member or be dropped.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.width, 0);
        _os.write(this.height, 1);
        _os.write(this.posX, 2);
        _os.write(this.posY, 3);
        _os.write(this.isCanClose, 4);
        _os.write(this.isCanDrag, 5);
        _os.write(this.isProfileControlShow, 6);
        _os.write(this.maxShowCount, 7);
        _os.write(this.isNeedAuth, 8);
        _os.write(this.isNeedLogin, 9);
        // Tags 10 and 11 are skipped when null. For example, a fresh instance with only width set
        // to 300 writes tags 0 to 9 and 12 to 16 and nothing for the icon or the list.
        if(null != this.extTypeIconInfo) {
            _os.write(this.extTypeIconInfo, 10);
        }
        if(null != this.apiAuthority) {
            _os.write(this.apiAuthority, 11);
        }
        _os.write(this.weight, 12);
        _os.write(this.frameType, 13);
        _os.write(this.isSilenceRun, 14);
        _os.write(this.popupContainer, 15);
        _os.write(this.popupLevel, 16);
    }

    /**
     * Static prototypes that readFrom hands to the stream to describe the types expected under
     * tags 10 and 11. They are built on the first decode by any instance, reused after that, and
     * are not the decoded values themselves.
     */
    static ExtTypeIconInfo cache_extTypeIconInfo;
    static ArrayList<ExtAPIAuthority> cache_apiAuthority;

    /**
     * Every tag is read as optional, with the field's current value passed as the fallback. A tag
     * missing from the input therefore leaves that field unchanged, which is 0 for a new instance.
     */
    public void readFrom(JceInputStream _is) {
        this.width = _is.read(this.width, 0, false);
        this.height = _is.read(this.height, 1, false);
        this.posX = _is.read(this.posX, 2, false);
        this.posY = _is.read(this.posY, 3, false);
        this.isCanClose = _is.read(this.isCanClose, 4, false);
        this.isCanDrag = _is.read(this.isCanDrag, 5, false);
        this.isProfileControlShow = _is.read(this.isProfileControlShow, 6, false);
        this.maxShowCount = _is.read(this.maxShowCount, 7, false);
        this.isNeedAuth = _is.read(this.isNeedAuth, 8, false);
        this.isNeedLogin = _is.read(this.isNeedLogin, 9, false);
        if(null == cache_extTypeIconInfo) {
            cache_extTypeIconInfo = new ExtTypeIconInfo();
        }
        this.extTypeIconInfo = (ExtTypeIconInfo) _is.read(cache_extTypeIconInfo, 10, false);
        // The list prototype holds one sample element so the stream knows which struct type to
        // build for each entry under tag 11.
        if(null == cache_apiAuthority) {
            cache_apiAuthority = new ArrayList<ExtAPIAuthority>();
            ExtAPIAuthority _tmp_cache_apiAuthority = new ExtAPIAuthority();
            cache_apiAuthority.add(_tmp_cache_apiAuthority);
        }
        this.apiAuthority = (ArrayList<ExtAPIAuthority>) _is.read(cache_apiAuthority, 11, false);
        this.weight = _is.read(this.weight, 12, false);
        this.frameType = _is.read(this.frameType, 13, false);
        this.isSilenceRun = _is.read(this.isSilenceRun, 14, false);
        this.popupContainer = _is.read(this.popupContainer, 15, false);
        this.popupLevel = _is.read(this.popupLevel, 16, false);
    }

    /**
     * Appends each field and its name to the builder at the given nesting level, in wire-tag
     * order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.width, "width");
        _ds.display(this.height, "height");
        _ds.display(this.posX, "posX");
        _ds.display(this.posY, "posY");
        _ds.display(this.isCanClose, "isCanClose");
        _ds.display(this.isCanDrag, "isCanDrag");
        _ds.display(this.isProfileControlShow, "isProfileControlShow");
        _ds.display(this.maxShowCount, "maxShowCount");
        _ds.display(this.isNeedAuth, "isNeedAuth");
        _ds.display(this.isNeedLogin, "isNeedLogin");
        _ds.display(this.extTypeIconInfo, "extTypeIconInfo");
        _ds.display(this.apiAuthority, "apiAuthority");
        _ds.display(this.weight, "weight");
        _ds.display(this.frameType, "frameType");
        _ds.display(this.isSilenceRun, "isSilenceRun");
        _ds.display(this.popupContainer, "popupContainer");
        _ds.display(this.popupLevel, "popupLevel");
    }

    /**
     * The parcel carries the full JCE encoding as a single byte array, and the flags argument is
     * not used. createFromParcel reverses exactly this step.
     */
    public void writeToParcel(Parcel arg0, int arg1) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        byte [] _buf = _os.toByteArray();
        arg0.writeByteArray(_buf);
    }

    /**
     * Reads back the array written by writeToParcel, wraps it in a JceInputStream and decodes it
     * into a fresh instance, so both sides must agree on a single byte-array entry.
     */
    public static final Creator<ExtTypeAuthority> CREATOR = new Creator<ExtTypeAuthority>(){
        @Override
        public ExtTypeAuthority[] newArray(int size){
            return new ExtTypeAuthority[size];
        }
        @Override
        public ExtTypeAuthority createFromParcel(Parcel source){
            byte [] _buf = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_buf);
            ExtTypeAuthority _ret = new ExtTypeAuthority();
            _ret.readFrom(_is);
            return _ret;
        }
    };

    public int describeContents(){
        return 0;
    }

    public void setWidth(int width) {
    this.width = width;
    }

    public void setHeight(int height) {
    this.height = height;
    }

    public void setPosX(int posX) {
    this.posX = posX;
    }

    public void setPosY(int posY) {
    this.posY = posY;
    }

    public void setIsCanClose(int isCanClose) {
    this.isCanClose = isCanClose;
    }

    public void setIsCanDrag(int isCanDrag) {
    this.isCanDrag = isCanDrag;
    }

    public void setIsProfileControlShow(int isProfileControlShow) {
    this.isProfileControlShow = isProfileControlShow;
    }

    public void setMaxShowCount(int maxShowCount) {
    this.maxShowCount = maxShowCount;
    }

    public void setIsNeedAuth(int isNeedAuth) {
    this.isNeedAuth = isNeedAuth;
    }

    public void setIsNeedLogin(int isNeedLogin) {
    this.isNeedLogin = isNeedLogin;
    }

    public void setExtTypeIconInfo(ExtTypeIconInfo extTypeIconInfo) {
    this.extTypeIconInfo = extTypeIconInfo;
    }

    public void setApiAuthority(ArrayList<ExtAPIAuthority> apiAuthority) {
    this.apiAuthority = apiAuthority;
    }

    public void setWeight(int weight) {
    this.weight = weight;
    }

    public void setFrameType(int frameType) {
    this.frameType = frameType;
    }

    public void setIsSilenceRun(int isSilenceRun) {
    this.isSilenceRun = isSilenceRun;
    }

    public void setPopupContainer(int popupContainer) {
    this.popupContainer = popupContainer;
    }

    public void setPopupLevel(int popupLevel) {
    this.popupLevel = popupLevel;
    }

    /**
     * Each setter receives the value its field already holds from its initializer. A new instance
     * therefore has every int at 0 and both references null.
     */
    public ExtTypeAuthority() {
        this.setWidth(width);
        this.setHeight(height);
        this.setPosX(posX);
        this.setPosY(posY);
        this.setIsCanClose(isCanClose);
        this.setIsCanDrag(isCanDrag);
        this.setIsProfileControlShow(isProfileControlShow);
        this.setMaxShowCount(maxShowCount);
        this.setIsNeedAuth(isNeedAuth);
        this.setIsNeedLogin(isNeedLogin);
        this.setExtTypeIconInfo(extTypeIconInfo);
        this.setApiAuthority(apiAuthority);
        this.setWeight(weight);
        this.setFrameType(frameType);
        this.setIsSilenceRun(isSilenceRun);
        this.setPopupContainer(popupContainer);
        this.setPopupLevel(popupLevel);
    }

}
