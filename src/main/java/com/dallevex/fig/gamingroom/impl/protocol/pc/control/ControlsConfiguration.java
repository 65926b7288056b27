/*
 * Carries a game's default control setup: an id and a name, a config type number, a string map of
 * panel data, an editor version, a list of GameControl entries, and mouse and transparency
 * settings. writeTo encodes the ten fields at tags 0 to 9 in declaration order, and readFrom
 * decodes the same tags, so the tag numbers must match on both sides. Parcelling goes through that
 * JCE encoding as a single byte array. Two static templates, built lazily, tell the decoder what
 * the map and the list contain.
 */
package com.dallevex.fig.gamingroom.impl.protocol.pc.control;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 *  游戏默认控制
 * 
 */
public class ControlsConfiguration extends JceStruct implements Parcelable,Cloneable {

    public ControlsConfiguration() {
        // Each setter is handed the field's own initialiser, so a new instance starts with empty
        // strings, zero numbers, and a null map and list.
        setGameId(this.sGameId);
        setControlsConfigType(this.iControlsConfigType);
        setConfigPanelData(this.mConfigPanelData);
        setEditorVersion(this.iEditorVersion);
        setControlList(this.vControl);
        setMouseMode(this.iMouseMode);
        setTouchToMouseAction(this.iTouchToMouseAction);
        setMouseSensitivity(this.iMouseSensitivity);
        setControlsAlpha(this.fControlsAlpha);
        setGameName(this.sGameName);
    }

    public void setGameId(String sGameId) {
        this.sGameId = sGameId;
    }

    public void setControlsConfigType(int iControlsConfigType) {
        this.iControlsConfigType = iControlsConfigType;
    }

    public void setConfigPanelData(Map<String, String> mConfigPanelData) {
        this.mConfigPanelData = mConfigPanelData;
    }

    public void setEditorVersion(int iEditorVersion) {
        this.iEditorVersion = iEditorVersion;
    }

    public void setControlList(ArrayList<GameControl> vControl) {
        this.vControl = vControl;
    }

    public void setMouseMode(int iMouseMode) {
        this.iMouseMode = iMouseMode;
    }

    public void setTouchToMouseAction(int iTouchToMouseAction) {
        this.iTouchToMouseAction = iTouchToMouseAction;
    }

    public void setMouseSensitivity(float  iMouseSensitivity) {
        this.iMouseSensitivity = iMouseSensitivity;
    }

    public void setControlsAlpha(float fControlsAlpha) {
        this.fControlsAlpha = fControlsAlpha;
    }

    public void setGameName(String sGameName) {
        this.sGameName = sGameName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        ControlsConfiguration that = (ControlsConfiguration) o;

        return (true && JceUtil.equals(this.sGameId, that.sGameId)
                && JceUtil.equals(this.iControlsConfigType, that.iControlsConfigType)
                && JceUtil.equals(this.mConfigPanelData, that.mConfigPanelData)
                && JceUtil.equals(this.iEditorVersion, that.iEditorVersion)
                && JceUtil.equals(this.vControl, that.vControl) 
                && JceUtil.equals(this.iMouseMode, that.iMouseMode)
                && JceUtil.equals(this.iTouchToMouseAction, that.iTouchToMouseAction)
                && JceUtil.equals(this.iMouseSensitivity, that.iMouseSensitivity)
                && JceUtil.equals(this.fControlsAlpha, that.fControlsAlpha)
                && JceUtil.equals(this.sGameName, that.sGameName)
                );
    }

