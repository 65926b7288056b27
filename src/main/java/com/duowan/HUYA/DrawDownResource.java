/*
 * Carries one resource entry made of scalar fields plus three lists (game ids and two URL lists),
 * and moves it through a JCE stream and through Android Parcels. writeTo puts the scalars on tags
 * 0 to 6 and the lists on tags 11 to 13, and readFrom reads exactly those tags back, so any new
 * field needs a matching tag in both methods. Decoding the lists relies on lazily built static
 * templates. Parceling reuses the same JCE bytes rather than a separate layout.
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

public class DrawDownResource extends JceStruct implements Parcelable, Cloneable {
    /**
     * Type templates for tags 11, 12 and 13. Each is built on first use in readFrom with a single
     * placeholder element, then shared by every instance.
     */
    static ArrayList<Integer> defaultVGameIds;
    static ArrayList<String> defaultVExposureUrl;
    static ArrayList<String> defaultVClickUrl;
    /**
     * Decodes a parceled resource by wrapping the stored bytes in a JceInputStream and running
     * readFrom on a fresh instance.
     */
    public static final Creator<DrawDownResource> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return this.decodeFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return this.createArray(size);
        }

        public DrawDownResource decodeFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            DrawDownResource resource = new DrawDownResource();
            resource.readFrom(stream);
            return resource;
        }

        public DrawDownResource[] createArray(int size) {
            return new DrawDownResource[size];
        }
    };
    public int iId = 0;
    public String sTitle = "";
    public String sCoverUrl = "";
    public int iType = 0;
    public String sAdSlotCode = "";
    public String sAction = "";
    public int iPosType = 0;
    /**
     * The three lists start null rather than empty, so a new instance writes none of tags 11 to
     * 13.
     */
    public ArrayList<Integer> vGameIds = null;
    public ArrayList<String> vExposureUrl = null;
    public ArrayList<String> vClickUrl = null;

    /**
     * Runs every setter with the field's own initial value, which leaves the ints at 0, the
     * strings empty and the lists null.
     */
    public DrawDownResource() {
        this.setIId(this.iId);
        this.setSTitle(this.sTitle);
        this.setSCoverUrl(this.sCoverUrl);
        this.setIType(this.iType);
        this.setSAdSlotCode(this.sAdSlotCode);
        this.setSAction(this.sAction);
        this.setIPosType(this.iPosType);
        this.setVGameIds(this.vGameIds);
        this.setVExposureUrl(this.vExposureUrl);
        this.setVClickUrl(this.vClickUrl);
    }

    public void setIId(int iId) {
        this.iId = iId;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public void setSCoverUrl(String sCoverUrl) {
        this.sCoverUrl = sCoverUrl;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public void setSAdSlotCode(String sAdSlotCode) {
        this.sAdSlotCode = sAdSlotCode;
    }

    public void setSAction(String sAction) {
        this.sAction = sAction;
    }

    public void setIPosType(int iPosType) {
        this.iPosType = iPosType;
    }

    public void setVGameIds(ArrayList<Integer> vGameIds) {
        this.vGameIds = vGameIds;
    }

    public void setVExposureUrl(ArrayList<String> vExposureUrl) {
        this.vExposureUrl = vExposureUrl;
    }

    public void setVClickUrl(ArrayList<String> vClickUrl) {
        this.vClickUrl = vClickUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            DrawDownResource that = (DrawDownResource)other;
            // All ten fields must match. hashCode covers the same ten fields, so equal resources
            // always produce the same hash.
            return JceUtil.equals(this.iId, that.iId) && JceUtil.equals(this.sTitle, that.sTitle) && JceUtil.equals(this.sCoverUrl, that.sCoverUrl) && JceUtil.equals(this.iType, that.iType) && JceUtil.equals(this.sAdSlotCode, that.sAdSlotCode) && JceUtil.equals(this.sAction, that.sAction) && JceUtil.equals(this.iPosType, that.iPosType) && JceUtil.equals(this.vGameIds, that.vGameIds) && JceUtil.equals(this.vExposureUrl, that.vExposureUrl) && JceUtil.equals(this.vClickUrl, that.vClickUrl);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iId), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sCoverUrl), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.sAdSlotCode), JceUtil.hashCode(this.sAction), JceUtil.hashCode(this.iPosType), JceUtil.hashCode(this.vGameIds), JceUtil.hashCode(this.vExposureUrl), JceUtil.hashCode(this.vClickUrl)});
    }

    @Override
    public Object clone() {
        // If super.clone throws, the assert halts execution only when assertions are enabled;
        // otherwise the method returns null.
        Object copy = null;

        try {
            copy = super.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            assert false;

            return copy;
        }
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // Ints are always written, so iId, iType and iPosType are present even when 0. Every
        // string and list is skipped when null.
        stream.write(this.iId, 0);
        if (this.sTitle != null) {
            stream.write(this.sTitle, 1);
        }

        if (this.sCoverUrl != null) {
            stream.write(this.sCoverUrl, 2);
        }

        stream.write(this.iType, 3);
        if (this.sAdSlotCode != null) {
            stream.write(this.sAdSlotCode, 4);
        }

        if (this.sAction != null) {
            stream.write(this.sAction, 5);
        }

        stream.write(this.iPosType, 6);
        // Tags jump from 6 to 11. Nothing here writes tags 7 to 10, and readFrom reads none of
        // them either.
        if (this.vGameIds != null) {
            stream.write(this.vGameIds, 11);
        }

        if (this.vExposureUrl != null) {
            stream.write(this.vExposureUrl, 12);
        }

        if (this.vClickUrl != null) {
            stream.write(this.vClickUrl, 13);
        }

    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Each scalar read passes its current value as the fallback, so on a fresh instance a
        // missing int tag decodes as 0.
        this.setIId(stream.read(this.iId, 0, false));
        this.setSTitle(stream.readString(1, false));
        this.setSCoverUrl(stream.readString(2, false));
        this.setIType(stream.read(this.iType, 3, false));
        this.setSAdSlotCode(stream.readString(4, false));
        this.setSAction(stream.readString(5, false));
        this.setIPosType(stream.read(this.iPosType, 6, false));
        // The placeholder Integer 0 gives the stream an element to take the type from. The
        // template is filled only once, on the first call.
        if (defaultVGameIds == null) {
            defaultVGameIds = new ArrayList();
            Integer gameId = 0;
            defaultVGameIds.add(gameId);
        }

        this.setVGameIds((ArrayList)stream.read(defaultVGameIds, 11, false));
        // The string lists follow the same pattern: an empty-string element marks String as the
        // element type.
        if (defaultVExposureUrl == null) {
            defaultVExposureUrl = new ArrayList();
            String exposureUrl = "";
            defaultVExposureUrl.add(exposureUrl);
        }

        this.setVExposureUrl((ArrayList)stream.read(defaultVExposureUrl, 12, false));
        if (defaultVClickUrl == null) {
            defaultVClickUrl = new ArrayList();
            String clickUrl = "";
            defaultVClickUrl.add(clickUrl);
        }

        this.setVClickUrl((ArrayList)stream.read(defaultVClickUrl, 13, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        // Prints every field by name at the given indent level, in the same order as the tags.
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iId, "iId");
        displayer.display(this.sTitle, "sTitle");
        displayer.display(this.sCoverUrl, "sCoverUrl");
        displayer.display(this.iType, "iType");
        displayer.display(this.sAdSlotCode, "sAdSlotCode");
        displayer.display(this.sAction, "sAction");
        displayer.display(this.iPosType, "iPosType");
        displayer.display(this.vGameIds, "vGameIds");
        displayer.display(this.vExposureUrl, "vExposureUrl");
        displayer.display(this.vClickUrl, "vClickUrl");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The Parcel content is just the JCE byte array, so the Parcel form and the stream form
        // always match.
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
