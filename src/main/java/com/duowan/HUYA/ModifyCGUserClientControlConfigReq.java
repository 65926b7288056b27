/*
 * Carries a request to change a user's client control configuration for one game and game stage.
 * It holds a UserId, a game id, a stage id, an editor version and a CGClientControlsConfig.
 * writeTo JCE-encodes the fields under tags 0 to 4, and readFrom decodes them in the same order;
 * Parcel transport stores that encoding as one byte array. Two static sample objects are created
 * on the first decode and then shared by every instance; they tell the stream which struct types
 * tags 0 and 4 hold.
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

/**
 * 请求修改用户操作方式设置
 */
@SuppressWarnings("serial")
public class ModifyCGUserClientControlConfigReq extends JceStruct implements Cloneable, android.os.Parcelable {

    
    /**
     * 用户id
     */
    public UserId tId = null;

    
    /**
     * 游戏id
     */
    public String sGameId = "";

    
    /**
     * 游戏状态id
     */
    public String sGameStageId = "";

    
    /**
     * 编辑器版本
     */
    public int iEditorVersion = 0;

    
    /**
     * 控制配置
     */
    public CGClientControlsConfig tControlConfig = null;

    /**
     * The no-argument form keeps the field initializers: a null user id and config, empty strings
     * and version 0; CREATOR relies on it before calling readFrom.
     */
    public ModifyCGUserClientControlConfigReq() {
        setTId(this.tId);
        setSGameId(this.sGameId);
        setSGameStageId(this.sGameStageId);
        setIEditorVersion(this.iEditorVersion);
        setTControlConfig(this.tControlConfig);
    }

    /**
     * Assigns every field through its setter, and none of the setters checks for null, so null
     * objects are accepted and later omitted by writeTo.
     */
    public ModifyCGUserClientControlConfigReq(UserId tId, String sGameId, String sGameStageId, int iEditorVersion, CGClientControlsConfig tControlConfig) {
        setTId(tId);
        setSGameId(sGameId);
        setSGameStageId(sGameStageId);
        setIEditorVersion(iEditorVersion);
        setTControlConfig(tControlConfig);
    }
    
    public void setIEditorVersion(int iEditorVersion) {
        this.iEditorVersion = iEditorVersion;
    }

    public void setSGameId(String sGameId) {
        this.sGameId = sGameId;
    }

    public void setSGameStageId(String sGameStageId) {
        this.sGameStageId = sGameStageId;
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try {
            o= super.clone();
        }catch (CloneNotSupportedException e) {
        }
        return o;
    }
    
    public void setTControlConfig(CGClientControlsConfig tControlConfig) {
        this.tControlConfig = tControlConfig;
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer _out = new JceDisplayer(sb, l);
        _out.display(this.tId, "tId");
        _out.display(this.sGameId, "sGameId");
        _out.display(this.sGameStageId, "sGameStageId");
        _out.display(this.iEditorVersion, "iEditorVersion");
        _out.display(this.tControlConfig, "tControlConfig");
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Requires the exact class, then compares all five fields with JceUtil.equals; the int
        // version is compared by value.
        if (null != o && o.getClass() == ModifyCGUserClientControlConfigReq.class)
        {
            boolean ret = true;
            ModifyCGUserClientControlConfigReq t = (ModifyCGUserClientControlConfigReq) o;
            ret = ret && JceUtil.equals(this.tId, t.tId);
            ret = ret && JceUtil.equals(this.sGameId, t.sGameId);
            ret = ret && JceUtil.equals(this.sGameStageId, t.sGameStageId);
            ret = ret && JceUtil.equals(this.iEditorVersion, t.iEditorVersion);
            ret = ret && JceUtil.equals(this.tControlConfig, t.tControlConfig);
            return ret;
        }
        else 
        {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int[] hashes = new int[] 
        { 
            JceUtil.hashCode(this.tId), 
            JceUtil.hashCode(this.sGameId), 
            JceUtil.hashCode(this.sGameStageId), 
            JceUtil.hashCode(this.iEditorVersion), 
            JceUtil.hashCode(this.tControlConfig) 
        };
        // Arrays.hashCode folds the five per-field hashes with factor 31, using the same fields as
        // equals, so equal requests hash alike.
        return Arrays.hashCode(hashes);
    }
    
    public static UserId defaultTId = null;
    public static CGClientControlsConfig defaultTControlConfig = null;

    @Override
    public void readFrom(JceInputStream _is) {
        // The sample UserId is created once and reused by all later decodes as the type template
        // for tag 0.
        if (defaultTId == null) {
            defaultTId = new UserId();
        }
        setTId((UserId) _is.read(defaultTId, 0, false));
        setSGameId(_is.readString(1, false));
        setSGameStageId(_is.readString(2, false));
        // The current iEditorVersion, which is 0 on a fresh instance from CREATOR, is passed in as
        // the value for the stream to fall back on at tag 3.
        setIEditorVersion(_is.read(iEditorVersion, 3, false));
        // The sample config is created lazily in the same way and serves as the type template for
        // tag 4.
        if (defaultTControlConfig == null) {
            defaultTControlConfig = new CGClientControlsConfig();
        }
        setTControlConfig((CGClientControlsConfig) _is.read(defaultTControlConfig, 4, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        if (null != this.sGameId) {
            _os.write(this.sGameId, 1);
        }
        if (null != this.sGameStageId) {
            _os.write(this.sGameStageId, 2);
        }
        // Unlike the object and string fields, the int is written unconditionally, so tag 3 is
        // always present even when the version is 0.
        _os.write(this.iEditorVersion, 3);
        if (null != this.tControlConfig) {
            _os.write(this.tControlConfig, 4);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ModifyCGUserClientControlConfigReq> CREATOR = new Creator<ModifyCGUserClientControlConfigReq>()
    {
        @Override
        public ModifyCGUserClientControlConfigReq createFromParcel(Parcel source)
        {
            // Reads back the byte array stored by writeToParcel, then fills a new request through
            // readFrom.
            byte[] rawData = source.createByteArray();

            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(rawData);

            ModifyCGUserClientControlConfigReq jceStruct = new ModifyCGUserClientControlConfigReq();
            jceStruct.readFrom(jceInputStream);

            return jceStruct;
        }

        @Override
        public ModifyCGUserClientControlConfigReq[] newArray(int size)
        {
            return new ModifyCGUserClientControlConfigReq[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }
}
