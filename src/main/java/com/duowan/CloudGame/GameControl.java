/*
 * Describes one on-screen game control (keycode, icon, aspect ratio, size and centre position as
 * percentages, texts, several type codes, nested sub-controls and a string map) as a JCE struct
 * whose fields travel under numeric tags 0 to 17. To send it through Android, writeToParcel runs
 * writeTo into a JceOutputStream and stores the bytes as one array, and CREATOR reverses this by
 * wrapping the array in a JceInputStream and calling readFrom on a new instance. readFrom and
 * writeTo must use the same tag for each field. Two static templates, shared by every instance,
 * tell the stream which element types to decode for the list and the map.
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

/**
 * Sub-controls are themselves GameControl instances, so a control can hold a tree of controls that
 * is encoded recursively under tag 13.
 */
@SuppressWarnings("unused")
public class GameControl extends JceStruct implements Cloneable ,Parcelable {

	public int iKeycode ;

	public void setKeycode( int value ) {
	    iKeycode = value;
	}

	public int iIcon ;

	public void setIcon( int value ) {
	    iIcon = value;
	}

	public float fAspectRatio ;

	public void setAspectRatio( float value ) {
	    fAspectRatio = value;
	}

	public float fHeightPercent ;

	public void setHeightPercent( float value ) {
	    fHeightPercent = value;
	}

	public float fCenterXPercent ;

	public void setCenterXPercent( float value ) {
	    fCenterXPercent = value;
	}

	public float fCenterYPercent ;

	public void setCenterYPercent( float value ) {
	    fCenterYPercent = value;
	}

	public String sDefaultText ;

	public void setDefaultText( String value ) {
	    sDefaultText = value;
	}

	public String sDisplayText ;

	public void setDisplayText( String value ) {
	    sDisplayText = value;
	}

	public int iType ;

	public void setType( int value ) {
	    iType = value;
	}

	public int iMouseType ;

	public void setMouseType( int value ) {
	    iMouseType = value;
	}

	public int iJoystickType ;

	public void setJoystickType( int value ) {
	    iJoystickType = value;
	}

	public int iGamepadControlType ;

	public void setGamepadControlType( int value ) {
	    iGamepadControlType = value;
	}

	public int pressedAction ;

	public void setPressedAction( int value ) {
	    pressedAction = value;
	}

	/**
	 * May be null; writeTo then leaves tag 13 out of the encoding.
	 */
	public ArrayList<GameControl> vSubControls ;

	public void setSubControls( ArrayList<GameControl> value ) {
	    vSubControls = value;
	}

	public Map<String, String> mExtraData ;

	public void setExtraData( Map<String, String> value ) {
	    mExtraData = value;
	}

	public int comboClickMode ;

	public void setComboClickMode( int value ) {
	    comboClickMode = value;
	}

	public int preEventDelay ;

	public void setPreEventDelay( int value ) {
	    preEventDelay = value;
	}

	public int halfScreenMode ;

	public void setHalfScreenMode( int value ) {
	    halfScreenMode = value;
	}

	/**
	 * Strings start as "" and the list and map as null, so a fresh instance encodes tags 6 and 7
	 * but not tags 13 or 14.
	 */
	public GameControl () {

		this.setKeycode(0);

		this.setIcon(0);

		this.setAspectRatio(0);

		this.setHeightPercent(0);

		this.setCenterXPercent(0);

		this.setCenterYPercent(0);

		this.setDefaultText("");

		this.setDisplayText("");

		this.setType(0);

		this.setMouseType(0);

		this.setJoystickType(0);

		this.setGamepadControlType(0);

		this.setPressedAction(0);

		this.setSubControls(null);

		this.setExtraData(null);

		this.setComboClickMode(0);

		this.setPreEventDelay(0);

		this.setHalfScreenMode(0);

	}
	
