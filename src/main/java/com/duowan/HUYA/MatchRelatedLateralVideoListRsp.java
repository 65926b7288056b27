/*
 * Carries a list of MomentInfo, an int iHasMore and an int iMatchId as Jce tags 0, 1 and 2.
 * readFrom decodes the list by handing the stream a static one-element list shared by all
 * instances, then reads the two ints. Parcels carry the Jce bytes: writeToParcel calls writeTo,
 * and CREATOR wraps the bytes and calls readFrom on a new instance. equals, hashCode and display
 * cover the same three fields in order.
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

/**
 * 赛事关联横向视频响应
 */
public class MatchRelatedLateralVideoListRsp extends JceStruct implements Parcelable, Cloneable{

    /**
     * Reassigns the declared defaults: a null list and both ints at 0.
     */
    public MatchRelatedLateralVideoListRsp() {
        this.setVVideos(vVideos);
        this.setIHasMore(iHasMore);
        this.setIMatchId(iMatchId);
    }

    public ArrayList<MomentInfo> vVideos = null;
    public void setVVideos(ArrayList<MomentInfo> vVideos) {
        this.vVideos = vVideos;
    }

    public int iHasMore = 0;
    public void setIHasMore(int iHasMore) {
        this.iHasMore = iHasMore;
    }

    public int iMatchId = 0;
    public void setIMatchId(int iMatchId) {
        this.iMatchId = iMatchId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        MatchRelatedLateralVideoListRsp other = (MatchRelatedLateralVideoListRsp) obj;
        return (
            (JceUtil.equals(this.vVideos, other.vVideos)) && 
            (JceUtil.equals(this.iHasMore, other.iHasMore)) && 
            (JceUtil.equals(this.iMatchId, other.iMatchId))
        );
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over three hashes gives 29791 + 961*a + 31*b + c for the list, iHasMore
        // and iMatchId hashes a, b and c.
        int[] value = { 
            JceUtil.hashCode(this.vVideos),
            JceUtil.hashCode(this.iHasMore),
            JceUtil.hashCode(this.iMatchId)
        };
        return Arrays.hashCode(value);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // A null list leaves tag 0 out entirely, but an empty non-null list is still written. The
        // two ints are always written.
        if (this.vVideos != null) {
            os.write(this.vVideos, 0);
        }

        os.write(this.iHasMore, 1);

        os.write(this.iMatchId, 2);

    }

    /**
     * Holds one MomentInfo and is passed to is.read for tag 0. It is static, created on the first
     * readFrom, and shared by all instances.
     */
    static ArrayList<MomentInfo> momentInfoListCache;

    @Override
    public void readFrom(JceInputStream is) {
        if (null == momentInfoListCache) {
            momentInfoListCache = new ArrayList<MomentInfo>();
            MomentInfo info = new MomentInfo();
            momentInfoListCache.add(info);
        }
        // The list returned by the stream becomes vVideos through an unchecked cast to
        // ArrayList<MomentInfo>.
        this.setVVideos((ArrayList<MomentInfo>) is.read(momentInfoListCache, 0, false));
        // Each int read passes the field's current value with its tag, and the returned value
        // replaces the field.
        this.setIHasMore(is.read(this.iHasMore, 1, false));
        this.setIMatchId(is.read(this.iMatchId, 2, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.vVideos, "vVideos");
        _os.display(this.iHasMore, "iHasMore");
        _os.display(this.iMatchId, "iMatchId");
    }

    public static final Parcelable.Creator<MatchRelatedLateralVideoListRsp> CREATOR = new Parcelable.Creator<MatchRelatedLateralVideoListRsp>() {
        @Override public MatchRelatedLateralVideoListRsp createFromParcel(Parcel source) {return decodeFromParcel(source);}
        @Override  public MatchRelatedLateralVideoListRsp[] newArray(int size) {return createArray(size);}

        public MatchRelatedLateralVideoListRsp decodeFromParcel(Parcel parcel) {
            byte[] bytes = null;
            // Reads back the byte array that writeToParcel wrote and decodes it through readFrom
            // into a fresh instance.
            bytes = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            MatchRelatedLateralVideoListRsp jceStruct = new MatchRelatedLateralVideoListRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public MatchRelatedLateralVideoListRsp[] createArray(int size) {
            return new MatchRelatedLateralVideoListRsp[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serialises through writeTo and writes the bytes as one array, so the Parcel form is
        // exactly the Jce form. flags is ignored.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
