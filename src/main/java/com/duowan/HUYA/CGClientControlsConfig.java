/*
 * Holds one saved control layout for a game as a JCE struct: identifiers, a type, a name, an
 * editor version, a list of CGClientGameControl entries and two integer flags, under tags 0 to 8.
 * writeTo and readFrom fix that tag order, and the Parcelable methods wrap exactly those bytes, so
 * both must change together. readFrom decodes the nested controls by handing the stream a shared
 * static one-element list as the element prototype. equals and hashCode cover all nine fields,
 * including the nested list.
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

public class CGClientControlsConfig extends JceStruct implements Cloneable,Parcelable {

    public long lConfigId = 0L;
    public String sGameId = "";
    public String sGameStageId = "";
    public int iConfigType = 0;
    public String sConfigName = "";
    public int iEditorVersion = 0;
    /**
     * Null until set or read; while null, writeTo leaves tag 6 out.
     */
    public ArrayList<CGClientGameControl> vControl = null;
    public int iAdminConfig = 0;
    public int iDefaultConfig = 0;

    /**
     * Sets lConfigId to 0 and passes every other field its own initial value, so the field
     * initialisers stand and vControl stays null.
     */
    public CGClientControlsConfig() {        setLConfigId(0L);        setSGameId(sGameId);        setSGameStageId(sGameStageId);        setIConfigType(iConfigType);        setSConfigName(sConfigName);        setIEditorVersion(iEditorVersion);        setVControl(vControl);        setIAdminConfig(iAdminConfig);        setIDefaultConfig(iDefaultConfig);    }


    public void setIAdminConfig(int iAdminConfig) {
        this.iAdminConfig = iAdminConfig;
    }

    public void setIConfigType(int iConfigType) {
        this.iConfigType = iConfigType;
    }

    public void setIDefaultConfig(int iDefaultConfig) {
        this.iDefaultConfig = iDefaultConfig;
    }


    @Override
    public Object clone() {
        // If super.clone throws CloneNotSupportedException the exception is swallowed and null is
        // returned.
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void setIEditorVersion(int iEditorVersion) {
        this.iEditorVersion = iEditorVersion;
    }


    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _disp = new JceDisplayer(_os, _level);
        _disp.display(lConfigId, "lConfigId");
        _disp.display(sGameId, "sGameId");
        _disp.display(sGameStageId, "sGameStageId");
        _disp.display(iConfigType, "iConfigType");
        _disp.display(sConfigName, "sConfigName");
        _disp.display(iEditorVersion, "iEditorVersion");
        _disp.display(vControl, "vControl");
        _disp.display(iAdminConfig, "iAdminConfig");
        _disp.display(iDefaultConfig, "iDefaultConfig");
    }

    public void setLConfigId(long lConfigId) {
        this.lConfigId = lConfigId;
    }    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null == o){
            return false;
        }

        Class _c = o.getClass();
        // Only the exact class matches, so subclasses are never equal to this type.
        if(CGClientControlsConfig.class == _c) {
            CGClientControlsConfig targetObj = (CGClientControlsConfig)o;

            if(!JceUtil.equals(lConfigId, targetObj.lConfigId)) {
                return false;
            }
            if(!JceUtil.equals(sGameId, targetObj.sGameId)) {
                return false;
            }
            if(!JceUtil.equals(sGameStageId, targetObj.sGameStageId)) {
                return false;
            }
            if(!JceUtil.equals(iConfigType, targetObj.iConfigType)) {
                return false;
            }
            if(!JceUtil.equals(sConfigName, targetObj.sConfigName)) {
                return false;
            }
            if(!JceUtil.equals(iEditorVersion, targetObj.iEditorVersion)) {
                return false;
            }
            // ArrayList equality is order-sensitive, so the same controls in another order make
            // two configs unequal.
            if(!JceUtil.equals(vControl, targetObj.vControl)) {
                return false;
            }
            if(!JceUtil.equals(iAdminConfig, targetObj.iAdminConfig)) {
                return false;
            }
            if(!JceUtil.equals(iDefaultConfig, targetObj.iDefaultConfig)) {
                return false;
            }
            return true;
        }
        
        return false;
    }

    public void setSConfigName(String sConfigName) {
        this.sConfigName = sConfigName;
    }

    public void setSGameId(String sGameId) {
        this.sGameId = sGameId;
    }

    public void setSGameStageId(String sGameStageId) {
        this.sGameStageId = sGameStageId;
    }    @Override
    public int hashCode() {
        // One slot per field in tag order; Arrays.hashCode folds them, so the result depends on
        // the order of slots as well as the values.
        int [] _hashCode = new int[9];
        _hashCode[0] = JceUtil.hashCode(lConfigId);
        _hashCode[1] = JceUtil.hashCode(sGameId);
        _hashCode[2] = JceUtil.hashCode(sGameStageId);
        _hashCode[3] = JceUtil.hashCode(iConfigType);
        _hashCode[4] = JceUtil.hashCode(sConfigName);
        _hashCode[5] = JceUtil.hashCode(iEditorVersion);
        _hashCode[6] = JceUtil.hashCode(vControl);
        _hashCode[7] = JceUtil.hashCode(iAdminConfig);
        _hashCode[8] = JceUtil.hashCode(iDefaultConfig);
        return Arrays.hashCode(_hashCode);
    }

    public void setVControl(ArrayList<CGClientGameControl> vControl) {
        this.vControl = vControl;
    }

    /**
     * Shared by every instance and built lazily on the first readFrom of any instance; it serves
     * as the type prototype for decoding tag 6.
     */
    public static ArrayList<CGClientGameControl> defaultControls;
    @Override
    public void readFrom(JceInputStream _is) {
        // Each primitive read receives the current field value as its default, so a missing
        // optional tag keeps what the constructor set.
        setLConfigId(_is.read(lConfigId, 0, false));
        setSGameId(_is.readString(1, false));
        setSGameStageId(_is.readString(2, false));
        setIConfigType(_is.read(iConfigType, 3, false));
        setSConfigName(_is.readString(4, false));
        setIEditorVersion(_is.read(iEditorVersion, 5, false));
        // The single blank CGClientGameControl tells the stream which element type to build for
        // each entry in the list.
        if(null == defaultControls) {
            defaultControls = new ArrayList<CGClientGameControl>();
            CGClientGameControl _o = new CGClientGameControl();
            defaultControls.add(_o);
        }
        // The returned list is cast without a type check and replaces vControl.
        setVControl((ArrayList<CGClientGameControl>)_is.read(defaultControls, 6, false));
        setIAdminConfig(_is.read(iAdminConfig, 7, false));
        setIDefaultConfig(_is.read(iDefaultConfig, 8, false));
    }


    @Override
    public void writeTo(JceOutputStream _os) {
        // Primitives are always written; the three strings and the list are skipped when null, so
        // their tags are absent from the output.
        _os.write(lConfigId, 0);
        if (null != sGameId) {
            _os.write(sGameId, 1);
        }
        if (null != sGameStageId) {
            _os.write(sGameStageId, 2);
        }
        _os.write(iConfigType, 3);
        if (null != sConfigName) {
            _os.write(sConfigName, 4);
        }
        _os.write(iEditorVersion, 5);
        if (null != vControl) {
            _os.write(vControl, 6);
        }
        _os.write(iAdminConfig, 7);
        _os.write(iDefaultConfig, 8);
    }public static final Parcelable.Creator<CGClientControlsConfig> CREATOR = new Parcelable.Creator<CGClientControlsConfig>() {
        @Override
        public CGClientControlsConfig createFromParcel(Parcel source) {
            // Reads back the one byte array that writeToParcel stored and decodes it through a new
            // instance's readFrom.
            byte[] _buf = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_buf);
            CGClientControlsConfig _jce = new CGClientControlsConfig();
            _jce.readFrom(_is);
            return _jce;
        }

        @Override
        public CGClientControlsConfig[] newArray(int size) {
            return new CGClientControlsConfig[size];
        }
    };


    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes the whole struct with writeTo first, then stores the resulting bytes as a single
        // Parcel byte array; flags play no part.
        JceOutputStream _out = new JceOutputStream();
        writeTo(_out);
        byte[] _buf = _out.toByteArray();
        parcel.writeByteArray(_buf);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
