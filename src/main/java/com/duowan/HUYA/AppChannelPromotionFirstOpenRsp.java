/*
 * Holds an eleven-field response and converts it to and from the tagged JCE binary format, where
 * tags 0 to 10 follow field order. writeTo skips null reference fields but always writes the int
 * at tag 0 and the long at tag 8. readFrom reads the same tags back in the same order, using two
 * lazily built static templates for the list and nested-struct tags. writeToParcel and CREATOR
 * wrap that byte format in an Android Parcel, and equals and hashCode cover all eleven fields in
 * one shared order.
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

@SuppressWarnings({"unused", "ConstantConditions"})
public class AppChannelPromotionFirstOpenRsp extends JceStruct implements Parcelable, Cloneable {
    // Prototype for the tag 2 list, shared by all instances and filled once in readFrom with a
    // single empty string so the reader has a String element to go by.
    static ArrayList<String> vRecHigtlightTemplate;
    // Prototype for the tag 3 nested struct, built on the first readFrom call and reused
    // afterwards.
    static SimpleStreamInfo tSimpleStreamInfoTemplate;

    public int iRecType = 0;

    public String sRecText = "";

    // Starts null, unlike the string fields, so a fresh response writes nothing for tag 2.
    public ArrayList<String> vRecHigtlight = null;

    public SimpleStreamInfo tSimpleStreamInfo = null;

    public String sLiveCover = "";

    public String sPresenterInfo = "";

    public String sButtonText = "";

    public String sButtonUrl = "";

    public long lUid = 0L;

    public String sName = "";

    public String sAvatarUrl = "";

    public void setIRecType(int iRecType) {
        this.iRecType = iRecType;
    }

    public void setSRecText(String sRecText) {
        this.sRecText = sRecText;
    }

    public void setVRecHigtlight(ArrayList<String> vRecHigtlight) {
        this.vRecHigtlight = vRecHigtlight;
    }

    public void setTSimpleStreamInfo(SimpleStreamInfo tSimpleStreamInfo) {
        this.tSimpleStreamInfo = tSimpleStreamInfo;
    }

    public void setSLiveCover(String sLiveCover) {
        this.sLiveCover = sLiveCover;
    }

    public void setSPresenterInfo(String sPresenterInfo) {
        this.sPresenterInfo = sPresenterInfo;
    }

    public void setSButtonText(String sButtonText) {
        this.sButtonText = sButtonText;
    }

    public void setSButtonUrl(String sButtonUrl) {
        this.sButtonUrl = sButtonUrl;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    // Each setter gets the field's initializer value, leaving iRecType and lUid at zero, the list
    // and stream info null, and every string empty.
    public AppChannelPromotionFirstOpenRsp() {
        setIRecType(this.iRecType);
        setSRecText(this.sRecText);
        setVRecHigtlight(this.vRecHigtlight);
        setTSimpleStreamInfo(this.tSimpleStreamInfo);
        setSLiveCover(this.sLiveCover);
        setSPresenterInfo(this.sPresenterInfo);
        setSButtonText(this.sButtonText);
        setSButtonUrl(this.sButtonUrl);
        setLUid(this.lUid);
        setSName(this.sName);
        setSAvatarUrl(this.sAvatarUrl);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj || getClass() != obj.getClass())
            return false;

        AppChannelPromotionFirstOpenRsp that = (AppChannelPromotionFirstOpenRsp) obj;
        return JceUtil.equals(this.iRecType, that.iRecType) &&
                JceUtil.equals(this.sRecText, that.sRecText) &&
                JceUtil.equals(this.vRecHigtlight, that.vRecHigtlight) &&
                JceUtil.equals(this.tSimpleStreamInfo, that.tSimpleStreamInfo) &&
                JceUtil.equals(this.sLiveCover, that.sLiveCover) &&
                JceUtil.equals(this.sPresenterInfo, that.sPresenterInfo) &&
                JceUtil.equals(this.sButtonText, that.sButtonText) &&
                JceUtil.equals(this.sButtonUrl, that.sButtonUrl) &&
                JceUtil.equals(this.lUid, that.lUid) &&
                JceUtil.equals(this.sName, that.sName) &&
                JceUtil.equals(this.sAvatarUrl, that.sAvatarUrl);
    }

    // Uses the same eleven fields in the same order as equals, so two responses that compare equal
    // also hash equal.
    @Override
    public int hashCode() {
        int[] arr = new int[]{
                JceUtil.hashCode(this.iRecType),
                JceUtil.hashCode(this.sRecText),
                JceUtil.hashCode(this.vRecHigtlight),
                JceUtil.hashCode(this.tSimpleStreamInfo),
                JceUtil.hashCode(this.sLiveCover),
                JceUtil.hashCode(this.sPresenterInfo),
                JceUtil.hashCode(this.sButtonText),
                JceUtil.hashCode(this.sButtonUrl),
                JceUtil.hashCode(this.lUid),
                JceUtil.hashCode(this.sName),
                JceUtil.hashCode(this.sAvatarUrl) };
        return Arrays.hashCode(arr);
    }

    // Returns the result of super.clone(); the catch branch only runs if that call throws, and o
    // then stays null.
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false; // will not reach here
        }

        return o;
    }
    @Override
    public void writeTo(JceOutputStream _os) {
            // iRecType is an int and cannot be null, so tag 0 is written every time. For example,
            // a fresh response still emits tag 0 with value 0 and tag 8 with 0L.
            _os.write(iRecType, 0);
            if (null != this.sRecText) {
                _os.write(sRecText, 1);
            }
            // Reference fields go out only when non-null. A response with sRecText null and
            // iRecType 3 writes tag 0 with 3 and then goes straight to tag 2.
            if (null != this.vRecHigtlight) {
                _os.write(vRecHigtlight, 2);
            }
            if (null != this.tSimpleStreamInfo) {
                _os.write(tSimpleStreamInfo, 3);
            }
            if (null != this.sLiveCover) {
                _os.write(sLiveCover, 4);
            }
            if (null != this.sPresenterInfo) {
                _os.write(sPresenterInfo, 5);
            }
            if (null != this.sButtonText) {
                _os.write(sButtonText, 6);
            }
            if (null != this.sButtonUrl) {
                _os.write(sButtonUrl, 7);
            }
            _os.write(lUid, 8);
            if (null != this.sName) {
                _os.write(sName, 9);
            }
            if (null != this.sAvatarUrl) {
                _os.write(sAvatarUrl, 10);
            }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current field value is passed as the default, and the result is cast back to int;
        // tag 8 uses the same pattern with long.
        setIRecType(_is.read(iRecType, 0, false));
        setSRecText(_is.readString(1, false));
        // Builds the list template only once. Its single empty string is there only to supply an
        // element type, and later reads reuse the same list.
        if (null == vRecHigtlightTemplate) {
            vRecHigtlightTemplate = new ArrayList<String>();
            vRecHigtlightTemplate.add("");
        }
        // The returned object is cast to ArrayList<String>, which matches the element the template
        // carries.
        setVRecHigtlight((ArrayList<String>)_is.read(vRecHigtlightTemplate, 2, false));
        if (null == tSimpleStreamInfoTemplate) {
            tSimpleStreamInfoTemplate = new SimpleStreamInfo();
        }
        // The nested stream info is decoded with the shared template as its type, and tag 3 is
        // read only after tags 0 to 2.
        setTSimpleStreamInfo((SimpleStreamInfo)_is.read(tSimpleStreamInfoTemplate, 3, false));
        setSLiveCover(_is.readString(4, false));
        setSPresenterInfo(_is.readString(5, false));
        setSButtonText(_is.readString(6, false));
        setSButtonUrl(_is.readString(7, false));
        // Tag 8 is read after the string tags 4 to 7, in the same order writeTo writes them, so
        // the reader moves forward through the buffer.
        setLUid(_is.read(lUid, 8, false));
        setSName(_is.readString(9, false));
        setSAvatarUrl(_is.readString(10, false));
    }
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds =new JceDisplayer(_os, _level);
        _ds.display(this.iRecType, "iRecType");
        _ds.display(this.sRecText, "sRecText");
        _ds.display(this.vRecHigtlight, "vRecHigtlight");
        _ds.display(this.tSimpleStreamInfo, "tSimpleStreamInfo");
        _ds.display(this.sLiveCover, "sLiveCover");
        _ds.display(this.sPresenterInfo, "sPresenterInfo");
        _ds.display(this.sButtonText, "sButtonText");
        _ds.display(this.sButtonUrl, "sButtonUrl");
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sName, "sName");
        _ds.display(this.sAvatarUrl, "sAvatarUrl");
    }

    // Returns 0 because the parcel only ever receives a byte array.
    @Override
    public int describeContents() {
        return 0;
    }

    // Encodes through writeTo into a fresh stream, then stores the result as one byte array, so
    // the parcel and network forms share one byte layout.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public static final Creator<AppChannelPromotionFirstOpenRsp> CREATOR = new Creator() {

        @Override
        public Object createFromParcel(Parcel source) {
            return parseFromParcel(source);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        // Reverses writeToParcel: it reads the byte array back, wraps it in a stream and fills a
        // new instance through readFrom, so fields that writeTo skipped come back as readFrom
        // assigns them for a missing tag.
        public AppChannelPromotionFirstOpenRsp parseFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            AppChannelPromotionFirstOpenRsp t = new AppChannelPromotionFirstOpenRsp();
            t.readFrom(is);
            return t;
        }

        // Only allocates an array of the given size; every slot starts null.
        public AppChannelPromotionFirstOpenRsp[] createArray(int size) {
            return new AppChannelPromotionFirstOpenRsp[size];
        }
    };
}
