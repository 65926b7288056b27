/*
 * Holds the nine string parameters of the livelist action, covering section, tag, game, label, tab
 * and title, and moves them through JCE and Android parcels. writeTo and readFrom map the fields
 * to tags 0 to 8 in the order the constructor sets them, not the order they are declared.
 * writeToParcel wraps the encoding in one byte array, and CREATOR decodes it through readFrom into
 * a fresh instance. equals, hashCode and display walk the fields in that same tag order.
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

public class LiveList extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<LiveList> CREATOR;
    /**
     * Except for action, every default is a string equal to the field's own name. readFrom
     * overwrites all nine.
     */
    public String action = "livelist";
    public String game_first = "game_first";
    public String game_id = "game_id";
    public String labelid = "labelid";
    public String section_id = "section_id";
    public String tag_id = "tag_id";
    public String tag_type = "tag_type";
    public String tabtype = "tabtype";
    public String title = "title";

    /**
     * Setters run in tag order, 0 through 8, and each keeps the initializer value because it is
     * passed the current field.
     */
    public LiveList() {
        setAction(this.action);
        setSection_id(this.section_id);
        setTag_id(this.tag_id);
        setTag_type(this.tag_type);
        setGame_first(this.game_first);
        setLabelid(this.labelid);
        setTabtype(this.tabtype);
        setGame_id(this.game_id);
        setTitle(this.title);
    }

    public void setAction(String str) {
        this.action = str;
    }

    public void setSection_id(String str) {
        this.section_id = str;
    }

    public void setTag_id(String str) {
        this.tag_id = str;
    }

    public void setTag_type(String str) {
        this.tag_type = str;
    }

    public void setGame_first(String str) {
        this.game_first = str;
    }

    public void setLabelid(String str) {
        this.labelid = str;
    }

    public void setTabtype(String str) {
        this.tabtype = str;
    }

    public void setGame_id(String str) {
        this.game_id = str;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an exact class match can be equal. A subclass instance always compares unequal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LiveList liveList = (LiveList) obj;
        // All nine fields must match through JceUtil.equals. The leading true has no effect on the
        // result.
        return ((((((((true && JceUtil.equals(this.action, liveList.action)) && JceUtil.equals(this.section_id, liveList.section_id)) && JceUtil.equals(this.tag_id, liveList.tag_id)) && JceUtil.equals(this.tag_type, liveList.tag_type)) && JceUtil.equals(this.game_first, liveList.game_first)) && JceUtil.equals(this.labelid, liveList.labelid)) && JceUtil.equals(this.tabtype, liveList.tabtype)) && JceUtil.equals(this.game_id, liveList.game_id)) && JceUtil.equals(this.title, liveList.title);
    }

    public int hashCode() {
        // Covers the same nine fields as equals, so objects that are equal always hash the same.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.section_id), JceUtil.hashCode(this.tag_id), JceUtil.hashCode(this.tag_type), JceUtil.hashCode(this.game_first), JceUtil.hashCode(this.labelid), JceUtil.hashCode(this.tabtype), JceUtil.hashCode(this.game_id), JceUtil.hashCode(this.title)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Tag numbers follow the constructor order: section_id is 1, tag_id 2, tag_type 3,
        // game_first 4, labelid 5, tabtype 6, game_id 7 and title 8. Renumbering breaks reading of
        // any bytes encoded with the old layout. Null fields are skipped, so with only action and
        // title set, the stream holds tags 0 and 8.
        if (this.action != null) {
            jceOutputStream.write(this.action, 0);
        }
        if (this.section_id != null) {
            jceOutputStream.write(this.section_id, 1);
        }
        if (this.tag_id != null) {
            jceOutputStream.write(this.tag_id, 2);
        }
        if (this.tag_type != null) {
            jceOutputStream.write(this.tag_type, 3);
        }
        if (this.game_first != null) {
            jceOutputStream.write(this.game_first, 4);
        }
        if (this.labelid != null) {
            jceOutputStream.write(this.labelid, 5);
        }
        if (this.tabtype != null) {
            jceOutputStream.write(this.tabtype, 6);
        }
        if (this.game_id != null) {
            jceOutputStream.write(this.game_id, 7);
        }
        if (this.title != null) {
            jceOutputStream.write(this.title, 8);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each read must use the same tag as writeTo. Every tag is optional, and each field takes
        // whatever readString returns.
        setAction(jceInputStream.readString(0, false));
        setSection_id(jceInputStream.readString(1, false));
        setTag_id(jceInputStream.readString(2, false));
        setTag_type(jceInputStream.readString(3, false));
        setGame_first(jceInputStream.readString(4, false));
        setLabelid(jceInputStream.readString(5, false));
        setTabtype(jceInputStream.readString(6, false));
        setGame_id(jceInputStream.readString(7, false));
        setTitle(jceInputStream.readString(8, false));
    }

    public void display(StringBuilder sb, int i) {
        // Appends each field under its name at the given indent level, in tag order.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.action, "action");
        jceDisplayer.display(this.section_id, "section_id");
        jceDisplayer.display(this.tag_id, "tag_id");
        jceDisplayer.display(this.tag_type, "tag_type");
        jceDisplayer.display(this.game_first, "game_first");
        jceDisplayer.display(this.labelid, "labelid");
        jceDisplayer.display(this.tabtype, "tabtype");
        jceDisplayer.display(this.game_id, "game_id");
        jceDisplayer.display(this.title, "title");
    }

    static {
        // Parcels hold only a byte array of the JCE encoding. parseParcel wraps it in an input
        // stream and fills a new LiveList, and newArray just allocates an empty array.
        CREATOR = new Creator<LiveList>() {
            public LiveList parseParcel(Parcel parcel) {
                byte[] createByteArray = parcel.createByteArray();
                JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(createByteArray);
                LiveList list = new LiveList();
                list.readFrom(jceInputStream);
                return list;
            }

            public LiveList createFromParcel(Parcel parcel) {
                return parseParcel(parcel);
            }

            public LiveList[] createArray(int i) {
                return new LiveList[i];
            }

            public LiveList[] newArray(int i) {
                return createArray(i);
            }
        };
    }

    /**
     * Returns 0 because the parcel carries only a byte array and no special objects.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and writes the bytes as one array. This is the array that
     * parseParcel's createByteArray reads back. The flags are ignored.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
