/*
 * Defines a Jce-serializable record of four string fields (action, module id, module title, game
 * type) that can also travel in an Android Parcel. Jce encoding is the single wire format:
 * writeToParcel encodes the fields with writeTo into a byte array, and CREATOR unwraps those bytes
 * and decodes them with readFrom. Each field has a fixed Jce tag from 0 to 3, and the read and
 * write sides must keep the same tags.
 */
package com.dallevex.fig.home.router;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class TopGames extends JceStruct implements Cloneable, Parcelable{

	public String action = "topgames";
	public String module_id = "module_id";
	public String module_title = "module_title";
	public String game_type = "game_type";

	public TopGames(){
		setAction("topgames");
		setModuleId(module_id);
		setModuleTitle(module_title);
		setGameType(game_type);
	}

	public void setAction(String action) {
		this.action = action;
	}

	public void setGameType(String gameType) {
		this.game_type = gameType;
	}

	public void setModuleId(String moduleId) {
		this.module_id = moduleId;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public void setModuleTitle(String module_title) {
		this.module_title = module_title;
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(action, "action");
		_ds.display(module_id, "module_id");
		_ds.display(module_title, "module_title");
		_ds.display(game_type, "game_type");
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (null == o)
			return false;

		// An exact class comparison is used, so an instance of a subclass never equals a TopGames,
		// even with identical fields.
		if (TopGames.class != o.getClass()) {
			return false;
		}
		TopGames top = (TopGames) o;
		return (
			JceUtil.equals(this.action, top.action) &&
			JceUtil.equals(this.module_id, top.module_id) &&
			JceUtil.equals(this.module_title, top.module_title) &&
			JceUtil.equals(this.game_type, top.game_type)
		);
	}

	public int hashCode() {
		// Mixes the same four fields that equals compares, so objects that are equal get equal
		// hashes.
		return Arrays.hashCode(new int[]{
			JceUtil.hashCode(this.action),
			JceUtil.hashCode(this.module_id),
			JceUtil.hashCode(this.module_title),
			JceUtil.hashCode(this.game_type)
		});
	}

	public void readFrom(JceInputStream _is) {
		// The false argument marks each tag as optional, so input that lacks a tag does not fail
		// on required-field checks.
		setAction(_is.readString(0, false));
		setModuleId(_is.readString(1, false));
		setModuleTitle(_is.readString(2, false));
		setGameType(_is.readString(3, false));
	}

	public void writeTo(JceOutputStream _os) {
		// A null field is left out of the stream entirely rather than written under its tag.
		if (this.action != null) {
			_os.write(this.action, 0);
		}
		if (this.module_id != null) {
			_os.write(this.module_id, 1);
		}
		if (this.module_title != null) {
			_os.write(this.module_title, 2);
		}
		if (this.game_type != null) {
			_os.write(this.game_type, 3);
		}
	}


	public static final Creator<TopGames> CREATOR = new Creator<TopGames>() {
		@Override
		public TopGames createFromParcel(Parcel source) {
			// Expects exactly the single byte array written by writeToParcel, and reads it back
			// through the same tag layout as readFrom.
			byte[] content = source.createByteArray();
			JceInputStream input = new JceInputStream();
			input.warp(content);
			TopGames o = new TopGames();
			o.readFrom(input);
			return o;
		}

		@Override
		public TopGames[] newArray(int size) {
			return new TopGames[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream output = new JceOutputStream();
		writeTo(output);
		byte[] content = output.toByteArray();
		dest.writeByteArray(content);
	}
}
