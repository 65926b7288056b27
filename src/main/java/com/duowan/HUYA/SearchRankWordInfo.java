/*
 * Describes one entry of a search ranking, under JCE tags 0 to 4: a keyword, an is_new_hotword
 * int, an iHotValue int, a logo URL and a description. Unlike the classes around it, it is not
 * Parcelable, so it only moves through JCE streams via writeTo and readFrom. equals and hashCode
 * use all five fields, and clone gives a shallow copy.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SearchRankWordInfo extends JceStruct implements Cloneable {
    /**
     * The fields keyword through sDes map, in declaration order, to tags 0 to 4.
     */
    public String keyword = "";
    public int is_new_hotword = 0;
    public int iHotValue = 0;
    public String sLogoURL = "";
    public String sDes = "";

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setIs_new_hotword(int is_new_hotword) {
        this.is_new_hotword = is_new_hotword;
    }

    public void setIHotValue(int iHotValue) {
        this.iHotValue = iHotValue;
    }

    public void setSLogoURL(String sLogoURL) {
        this.sLogoURL = sLogoURL;
    }

    public void setSDes(String sDes) {
        this.sDes = sDes;
    }

    /**
     * Re-applies each initializer via its setter, so a new entry has empty strings and zero ints.
     */
    public SearchRankWordInfo() {
        this.setKeyword(this.keyword);
        this.setIs_new_hotword(this.is_new_hotword);
        this.setIHotValue(this.iHotValue);
        this.setSLogoURL(this.sLogoURL);
        this.setSDes(this.sDes);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            SearchRankWordInfo other = (SearchRankWordInfo)o;
            // Checks the fields in tag order and returns false at the first mismatch.
            return !JceUtil.equals(this.keyword, other.keyword) ? false : (!JceUtil.equals(this.is_new_hotword, other.is_new_hotword) ? false : (!JceUtil.equals(this.iHotValue, other.iHotValue) ? false : (!JceUtil.equals(this.sLogoURL, other.sLogoURL) ? false : JceUtil.equals(this.sDes, other.sDes))));
        } else {
            return false;
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.keyword), JceUtil.hashCode(this.is_new_hotword), JceUtil.hashCode(this.iHotValue), JceUtil.hashCode(this.sLogoURL), JceUtil.hashCode(this.sDes)});
    }

    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            assert false;

            return copy;
        }
    }

    public void writeTo(JceOutputStream stream) {
        // Strings are written only when non-null, while both ints are always written. Tags 1 and 2
        // sit between the keyword and the two trailing strings.
        if (this.keyword != null) {
            stream.write(this.keyword, 0);
        }

        stream.write(this.is_new_hotword, 1);
        stream.write(this.iHotValue, 2);
        if (this.sLogoURL != null) {
            stream.write(this.sLogoURL, 3);
        }

        if (this.sDes != null) {
            stream.write(this.sDes, 4);
        }

    }

    public void readFrom(JceInputStream stream) {
        // Reads the same five tags as optional, passing the current int values as the defaults for
        // tags 1 and 2.
        this.setKeyword(stream.readString(0, false));
        this.setIs_new_hotword(stream.read(this.is_new_hotword, 1, false));
        this.setIHotValue(stream.read(this.iHotValue, 2, false));
        this.setSLogoURL(stream.readString(3, false));
        this.setSDes(stream.readString(4, false));
    }

    /**
     * Prints each field with its name through JceDisplayer at the given indent level, in tag
     * order.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.keyword, "keyword");
        displayer.display(this.is_new_hotword, "is_new_hotword");
        displayer.display(this.iHotValue, "iHotValue");
        displayer.display(this.sLogoURL, "sLogoURL");
        displayer.display(this.sDes, "sDes");
    }
}
