/*
 * Encodes a "searchtab" action with a keyword and a label as a JCE struct, using tag 0 for action,
 * 1 for key_word and 2 for label. The same tag numbering links writeTo and readFrom. The
 * Parcelable methods serialize through writeTo into one byte array and rebuild an instance through
 * readFrom, so the parcel format follows the JCE layout. equals, hashCode, clone and display all
 * span the same three fields.
 */
package com.duowan.kiwi.springboard.api.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SearchTab extends JceStruct implements Parcelable, Cloneable {

    public String action = "searchtab";
    public String key_word = "key_word";
    public String label = "label";

    /**
     * The initializers above have already assigned the defaults, so these setter calls store those
     * same values again.
     */
    public SearchTab() {
        this.setAction(this.action);
        this.setKeyWord(this.key_word);
        this.setLabel(this.label);
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setKeyWord(String key_word) {
        this.key_word = key_word;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) return false;
        // An exact class check, so subclasses never compare equal to a SearchTab.
        if (this.getClass() != o.getClass()) return false;
        // The cast cannot fail, because the class check above has already passed.
        SearchTab other = (SearchTab) o;
        if (JceUtil.equals(this.action, other.action) == false) return false;
        if (JceUtil.equals(this.key_word, other.key_word) == false) return false;
        if (JceUtil.equals(this.label, other.label) == false) return false;
        return true;
    }

    public int hashCode() {
        // Hashes the fields equals compares, in the same order, keeping hashCode consistent with
        // equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.key_word), JceUtil.hashCode(this.label)});
    }

    /**
     * A shallow copy; all three fields are immutable Strings.
     */
    public Object clone() {
        Object copy = null;
        try {
            Object cloned = copy = super.clone();
            return cloned;
        }
        catch (CloneNotSupportedException e) {
            // not expected, the class is Cloneable
        }
        assert (false);
        return copy;
    }

    /**
     * Only non-null fields are emitted. For example, a null key_word leaves the stream with tags 0
     * and 2, and readFrom skips the missing tag 1.
     */
    @Override
    public void writeTo(JceOutputStream stream) {
        if (this.action != null) {
            stream.write(this.action, 0);
        }
        if (this.key_word != null) {
            stream.write(this.key_word, 1);
        }
        if (this.label != null) {
            stream.write(this.label, 2);
            return;
        }
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Reads tags 0 to 2 as optional, so an absent tag raises no error. The setter still stores
        // whatever readString returns, overwriting the default.
        this.setAction(stream.readString(0, false));
        this.setKeyWord(stream.readString(1, false));
        this.setLabel(stream.readString(2, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.action, "action");
        displayer.display(this.key_word, "key_word");
        displayer.display(this.label, "label");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        // The whole JCE encoding goes into the parcel as a single byte array; flags are not
        // consulted.
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Parcelable.Creator<SearchTab> CREATOR = new Parcelable.Creator<SearchTab>(){


        // Delegates to createArray, which allocates an array of n null slots.
        @Override
        public SearchTab[] newArray(int n) {
            return this.createArray(n);
        }

        public SearchTab[] createArray(int n) {
            return new SearchTab[n];
        }

        public SearchTab readFromParcel(Parcel parcel) {
            // Must match writeToParcel exactly: one byte array, decoded into a fresh SearchTab.
            byte[] arrby = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(arrby);
            SearchTab searchTab = new SearchTab();
            searchTab.readFrom(jceInputStream);
            return searchTab;
        }

        @Override
        public SearchTab createFromParcel(Parcel parcel) {
            return this.readFromParcel(parcel);
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

}
