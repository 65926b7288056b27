/*
 * Holds a search keyword and two int fields and converts them between Java objects, a tagged JCE
 * byte stream and an Android Parcel. writeTo emits the fields under tags 0, 1 and 2 in that order,
 * and readFrom reads the same tags back, so the numbering must stay in step between them. For the
 * Parcel, writeToParcel runs writeTo into a byte array and writes that array, and CREATOR reverses
 * this by decoding the array into a new instance with readFrom.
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

public class SearchHotWordInfo extends JceStruct implements Parcelable, Cloneable{
    public String keyword = "";
    public int is_new_hotword = 0;
    public int iRandom = 0;

    /**
     * Routes the initial values through the setters, so keyword starts empty and both ints start
     * at 0.
     */
    public SearchHotWordInfo() {
        setKeyword(this.keyword);
        setIs_new_hotword(this.is_new_hotword);
        setIRandom(this.iRandom);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setIs_new_hotword(int is_new_hotword) {
        this.is_new_hotword = is_new_hotword;
    }

    public void setIRandom(int iRandom) {
        this.iRandom = iRandom;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SearchHotWordInfo searchHotWordInfo = (SearchHotWordInfo) o;
        // All three fields take part, in the same order that hashCode uses, which keeps equal
        // objects hashing alike.
        return JceUtil.equals(this.keyword, searchHotWordInfo.keyword) && JceUtil.equals(this.is_new_hotword, searchHotWordInfo.is_new_hotword) && JceUtil.equals(this.iRandom, searchHotWordInfo.iRandom);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.keyword), JceUtil.hashCode(this.is_new_hotword), JceUtil.hashCode(this.iRandom)});
    }

    /**
     * The class implements Cloneable, so the catch branch is not reached, and the shallow copy
     * shares the immutable keyword String.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Only keyword can be null and is then skipped; the two int fields are primitives and are
        // therefore written on every call.
        if (this.keyword != null) {
            jceOutputStream.write(this.keyword, 0);
        }
        jceOutputStream.write(this.is_new_hotword, 1);
        jceOutputStream.write(this.iRandom, 2);
    }

    public void readFrom(JceInputStream jceInputStream) {
        setKeyword(jceInputStream.readString(0, false));
        // The current field value is passed to read along with tag 1; after construction that
        // value is 0.
        setIs_new_hotword(jceInputStream.read(this.is_new_hotword, 1, false));
        setIRandom(jceInputStream.read(this.iRandom, 2, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.keyword, "keyword");
        jceDisplayer.display(this.is_new_hotword, "is_new_hotword");
        jceDisplayer.display(this.iRandom, "iRandom");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // The serialized JCE bytes go into the parcel as one array, matching the single
        // createByteArray call in parseFromParcel.
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<SearchHotWordInfo> CREATOR = new Parcelable.Creator<SearchHotWordInfo>() {
        @Override
        public SearchHotWordInfo createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        @Override
        public SearchHotWordInfo[] newArray(int i) {
            return createArray(i);
        }

        public SearchHotWordInfo parseFromParcel(Parcel parcel) {
            // Consumes the one array that writeToParcel wrote and decodes it into a fresh
            // instance, so reads and writes must stay in the same order.
            byte[] vecByte = parcel.createByteArray();
            JceInputStream jIs = new JceInputStream();
            jIs.warp(vecByte);
            SearchHotWordInfo jceStruct = new SearchHotWordInfo();
            jceStruct.readFrom(jIs);

            return jceStruct;
        }

        public SearchHotWordInfo[] createArray(int i) {
            return new SearchHotWordInfo[i];
        }
    };
}
