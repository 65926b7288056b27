/*
 * Carries the string parameters of the livechildlist action, with JCE encoding and Android
 * parceling built on that encoding. writeTo and readFrom map the four fields to JCE tags 0 to 3.
 * writeToParcel stores the encoded bytes as one byte array, and CREATOR reads that array back into
 * a fresh instance through readFrom, so the parcel format is exactly the tag layout. equals,
 * hashCode and display all visit the same four fields in tag order.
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

public class LiveChildList extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<LiveChildList> CREATOR;
    /**
     * Apart from action, each default is a string equal to the field's own name. readFrom
     * overwrites all four fields, so these defaults last only until an instance is filled from a
     * stream.
     */
    public String action = "livechildlist";
    public String gameid = "gameid";
    public String gamename = "gamename";
    public String livelisttype = "livelisttype";

    /**
     * Each setter gets the field's current value, so a new instance ends up with exactly the
     * initializer values.
     */
    public LiveChildList() {
        setAction(this.action);
        setGameid(this.gameid);
        setGamename(this.gamename);
        setLivelisttype(this.livelisttype);
    }

    public void setAction(String str) {
        this.action = str;
    }

    public void setGameid(String str) {
        this.gameid = str;
    }

    public void setGamename(String str) {
        this.gamename = str;
    }

    public void setLivelisttype(String str) {
        this.livelisttype = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals a LiveChildList.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LiveChildList liveChildList = (LiveChildList) obj;
        return (true && JceUtil.equals(this.action, liveChildList.action)) && JceUtil.equals(this.gameid, liveChildList.gameid) && JceUtil.equals(this.gamename, liveChildList.gamename) && JceUtil.equals(this.livelisttype, liveChildList.livelisttype);
    }

    public int hashCode() {
        // Hashes the same four fields that equals compares, in the same order, so equal objects
        // get equal codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.gameid), JceUtil.hashCode(this.gamename), JceUtil.hashCode(this.livelisttype)});
    }

    public Object clone() {
        try {
            // Object.clone copies the field references, and the strings are immutable, so changing
            // a field on the copy leaves the original unchanged.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Null fields are skipped, so only tags with values are written. For example, with
        // gamename null the stream holds tags 0, 1 and 3.
        if (this.action != null) {
            jceOutputStream.write(this.action, 0);
        }
        if (this.gameid != null) {
            jceOutputStream.write(this.gameid, 1);
        }
        if (this.gamename != null) {
            jceOutputStream.write(this.gamename, 2);
        }
        if (this.livelisttype != null) {
            jceOutputStream.write(this.livelisttype, 3);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Tag numbers must match writeTo. Each field is read as optional and is assigned whatever
        // readString returns, even when its tag is absent.
        setAction(jceInputStream.readString(0, false));
        setGameid(jceInputStream.readString(1, false));
        setGamename(jceInputStream.readString(2, false));
        setLivelisttype(jceInputStream.readString(3, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.action, "action");
        jceDisplayer.display(this.gameid, "gameid");
        jceDisplayer.display(this.gamename, "gamename");
        jceDisplayer.display(this.livelisttype, "livelisttype");
    }

    static {
        // The parcel payload is a single byte array holding the writeTo encoding. writeToParcel
        // writes it, and parseParcel decodes it into a new instance.
        CREATOR = new Creator<LiveChildList>() {
            public LiveChildList parseParcel(Parcel parcel) {
                byte[] createByteArray = parcel.createByteArray();
                JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(createByteArray);
                LiveChildList livechildlist = new LiveChildList();
                livechildlist.readFrom(jceInputStream);
                return livechildlist;
            }

            public LiveChildList createFromParcel(Parcel parcel) {
                return parseParcel(parcel);
            }

            public LiveChildList[] createArray(int i) {
                return new LiveChildList[i];
            }

            public LiveChildList[] newArray(int i) {
                return createArray(i);
            }
        };
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
