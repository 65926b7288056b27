/*
 * Carries a request made of a UserId and three long identifiers, and converts it to Jce bytes,
 * Android Parcels and text. The Parcel path goes through writeTo and readFrom: writeToParcel
 * stores the encoded byte array, and CREATOR decodes that array into a new instance. Reading the
 * nested UserId at tag 0 needs a prototype object, which readFrom creates once in the static
 * defaultUserId and reuses for every later read by any instance.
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

public class ContributionPresenterReq extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<ContributionPresenterReq> CREATOR = new Parcelable.Creator<ContributionPresenterReq>() {
        public ContributionPresenterReq createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public ContributionPresenterReq[] newArray(int size) {
            return newTypedArray(size);
        }

        public ContributionPresenterReq readFromParcel(Parcel parcel) {
            byte[] readCreator = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(readCreator);
            ContributionPresenterReq trueCreator = new ContributionPresenterReq();
            trueCreator.readFrom(inputStream);
            return trueCreator;
        }

        public ContributionPresenterReq[] newTypedArray(int n) {
            return new ContributionPresenterReq[n];
        }
    };
    /**
     * Shared by all instances and created lazily on the first readFrom. It is only passed to
     * stream.read as the prototype for tag 0.
     */
    static UserId defaultUserId;
    
    /**
     * Null by default, so a fresh request carries no tag 0 until a UserId is set or read.
     */
    public UserId tUserId = null;
    
    public long lPid = 0;
    
    public long lTid = 0;
    
    public long lSid = 0;

    /**
     * Initializers run before this body, so each setter stores its default again: null for tUserId
     * and 0 for the three ids.
     */
    public ContributionPresenterReq() {
        setTUserId(tUserId);
        setLPid(lPid);
        setLTid(lTid);
        setLSid(lSid);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream trueWriteTo = new JceOutputStream();
        writeTo(trueWriteTo);
        parcel.writeByteArray(trueWriteTo.toByteArray());
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setLTid(long lTid) {
        this.lTid = lTid;
    }

    public void setLSid(long lSid) {
        this.lSid = lSid;
    }

    /**
     * Other runtime classes are unequal. Otherwise the fields are compared in declaration order,
     * stopping at the first mismatch, with the UserId reference also going through JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (this.getClass() != o.getClass()) {
            return false;
        } else {
            ContributionPresenterReq other = (ContributionPresenterReq)o;
            return !JceUtil.equals(this.tUserId, other.tUserId)?false:(!JceUtil.equals(this.lPid, other.lPid)?false:(!JceUtil.equals(this.lTid, other.lTid)?false:JceUtil.equals(this.lSid, other.lSid)));
        }
    }

    /**
     * Combines the same four fields that equals compares, so equal requests produce equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lTid), JceUtil.hashCode(this.lSid)});
    }

    /**
     * With assertions disabled, a CloneNotSupportedException from super.clone leaves obj null, and
     * null is returned.
     */
    public Object clone() {
        Object obj = null;

        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return obj;
    }

    /**
     * tUserId is written only when it is non-null, so tag 0 may be missing, while the three longs
     * are always written at tags 1 to 3.
     */
    public void writeTo(JceOutputStream stream) {
        if(this.tUserId != null) {
            stream.write(this.tUserId, 0);
        }

        stream.write(this.lPid, 1);
        stream.write(this.lTid, 2);
        stream.write(this.lSid, 3);
    }

    /**
     * The shared prototype must exist before the tag-0 read. The cast narrows the result of
     * stream.read to UserId, and the longs pass their current values with the optional flag.
     */
    public void readFrom(JceInputStream stream) {
        if(defaultUserId == null) {
            defaultUserId = new UserId();
        }

        this.setTUserId((UserId)stream.read(defaultUserId, 0, false));
        this.setLPid(stream.read(this.lPid, 1, false));
        this.setLTid(stream.read(this.lTid, 2, false));
        this.setLSid(stream.read(this.lSid, 3, false));
    }

    /**
     * Appends the four fields by name to the builder at the given indent level, nested UserId
     * included.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tUserId, "tUserId");
        displayer.display(this.lPid, "lPid");
        displayer.display(this.lTid, "lTid");
        displayer.display(this.lSid, "lSid");
    }
}
