/*
 * Describes a search routing target with three strings: action, keyword and placeholder. They are
 * JCE-encoded at tags 0, 1 and 3, and the JCE bytes are carried inside an Android Parcel.
 * writeToParcel goes through writeTo, and CREATOR goes through readFrom on a default instance, so
 * both methods must keep the same tag for each field. equals, hashCode and display cover all three
 * fields in the same order.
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

public class Search extends JceStruct implements Cloneable, Parcelable {
    public String action = "fig_search";
    public String keyword = "keyword";
    public String placeholder = "placeholder";

    /**
     * Field initializers run before the constructor body. As a result, setKeyword and
     * setPlaceholder receive the literals "keyword" and "placeholder" and assign them back
     * unchanged.
     */
    public Search() {
        setAction("fig_search");
        setKeyword(keyword);
        setPlaceholder(placeholder);
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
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
        displayer.display(this.keyword, "keyword");
        displayer.display(this.placeholder, "placeholder");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && Search.class == o.getClass()) {
            Search search = (Search) o;
            return JceUtil.equals(this.action, search.action)
                    && JceUtil.equals(this.keyword, search.keyword)
                    && JceUtil.equals(this.placeholder, search.placeholder);
        }
        return false;
    }

    public int hashCode() {
        // The hash folds three values as 29791 + 961a + 31b + c. For example, hashes a=1, b=2 and
        // c=3 give 30817.
        return Arrays.hashCode(
                new int[] {
                    JceUtil.hashCode(this.action),
                    JceUtil.hashCode(this.keyword),
                    JceUtil.hashCode(this.placeholder)
                });
    }

    /**
     * The tags are 0, 1 and 3; tag 2 is not used by this struct. Each tag is read as optional, and
     * the value returned replaces the current field, including when that tag is absent.
     */
    public void readFrom(JceInputStream stream) {
        this.setAction(stream.readString(0, false));
        this.setKeyword(stream.readString(1, false));
        this.setPlaceholder(stream.readString(3, false));
    }

    /**
     * Each field is written independently, so a null keyword omits tag 1 while still writing tags
     * 0 and 3 if they are set.
     */
    public void writeTo(JceOutputStream stream) {
        if (this.action != null) {
            stream.write(this.action, 0);
        }

        if (this.keyword != null) {
            stream.write(this.keyword, 1);
        }

        if (this.placeholder != null) {
            stream.write(this.placeholder, 3);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Parcelable.Creator<Search> CREATOR =
            new Creator<Search>() {
                public Search createFromParcel(Parcel parcel) {
                    byte[] bytes = parcel.createByteArray();
                    JceInputStream stream = new JceInputStream();
                    stream.warp(bytes);
                    // The new instance starts with all three defaults, and readFrom then
                    // overwrites each of them from the decoded bytes.
                    Search search = new Search();
                    search.readFrom(stream);
                    return search;
                }

                public Search[] newArray(int size) {
                    return new Search[size];
                }
            };

    public int describeContents() {
        return 0;
    }
}