	/**
	 * If super.clone() throws CloneNotSupportedException, the exception is swallowed and null is
	 * returned.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}


	/**
	 * Appends every field with its name to _os at indent level _level, in tag order, for readable
	 * dumps.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);

		_ds.display(this.iKeycode,"iKeycode");
		_ds.display(this.iIcon,"iIcon");
		_ds.display(this.fAspectRatio,"fAspectRatio");
		_ds.display(this.fHeightPercent,"fHeightPercent");
		_ds.display(this.fCenterXPercent,"fCenterXPercent");
		_ds.display(this.fCenterYPercent,"fCenterYPercent");
		_ds.display(this.sDefaultText,"sDefaultText");
		_ds.display(this.sDisplayText,"sDisplayText");
		_ds.display(this.iType,"iType");
		_ds.display(this.iMouseType,"iMouseType");
		_ds.display(this.iJoystickType,"iJoystickType");
		_ds.display(this.iGamepadControlType,"iGamepadControlType");
		_ds.display(this.pressedAction,"pressedAction");
		_ds.display(this.vSubControls,"vSubControls");
		_ds.display(this.mExtraData,"mExtraData");
		_ds.display(this.comboClickMode,"comboClickMode");
		_ds.display(this.preEventDelay,"preEventDelay");
		_ds.display(this.halfScreenMode,"halfScreenMode");
	}



	/**
	 * Only an object of exactly this class can be equal, so instances of a subclass never match.
	 */
	public boolean equals(Object a) {
		boolean ret = false;
		if(this == a)return true;
		if (null == a) return false;
		if(GameControl.class != a.getClass()) return false;

		GameControl o  = (GameControl) a;

		// ret becomes true at the first field that differs, and the short-circuit skips all later
		// comparisons. For example, two controls that differ only in iIcon stop after this step
		// and the next, and the method returns false.
		ret = ret || !JceUtil.equals(this.iKeycode, o.iKeycode);

		ret = ret || !JceUtil.equals(this.iIcon, o.iIcon);

		ret = ret || !JceUtil.equals(this.fAspectRatio, o.fAspectRatio);

		ret = ret || !JceUtil.equals(this.fHeightPercent, o.fHeightPercent);

		ret = ret || !JceUtil.equals(this.fCenterXPercent, o.fCenterXPercent);

		ret = ret || !JceUtil.equals(this.fCenterYPercent, o.fCenterYPercent);

		ret = ret || !JceUtil.equals(this.sDefaultText, o.sDefaultText);

		ret = ret || !JceUtil.equals(this.sDisplayText, o.sDisplayText);

		ret = ret || !JceUtil.equals(this.iType, o.iType);

		ret = ret || !JceUtil.equals(this.iMouseType, o.iMouseType);

		ret = ret || !JceUtil.equals(this.iJoystickType, o.iJoystickType);

		ret = ret || !JceUtil.equals(this.iGamepadControlType, o.iGamepadControlType);

		ret = ret || !JceUtil.equals(this.pressedAction, o.pressedAction);

		ret = ret || !JceUtil.equals(this.vSubControls, o.vSubControls);

		ret = ret || !JceUtil.equals(this.mExtraData, o.mExtraData);

		ret = ret || !JceUtil.equals(this.comboClickMode, o.comboClickMode);

		ret = ret || !JceUtil.equals(this.preEventDelay, o.preEventDelay);

		ret = ret || !JceUtil.equals(this.halfScreenMode, o.halfScreenMode);

		// ret means "some field differs", so it is negated to give equality.
		return !ret;
	}

	/**
	 * Combines the same 18 fields that equals compares, so equal controls produce equal hashes.
	 */
	public int hashCode() {
		return Arrays.hashCode(new int[]{
			JceUtil.hashCode(iKeycode),
			JceUtil.hashCode(iIcon),
			JceUtil.hashCode(fAspectRatio),
			JceUtil.hashCode(fHeightPercent),
			JceUtil.hashCode(fCenterXPercent),
			JceUtil.hashCode(fCenterYPercent),
			JceUtil.hashCode(sDefaultText),
			JceUtil.hashCode(sDisplayText),
			JceUtil.hashCode(iType),
			JceUtil.hashCode(iMouseType),
			JceUtil.hashCode(iJoystickType),
			JceUtil.hashCode(iGamepadControlType),
			JceUtil.hashCode(pressedAction),
			JceUtil.hashCode(vSubControls),
			JceUtil.hashCode(mExtraData),
			JceUtil.hashCode(comboClickMode),
			JceUtil.hashCode(preEventDelay),
			JceUtil.hashCode(halfScreenMode)});
	}



