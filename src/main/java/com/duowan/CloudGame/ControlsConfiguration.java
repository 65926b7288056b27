/*
 * Carries one game's controls setup and converts it to and from the JCE binary format:
 * identifiers, a panel data map, a list of GameControl entries, mouse and touch settings, opacity,
 * and config id, version and name. readFrom and writeTo give the fifteen fields tags 0 to 14 in
 * declaration order, all optional. writeToParcel encodes through writeTo into one byte array and
 * CREATOR decodes it through readFrom, so parcel transport and JCE transport share one encoding.
 * equals and hashCode both cover all fifteen fields.
 */
package com.duowan.CloudGame;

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

public class ControlsConfiguration extends JceStruct implements Cloneable, Parcelable {
    public String sGameId = "";
    public int iControlsConfigType = 0;
    /**
     * Null until set or read; while it is null, writeTo leaves tag 2 out entirely.
     */
    public Map<String, String> mConfigPanelData = null;
    public int iEditorVersion = 0;
    /**
     * Same rule as the map: while this is null, tag 4 is omitted from the encoding.
     */
    public ArrayList<GameControl> vControl = null;
    public int iMouseMode = 0;
    public int iTouchToMouseAction = 0;
    public float iMouseSensitivity = 0.0f;
    public float fControlsAlpha = 0.0f;
    public String sGameName = "";
    public int iLeftMouseClickMode = 0;
    public int iRightMouseClickMode = 0;
    public int iConfigId = 0;
    public int iConfigVersion = 0;
    public String sConfigName = "";

    /**
     * These two are shared across all instances and filled lazily by the first readFrom. Each
     * holds one sample entry that gives the stream the element types for decoding tags 2 and 4.
     */
    public static ArrayList<GameControl> defaultVControl;
    public static Map<String, String> defaultConfigPanelData;

    /**
     * Passes each field's initializer value back through its setter, so a fresh instance ends with
     * zero numbers and a null map and list. A subclass overriding a setter would see these calls
     * during construction.
     */
    public ControlsConfiguration() {
        setSGameId(this.sGameId);
        setIControlsConfigType(this.iControlsConfigType);
        setMConfigPanelData(this.mConfigPanelData);
        setIEditorVersion(this.iEditorVersion);
        setVControl(this.vControl);
        setIMouseMode(this.iMouseMode);
        setITouchToMouseAction(this.iTouchToMouseAction);
        setIMouseSensitivity(this.iMouseSensitivity);
        setFControlsAlpha(this.fControlsAlpha);
        setSGameName(this.sGameName);
        setILeftMouseClickMode(this.iLeftMouseClickMode);
        setIRightMouseClickMode(this.iRightMouseClickMode);
        setIConfigId(this.iConfigId);
        setIConfigVersion(this.iConfigVersion);
        setSConfigName(this.sConfigName);
    }

    public void setSGameId(String str) {
        this.sGameId = str;
    }

    public void setIControlsConfigType(int i) {
        this.iControlsConfigType = i;
    }

    public void setMConfigPanelData(Map<String, String> map) {
        this.mConfigPanelData = map;
    }

    public void setIEditorVersion(int i) {
        this.iEditorVersion = i;
    }

    public void setVControl(ArrayList<GameControl> arrayList) {
        this.vControl = arrayList;
    }

    public void setIMouseMode(int i) {
        this.iMouseMode = i;
    }

    public void setITouchToMouseAction(int i) {
        this.iTouchToMouseAction = i;
    }

    public void setIMouseSensitivity(float f) {
        this.iMouseSensitivity = f;
    }

    public void setFControlsAlpha(float f) {
        this.fControlsAlpha = f;
    }

    public void setSGameName(String str) {
        this.sGameName = str;
    }

    public void setILeftMouseClickMode(int i) {
        this.iLeftMouseClickMode = i;
    }

    public void setIRightMouseClickMode(int i) {
        this.iRightMouseClickMode = i;
    }

    public void setIConfigId(int i) {
        this.iConfigId = i;
    }

    public void setIConfigVersion(int i) {
        this.iConfigVersion = i;
    }

    public void setSConfigName(String str) {
        this.sConfigName = str;
    }

