/*
 * Describes one on-screen control as a JCE struct with fifteen tagged fields, and carries it
 * across Android Parcels by packing its JCE encoding into a single byte array. writeTo emits the
 * fields under tags 0 to 14, and readFrom reads them back in the same order through the setters.
 * display prints the fields for debugging. Sub-controls are themselves GameControl objects, so
 * encoding and decoding recurse through vSubControls. Static template collections, built on the
 * first readFrom, are shared by every instance.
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

public class GameControl extends JceStruct implements Parcelable, Cloneable {

    /**
     * Field initializers run before this body, so each setter call here stores the value the field
     * already holds, which is its declared default below.
     */
    public GameControl()
    {
        setIKeycode(iKeycode);
        setIIcon(iIcon);
        setFAspectRatio(fAspectRatio);
        setFHeightPercent(fHeightPercent);
        setFCenterXPercent(fCenterXPercent);
        setFCenterYPercent(fCenterYPercent);
        setSDefaultText(sDefaultText);
        setSDisplayText(sDisplayText);
        setIType(iType);
        setIMouseType(iMouseType);
        setIJoystickType(iJoystickType);
        setIGamepadControlType(iGamepadControlType);
        setPressedAction(pressedAction);
        setVSubControls(vSubControls);
        setMExtraData(mExtraData);
    }
	
    /**
     * Each setter only assigns, with no check or copy, so null is accepted and a list or map
     * passed in stays shared with the caller.
     */
    public void setIKeycode(int iKeycode)
    {
        this.iKeycode = iKeycode;
    }
    public void setIIcon(int iIcon)
    {
        this.iIcon = iIcon;
    }
    public void setFAspectRatio(float fAspectRatio)
    {
        this.fAspectRatio = fAspectRatio;
    }
    public void setFHeightPercent(float fHeightPercent)
    {
        this.fHeightPercent = fHeightPercent;
    }
    public void setFCenterXPercent(float fCenterXPercent)
    {
        this.fCenterXPercent = fCenterXPercent;
    }
    public void setFCenterYPercent(float fCenterYPercent)
    {
        this.fCenterYPercent = fCenterYPercent;
    }
    public void setSDefaultText(String sDefaultText)
    {
        this.sDefaultText = sDefaultText;
    }
    public void setSDisplayText(String sDisplayText)
    {
        this.sDisplayText = sDisplayText;
    }
    public void setIType(int iType)
    {
        this.iType = iType;
    }
    public void setIMouseType(int iMouseType)
    {
        this.iMouseType = iMouseType;
    }
    public void setIJoystickType(int iJoystickType)
    {
        this.iJoystickType = iJoystickType;
    }
    public void setIGamepadControlType(int iGamepadControlType)
    {
        this.iGamepadControlType = iGamepadControlType;
    }
    public void setPressedAction(int pressedAction)
    {
        this.pressedAction = pressedAction;
    }
    public void setVSubControls(ArrayList<GameControl> vSubControls)
    {
        this.vSubControls = vSubControls;
    }
    public void setMExtraData(Map<String,String> mExtraData)
    {
        this.mExtraData = mExtraData;
    }

    /**
     * Compares all fifteen fields through JceUtil.equals. The getClass check means an instance of
     * a subclass never equals a plain GameControl.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GameControl other = (GameControl) o;
        return   (JceUtil.equals(this.iKeycode, other.iKeycode))
		        && (JceUtil.equals(this.iIcon, other.iIcon))
		        && (JceUtil.equals(this.fAspectRatio, other.fAspectRatio))
		        && (JceUtil.equals(this.fHeightPercent, other.fHeightPercent))
		        && (JceUtil.equals(this.fCenterXPercent, other.fCenterXPercent))
		        && (JceUtil.equals(this.fCenterYPercent, other.fCenterYPercent))
		        && (JceUtil.equals(this.sDefaultText, other.sDefaultText))
		        && (JceUtil.equals(this.sDisplayText, other.sDisplayText))
		        && (JceUtil.equals(this.iType, other.iType))
		        && (JceUtil.equals(this.iMouseType, other.iMouseType))
		        && (JceUtil.equals(this.iJoystickType, other.iJoystickType))
		        && (JceUtil.equals(this.iGamepadControlType, other.iGamepadControlType))
		        && (JceUtil.equals(this.pressedAction, other.pressedAction))
		        && (JceUtil.equals(this.vSubControls, other.vSubControls))
		        && (JceUtil.equals(this.mExtraData, other.mExtraData))
		;
    }

    /**
     * Feeds one JceUtil hash per field into Arrays.hashCode, over the same fields and in the same
     * order as equals. Arrays.hashCode starts from 1 and folds each value in as 31 * result +
     * value.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
			JceUtil.hashCode(iKeycode)		        ,JceUtil.hashCode(iIcon)		        ,JceUtil.hashCode(fAspectRatio)		        ,JceUtil.hashCode(fHeightPercent)		        ,JceUtil.hashCode(fCenterXPercent)		        ,JceUtil.hashCode(fCenterYPercent)		        ,JceUtil.hashCode(sDefaultText)		        ,JceUtil.hashCode(sDisplayText)		        ,JceUtil.hashCode(iType)		        ,JceUtil.hashCode(iMouseType)		        ,JceUtil.hashCode(iJoystickType)		        ,JceUtil.hashCode(iGamepadControlType)		        ,JceUtil.hashCode(pressedAction)		        ,JceUtil.hashCode(vSubControls)		        ,JceUtil.hashCode(mExtraData)		 
		});
    }

    /**
     * Returns the object from super.clone() without reassigning any field afterwards, so
     * vSubControls and mExtraData are not duplicated here.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // The class implements Cloneable, so this branch is not expected to run. If it did run
            // with assertions disabled, the method would return null.
            assert false; // impossible
        }
        return o;
    }

    
    /**
     * Each field's wire tag is its position in this declaration order, from tag 0 for iKeycode to
     * tag 14 for mExtraData, as both writeTo and readFrom use it.
     */
    public int iKeycode = 0;

    public int iIcon = 0;

    public float fAspectRatio = 0f;

    public float fHeightPercent = 0f;

    public float fCenterXPercent = 0f;

    public float fCenterYPercent = 0f;

    /**
     * Starts as an empty string rather than null, so a fresh instance writes tag 6. Only a null
     * stored through setSDefaultText, including one stored by readFrom, drops the tag.
     */
    public String sDefaultText = "";

    public String sDisplayText = "";

    public int iType = 0;

    public int iMouseType = 0;

    public int iJoystickType = 0;

    public int iGamepadControlType = 0;

    public int pressedAction = 0;

    /**
     * Null by default, so a freshly built control writes no tag 13. Each element is a full
     * GameControl encoded with its own tags.
     */
    public ArrayList<GameControl> vSubControls = null;

    public Map<String,String> mExtraData = null;


    /**
     * Writes the fields in ascending tag order, and writes the four reference fields only when
     * they are non-null. For example, a control with sDisplayText and mExtraData null emits tags 0
     * to 6 and 8 to 13, and skips tags 7 and 14.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(iKeycode, 0);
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
        _os.write(iType, 8);
        _os.write(iMouseType, 9);
        _os.write(iJoystickType, 10);
        _os.write(iGamepadControlType, 11);
        _os.write(pressedAction, 12);
        if (null != vSubControls) {
            _os.write(vSubControls, 13);
        }
        if (null != mExtraData) {
            _os.write(mExtraData, 14);
        }
    }

    /**
     * Decoding templates that readFrom fills with one sample entry each and hands to the stream as
     * the expected list and map shapes. They are static, so all instances share the same two
     * objects.
     */
    static ArrayList<GameControl> defaultSubControls;
    static Map<String,String> defaultExtraData;


    /**
     * Reads tags 0 to 14 in the same ascending order writeTo uses. Passing false marks each tag as
     * not required, and each result goes through the matching setter.
     */
    public void readFrom(JceInputStream _is) {
        this.setIKeycode ( _is.read(iKeycode, 0, false));
        this.setIIcon ( _is.read(iIcon, 1, false));
        this.setFAspectRatio ( _is.read(fAspectRatio, 2, false));
        this.setFHeightPercent ( _is.read(fHeightPercent, 3, false));
        this.setFCenterXPercent ( _is.read(fCenterXPercent, 4, false));
        this.setFCenterYPercent ( _is.read(fCenterYPercent, 5, false));
        this.setSDefaultText ( _is.readString(6, false));
        this.setSDisplayText ( _is.readString(7, false));
        this.setIType ( _is.read(iType, 8, false));
        this.setIMouseType ( _is.read(iMouseType, 9, false));
        this.setIJoystickType ( _is.read(iJoystickType, 10, false));
        this.setIGamepadControlType ( _is.read(iGamepadControlType, 11, false));
        this.setPressedAction ( _is.read(pressedAction, 12, false));
        // Built only on the first call and reused afterwards. The sample element is a GameControl
        // with every field at its default.
        if (defaultSubControls == null) {
            defaultSubControls = new ArrayList<GameControl>();
            GameControl tmp_33 = new GameControl();
            defaultSubControls.add(tmp_33);
        }
        // The cast restores the list type of the decoded value.
        this.setVSubControls ( (java.util.ArrayList<com.dallevex.fig.gamingroom.impl.protocol.pc.control.GameControl>) _is.read(defaultSubControls, 13, false));
        if (defaultExtraData == null) {
            defaultExtraData = new HashMap<String, String>();
            defaultExtraData.put("", "");
        }
        this.setMExtraData ( (java.util.Map<String, String>) _is.read(defaultExtraData, 14, false));
    }


    /**
     * Appends each field with its name to _os through a JceDisplayer indented to _level, in the
     * same order as writeTo.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iKeycode, "iKeycode");
        _ds.display(iIcon, "iIcon");
        _ds.display(fAspectRatio, "fAspectRatio");
        _ds.display(fHeightPercent, "fHeightPercent");
        _ds.display(fCenterXPercent, "fCenterXPercent");
        _ds.display(fCenterYPercent, "fCenterYPercent");
        _ds.display(sDefaultText, "sDefaultText");
        _ds.display(sDisplayText, "sDisplayText");
        _ds.display(iType, "iType");
        _ds.display(iMouseType, "iMouseType");
        _ds.display(iJoystickType, "iJoystickType");
        _ds.display(iGamepadControlType, "iGamepadControlType");
        _ds.display(pressedAction, "pressedAction");
        _ds.display(vSubControls, "vSubControls");
        _ds.display(mExtraData, "mExtraData");
    }


    /**
     * Encodes this control into a fresh JceOutputStream and writes the bytes as one byte array,
     * the form createGameControl reads back with createByteArray. The flags argument is not
     * consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutput = new JceOutputStream();
        this.writeTo(jceOutput);
        dest.writeByteArray(jceOutput.toByteArray());
    }

    /**
     * Returns 0 because the parcel carries only plain bytes.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this Creator to rebuild GameControl objects and arrays from a Parcel. Both
     * overrides delegate to the helper methods below.
     */
    public static final Creator<GameControl> CREATOR = new Creator<GameControl>() {
        @Override
        public GameControl createFromParcel(Parcel source) {
            return createGameControl(source);
        }

        @Override
        public GameControl[] newArray(int size) {
            return newGameControlArray(size);
        }

        // Reverses writeToParcel by reading the byte array, wrapping it with warp, and decoding it
        // into a new control, so readFrom starts from the declared defaults.
        public GameControl createGameControl(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jceInput = new JceInputStream();
            jceInput.warp(bytes);
            GameControl gameControl = new GameControl();
            gameControl.readFrom(jceInput);
            return gameControl;
        }

        public GameControl[] newGameControlArray(int size) {
            return new GameControl[size];
        }
    };
}
