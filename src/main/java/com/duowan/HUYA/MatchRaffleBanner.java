/*
 * Holds six banner strings, one per client kind (PC, H5, Flash, Android, iOS and tablet, per the
 * field notes), each sent under its own JCE tag from 0 to 5. The struct moves between processes as
 * an Android Parcel by wrapping its JCE encoding in a byte array, so the same tag numbering
 * governs both the wire format and the parcel format. Equality, hashing and display all cover the
 * six strings in tag order. Cloning copies the object shallowly, which is enough here because Java
 * strings cannot be changed.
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
 * 抽奖banner
 */
public class MatchRaffleBanner extends JceStruct implements Parcelable, Cloneable {

    /**
     * PCBanner
     */
    public String sPcBanner;

    /**
     * H5Banner
     */
    public String sH5Banner;

    /**
     * FlashBanner
     */
    public String sFlashBanner;

    /**
     * 安卓banner
     */
    public String sAdrBanner;

    /**
     * IOSbanner
     */
    public String sIosBanner;

    /**
     * 平板banner
     */
    public String sPadBanner;

	/**
	 * Every banner starts as an empty string, so a new instance writes all six tags; only a field
	 * later set to null is dropped from the stream.
	 */
	public MatchRaffleBanner() {
        this.sPcBanner = "";
        this.sH5Banner = "";
        this.sFlashBanner = "";
        this.sAdrBanner = "";
        this.sIosBanner = "";
        this.sPadBanner = "";
        setPcBanner(this.sPcBanner);
        setH5Banner(this.sH5Banner);
        setFlashBanner(this.sFlashBanner);
        setAdrBanner(this.sAdrBanner);
        setIosBanner(this.sIosBanner);
        setPadBanner(this.sPadBanner);
	}

    public void setPcBanner(String sPcBanner) {
        this.sPcBanner = sPcBanner;
    }

    public void setH5Banner(String sH5Banner) {
        this.sH5Banner = sH5Banner;
    }

    public void setFlashBanner(String sFlashBanner) {
        this.sFlashBanner = sFlashBanner;
    }

    public void setAdrBanner(String sAdrBanner) {
        this.sAdrBanner = sAdrBanner;
    }

    public void setIosBanner(String sIosBanner) {
        this.sIosBanner = sIosBanner;
    }

    public void setPadBanner(String sPadBanner) {
        this.sPadBanner = sPadBanner;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass())
            return false;

        MatchRaffleBanner that = (MatchRaffleBanner) o;

        // All six strings must match; hashCode combines the same six, in the same order, through
        // Arrays.hashCode.
        return JceUtil.equals(this.sPcBanner, that.sPcBanner) &&
            JceUtil.equals(this.sH5Banner, that.sH5Banner) &&
            JceUtil.equals(this.sFlashBanner, that.sFlashBanner) &&
            JceUtil.equals(this.sAdrBanner, that.sAdrBanner) &&
            JceUtil.equals(this.sIosBanner, that.sIosBanner) &&
            JceUtil.equals(this.sPadBanner, that.sPadBanner);

    }

    @Override
    public int hashCode() {
        int[] data = new int[] {
            JceUtil.hashCode(sPcBanner),
            JceUtil.hashCode(sH5Banner),
            JceUtil.hashCode(sFlashBanner),
            JceUtil.hashCode(sAdrBanner),
            JceUtil.hashCode(sIosBanner),
            JceUtil.hashCode(sPadBanner),
        };

        return Arrays.hashCode(data);
    }

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
			assert false;
		}
		return o;
	}

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each null check skips that tag, so a reader sees the field as absent rather than empty.
        if (null != this.sPcBanner) {
            _os.write(this.sPcBanner, 0);
        }
        if (null != this.sH5Banner) {
            _os.write(this.sH5Banner, 1);
        }
        if (null != this.sFlashBanner) {
            _os.write(this.sFlashBanner, 2);
        }
        if (null != this.sAdrBanner) {
            _os.write(this.sAdrBanner, 3);
        }
        if (null != this.sIosBanner) {
            _os.write(this.sIosBanner, 4);
        }
        if (null != this.sPadBanner) {
            _os.write(this.sPadBanner, 5);
        }

    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The tags read here must stay equal to those written in writeTo. Each tag is read as not
        // required, which matches the writer's habit of omitting null fields.
        this.setPcBanner(_is.readString(0, false));
        this.setH5Banner(_is.readString(1, false));
        this.setFlashBanner(_is.readString(2, false));
        this.setAdrBanner(_is.readString(3, false));
        this.setIosBanner(_is.readString(4, false));
        this.setPadBanner(_is.readString(5, false));

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer displayer = new JceDisplayer(_os, _level);
        displayer.display(sPcBanner, "sPcBanner");
        displayer.display(sH5Banner, "sH5Banner");
        displayer.display(sFlashBanner, "sFlashBanner");
        displayer.display(sAdrBanner, "sAdrBanner");
        displayer.display(sIosBanner, "sIosBanner");
        displayer.display(sPadBanner, "sPadBanner");
    }


    @Override
    public int describeContents() {
        // No file descriptors are placed in the parcel, only a byte array.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Serializes through writeTo into a fresh JceOutputStream and stores the result as one
        // byte array; the flags are ignored.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        byte[] bytes = os.toByteArray();
        out.writeByteArray(bytes);
    }

    public static final Parcelable.Creator<MatchRaffleBanner> CREATOR = new Parcelable.Creator<MatchRaffleBanner>() {
        @Override
        public MatchRaffleBanner createFromParcel(Parcel in) {
            // Reverses writeToParcel: the byte array is wrapped in a JceInputStream and decoded by
            // readFrom into a new banner.
            byte[] bytes = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            MatchRaffleBanner result = new MatchRaffleBanner();
            result.readFrom(is);
            return result;
        }

        @Override
        public MatchRaffleBanner[] newArray(int size) {
            // Sizes the typed array that Parcelable needs when a caller reads an array of banners.
            return new MatchRaffleBanner[size];
        }
    };

}
