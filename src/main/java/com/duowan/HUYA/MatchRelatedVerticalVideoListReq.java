/*
 * Carries an optional UserId, a long iMatchId and an int iPage as Jce tags 0, 1 and 2, and moves
 * between components as a Parcel holding those Jce bytes. writeTo and readFrom use the same tags
 * in the same order, and CREATOR decodes by wrapping the byte array and calling readFrom on a new
 * instance. Any tag change must therefore be made in both methods. equals, hashCode and display
 * cover all three fields.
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
 * 赛事关联竖向视频请求
 */
public class MatchRelatedVerticalVideoListReq extends JceStruct implements Parcelable, Cloneable{

    /**
     * Reassigns the declared defaults: a null tId, iMatchId 0 and iPage 0.
     */
    public MatchRelatedVerticalVideoListReq() {
        this.setTId(tId);
        this.setIMatchId(iMatchId);
        this.setIPage(iPage);
    }

    public UserId tId = null;
    public void setTId(UserId tId) {
        this.tId = tId;
    }

    /**
     * Declared long, so the long overloads of write, read and JceUtil are chosen for this field at
     * tag 1.
     */
    public long iMatchId = 0L;
    public void setIMatchId(long iMatchId) {
        this.iMatchId = iMatchId;
    }

    public int iPage = 0;
    public void setIPage(int iPage) {
        this.iPage = iPage;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        MatchRelatedVerticalVideoListReq other = (MatchRelatedVerticalVideoListReq) obj;
        return (
            (JceUtil.equals(this.tId, other.tId)) && 
            (JceUtil.equals(this.iMatchId, other.iMatchId)) && 
            (JceUtil.equals(this.iPage, other.iPage))
        );
    }

    @Override
    public int hashCode() {
        // With Arrays.hashCode, a change of 1 in iPage's hash shifts the result by 1, in
        // iMatchId's by 31, and in tId's by 961.
        int[] value = { 
            JceUtil.hashCode(this.tId),
            JceUtil.hashCode(this.iMatchId),
            JceUtil.hashCode(this.iPage)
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
        // tId is skipped when null, whereas iMatchId and iPage are always written, even when 0.
        if (this.tId != null) {
            os.write(this.tId, 0);
        }

        os.write(this.iMatchId, 1);

        os.write(this.iPage, 2);

    }

    /**
     * Static and shared by all instances. It is created on the first readFrom and handed to the
     * stream for tag 0.
     */
    static UserId userIdCache;

    @Override
    public void readFrom(JceInputStream is) {
        if (null == userIdCache) {
            userIdCache = new UserId();
        }
        this.setTId((UserId) is.read(userIdCache, 0, false));
        // Each primitive read passes the field's current value with its tag, and the returned
        // value replaces the field.
        this.setIMatchId(is.read(this.iMatchId, 1, false));
        this.setIPage(is.read(this.iPage, 2, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tId, "tId");
        _os.display(this.iMatchId, "iMatchId");
        _os.display(this.iPage, "iPage");
    }

    public static final Parcelable.Creator<MatchRelatedVerticalVideoListReq> CREATOR = new Parcelable.Creator<MatchRelatedVerticalVideoListReq>() {
        @Override public MatchRelatedVerticalVideoListReq createFromParcel(Parcel source) {return decodeFromParcel(source);}
        @Override  public MatchRelatedVerticalVideoListReq[] newArray(int size) {return createArray(size);}

        public MatchRelatedVerticalVideoListReq decodeFromParcel(Parcel parcel) {
            byte[] bytes = null;
            // Reads back the byte array that writeToParcel wrote and decodes it into a fresh
            // instance through readFrom.
            bytes = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            MatchRelatedVerticalVideoListReq jceStruct = new MatchRelatedVerticalVideoListReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public MatchRelatedVerticalVideoListReq[] createArray(int size) {
            return new MatchRelatedVerticalVideoListReq[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo and writes the bytes as one array. flags is ignored.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
