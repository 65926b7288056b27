/*
 * Carries a video-list request made of a UserId, a video id, a page number, a source, a tag filter
 * string, a presenter uid and a flag, and converts it to and from JCE tags 0 to 6 in that order.
 * On write, only tId and sFilterTagId can be skipped when null. The numeric fields are always
 * written, and readFrom treats every tag as optional. The JCE bytes also serve as the Parcel form
 * through writeToParcel and CREATOR, and equals, hashCode and display cover all seven fields.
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

public class ImmerseVideoListReq extends JceStruct implements Parcelable, Cloneable
{
    public UserId tId = null;
    public long lVideoId = 0L;
    /**
     * Starts at -1 rather than 0. Because ints are always written, an untouched request sends -1
     * in tag 2.
     */
    public int iPage = -1;
    public int iSource = 0;
    public String sFilterTagId = "";
    public long lPresenterUid = 0L;
    public int iFreeFlag = 0;

    /**
     * Re-applies the initialisers through the setters, so iPage stays -1 and every other number
     * starts at zero.
     */
    public ImmerseVideoListReq() {
        setTId(tId);
        setLVideoId(lVideoId);
        setIPage(iPage);
        setISource(iSource);
        setSFilterTagId(sFilterTagId);
        setLPresenterUid(lPresenterUid);
        setIFreeFlag(iFreeFlag);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setLVideoId(long lVideoId) {
        this.lVideoId = lVideoId;
    }

    public void setIPage(int iPage) {
        this.iPage = iPage;
    }

    public void setISource(int iSource) {
        this.iSource = iSource;
    }

    public void setSFilterTagId(String sFilterTagId) {
        this.sFilterTagId = sFilterTagId;
    }

    public void setLPresenterUid(long lPresenterUid) {
        this.lPresenterUid = lPresenterUid;
    }

    public void setIFreeFlag(int iFreeFlag) {
        this.iFreeFlag = iFreeFlag;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ImmerseVideoListReq immerseVideoListReq = (ImmerseVideoListReq) o;
        // Two requests are equal only when all seven fields match, including the two long ids.
        return JceUtil.equals(this.tId, immerseVideoListReq.tId) && JceUtil.equals(this.lVideoId, immerseVideoListReq.lVideoId) && JceUtil.equals(this.iPage, immerseVideoListReq.iPage) && JceUtil.equals(this.iSource, immerseVideoListReq.iSource) && JceUtil.equals(this.sFilterTagId, immerseVideoListReq.sFilterTagId) && JceUtil.equals(this.lPresenterUid, immerseVideoListReq.lPresenterUid) && JceUtil.equals(this.iFreeFlag, immerseVideoListReq.iFreeFlag);
    }

    @Override
    public int hashCode() {
        // The two long fields are reduced to int hashes by JceUtil before Arrays.hashCode combines
        // the seven values with the factor 31.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lVideoId), JceUtil.hashCode(this.iPage), JceUtil.hashCode(this.iSource), JceUtil.hashCode(this.sFilterTagId), JceUtil.hashCode(this.lPresenterUid), JceUtil.hashCode(this.iFreeFlag)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * Write order follows tag order 0 to 6. Changing a tag here without changing it in readFrom
     * would make a value land in the wrong field or be lost.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.lVideoId, 1);
        jceOutputStream.write(this.iPage, 2);
        jceOutputStream.write(this.iSource, 3);
        if (this.sFilterTagId != null) {
            jceOutputStream.write(this.sFilterTagId, 4);
        }
        jceOutputStream.write(this.lPresenterUid, 5);
        jceOutputStream.write(this.iFreeFlag, 6);
    }

    /**
     * Sample UserId, built once on the first readFrom and shared by every instance, which gives
     * the stream the struct type for tag 0.
     */
    static UserId defaultTId;

    /**
     * A missing numeric tag keeps the field's current value. For example, an instance built by
     * CREATOR with no tag 2 ends with iPage -1, not 0.
     */
    public void readFrom(JceInputStream jceInputStream) {

        if (defaultTId == null) {
            defaultTId = new UserId();
        }

        setTId((UserId) jceInputStream.read(defaultTId, 0, false));
        setLVideoId(jceInputStream.read(lVideoId, 1, false));
        setIPage(jceInputStream.read(iPage, 2, false));
        setISource(jceInputStream.read(iSource, 3, false));
        setSFilterTagId(jceInputStream.readString(4, false));
        setLPresenterUid(jceInputStream.read(lPresenterUid, 5, false));
        setIFreeFlag(jceInputStream.read(iFreeFlag, 6, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.lVideoId, "lVideoId");
        displayer.display(this.iPage, "iPage");
        displayer.display(this.iSource, "iSource");
        displayer.display(this.sFilterTagId, "sFilterTagId");
        displayer.display(this.lPresenterUid, "lPresenterUid");
        displayer.display(this.iFreeFlag, "iFreeFlag");
    }

    /**
     * flags is ignored. writeTo fills a fresh JceOutputStream, and its bytes go into the parcel as
     * one array.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        out.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Reads the byte array back and decodes it into a new instance, so parcel writes and reads
     * must pair writeByteArray with createByteArray.
     */
    public static final Creator<ImmerseVideoListReq> CREATOR = new Creator<ImmerseVideoListReq>() {
        public ImmerseVideoListReq parseFromParcel(Parcel p) {
            final JceInputStream _jis = new JceInputStream();
            final byte[] _data = p.createByteArray();
            _jis.warp(_data);
            final ImmerseVideoListReq _p = new ImmerseVideoListReq();
            _p.readFrom(_jis);
            return _p;
        }

        public ImmerseVideoListReq createFromParcel(Parcel source) {
            return parseFromParcel(source);
        }

        public ImmerseVideoListReq[] createArray(int size) {
            return new ImmerseVideoListReq[size];
        }

        public ImmerseVideoListReq[] newArray(int size) {
            return createArray(size);
        }
    };

    /**
     * Returns 0 because the parcel carries only bytes and no file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }

}