    /**
     * Object.clone gives a shallow copy, so the clone shares the same map and list objects with
     * the original. The null branch is not reached, because the class implements Cloneable.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Appends each field with its name to sb through JceDisplayer at level i, in the same order as
     * the tags.
     */
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.sGameId, "sGameId");
        jceDisplayer.display(this.iControlsConfigType, "iControlsConfigType");
        jceDisplayer.display(this.mConfigPanelData, "mConfigPanelData");
        jceDisplayer.display(this.iEditorVersion, "iEditorVersion");
        jceDisplayer.display(this.vControl, "vControl");
        jceDisplayer.display(this.iMouseMode, "iMouseMode");
        jceDisplayer.display(this.iTouchToMouseAction, "iTouchToMouseAction");
        jceDisplayer.display(this.iMouseSensitivity, "iMouseSensitivity");
        jceDisplayer.display(this.fControlsAlpha, "fControlsAlpha");
        jceDisplayer.display(this.sGameName, "sGameName");
        jceDisplayer.display(this.iLeftMouseClickMode, "iLeftMouseClickMode");
        jceDisplayer.display(this.iRightMouseClickMode, "iRightMouseClickMode");
        jceDisplayer.display(this.iConfigId, "iConfigId");
        jceDisplayer.display(this.iConfigVersion, "iConfigVersion");
        jceDisplayer.display(this.sConfigName, "sConfigName");
    }

    /**
     * Only a byte array is written to the parcel and no file descriptors, so this stays 0.
     */
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class is required, so a subclass instance never equals a
        // ControlsConfiguration, even with the same field values.
        if (obj == null || ControlsConfiguration.class != obj.getClass()) {
            return false;
        }
        ControlsConfiguration controlsConfiguration = (ControlsConfiguration) obj;
        return JceUtil.equals(this.sGameId, controlsConfiguration.sGameId) && JceUtil.equals(this.iControlsConfigType, controlsConfiguration.iControlsConfigType) && JceUtil.equals(this.mConfigPanelData, controlsConfiguration.mConfigPanelData) && JceUtil.equals(this.iEditorVersion, controlsConfiguration.iEditorVersion) && JceUtil.equals(this.vControl, controlsConfiguration.vControl) && JceUtil.equals(this.iMouseMode, controlsConfiguration.iMouseMode) && JceUtil.equals(this.iTouchToMouseAction, controlsConfiguration.iTouchToMouseAction) && JceUtil.equals(this.iMouseSensitivity, controlsConfiguration.iMouseSensitivity) && JceUtil.equals(this.fControlsAlpha, controlsConfiguration.fControlsAlpha) && JceUtil.equals(this.sGameName, controlsConfiguration.sGameName) && JceUtil.equals(this.iLeftMouseClickMode, controlsConfiguration.iLeftMouseClickMode) && JceUtil.equals(this.iRightMouseClickMode, controlsConfiguration.iRightMouseClickMode) && JceUtil.equals(this.iConfigId, controlsConfiguration.iConfigId) && JceUtil.equals(this.iConfigVersion, controlsConfiguration.iConfigVersion) && JceUtil.equals(this.sConfigName, controlsConfiguration.sConfigName);
    }

    /**
     * Hashes the same fifteen fields that equals compares, so equal instances get equal hash
     * codes. Changing the field set in one of the two methods means changing it in the other.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sGameId), JceUtil.hashCode(this.iControlsConfigType), JceUtil.hashCode(this.mConfigPanelData), JceUtil.hashCode(this.iEditorVersion), JceUtil.hashCode(this.vControl), JceUtil.hashCode(this.iMouseMode), JceUtil.hashCode(this.iTouchToMouseAction), JceUtil.hashCode(this.iMouseSensitivity), JceUtil.hashCode(this.fControlsAlpha), JceUtil.hashCode(this.sGameName), JceUtil.hashCode(this.iLeftMouseClickMode), JceUtil.hashCode(this.iRightMouseClickMode), JceUtil.hashCode(this.iConfigId), JceUtil.hashCode(this.iConfigVersion), JceUtil.hashCode(this.sConfigName)});
    }

    /**
     * Fills this instance in tag order 0 to 14. Every read passes false for required, so an
     * encoding that lacks a tag is accepted.
     */
    public void readFrom(JceInputStream jceInputStream) {
        // String reads pass no fallback value, so the field takes whatever readString yields for
        // an absent tag instead of keeping its old value.
        setSGameId(jceInputStream.readString(0, false));
        // Numeric reads pass the current field value as the fallback, so when tag 1 is absent the
        // field keeps what it held, for example 0 after construction.
        setIControlsConfigType(jceInputStream.read(this.iControlsConfigType, 1, false));
        if (defaultConfigPanelData == null) {
            defaultConfigPanelData = new HashMap<>();
            defaultConfigPanelData.put("", "");
        }
        // Tag 2 is decoded with the shared template as its type hint, and the result is stored
        // through the setter with an unchecked cast.
        setMConfigPanelData((Map) jceInputStream.read(defaultConfigPanelData, 2, false));
        setIEditorVersion(jceInputStream.read(this.iEditorVersion, 3, false));
        if (defaultVControl == null) {
            ArrayList<GameControl> arrayList = new ArrayList<>();
            defaultVControl = arrayList;
            arrayList.add(new GameControl());
        }
        // Tag 4 is decoded the same way, with the single GameControl in defaultVControl describing
        // the element type.
        setVControl((ArrayList) jceInputStream.read(defaultVControl, 4, false));
        setIMouseMode(jceInputStream.read(this.iMouseMode, 5, false));
        setITouchToMouseAction(jceInputStream.read(this.iTouchToMouseAction, 6, false));
        setIMouseSensitivity(jceInputStream.read(this.iMouseSensitivity, 7, false));
        setFControlsAlpha(jceInputStream.read(this.fControlsAlpha, 8, false));
        setSGameName(jceInputStream.readString(9, false));
        setILeftMouseClickMode(jceInputStream.read(this.iLeftMouseClickMode, 10, false));
        setIRightMouseClickMode(jceInputStream.read(this.iRightMouseClickMode, 11, false));
        setIConfigId(jceInputStream.read(this.iConfigId, 12, false));
        setIConfigVersion(jceInputStream.read(this.iConfigVersion, 13, false));
        setSConfigName(jceInputStream.readString(14, false));
    }

    /**
     * Writes tags in the same 0 to 14 order that readFrom expects. Int and float fields are always
     * written, while string, map and list fields are skipped when null.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        String str = this.sGameId;
        // For example, an instance whose sGameId is null encodes without tag 0, and a later
        // readFrom then finds tag 0 absent.
        if (str != null) {
            jceOutputStream.write(str, 0);
        }
        jceOutputStream.write(this.iControlsConfigType, 1);
        Map<String, String> map = this.mConfigPanelData;
        if (map != null) {
            jceOutputStream.write(map, 2);
        }
        jceOutputStream.write(this.iEditorVersion, 3);
        ArrayList<GameControl> arrayList = this.vControl;
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 4);
        }
        jceOutputStream.write(this.iMouseMode, 5);
        jceOutputStream.write(this.iTouchToMouseAction, 6);
        jceOutputStream.write(this.iMouseSensitivity, 7);
        jceOutputStream.write(this.fControlsAlpha, 8);
        String str2 = this.sGameName;
        if (str2 != null) {
            jceOutputStream.write(str2, 9);
        }
        jceOutputStream.write(this.iLeftMouseClickMode, 10);
        jceOutputStream.write(this.iRightMouseClickMode, 11);
        jceOutputStream.write(this.iConfigId, 12);
        jceOutputStream.write(this.iConfigVersion, 13);
        String str3 = this.sConfigName;
        if (str3 != null) {
            jceOutputStream.write(str3, 14);
        }
    }

    /**
     * The flags argument is not consulted. The parcel receives only the JCE bytes, which
     * createFromParcel reads back with createByteArray to match writeByteArray.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Rebuilds an instance from a parcel written by writeToParcel. It wraps the byte array in a
     * JceInputStream, starts from a default-constructed object, and lets readFrom overwrite the
     * fields present in the bytes.
     */
    public static final Parcelable.Creator<ControlsConfiguration> CREATOR = new Parcelable.Creator<ControlsConfiguration>() {
        public ControlsConfiguration createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ControlsConfiguration controlsConfiguration = new ControlsConfiguration();
            controlsConfiguration.readFrom(jceInputStream);
            return controlsConfiguration;
        }

        // Required by Parcelable.Creator; this returns an array of i null slots.
        public ControlsConfiguration[] newArray(int i) {
            return new ControlsConfiguration[i];
        }
    };
}
