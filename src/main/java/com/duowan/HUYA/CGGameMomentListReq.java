/*
 * Carries a request for a list of game moments as a JCE struct with three tagged fields: a user id
 * at tag 0, a game id string at tag 1 and a long seed at tag 2. writeTo and readFrom are the two
 * halves of the wire format and must use the same tag for each field. Parcel support reuses that
 * format: writeToParcel encodes the struct to JCE bytes and stores them as one byte array, and
 * CREATOR decodes that array back through readFrom. equals and hashCode cover the same three
 * fields that are encoded.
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

public class CGGameMomentListReq extends JceStruct implements Cloneable, Parcelable {

    // Template instance handed to JceInputStream when reading tId
    public static UserId cacheTId = null;

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The parcel holds only the JCE encoding, so a field that writeTo skips (a null tId or
        // sGameId) is absent from the stored bytes; the flags argument i is not used.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CGGameMomentListReq> CREATOR = new Creator<CGGameMomentListReq>() {
        @Override
        public CGGameMomentListReq createFromParcel(Parcel source) {
            // Reads back the single byte array stored by writeToParcel and decodes it into a fresh
            // instance, so each struct must occupy exactly one writeByteArray entry in the parcel.
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            CGGameMomentListReq jceStruct = new CGGameMomentListReq();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        @Override
        public CGGameMomentListReq[] newArray(int size) {
            return new CGGameMomentListReq[size];
        }
    };

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public UserId tId = null;

    public void setSGameId(String sGameId) {
        this.sGameId = sGameId;
    }

    public String sGameId = "";

    public void setLSeed(long lSeed) {
        this.lSeed = lSeed;
    }

    public long lSeed = 0L;

    /**
     * Each setter receives the field's own initial value, so a new request starts with a null tId,
     * an empty sGameId and lSeed 0.
     */
    public CGGameMomentListReq() {
        this.setTId(this.tId);
        this.setSGameId(this.sGameId);
        this.setLSeed(this.lSeed);
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream) {
        // Null object fields are left out of the output instead of being written, which is why
        // readFrom treats their tags as optional.
        if (null != this.tId) {
            jceoutputstream.write(this.tId, 0);
        }

        if (null != this.sGameId) {
            jceoutputstream.write(this.sGameId, 1);
        }

        // A primitive long is always written, even when it is 0.
        jceoutputstream.write(this.lSeed, 2);
    }

    @Override
    public void display(StringBuilder stringbuilder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(this.tId, "tId");
        jcedisplayer.display(this.sGameId, "sGameId");
        jcedisplayer.display(this.lSeed, "lSeed");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (null == obj) {
            return false;
        }

        // Compares exact classes, so an instance of a subclass never equals a CGGameMomentListReq.
        if (CGGameMomentListReq.class != obj.getClass()) {
            return false;
        }

        CGGameMomentListReq jceutil = (CGGameMomentListReq) obj;
        return (JceUtil.equals(tId, jceutil.tId))
                && (JceUtil.equals(sGameId, jceutil.sGameId))
                && (JceUtil.equals(lSeed, jceutil.lSeed));
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If super.clone throws CloneNotSupportedException the exception is swallowed and null
            // is returned, so callers cannot assume a non-null result.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, in tag order, so equal requests
        // always produce equal hash codes.
        int[] hashCodes = {JceUtil.hashCode(tId), JceUtil.hashCode(sGameId),
                JceUtil.hashCode(lSeed)};
        return Arrays.hashCode(hashCodes);
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) {
        // The template is built only on the first call on any instance; every later call, on any
        // instance, reuses the same static object.
        if (null == CGGameMomentListReq.cacheTId) {
            CGGameMomentListReq.cacheTId = new UserId();
        }
        this.setTId((UserId) jceinputstream.read(
                CGGameMomentListReq.cacheTId, 0, false));
        this.setSGameId(jceinputstream.readString(1, false));
        // The current lSeed is passed as the default for tag 2, and the false argument marks each
        // tag as optional so a missing field does not fail the read.
        this.setLSeed(jceinputstream.read(this.lSeed, 2, false));
    }

}
