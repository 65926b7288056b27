/*
 * Holds four strings and an optional MatchRaffleBanner, and converts them to and from Jce tagged
 * binary form (tags 0 to 4) and Android Parcels. Parcels carry the Jce bytes: writeToParcel calls
 * writeTo and writes the result as one byte array, and CREATOR wraps that array in a
 * JceInputStream and calls readFrom on a new instance. Because both paths go through the same
 * tags, writeTo and readFrom must change together. equals, hashCode and display walk the same five
 * fields in the same order.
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
 * 赛事抽奖结果通知。
 */
public class MatchRaffleResultNotice extends JceStruct implements Parcelable, Cloneable{

    /**
     * Field initializers run before this body, so each setter reassigns the declared default: four
     * empty strings and a null banner.
     */
    public MatchRaffleResultNotice() {
        this.setSPrizeName(sPrizeName);
        this.setSUrl(sUrl);
        this.setSShowDoc(sShowDoc);
        this.setSIcon(sIcon);
        this.setTBanner(tBanner);
    }

    public String sPrizeName = "";
    public void setSPrizeName(String sPrizeName) {
        this.sPrizeName = sPrizeName;
    }

    public String sUrl = "";
    public void setSUrl(String sUrl) {
        this.sUrl = sUrl;
    }

    public String sShowDoc = "";
    public void setSShowDoc(String sShowDoc) {
        this.sShowDoc = sShowDoc;
    }

    public String sIcon = "";
    public void setSIcon(String sIcon) {
        this.sIcon = sIcon;
    }

    public MatchRaffleBanner tBanner = null;
    public void setTBanner(MatchRaffleBanner tBanner) {
        this.tBanner = tBanner;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals an instance of this class.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        MatchRaffleResultNotice other = (MatchRaffleResultNotice) obj;
        return (
            (JceUtil.equals(this.sPrizeName, other.sPrizeName)) && 
            (JceUtil.equals(this.sUrl, other.sUrl)) && 
            (JceUtil.equals(this.sShowDoc, other.sShowDoc)) && 
            (JceUtil.equals(this.sIcon, other.sIcon)) && 
            (JceUtil.equals(this.tBanner, other.tBanner))
        );
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode starts at 1 and multiplies by 31 before adding each field hash, so field
        // order changes the result. It uses the same fields as equals, so equal objects get equal
        // hashes.
        int[] value = { 
            JceUtil.hashCode(this.sPrizeName),
            JceUtil.hashCode(this.sUrl),
            JceUtil.hashCode(this.sShowDoc),
            JceUtil.hashCode(this.sIcon),
            JceUtil.hashCode(this.tBanner)
        };
        return Arrays.hashCode(value);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Delegates to super.clone(). If that throws, the assert trips only when assertions
            // are enabled; otherwise null is returned.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // Null references are skipped, so their tags are absent from the output. For example, a
        // notice whose tBanner is null writes tags 0 to 3 only, while the strings, empty by
        // default, are still written.
        if (this.sPrizeName != null) {
            os.write(this.sPrizeName, 0);
        }

        if (this.sUrl != null) {
            os.write(this.sUrl, 1);
        }

        if (this.sShowDoc != null) {
            os.write(this.sShowDoc, 2);
        }

        if (this.sIcon != null) {
            os.write(this.sIcon, 3);
        }

        if (this.tBanner != null) {
            os.write(this.tBanner, 4);
        }

    }

    /**
     * Static and shared by every instance. It is created on the first readFrom and handed to the
     * stream when tag 4 is read.
     */
    static MatchRaffleBanner bannerCache;

    @Override
    public void readFrom(JceInputStream is) {
        // Each read passes false as its third argument, and its returned value replaces the field.
        // The tags must match those used in writeTo.
        this.setSPrizeName(is.readString(0, false));
        this.setSUrl(is.readString(1, false));
        this.setSShowDoc(is.readString(2, false));
        this.setSIcon(is.readString(3, false));

        if (null == bannerCache) {
            bannerCache = new MatchRaffleBanner();
        }
        // The value the stream returns for tag 4, cast to MatchRaffleBanner, becomes tBanner.
        this.setTBanner((MatchRaffleBanner) is.read(bannerCache, 4, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Appends each field under its name to sb at the given level, in declaration order.
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.sPrizeName, "sPrizeName");
        _os.display(this.sUrl, "sUrl");
        _os.display(this.sShowDoc, "sShowDoc");
        _os.display(this.sIcon, "sIcon");
        _os.display(this.tBanner, "tBanner");
    }

    public static final Parcelable.Creator<MatchRaffleResultNotice> CREATOR = new Parcelable.Creator<MatchRaffleResultNotice>() {
        @Override public MatchRaffleResultNotice createFromParcel(Parcel source) {return decodeFromParcel(source);}
        @Override  public MatchRaffleResultNotice[] newArray(int size) {return createArray(size);}

        public MatchRaffleResultNotice decodeFromParcel(Parcel parcel) {
            byte[] bytes = null;
            // Reads back the single byte array that writeToParcel wrote, then decodes it through
            // readFrom into a fresh instance.
            bytes = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            MatchRaffleResultNotice jceStruct = new MatchRaffleResultNotice();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public MatchRaffleResultNotice[] createArray(int size) {
            return new MatchRaffleResultNotice[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo into a new stream and writes the bytes as one array, so the
        // Parcel form is exactly the Jce form. flags is ignored.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
