/*
 * Describes one on-screen game control as a JCE struct with eighteen fields under tags 0 to 17: a
 * key code, an icon, four floats for size and centre position, two texts, several type codes, a
 * pressed action, nested sub-controls of the same type, a string map of extra data and three
 * further integers. The type is recursive, and readFrom decodes vSubControls with a static
 * one-element list whose element is itself a CGClientGameControl. writeTo and readFrom share the
 * tag numbers, and the Parcelable methods carry those same JCE bytes, so a tag change must be made
 * in both. equals and hashCode cover all eighteen fields.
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
import java.util.HashMap;
import java.util.Map;

public class CGClientGameControl extends JceStruct implements Cloneable,Parcelable {

    public int iKeyCode = 0;
    public int iIcon = 0;
    public float fAspectRatio = 0.0F;
    public float fHeightPercent = 0.0F;
    public float fCenterXPercent = 0.0F;
    public float fCenterYPercent = 0.0F;
    public String sDefaultText = "";
    public String sDisplayText = "";
    public int iControlType = 0;
    public int iMouseType = 0;
    public int iJoystickType = 0;
    public int iGamepadType = 0;
    public int iPressedAction = 0;
    /**
     * Null until set or read; while null, writeTo omits tag 13, and the same holds for mExtraData
     * and tag 14.
     */
    public ArrayList<CGClientGameControl> vSubControls = null;
    public Map<String, String> mExtraData = null;
    public int iComboClickMode = 0;
    public int iPreEventDelay = 0;
    public int iHalfScreenMode = 0;

    /**
     * Sets iKeyCode to 0 and passes every other field its own initial value, so a new control has
     * zero numbers, empty texts and null sub-controls and extra data.
     */
    public CGClientGameControl() {        setIKeyCode(0);        setIIcon(iIcon);        setFAspectRatio(fAspectRatio);        setFHeightPercent(fHeightPercent);        setFCenterXPercent(fCenterXPercent);        setFCenterYPercent(fCenterYPercent);        setSDefaultText(sDefaultText);        setSDisplayText(sDisplayText);        setIControlType(iControlType);        setIMouseType(iMouseType);        setIJoystickType(iJoystickType);        setIGamepadType(iGamepadType);        setIPressedAction(iPressedAction);        setVSubControls(vSubControls);        setMExtraData(mExtraData);        setIComboClickMode(iComboClickMode);        setIPreEventDelay(iPreEventDelay);        setIHalfScreenMode(iHalfScreenMode);    }


    public void setFAspectRatio(float fAspectRatio) {
        this.fAspectRatio = fAspectRatio;
    }

    public void setFCenterXPercent(float fCenterXPercent) {
        this.fCenterXPercent = fCenterXPercent;
    }

    public void setFCenterYPercent(float fCenterYPercent) {
        this.fCenterYPercent = fCenterYPercent;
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

    public void setFHeightPercent(float fHeightPercent) {
        this.fHeightPercent = fHeightPercent;
    }


    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _disp = new JceDisplayer(_os, _level);
        _disp.display(iKeyCode, "iKeyCode");
        _disp.display(iIcon, "iIcon");
        _disp.display(fAspectRatio, "fAspectRatio");
        _disp.display(fHeightPercent, "fHeightPercent");
        _disp.display(fCenterXPercent, "fCenterXPercent");
        _disp.display(fCenterYPercent, "fCenterYPercent");
        _disp.display(sDefaultText, "sDefaultText");
        _disp.display(sDisplayText, "sDisplayText");
        _disp.display(iControlType, "iControlType");
        _disp.display(iMouseType, "iMouseType");
        _disp.display(iJoystickType, "iJoystickType");
        _disp.display(iGamepadType, "iGamepadType");
        _disp.display(iPressedAction, "iPressedAction");
        _disp.display(vSubControls, "vSubControls");
        _disp.display(mExtraData, "mExtraData");
        _disp.display(iComboClickMode, "iComboClickMode");
        _disp.display(iPreEventDelay, "iPreEventDelay");
        _disp.display(iHalfScreenMode, "iHalfScreenMode");
    }

    public void setIComboClickMode(int iComboClickMode) {
        this.iComboClickMode = iComboClickMode;
    }    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null == o){
            return false;
        }

        Class _c = o.getClass();
        // Only the exact class matches, so a subclass instance is never equal to this one.
        if(CGClientGameControl.class == _c) {
            CGClientGameControl targetObj = (CGClientGameControl)o;

            if(!JceUtil.equals(iKeyCode, targetObj.iKeyCode)) {
                return false;
            }
            if(!JceUtil.equals(iIcon, targetObj.iIcon)) {
                return false;
            }
            if(!JceUtil.equals(fAspectRatio, targetObj.fAspectRatio)) {
                return false;
            }
            if(!JceUtil.equals(fHeightPercent, targetObj.fHeightPercent)) {
                return false;
            }
            if(!JceUtil.equals(fCenterXPercent, targetObj.fCenterXPercent)) {
                return false;
            }
            if(!JceUtil.equals(fCenterYPercent, targetObj.fCenterYPercent)) {
                return false;
            }
            if(!JceUtil.equals(sDefaultText, targetObj.sDefaultText)) {
                return false;
            }
            if(!JceUtil.equals(sDisplayText, targetObj.sDisplayText)) {
                return false;
            }
            if(!JceUtil.equals(iControlType, targetObj.iControlType)) {
                return false;
            }
            if(!JceUtil.equals(iMouseType, targetObj.iMouseType)) {
                return false;
            }
            if(!JceUtil.equals(iJoystickType, targetObj.iJoystickType)) {
                return false;
            }
            if(!JceUtil.equals(iGamepadType, targetObj.iGamepadType)) {
                return false;
            }
            if(!JceUtil.equals(iPressedAction, targetObj.iPressedAction)) {
                return false;
            }
            // List equality calls equals on each sub-control in turn, so this comparison descends
            // through the whole nested tree and is sensitive to child order.
            if(!JceUtil.equals(vSubControls, targetObj.vSubControls)) {
                return false;
            }
            // Map equality ignores insertion order and compares key and value pairs only.
            if(!JceUtil.equals(mExtraData, targetObj.mExtraData)) {
                return false;
            }
            if(!JceUtil.equals(iComboClickMode, targetObj.iComboClickMode)) {
                return false;
            }
            if(!JceUtil.equals(iPreEventDelay, targetObj.iPreEventDelay)) {
                return false;
            }
            if(!JceUtil.equals(iHalfScreenMode, targetObj.iHalfScreenMode)) {
                return false;
            }
            return true;
        }
        
        return false;
    }

    public void setIControlType(int iControlType) {
        this.iControlType = iControlType;
    }

    public void setIGamepadType(int iGamepadType) {
        this.iGamepadType = iGamepadType;
    }    public void setIHalfScreenMode(int iHalfScreenMode) {
        this.iHalfScreenMode = iHalfScreenMode;
    }


    @Override
    public int hashCode() {
        // Eighteen slots, one per field in tag order; the sub-control slot hashes every nested
        // child, so deep trees cost more to hash.
        int [] _hashCode = new int[18];
        _hashCode[0] = JceUtil.hashCode(iKeyCode);
        _hashCode[1] = JceUtil.hashCode(iIcon);
        _hashCode[2] = JceUtil.hashCode(fAspectRatio);
        _hashCode[3] = JceUtil.hashCode(fHeightPercent);
        _hashCode[4] = JceUtil.hashCode(fCenterXPercent);
        _hashCode[5] = JceUtil.hashCode(fCenterYPercent);
        _hashCode[6] = JceUtil.hashCode(sDefaultText);
        _hashCode[7] = JceUtil.hashCode(sDisplayText);
        _hashCode[8] = JceUtil.hashCode(iControlType);
        _hashCode[9] = JceUtil.hashCode(iMouseType);
        _hashCode[10] = JceUtil.hashCode(iJoystickType);
        _hashCode[11] = JceUtil.hashCode(iGamepadType);
        _hashCode[12] = JceUtil.hashCode(iPressedAction);
        _hashCode[13] = JceUtil.hashCode(vSubControls);
        _hashCode[14] = JceUtil.hashCode(mExtraData);
        _hashCode[15] = JceUtil.hashCode(iComboClickMode);
        _hashCode[16] = JceUtil.hashCode(iPreEventDelay);
        _hashCode[17] = JceUtil.hashCode(iHalfScreenMode);
        return Arrays.hashCode(_hashCode);
    }

    public void setIIcon(int iIcon) {
        this.iIcon = iIcon;
    }

    public void setIJoystickType(int iJoystickType) {
        this.iJoystickType = iJoystickType;
    }

    public void setIKeyCode(int iKeyCode) {
        this.iKeyCode = iKeyCode;
    }

    public void setIMouseType(int iMouseType) {
        this.iMouseType = iMouseType;
    }

    public void setIPreEventDelay(int iPreEventDelay) {
        this.iPreEventDelay = iPreEventDelay;
    }

    public void setIPressedAction(int iPressedAction) {
        this.iPressedAction = iPressedAction;
    }

    public void setMExtraData(Map<String, String> mExtraData) {
        this.mExtraData = mExtraData;
    }

    public void setSDefaultText(String sDefaultText) {
        this.sDefaultText = sDefaultText;
    }

    public void setSDisplayText(String sDisplayText) {
        this.sDisplayText = sDisplayText;
    }

    public void setVSubControls(ArrayList<CGClientGameControl> vSubControls) {
        this.vSubControls = vSubControls;
    }

    /**
     * Both prototypes are static, shared by all instances, and created on the first readFrom of
     * any instance.
     */
    public static ArrayList<CGClientGameControl> defaultControls;
    public static Map<String, String> defaultExtraData;
    @Override
    public void readFrom(JceInputStream _is) {
        // Each primitive read passes the current field value as its default, so an absent optional
        // tag leaves the constructor's value in place.
        setIKeyCode(_is.read(iKeyCode, 0, false));
        setIIcon(_is.read(iIcon, 1, false));
        setFAspectRatio(_is.read(fAspectRatio, 2, false));
        setFHeightPercent(_is.read(fHeightPercent, 3, false));
        setFCenterXPercent(_is.read(fCenterXPercent, 4, false));
        setFCenterYPercent(_is.read(fCenterYPercent, 5, false));
        setSDefaultText(_is.readString(6, false));
        setSDisplayText(_is.readString(7, false));
        setIControlType(_is.read(iControlType, 8, false));
        setIMouseType(_is.read(iMouseType, 9, false));
        setIJoystickType(_is.read(iJoystickType, 10, false));
        setIGamepadType(_is.read(iGamepadType, 11, false));
        setIPressedAction(_is.read(iPressedAction, 12, false));
        // Building this prototype allocates a CGClientGameControl whose constructor never touches
        // defaultControls, so creating it does not recurse; nesting only appears when the stream
        // decodes nested entries.
        if(null == defaultControls) {
            defaultControls = new ArrayList<CGClientGameControl>();
            CGClientGameControl _o = new CGClientGameControl();
            defaultControls.add(_o);
        }
        // The prototype element tells the stream to build each entry as a CGClientGameControl; the
        // cast to the list type is unchecked.
        setVSubControls((ArrayList<CGClientGameControl>)_is.read(defaultControls, 13, false));
        // The one entry is there only so the stream knows that both keys and values are strings.
        if(null == defaultExtraData) {
            defaultExtraData = new HashMap<String, String>();
            defaultExtraData.put("", "");
        }
        // The decoded map replaces mExtraData through an unchecked cast.
        setMExtraData((Map<String, String>)_is.read(defaultExtraData, 14, false));
        setIComboClickMode(_is.read(iComboClickMode, 15, false));
        setIPreEventDelay(_is.read(iPreEventDelay, 16, false));
        setIHalfScreenMode(_is.read(iHalfScreenMode, 17, false));
    }


    @Override
    public void writeTo(JceOutputStream _os) {
        // All primitives and floats are always written; the tag numbers here must match those in
        // readFrom one for one.
        _os.write(iKeyCode, 0);
        _os.write(iIcon, 1);
        _os.write(fAspectRatio, 2);
        _os.write(fHeightPercent, 3);
        _os.write(fCenterXPercent, 4);
        _os.write(fCenterYPercent, 5);
        if (null != sDefaultText) {
            _os.write(sDefaultText, 6);
        }
        if (null != sDisplayText) {
            _os.write(sDisplayText, 7);
        }
        _os.write(iControlType, 8);
        _os.write(iMouseType, 9);
        _os.write(iJoystickType, 10);
        _os.write(iGamepadType, 11);
        _os.write(iPressedAction, 12);
        // Null collections are skipped entirely instead of being written as empty ones.
        if (null != vSubControls) {
            _os.write(vSubControls, 13);
        }
        if (null != mExtraData) {
            _os.write(mExtraData, 14);
        }
        _os.write(iComboClickMode, 15);
        _os.write(iPreEventDelay, 16);
        _os.write(iHalfScreenMode, 17);
    }public static final Parcelable.Creator<CGClientGameControl> CREATOR = new Parcelable.Creator<CGClientGameControl>() {
        @Override
        public CGClientGameControl createFromParcel(Parcel source) {
            // Reads back the byte array stored by writeToParcel and decodes it with a fresh
            // instance's readFrom, which also decodes any nested sub-controls.
            byte[] _buf = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_buf);
            CGClientGameControl _jce = new CGClientGameControl();
            _jce.readFrom(_is);
            return _jce;
        }

        @Override
        public CGClientGameControl[] newArray(int size) {
            return new CGClientGameControl[size];
        }
    };


    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Serialises the full struct, including every nested sub-control, into one byte array
        // before placing it in the Parcel.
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
