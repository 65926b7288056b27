/*
 * Models one search suggestion: a keyword, a type number and an optional list of styled text
 * pieces. It converts the suggestion to and from Jce tagged binary form and Android parcels.
 * writeTo and readFrom map the three fields to tags 0, 1 and 2. The Parcelable methods carry
 * exactly that encoding as one byte array, so a parcel round trip is a Jce round trip. Decoding
 * the styled list relies on a static prototype list that every instance shares.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 联想Tips
 */
public class SearchSuggestion extends JceStruct implements Parcelable,Cloneable{
    /**
     * Reverses writeToParcel by taking the single byte array, wrapping it in a Jce input stream
     * and filling a fresh instance through readFrom.
     */
    public static final Parcelable.Creator<SearchSuggestion> CREATOR = new Parcelable.Creator<SearchSuggestion>(){
        public SearchSuggestion createFromParcel(Parcel _parcel) {
            return readSuggestion(_parcel);
        }
        public SearchSuggestion[] newArray(int length) {
            return newSuggestionArray(length);
        }

        public SearchSuggestion readSuggestion(Parcel _parcel)
        {
             byte[] _data = _parcel.createByteArray();
             JceInputStream _is = new JceInputStream();
             _is.warp(_data);
             SearchSuggestion _tmpval = new SearchSuggestion();
             _tmpval.readFrom(_is);
             return _tmpval;
        }

        public SearchSuggestion[] newSuggestionArray(int length)
        {
            return new SearchSuggestion[length];
        }
    };
    /**
     * Flags are ignored; all fields are encoded with writeTo and stored as one length-prefixed
     * byte array, which readSuggestion expects back.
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

    public String sKeyword = "";//联想词

    public int iType = 0;//联想词类型

    /**
     * Starts null rather than empty, so a default instance writes no tag 2 at all.
     */
    public ArrayList<SearchSuggestionStyledText> vStyledKeyword = null;//带样式的联想词

    public SearchSuggestion() {
        this.setSKeyword(sKeyword);
        this.setIType(iType);
        this.setVStyledKeyword(vStyledKeyword);
    }

    public void setSKeyword( String sKeyword ){
        this.sKeyword = sKeyword;
    }

    public void setIType( int iType ){
        this.iType = iType;
    }

    public void setVStyledKeyword( ArrayList<SearchSuggestionStyledText> vStyledKeyword ){
        this.vStyledKeyword = vStyledKeyword;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SearchSuggestion that = (SearchSuggestion) o;
        return (
            JceUtil.equals(sKeyword, that.sKeyword) && 
            JceUtil.equals(iType, that.iType) && 
            JceUtil.equals(vStyledKeyword, that.vStyledKeyword));
    }

    /**
     * Combines the per-field hashes in the same field order that equals compares, so equal
     * instances hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(sKeyword),
            JceUtil.hashCode(iType),
            JceUtil.hashCode(vStyledKeyword)});
    }

    /**
     * Object.clone copies shallowly, so the clone shares the same vStyledKeyword list with the
     * original; the catch cannot run because the class is Cloneable.
     */
    public Object clone() {
        try {
            return (SearchSuggestion)super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * Tags 0 to 2 identify the fields on the wire and must agree with readFrom. iType is always
     * written, even when 0, while a null keyword or list is skipped.
     */
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        if( sKeyword != null ) {
            _os.write(sKeyword, 0);
        }
        _os.write(iType, 1);
        if( vStyledKeyword != null ) {
            _os.write(vStyledKeyword, 2);
        }
    }
    /**
     * Prototype list holding one empty SearchSuggestionStyledText, built on the first readFrom and
     * reused by all instances; its element tells the Jce reader which type to decode for tag 2.
     */
    static ArrayList<SearchSuggestionStyledText> styledTextDefaults;
    /**
     * Every tag is read as optional; for tag 1 the current iType is passed as the value returned
     * when the tag is absent.
     */
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        this.setSKeyword(_is.readString(0, false));
        this.setIType(_is.read(iType, 1, false));
        if (null == styledTextDefaults) {
            styledTextDefaults = new ArrayList<SearchSuggestionStyledText>();
            SearchSuggestionStyledText tmp0 = new SearchSuggestionStyledText();
            styledTextDefaults.add(tmp0);
        }
        this.setVStyledKeyword( (ArrayList<SearchSuggestionStyledText>) _is.read(styledTextDefaults, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sKeyword, "sKeyword");
        _ds.display(iType, "iType");
        _ds.display(vStyledKeyword, "vStyledKeyword");
    }

}
