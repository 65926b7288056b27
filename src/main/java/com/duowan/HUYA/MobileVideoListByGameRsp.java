/*
 * Holds a response made of a list of MVideoListItem entries, a list of FilterTag entries, two int
 * flags and an opaque context byte array, and converts it to and from the Jce tagged binary format
 * under tags 0 to 4. readFrom relies on shared static template values to tell the Jce reader which
 * types to decode. The Parcelable methods wrap the same encoding in one byte array, so an instance
 * can be passed between Android components.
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

public class MobileVideoListByGameRsp extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<MobileVideoListByGameRsp> CREATOR;
    /**
     * Templates created on first decode and shared by all instances; each list holds one default
     * element so the reader has an element type to decode into.
     */
    static byte[] cacheVContext;
    static ArrayList<MVideoListItem> cacheVItems;
    static ArrayList<FilterTag> cacheVTags;
    public int iHasMore;
    public int iReset;
    public ArrayList<MVideoListItem> vItems;
    public byte[] vContext;
    public ArrayList<FilterTag> vTags;

    /**
     * Both lists and vContext start null and writeTo skips them, so a fresh response encodes only
     * tags 2 and 3, each holding 0.
     */
    public MobileVideoListByGameRsp() {
        this.vItems = null;
        this.vTags = null;
        this.iHasMore = 0;
        this.iReset = 0;
        this.vContext = null;
        setVItems(this.vItems);
        setVTags(this.vTags);
        setIHasMore(this.iHasMore);
        setIReset(this.iReset);
        setVContext(this.vContext);
    }

    public void setVItems(ArrayList<MVideoListItem> arrayList) {
        this.vItems = arrayList;
    }

    public void setVTags(ArrayList<FilterTag> arrayList) {
        this.vTags = arrayList;
    }

    public void setIHasMore(int i) {
        this.iHasMore = i;
    }

    public void setIReset(int i) {
        this.iReset = i;
    }

    public void setVContext(byte[] bytes) {
        this.vContext = bytes;
    }

    /**
     * Every one of the five fields must match through JceUtil for two responses to be equal; keep
     * this in step with hashCode.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MobileVideoListByGameRsp mobileVideoListByGameRsp = (MobileVideoListByGameRsp) obj;
        if (!JceUtil.equals(this.vItems, mobileVideoListByGameRsp.vItems) || !JceUtil.equals(this.vTags, mobileVideoListByGameRsp.vTags) || !JceUtil.equals(this.iHasMore, mobileVideoListByGameRsp.iHasMore) || !JceUtil.equals(this.iReset, mobileVideoListByGameRsp.iReset) || !JceUtil.equals(this.vContext, mobileVideoListByGameRsp.vContext)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Uses the same field order as equals, so equal responses produce equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vItems), JceUtil.hashCode(this.vTags), JceUtil.hashCode(this.iHasMore), JceUtil.hashCode(this.iReset), JceUtil.hashCode(this.vContext)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Cloneable is implemented, so this branch is not expected to run; it yields null when
            // assertions are off.
            assert false;
            return null;
        }
    }

    /**
     * Tags 0, 1 and 4 are dropped when null, while iHasMore and iReset are always written, so a
     * reader always finds tags 2 and 3 from this writer.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.vItems != null) {
            jceOutputStream.write(this.vItems, 0);
        }
        if (this.vTags != null) {
            jceOutputStream.write(this.vTags, 1);
        }
        jceOutputStream.write(this.iHasMore, 2);
        jceOutputStream.write(this.iReset, 3);
        if (this.vContext != null) {
            jceOutputStream.write(this.vContext, 4);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The one-element list is built once and reused across all decodes.
        if (cacheVItems == null) {
            cacheVItems = new ArrayList<>();
            MVideoListItem item = new MVideoListItem();
            cacheVItems.add(item);
        }
        // The reader's result is cast to a raw ArrayList, so the compiler does not check its
        // element type; the template's element must keep matching the field's declared type.
        setVItems((ArrayList) jceInputStream.read(cacheVItems, 0, false));
        if (cacheVTags == null) {
            cacheVTags = new ArrayList<>();
            FilterTag tag = new FilterTag();
            cacheVTags.add(tag);
        }
        setVTags((ArrayList) jceInputStream.read(cacheVTags, 1, false));
        // Current values act as the fallbacks for these tags; for an instance made by the Creator
        // both are 0.
        setIHasMore(jceInputStream.read(this.iHasMore, 2, false));
        setIReset(jceInputStream.read(this.iReset, 3, false));
        // Same one-byte template shape as the request uses, but held in this class's own static
        // field.
        if (cacheVContext == null) {
            cacheVContext = new byte[1];
            cacheVContext[0] = (byte) 0;
        }
        setVContext(jceInputStream.read(cacheVContext, 4, false));
    }

    /**
     * Writes each field with its name into the builder at indent level i.
     */
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.vItems, "vItems");
        jceDisplayer.display(this.vTags, "vTags");
        jceDisplayer.display(this.iHasMore, "iHasMore");
        jceDisplayer.display(this.iReset, "iReset");
        jceDisplayer.display(this.vContext, "vContext");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is unused; the whole Jce encoding goes into the parcel as one byte array
     * for readFromParcel to decode.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    static {
        CREATOR = new Creator<MobileVideoListByGameRsp>() {
            public MobileVideoListByGameRsp[] createArray(int i) {
                return new MobileVideoListByGameRsp[i];
            }

            // Reverses writeToParcel: reads the byte array, wraps it in a Jce reader and decodes
            // it into a new instance.
            public MobileVideoListByGameRsp readFromParcel(Parcel parcel) {
                byte[] bytes = parcel.createByteArray();
                JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(bytes);
                MobileVideoListByGameRsp mobileVideoListByGameRsp = new MobileVideoListByGameRsp();
                mobileVideoListByGameRsp.readFrom(jceInputStream);
                return mobileVideoListByGameRsp;
            }

            // The Parcelable.Creator methods only delegate to readFromParcel and createArray.
            public MobileVideoListByGameRsp createFromParcel(Parcel parcel) {
                return readFromParcel(parcel);
            }

            public MobileVideoListByGameRsp[] newArray(int i) {
                return createArray(i);
            }
        };
    }
}
