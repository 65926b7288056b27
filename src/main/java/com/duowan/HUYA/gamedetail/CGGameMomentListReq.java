/*
 * Request message that carries a user id, a game id string and a seed as a JCE struct with tags 0
 * to 2. writeTo and readFrom define the wire format. writeToParcel and CREATOR reuse them, so an
 * Android Parcel carries exactly the JCE bytes. equals and hashCode compare the same three fields,
 * so an instance can serve as a map key as long as it is not changed afterwards.
 */
package com.duowan.HUYA.gamedetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CGGameMomentListReq extends JceStruct implements Cloneable, Parcelable {
    //用户id
    public UserId tId = null;

    //直播类型ID
    public String sGameId = "";

    //下次拉取数据种子
    public long lSeed = 0;

    public CGGameMomentListReq() {
        // tId starts null, so a fresh request writes no tag 0 until setTId is given a value.
        setTId(null);
        setSGameId(this.sGameId);
        setLSeed(this.lSeed);
    }

    public void setLSeed(long lSeed) {
        this.lSeed = lSeed;
    }

    public void setSGameId(String sGameId) {
        this.sGameId = sGameId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _out = new JceDisplayer(sb, level);
        _out.display(this.tId, "tId");
        _out.display(this.sGameId, "sGameId");
        _out.display(this.lSeed, "lSeed");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Exact class match instead of instanceof: a subclass instance never equals a
        // CGGameMomentListReq, which keeps equals symmetric.
        if (CGGameMomentListReq.class != o.getClass()) {
            return false;
        }
        CGGameMomentListReq t = (CGGameMomentListReq)o;
        return (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.sGameId, t.sGameId)
                && JceUtil.equals(this.lSeed, t.lSeed));
    }

    public int hashCode() {
        int[] a = new int[3];

        a[0] = JceUtil.hashCode(this.tId);

        a[1] = JceUtil.hashCode(this.sGameId);

        a[2] = JceUtil.hashCode(this.lSeed);

        // Arrays.hashCode folds the three field hashes as 31*(31*(31+a[0])+a[1])+a[2].
        return Arrays.hashCode(a);
    }

    /**
     * Static template handed to the reader for tag 0. It is built once, on the first readFrom, and
     * reused by every later read on any instance.
     */
    public static UserId defaultTId = null;

    public void readFrom(JceInputStream _is) {
        if (null == defaultTId) {
            defaultTId = new UserId();
        }
        // Tags are read in the same 0, 1, 2 order that writeTo emits them, and false marks each
        // one as optional.
        setTId((UserId)_is.read(defaultTId, 0, false));
        setSGameId(_is.readString(1, false));
        setLSeed(_is.read(this.lSeed, 2, false));
    }

    public void writeTo(JceOutputStream _os) {
        // Null references are skipped, which leaves their tag out of the stream; lSeed is a
        // primitive and is always written.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        if (null != this.sGameId) {
            _os.write(this.sGameId, 1);
        }
        _os.write(this.lSeed, 2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The whole JCE encoding travels as one byte array, which createFromParcel reads back with
        // createByteArray.
        out.writeByteArray(_os.toByteArray());
    }

    public static final Creator<CGGameMomentListReq> CREATOR = new Creator<CGGameMomentListReq>(){
        public CGGameMomentListReq createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            // readFrom fills a new default instance, so a parcel round trip follows the same tag
            // rules as the network format.
            CGGameMomentListReq result = new CGGameMomentListReq();
            result.readFrom(_is);
            return result;
        }
        public CGGameMomentListReq[] newArray(int size) {
            return new CGGameMomentListReq[size];
        }};
}