    @Override
    public int hashCode() {
        // hashCode uses the same ten fields as equals, so objects that are equal also hash the
        // same.
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(this.sGameId), JceUtil.hashCode(this.iControlsConfigType),
                JceUtil.hashCode(this.mConfigPanelData), JceUtil.hashCode(this.iEditorVersion),
                JceUtil.hashCode(this.vControl), JceUtil.hashCode(this.iMouseMode),
                JceUtil.hashCode(this.iTouchToMouseAction), JceUtil.hashCode(this.iMouseSensitivity),
                JceUtil.hashCode(this.fControlsAlpha), JceUtil.hashCode(this.sGameName)
        });
    }

    @Override
    public java.lang.Object clone() {
        java.lang.Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // With assertions disabled, a CloneNotSupportedException leaves o null, and null is
            // returned.
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // A null string, map or list is left out of the stream rather than written empty; the
        // primitive fields are always written.
        if (null != this.sGameId) {
            os.write(this.sGameId, 0);
        }
        os.write(this.iControlsConfigType, 1);
        if (null != this.mConfigPanelData) {
            os.write(this.mConfigPanelData, 2);
        }
        os.write(this.iEditorVersion, 3);
        if (null != this.vControl) {
            os.write(this.vControl, 4);
        }
        os.write(this.iMouseMode, 5);
        os.write(this.iTouchToMouseAction, 6);
        os.write(this.iMouseSensitivity, 7);
        os.write(this.fControlsAlpha, 8);
        if (null != this.sGameName) {
            os.write(this.sGameName, 9);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        // Each read passes false, which marks the tag as optional; the numeric reads pass the
        // current field value as the fallback.
        setGameId(is.readString(0, false));
        setControlsConfigType(is.read(iControlsConfigType, 1, false));
        // The static template is created on the first read and then shared by every instance; its
        // single empty-string entry gives the decoder the key and value types.
        if (null == defaultPanelData) {
            defaultPanelData = new HashMap<String, String>();
            defaultPanelData.put("", "");
        }
        // Whatever read returns is assigned through the setter and replaces any map held before.
        setConfigPanelData((Map<String, String>) is.read(defaultPanelData, 2, false));
        setEditorVersion(is.read(this.iEditorVersion, 3, false));
        if (null == defaultControls) {
            // The one default GameControl is the element template for decoding tag 4.
            defaultControls = new ArrayList<GameControl>();
            GameControl tempGameControl = new GameControl();
            defaultControls.add(tempGameControl);
        }
        setControlList((ArrayList<GameControl>) is.read(defaultControls, 4, false));
        setMouseMode(is.read(this.iMouseMode, 5, false));
        setTouchToMouseAction(is.read(this.iTouchToMouseAction, 6, false));
        // Tags 5 to 8 fall back to the values already in the fields, which are 0 on an instance
        // made by the no-argument constructor.
        setMouseSensitivity(is.read(this.iMouseSensitivity, 7, false));
        setControlsAlpha(is.read(this.fControlsAlpha, 8, false));
        setGameName(is.readString(9, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        // Lists all ten fields in tag order under their field names.
        ds.display(this.sGameId, "sGameId");
        ds.display(this.iControlsConfigType, "iControlsConfigType");
        ds.display(this.mConfigPanelData, "mConfigPanelData");
        ds.display(this.iEditorVersion, "iEditorVersion");
        ds.display(this.vControl, "vControl");
        ds.display(this.iMouseMode, "iMouseMode");
        ds.display(this.iTouchToMouseAction, "iTouchToMouseAction");
        ds.display(this.iMouseSensitivity, "iMouseSensitivity");
        ds.display(this.fControlsAlpha, "fControlsAlpha");
        ds.display(this.sGameName, "sGameName");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        // flags is unused; the parcel holds only the JCE byte array that writeTo produces.
        out.writeByteArray(os.toByteArray());
    }

    public static final Parcelable.Creator<ControlsConfiguration> CREATOR = new Parcelable.Creator<ControlsConfiguration>() {

        @Override
        public ControlsConfiguration createFromParcel(Parcel in) {
            byte[] b = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(b);
            ControlsConfiguration gameConfiguration = new ControlsConfiguration();
            // The bytes are decoded by readFrom into a new instance built by the no-argument
            // constructor.
            gameConfiguration.readFrom(is);
            return gameConfiguration;
        }

        @Override
        public ControlsConfiguration[] newArray(int size) {
            return new ControlsConfiguration[size];
        }
    };

    /**
     * Tag 0; writeTo skips it when null.
     */
    public String sGameId = "";

    public int iControlsConfigType = 0;

    /**
     * Stays null until set or read, and a null map is not written.
     */
    public Map<String, String> mConfigPanelData = null;
    /**
     * Shared decoding template for tag 2, built on the first readFrom.
     */
    static Map<String, String> defaultPanelData ;

    public int iEditorVersion = 0;

    public ArrayList<GameControl> vControl = null;
    /**
     * Shared decoding template for tag 4, holding one GameControl and built on the first readFrom.
     */
    static ArrayList<GameControl> defaultControls ;

    public int iMouseMode = 0;

    public int iTouchToMouseAction = 0;

    public float iMouseSensitivity = 0f;

    public float fControlsAlpha = 0f;

    /**
     * Tag 9, the last field written and read.
     */
    public String sGameName = "";
}
