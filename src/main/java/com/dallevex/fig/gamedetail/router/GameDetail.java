/*
 * Holds four strings, an action, a game id, a next action and content, each starting from a fixed
 * default. They are encoded with Jce under tags 0 to 3, and parcelling stores that Jce encoding as
 * one byte array that createFromParcel decodes again. readFrom and writeTo must use the same tag
 * order, and equals, hashCode and display cover the same four fields.
 */
package com.dallevex.fig.gamedetail.router;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GameDetail extends JceStruct implements Cloneable, Parcelable {

    public String action = "gamedetail";

    public String game_id = "game_id";

    public String next_action = "next_action";

    public String content = "content";


    /**
     * Field initializers have already run, so each setter stores the value its field already
     * holds.
     */
    public GameDetail() {
        setAction(action);
        setGameId(game_id);
        setNextAction(next_action);
        setContent(content);
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setGameId(String game_id) {
        this.game_id = game_id;
    }

    public void setNextAction(String next_action) {
        this.next_action = next_action;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * A CloneNotSupportedException from super.clone is caught and null is returned.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(action, "action");
        _os.display(game_id, "game_id");
        _os.display(next_action, "next_action");
        _os.display(content, "content");
    }

    /**
     * Only an object of exactly GameDetail's class can be equal; all four fields must match under
     * JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }

        if (GameDetail.class != o.getClass()) {
            return false;
        }

        GameDetail t = (GameDetail) o;
        return (JceUtil.equals(this.action, t.action))
                && (JceUtil.equals(this.game_id, t.game_id))
                && (JceUtil.equals(this.next_action, t.next_action))
                && (JceUtil.equals(this.content, t.content));

    }

    /**
     * Uses the same fields as equals, combined in a fixed order by Arrays.hashCode, so equal
     * objects hash alike.
     */
    public int hashCode() {
        int[] wrapper = new int[4];
        wrapper[0] = JceUtil.hashCode(this.action);
        wrapper[1] = JceUtil.hashCode(this.game_id);
        wrapper[2] = JceUtil.hashCode(this.next_action);
        wrapper[3] = JceUtil.hashCode(this.content);
        return Arrays.hashCode(wrapper);
    }

    /**
     * Reads tags 0 to 3 in the order writeTo writes them; each is optional because writeTo omits
     * null fields.
     */
    public void readFrom(JceInputStream _is) {
        this.setAction( _is.readString(0, false));
        this.setGameId(_is.readString(1, false));
        this.setNextAction(_is.readString(2, false));
        this.setContent(_is.readString(3, false));

    }

    /**
     * Null fields are not written, so their tags are absent from the encoded bytes.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.action) {
            _os.write(this.action, 0);
        }
        if (null != this.game_id) {
            _os.write(this.game_id, 1);
        }
        if (null != this.next_action) {
            _os.write(this.next_action, 2);
        }
        if (null != this.content) {
            _os.write(this.content, 3);
        }
    }

    /**
     * Decodes the byte array written by writeToParcel into a fresh GameDetail through readFrom.
     */
    public static final Creator<GameDetail> CREATOR = new Creator<GameDetail>() {
        @Override
        public GameDetail createFromParcel(Parcel source) {
            byte[] input = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(input);
            GameDetail ud = new GameDetail();
            ud.readFrom(jis);
            return ud;
        }

        @Override
        public GameDetail[] newArray(int size) {
            return new GameDetail[size];
        }
    };

    /**
     * Encodes via writeTo and writes the result as a single byte array; flags are not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] output = jos.toByteArray();
        dest.writeByteArray(output);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
