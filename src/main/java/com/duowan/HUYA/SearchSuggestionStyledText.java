/*
 * Holds one coloured fragment of a suggestion keyword, made of a text string and a colour string.
 * It converts the fragment to and from Jce tagged binary form and Android parcels. writeTo and
 * readFrom use tag 0 for the text and tag 1 for the colour. The Parcelable methods carry exactly
 * that encoding as one byte array. SearchSuggestion decodes its styled lists into instances of
 * this type through readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 联想词的变色文本
 */
public class SearchSuggestionStyledText extends JceStruct implements Parcelable,Cloneable{
    /**
     * Turns the byte array stored by writeToParcel back into an instance by passing it through
     * readFrom.
     */
    public static final Parcelable.Creator<SearchSuggestionStyledText> CREATOR = new Parcelable.Creator<SearchSuggestionStyledText>(){
        public SearchSuggestionStyledText createFromParcel(Parcel _parcel) {
            return readStyledText(_parcel);
        }
        public SearchSuggestionStyledText[] newArray(int length) {
            return newStyledTextArray(length);
        }

        public SearchSuggestionStyledText readStyledText(Parcel _parcel)
        {
             byte[] _data = _parcel.createByteArray();
             JceInputStream _is = new JceInputStream();
             _is.warp(_data);
             SearchSuggestionStyledText _tmpval = new SearchSuggestionStyledText();
             _tmpval.readFrom(_is);
             return _tmpval;
        }

        public SearchSuggestionStyledText[] newStyledTextArray(int length)
        {
            return new SearchSuggestionStyledText[length];
        }
    };
    /**
     * Flags are ignored; the whole struct travels as one Jce-encoded byte array.
     */
    @Override    
    public void writeToParcel(Parcel _parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _parcel.writeByteArray(_os.toByteArray());
    }
    @Override    
    public int describeContents() {
        return 0;
    }

    public String sText = "";//文本内容

    public String sColor = "";//颜色

    /**
     * Starts with empty text and an empty colour, so a fresh instance still writes both tags.
     */
    public SearchSuggestionStyledText() {
        this.setSText(sText);
        this.setSColor(sColor);
    }

    public void setSText( String sText ){
        this.sText = sText;
    }

    public void setSColor( String sColor ){
        this.sColor = sColor;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SearchSuggestionStyledText that = (SearchSuggestionStyledText) o;
        return (
            JceUtil.equals(sText, that.sText) && 
            JceUtil.equals(sColor, that.sColor));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(sText),
            JceUtil.hashCode(sColor)});
    }

    /**
     * A shallow copy is enough here because both fields are immutable strings; the catch is
     * unreachable because the class is Cloneable.
     */
    public Object clone() {
        try {
            return (SearchSuggestionStyledText)super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * A null field is left out of the stream rather than written as empty, so a reader sees that
     * tag as absent.
     */
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        if( sText != null ) {
            _os.write(sText, 0);
        }
        if( sColor != null ) {
            _os.write(sColor, 1);
        }
    }

    /**
     * Both tags are read as optional, so an encoding that lacks one still decodes without
     * throwing.
     */
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        this.setSText(_is.readString(0, false));
        this.setSColor(_is.readString(1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sText, "sText");
        _ds.display(sColor, "sColor");
    }

}