	/**
	 * Each field is read by its tag, with optional tags; the current value is passed so the stream
	 * knows which type to decode.
	 */
	public void readFrom(JceInputStream _is) {

		// Tag 0 here must match tag 0 in writeTo. Changing either side alone would make a field
		// decode into the wrong member.
		this.setKeycode(_is.read(iKeycode,0,false));

		this.setIcon(_is.read(iIcon,1,false));

		this.setAspectRatio(_is.read(fAspectRatio,2,false));

		this.setHeightPercent(_is.read(fHeightPercent,3,false));

		this.setCenterXPercent(_is.read(fCenterXPercent,4,false));

		this.setCenterYPercent(_is.read(fCenterYPercent,5,false));

		this.setDefaultText(_is.readString(6,false));

		this.setDisplayText(_is.readString(7,false));

		this.setType(_is.read(iType,8,false));

		this.setMouseType(_is.read(iMouseType,9,false));

		this.setJoystickType(_is.read(iJoystickType,10,false));

		this.setGamepadControlType(_is.read(iGamepadControlType,11,false));

		this.setPressedAction(_is.read(pressedAction,12,false));

		// The template list holds one empty GameControl only to mark the element type for tag 13.
		// It is built lazily on the first read and then reused by all instances.
		if (null == defaultSubControls) {
			defaultSubControls = new ArrayList<GameControl>();
			GameControl tmpdefaultSubControls = new GameControl();
			defaultSubControls.add(tmpdefaultSubControls);
		}
		this.setSubControls((ArrayList<GameControl>)_is.read(defaultSubControls,13,false));

		// The single "" to "" entry only marks both key and value as String for tag 14.
		if (null == defaultExtraData) {
			defaultExtraData = new HashMap<String, String>();
			defaultExtraData.put("","");
		}
		this.setExtraData((Map<String, String>)_is.read(defaultExtraData,14,false));

		this.setComboClickMode(_is.read(comboClickMode,15,false));

		this.setPreEventDelay(_is.read(preEventDelay,16,false));

		this.setHalfScreenMode(_is.read(halfScreenMode,17,false));

	}

	/**
	 * Primitive fields are always written. Strings, the list and the map are written only when
	 * non-null, so a control with a null sDisplayText produces no tag 7 at all.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(iKeycode, 0);
		_os.write(iIcon, 1);
		_os.write(fAspectRatio, 2);
		_os.write(fHeightPercent, 3);
		_os.write(fCenterXPercent, 4);
		_os.write(fCenterYPercent, 5);
		if(null != sDefaultText) {
			_os.write(sDefaultText, 6);
		}
		if(null != sDisplayText) {
			_os.write(sDisplayText, 7);
		}
		_os.write(iType, 8);
		_os.write(iMouseType, 9);
		_os.write(iJoystickType, 10);
		_os.write(iGamepadControlType, 11);
		_os.write(pressedAction, 12);
		if(null != vSubControls) {
			_os.write(vSubControls, 13);
		}
		if(null != mExtraData) {
			_os.write(mExtraData, 14);
		}
		_os.write(comboClickMode, 15);
		_os.write(preEventDelay, 16);
		_os.write(halfScreenMode, 17);
	}

	/**
	 * Returns 0 because the parcel carries only a byte array and no file descriptors.
	 */
	public int describeContents() {
        return 0;
    }

    /**
     * The whole struct, including any nested sub-controls, becomes one JCE byte array. The flags
     * argument i is not used.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        byte[] buff = stream.toByteArray();
        parcel.writeByteArray(buff);
    }

	/**
	 * These are public and mutable, and readFrom in every instance depends on them as type
	 * templates.
	 */
	public static ArrayList<GameControl> defaultSubControls;
	public static Map<String, String> defaultExtraData;
    /**
     * The bytes must have been written by writeToParcel, because createFromParcel expects exactly
     * one byte array in the JCE layout that writeTo produces.
     */
    public static final Parcelable.Creator<GameControl> CREATOR = new Parcelable.Creator<GameControl>() {

        public GameControl createFromParcel(Parcel parcel) {
            GameControl _t = new GameControl();
            byte[] buf = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            // warp points the stream at buf before readFrom decodes fields from it.
            stream.warp(buf);
            _t.readFrom(stream);
            return _t;
        }

        // Provides typed arrays for Parcel when it reads arrays of controls.
        public GameControl[] newArray(int size) {
            return new GameControl[size];
        }
    };
}
