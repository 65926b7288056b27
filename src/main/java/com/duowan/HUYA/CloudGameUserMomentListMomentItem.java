/*
 * Holds one moment-list entry as a JCE struct of thirteen fields, tagged 0 through 12, and moves
 * it between the JCE wire format and Android parcels. writeTo emits the fields in tag order and
 * readFrom reads them back by the same tags, so both must change together when a field is added or
 * renumbered. writeToParcel stores the encoded JCE bytes as one parcel byte array, and CREATOR
 * decodes that array into a fresh instance through readFrom. equals and hashCode cover the same
 * thirteen fields, and display prints them in tag order.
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

public class CloudGameUserMomentListMomentItem extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<CloudGameUserMomentListMomentItem> CREATOR;
    /**
     * Shared template for decoding tag 3, built on the first readFrom call with one empty
     * CloudGameMomentListContent element so the stream reader has an element type to decode into;
     * it is static, so every instance uses the same list.
     */
    public static ArrayList<CloudGameMomentListContent> defaultMomentContent = null;
    public String sMobilePic = "";
    public String sCommentPostAvatar = "";
    public String sGameId = "";
    public String sGameName = "";
    public String sMomentId = "";
    public String sMomentPostAvatar = "";
    public String sMomentPostNickName = "";
    public int iCommentCount = 0;
    public int iLikeCount = 0;
    public int iLikeStatus = 0;
    public long lUpdateTimestamp = 0;
    public long lMomentPostUid = 0;
    /**
     * Starts null, and writeTo omits tag 3 entirely while it stays null.
     */
    public ArrayList<CloudGameMomentListContent> vMomentContent = null;

    /**
     * Each setter gets the field's own initializer value, so a new instance holds empty strings,
     * zero numbers and a null content list.
     */
    public CloudGameUserMomentListMomentItem() {
        this.setLMomentPostUid(this.lMomentPostUid);
        this.setSMomentPostNickName(this.sMomentPostNickName);
        this.setSMomentPostAvatar(this.sMomentPostAvatar);
        this.setVMomentContent(this.vMomentContent);
        this.setSGameName(this.sGameName);
        this.setSGameId(this.sGameId);
        this.setSCommentPostAvatar(this.sCommentPostAvatar);
        this.setSMomentId(this.sMomentId);
        this.setLUpdateTimestamp(this.lUpdateTimestamp);
        this.setILikeCount(this.iLikeCount);
        this.setICommentCount(this.iCommentCount);
        this.setILikeStatus(this.iLikeStatus);
        this.setSMobilePic(this.sMobilePic);
    }

    public void setSMomentPostNickName(String value) {
        this.sMomentPostNickName = value;
    }

    public void setSMomentPostAvatar(String value) {
        this.sMomentPostAvatar = value;
    }

    public void setVMomentContent(ArrayList<CloudGameMomentListContent> value) {
        this.vMomentContent = value;
    }

    public void setSGameName(String value) {
        this.sGameName = value;
    }

    public void setSGameId(String value) {
        this.sGameId = value;
    }

    public void setSCommentPostAvatar(String value) {
        this.sCommentPostAvatar = value;
    }

    public void setSMomentId(String value) {
        this.sMomentId = value;
    }

    public void setLUpdateTimestamp(long value) {
        this.lUpdateTimestamp = value;
    }

    public void setILikeCount(int value) {
        this.iLikeCount = value;
    }

    public void setICommentCount(int value) {
        this.iCommentCount = value;
    }

    public void setILikeStatus(int value) {
        this.iLikeStatus = value;
    }

    public void setSMobilePic(String value) {
        this.sMobilePic = value;
    }

    /**
     * Returns null instead of throwing if the superclass chain reports CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void setLMomentPostUid(long value) {
        this.lMomentPostUid = value;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer display = new JceDisplayer(sb, level);
        display.display(this.lMomentPostUid, "lMomentPostUid");
        display.display(this.sMomentPostNickName, "sMomentPostNickName");
        display.display(this.sMomentPostAvatar, "sMomentPostAvatar");
        display.display(this.vMomentContent, "vMomentContent");
        display.display(this.sGameName, "sGameName");
        display.display(this.sGameId, "sGameId");
        display.display(this.sCommentPostAvatar, "sCommentPostAvatar");
        display.display(this.sMomentId, "sMomentId");
        display.display(this.lUpdateTimestamp, "lUpdateTimestamp");
        display.display(this.iLikeCount, "iLikeCount");
        display.display(this.iCommentCount, "iCommentCount");
        display.display(this.iLikeStatus, "iLikeStatus");
        display.display(this.sMobilePic, "sMobilePic");
    }

    /**
     * Requires the exact same class, so an instance of a subclass never equals an instance of this
     * class even with identical fields.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (CloudGameUserMomentListMomentItem.class != o.getClass()) {
            return false;
        } else {
            CloudGameUserMomentListMomentItem t = (CloudGameUserMomentListMomentItem)o;
            return JceUtil.equals(this.lMomentPostUid, t.lMomentPostUid) && JceUtil.equals(this.sMomentPostNickName, t.sMomentPostNickName) && JceUtil.equals(this.sMomentPostAvatar, t.sMomentPostAvatar) && JceUtil.equals(this.vMomentContent, t.vMomentContent) && JceUtil.equals(this.sGameName, t.sGameName) && JceUtil.equals(this.sGameId, t.sGameId) && JceUtil.equals(this.sCommentPostAvatar, t.sCommentPostAvatar) && JceUtil.equals(this.sMomentId, t.sMomentId) && JceUtil.equals(this.lUpdateTimestamp, t.lUpdateTimestamp) && JceUtil.equals(this.iLikeCount, t.iLikeCount) && JceUtil.equals(this.iCommentCount, t.iCommentCount) && JceUtil.equals(this.iLikeStatus, t.iLikeStatus) && JceUtil.equals(this.sMobilePic, t.sMobilePic);
        }
    }

    /**
     * Hashes the same thirteen fields that equals compares, in the same order, so equal items give
     * equal hash codes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lMomentPostUid), JceUtil.hashCode(this.sMomentPostNickName), JceUtil.hashCode(this.sMomentPostAvatar), JceUtil.hashCode(this.vMomentContent), JceUtil.hashCode(this.sGameName), JceUtil.hashCode(this.sGameId), JceUtil.hashCode(this.sCommentPostAvatar), JceUtil.hashCode(this.sMomentId), JceUtil.hashCode(this.lUpdateTimestamp), JceUtil.hashCode(this.iLikeCount), JceUtil.hashCode(this.iCommentCount), JceUtil.hashCode(this.iLikeStatus), JceUtil.hashCode(this.sMobilePic)});
    }

    /**
     * Every tag is read as optional; numeric reads pass the current field value as the fallback,
     * so on a fresh instance a missing tag 9 leaves iLikeCount at 0.
     */
    public void readFrom(JceInputStream _is) {
        this.setLMomentPostUid(_is.read(this.lMomentPostUid, 0, false));
        this.setSMomentPostNickName(_is.readString(1, false));
        this.setSMomentPostAvatar(_is.readString(2, false));
        // Lazy setup of the shared template, done once and then reused by later reads of any
        // instance.
        if (defaultMomentContent == null) {
            defaultMomentContent = new ArrayList();
            CloudGameMomentListContent init_defaultMomentContent = new CloudGameMomentListContent();
            defaultMomentContent.add(init_defaultMomentContent);
        }

        // The raw cast to ArrayList is unchecked; the element type comes from the template's
        // single element.
        this.setVMomentContent((ArrayList)_is.read(defaultMomentContent, 3, false));
        this.setSGameName(_is.readString(4, false));
        this.setSGameId(_is.readString(5, false));
        this.setSCommentPostAvatar(_is.readString(6, false));
        this.setSMomentId(_is.readString(7, false));
        this.setLUpdateTimestamp(_is.read(this.lUpdateTimestamp, 8, false));
        this.setILikeCount(_is.read(this.iLikeCount, 9, false));
        this.setICommentCount(_is.read(this.iCommentCount, 10, false));
        this.setILikeStatus(_is.read(this.iLikeStatus, 11, false));
        this.setSMobilePic(_is.readString(12, false));
    }

    /**
     * Reference fields are written only when non-null, while the long and int fields are always
     * written, so an item with a null sGameName carries no tag 4 at all.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lMomentPostUid, 0);
        if (null != this.sMomentPostNickName) {
            _os.write(this.sMomentPostNickName, 1);
        }

        if (null != this.sMomentPostAvatar) {
            _os.write(this.sMomentPostAvatar, 2);
        }

        if (null != this.vMomentContent) {
            _os.write(this.vMomentContent, 3);
        }

        if (null != this.sGameName) {
            _os.write(this.sGameName, 4);
        }

        if (null != this.sGameId) {
            _os.write(this.sGameId, 5);
        }

        if (null != this.sCommentPostAvatar) {
            _os.write(this.sCommentPostAvatar, 6);
        }

        if (null != this.sMomentId) {
            _os.write(this.sMomentId, 7);
        }

        // Tags 8 to 11 are primitives and need no null check.
        _os.write(this.lUpdateTimestamp, 8);
        _os.write(this.iLikeCount, 9);
        _os.write(this.iCommentCount, 10);
        _os.write(this.iLikeStatus, 11);
        if (null != this.sMobilePic) {
            _os.write(this.sMobilePic, 12);
        }

    }

    /**
     * The flags argument is ignored; the whole struct travels as one length-prefixed byte array,
     * the form that createByteArray reads back.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    static {
        // Parcel decoding mirrors writeToParcel: read the byte array, point a JceInputStream at
        // it, then fill a default-constructed instance with readFrom.
        CREATOR = new Creator() {
            public CloudGameUserMomentListMomentItem createFromParcel(Parcel in) {
                byte[] jb = in.createByteArray();
                JceInputStream _is = new JceInputStream();
                _is.warp(jb);
                CloudGameUserMomentListMomentItem _jceStruct = new CloudGameUserMomentListMomentItem();
                _jceStruct.readFrom(_is);
                return _jceStruct;
            }

            public CloudGameUserMomentListMomentItem[] newArray(int size) {
                // Returns an array of nulls of the requested size, as Parcelable array creation
                // expects.
                return new CloudGameUserMomentListMomentItem[size];
            }
        };
    }
}
