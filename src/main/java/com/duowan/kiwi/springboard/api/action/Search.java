/*
 * Represents a search action with a keyword and a label in the JCE tagged binary format: action at
 * tag 0, key_word at tag 1 and label at tag 2. writeTo and readFrom must keep those tags in step.
 * On the Parcelable side, writeToParcel stores the JCE bytes as one byte array and CREATOR
 * rebuilds a new instance from them. equals, hashCode, clone and display each cover the same three
 * fields.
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

public class Search extends JceStruct implements Parcelable, Cloneable {
    /**
     * Field initializers run before this body even though the fields are declared below it, so the
     * setters receive "search", "key_word" and "label".
     */
    public Search() {
        this.setAction(this.action);
        this.setKeyWord(this.key_word);
        this.setLabel(this.label);
    }

    public String action = "search";
    public String key_word = "key_word";
    public String label = "label";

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
        // The runtime class must be identical; being an instance of Search is not enough.
        if (this.getClass() != o.getClass()) return false;
        Search other = (Search) o;
        if (JceUtil.equals(this.action, other.action) == false) return false;
        if (JceUtil.equals(this.key_word, other.key_word) == false) return false;
        if (JceUtil.equals(this.label, other.label) == false) return false;
        return true;
    }

    public int hashCode() {
        // Uses the same three fields as equals, in the same order, so equal searches share a hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.key_word), JceUtil.hashCode(this.label)});
    }

    /**
     * A shallow copy of three immutable Strings, so the two objects stay independent.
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
     * Null fields are omitted. For example, key_word "abc" with a null label yields tags 0 and 1
     * only, and a reader then finds no tag 2.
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
        }
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Tags are optional here, so a stream missing any of them is accepted. Every setter still
        // runs, so absent tags replace the defaults instead of keeping them.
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
        // The parcel holds nothing but this byte array; flags play no part.
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Parcelable.Creator<Search> CREATOR = new Parcelable.Creator<Search>(){

        public Search[] createArray(int n) {
            return new Search[n];
        }

        public Search readFromParcel(Parcel parcel) {
            // The counterpart of writeToParcel: takes the byte array and decodes it into a new
            // Search.
            byte[] arrby = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(arrby);
            Search search = new Search();
            search.readFrom(jceInputStream);
            return search;
        }

        @Override
        public Search createFromParcel(Parcel parcel) {
            return this.readFromParcel(parcel);
        }

        @Override
        public Search[] newArray(int n) {
            return this.createArray(n);
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
