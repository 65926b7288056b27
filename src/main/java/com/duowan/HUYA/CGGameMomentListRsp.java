/*
 * Holds the response to a game-moment list request as a JCE struct: a list of CGMomentInfo entries
 * at tag 0 and a long seed at tag 1. writeTo and readFrom must agree on these tags; Parcel support
 * wraps the same encoding in one byte array written by writeToParcel and decoded by CREATOR
 * through readFrom. The static cacheVMoments list is built on the first readFrom and tells the
 * stream which element type to decode.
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

public class CGGameMomentListRsp extends JceStruct implements Cloneable, Parcelable {

    // Template list handed to JceInputStream when reading vMoments
    public static ArrayList<CGMomentInfo> cacheVMoments = null;

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        // A null vMoments is not encoded, so tag 0 is absent from the stored bytes; lSeed is
        // always present.
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CGGameMomentListRsp> CREATOR = new Creator<CGGameMomentListRsp>() {
        @Override
        public CGGameMomentListRsp createFromParcel(Parcel source) {
            // Decodes into a new instance; a parcel written by writeToParcel holds exactly one
            // byte array for this struct.
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            CGGameMomentListRsp jceStruct = new CGGameMomentListRsp();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        @Override
        public CGGameMomentListRsp[] newArray(int size) {
            return new CGGameMomentListRsp[size];
        }
    };

    public void setVMoments(ArrayList<CGMomentInfo> vMoments) {
        this.vMoments = vMoments;
    }

    public ArrayList<CGMomentInfo> vMoments = null;

    public void setLSeed(long lSeed) {
        this.lSeed = lSeed;
    }

    public long lSeed = 0L;

    /**
     * Leaves vMoments null and lSeed 0, since the setters are handed the fields' current values.
     */
    public CGGameMomentListRsp() {
        this.setVMoments(this.vMoments);
        this.setLSeed(this.lSeed);
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream) {
        // Only null is skipped; an empty list is still written at tag 0.
        if (null != this.vMoments) {
            jceoutputstream.write(this.vMoments, 0);
        }

        // lSeed is a primitive and is always written, even as 0.
        jceoutputstream.write(this.lSeed, 1);
    }

    @Override
    public void display(StringBuilder stringbuilder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(this.vMoments, "vMoments");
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

        if (CGGameMomentListRsp.class != obj.getClass()) {
            return false;
        }

        CGGameMomentListRsp jceutil = (CGGameMomentListRsp) obj;
        // Both the list and the seed must match for two responses to be equal.
        return (JceUtil.equals(vMoments, jceutil.vMoments))
                && (JceUtil.equals(lSeed, jceutil.lSeed));
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public int hashCode() {
        // For the two field hashes a and b, Arrays.hashCode gives 31 * (31 + a) + b; for example a
        // = 2 and b = 3 give 31 * 33 + 3 = 1026.
        int[] hashCodes = {JceUtil.hashCode(vMoments),
                JceUtil.hashCode(lSeed)};
        return Arrays.hashCode(hashCodes);
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) {
        // A list holding one CGMomentInfo serves as the template: the element it contains tells
        // the stream what type each decoded entry is. It is created once and then shared by all
        // instances.
        if (null == CGGameMomentListRsp.cacheVMoments) {
            CGGameMomentListRsp.cacheVMoments = new ArrayList<>();
            CGMomentInfo info = new CGMomentInfo();
            CGGameMomentListRsp.cacheVMoments.add(info);
        }

        // The unchecked cast depends on the template list's element type matching what is stored
        // at tag 0, which is optional.
        this.setVMoments((ArrayList<CGMomentInfo>) jceinputstream.read(
                CGGameMomentListRsp.cacheVMoments, 0, false));
        // The current lSeed is passed as the default for tag 1.
        this.setLSeed(jceinputstream.read(this.lSeed, 1, false));
    }

}
