/*
 * Describes a tag-filtered routing target with three strings: action, tag_id and tag_name. They
 * are written as JCE tags 0, 1 and 2, and the JCE bytes travel inside an Android Parcel. writeTo
 * and readFrom define the wire layout. writeToParcel and CREATOR only move the resulting byte
 * array in and out of the Parcel. equals, hashCode and display all walk the same three fields in
 * order.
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

/**
 * Extends JceStruct so the JCE streams can encode it, and implements Parcelable by nesting that
 * encoding in a single parcel byte array.
 */
public class TagGames extends JceStruct implements Cloneable, Parcelable {
    public String action = "taggames";
    public String tag_id = "tag_id";
    public String tag_name = "tag_name";

    /**
     * Field initializers have already run at this point, so setTagId and setTagName receive
     * "tag_id" and "tag_name" and store them unchanged.
     */
    public TagGames() {
        setAction("taggames");
        setTagId(tag_id);
        setTagName(tag_name);
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setTagId(String tagId) {
        this.tag_id = tagId;
    }

    public void setTagName(String tagName) {
        this.tag_name = tagName;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.action, "action");
        displayer.display(this.tag_id, "tag_id");
        displayer.display(this.tag_name, "tag_name");
    }

    /**
     * The check requires the exact same class, not instanceof, and compares all three fields under
     * JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && TagGames.class == o.getClass()) {
            TagGames games = (TagGames) o;
            return JceUtil.equals(this.action, games.action)
                    && JceUtil.equals(this.tag_id, games.tag_id)
                    && JceUtil.equals(this.tag_name, games.tag_name);
        }
        return false;
    }

    public int hashCode() {
        // With hashes a, b and c, the result is 29791 + 961a + 31b + c. For example, 0, 0 and 1
        // give 29792.
        return Arrays.hashCode(
                new int[] {
                    JceUtil.hashCode(this.action),
                    JceUtil.hashCode(this.tag_id),
                    JceUtil.hashCode(this.tag_name)
                });
    }

    /**
     * Each field is read from its own optional tag, and whatever is read replaces the current
     * value.
     */
    public void readFrom(JceInputStream stream) {
        this.setAction(stream.readString(0, false));
        this.setTagId(stream.readString(1, false));
        this.setTagName(stream.readString(2, false));
    }

    /**
     * Only non-null fields are emitted. A round trip therefore relies on readFrom's handling of
     * absent tags for any field that was null.
     */
    public void writeTo(JceOutputStream stream) {
        if (this.action != null) {
            stream.write(this.action, 0);
        }

        if (this.tag_id != null) {
            stream.write(this.tag_id, 1);
        }

        if (this.tag_name != null) {
            stream.write(this.tag_name, 2);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Parcelable.Creator<TagGames> CREATOR =
            new Creator<TagGames>() {
                public TagGames createFromParcel(Parcel parcel) {
                    byte[] bytes = parcel.createByteArray();
                    JceInputStream stream = new JceInputStream();
                    stream.warp(bytes);
                    // The instance starts with the constructor defaults, and readFrom then
                    // replaces all three fields from the stream.
                    TagGames games = new TagGames();
                    games.readFrom(stream);
                    return games;
                }

                public TagGames[] newArray(int size) {
                    return new TagGames[size];
                }
            };

    public int describeContents() {
        return 0;
    }
}
