/*
 * Holds four strings, an action plus moment, game and reply ids, each starting from a fixed
 * default. The same four fields are encoded with Jce under tags 0 to 3. Parcelable support wraps
 * that Jce byte form in a single parcel byte array, so readFrom, writeTo and the parcel pair must
 * stay in step. equals, hashCode and display all cover the same four fields.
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

public class CommentDetail extends JceStruct implements Cloneable, Parcelable {

    public String action = "fig_comment_detail";

    public String moment_id = "fig_moment_id";

    public String game_id = "fig_game_id";

    public String reply_id = "fig_reply_id";


    /**
     * Runs after the field initializers, so each setter call stores the default its field already
     * holds.
     */
    public CommentDetail() {
        setAction(action);
        setMomentId(moment_id);
        setGameId(game_id);
        setReplyId(reply_id);
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setMomentId(String moment_id) {
        this.moment_id = moment_id;
    }

    public void setGameId(String game_id) {
        this.game_id = game_id;
    }

    public void setReplyId(String reply_id) {
        this.reply_id = reply_id;
    }

    /**
     * If super.clone throws CloneNotSupportedException, it is swallowed and null is returned
     * instead of a copy.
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
        _os.display(moment_id, "moment_id");
        _os.display(game_id, "game_id");
        _os.display(reply_id, "reply_id");
    }

    /**
     * Requires the exact same class, so a subclass instance never equals a CommentDetail; fields
     * are compared with JceUtil.equals, one by one.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }

        if (CommentDetail.class != o.getClass()) {
            return false;
        }

        CommentDetail t = (CommentDetail) o;
        return (JceUtil.equals(this.action, t.action))
                && (JceUtil.equals(this.moment_id, t.moment_id))
                && (JceUtil.equals(this.game_id, t.game_id))
                && (JceUtil.equals(this.reply_id, t.reply_id));

    }

    /**
     * Hashes the same four fields that equals compares, so equal objects get equal hashes;
     * Arrays.hashCode folds them in order.
     */
    public int hashCode() {
        int[] wrapper = new int[4];
        wrapper[0] = JceUtil.hashCode(this.action);
        wrapper[1] = JceUtil.hashCode(this.moment_id);
        wrapper[2] = JceUtil.hashCode(this.game_id);
        wrapper[3] = JceUtil.hashCode(this.reply_id);
        return Arrays.hashCode(wrapper);
    }

    /**
     * Tags 0 to 3 must match those in writeTo; the false flag marks each field optional, since
     * writeTo leaves out null fields.
     */
    public void readFrom(JceInputStream _is) {
        this.setAction( _is.readString(0, false));
        this.setMomentId(_is.readString(1, false));
        this.setGameId(_is.readString(2, false));
        this.setReplyId(_is.readString(3, false));

    }

    /**
     * A null field is skipped rather than written, so the stream holds only the tags of non-null
     * fields.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.action) {
            _os.write(this.action, 0);
        }
        if (null != this.moment_id) {
            _os.write(this.moment_id, 1);
        }
        if (null != this.game_id) {
            _os.write(this.game_id, 2);
        }
        if (null != this.reply_id) {
            _os.write(this.reply_id, 3);
        }
    }

    /**
     * Rebuilds an instance from the one byte array writeToParcel stores, starting from a fresh
     * default object and overwriting it through readFrom.
     */
    public static final Creator<CommentDetail> CREATOR = new Creator<CommentDetail>() {
        @Override
        public CommentDetail createFromParcel(Parcel source) {
            byte[] input = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(input);
            CommentDetail ud = new CommentDetail();
            ud.readFrom(jis);
            return ud;
        }

        @Override
        public CommentDetail[] newArray(int size) {
            return new CommentDetail[size];
        }
    };

    /**
     * Stores the whole struct as one Jce-encoded byte array; flags are not used.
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
