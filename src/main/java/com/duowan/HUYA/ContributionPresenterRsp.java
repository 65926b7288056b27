/*
 * Carries a response with a user id, a score, a numeric noble level and a nested NobleLevelInfo,
 * and converts it to Jce bytes, Android Parcels and text. writeToParcel encodes the struct through
 * writeTo and stores the byte array, and CREATOR reverses this through readFrom on a fresh
 * instance. readFrom reads the three numbers at tags 0 to 2 first. It then lazily builds the
 * static defaultNobleLevelInfo prototype needed to read the nested struct at tag 3.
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

public class ContributionPresenterRsp extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<ContributionPresenterRsp> CREATOR = new Parcelable.Creator<ContributionPresenterRsp>() {
        public ContributionPresenterRsp createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public ContributionPresenterRsp[] newArray(int size) {
            return newTypedArray(size);
        }

        public ContributionPresenterRsp readFromParcel(Parcel parcel) {
            byte[] readCreator = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(readCreator);
            ContributionPresenterRsp trueCreator = new ContributionPresenterRsp();
            trueCreator.readFrom(inputStream);
            return trueCreator;
        }

        public ContributionPresenterRsp[] newTypedArray(int n) {
            return new ContributionPresenterRsp[n];
        }
    };
    /**
     * Created on the first readFrom of any instance and kept for all later reads. It is used only
     * as the prototype argument for the tag-3 read.
     */
    static NobleLevelInfo defaultNobleLevelInfo;
    
    public long lUid = 0;
    
    public long lScore = 0;
    
    public int iNobleLevel = 0;
    
    /**
     * Stays null until it is set or read, and while it is null, writeTo leaves out tag 3.
     */
    public NobleLevelInfo tNobleLevel = null;

    /**
     * Field initializers run before this body, so the setters only store the defaults again: zeros
     * and a null tNobleLevel.
     */
    public ContributionPresenterRsp() {
        setLUid(lUid);
        setLScore(lScore);
        setINobleLevel(iNobleLevel);
        setTNobleLevel(tNobleLevel);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream trueWriteTo = new JceOutputStream();
        writeTo(trueWriteTo);
        parcel.writeByteArray(trueWriteTo.toByteArray());
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setLScore(long lScore) {
        this.lScore = lScore;
    }

    public void setINobleLevel(int iNobleLevel) {
        this.iNobleLevel = iNobleLevel;
    }

    public void setTNobleLevel(NobleLevelInfo tNobleLevel) {
        this.tNobleLevel = tNobleLevel;
    }

    /**
     * Rejects null and other runtime classes, then compares lUid, lScore, iNobleLevel and
     * tNobleLevel in that order, returning false at the first field that differs.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (this.getClass() != o.getClass()) {
            return false;
        } else {
            ContributionPresenterRsp other = (ContributionPresenterRsp)o;
            return !JceUtil.equals(this.lUid, other.lUid)?false:(!JceUtil.equals(this.lScore, other.lScore)?false:(!JceUtil.equals(this.iNobleLevel, other.iNobleLevel)?false:JceUtil.equals(this.tNobleLevel, other.tNobleLevel)));
        }
    }

    /**
     * Covers exactly the fields that equals compares, keeping equal responses on equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lScore), JceUtil.hashCode(this.iNobleLevel), JceUtil.hashCode(this.tNobleLevel)});
    }

    /**
     * If super.clone throws and assertions are off, the assert does nothing and the method returns
     * null.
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
     * The numeric fields are always written, and tag 3 only when tNobleLevel is non-null, so a
     * default response encodes just tags 0 to 2.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.lUid, 0);
        stream.write(this.lScore, 1);
        stream.write(this.iNobleLevel, 2);
        if(this.tNobleLevel != null) {
            stream.write(this.tNobleLevel, 3);
        }
    }

    /**
     * The prototype check sits between the numeric reads and the tag-3 read, so the shared object
     * exists before it is passed to stream.read.
     */
    public void readFrom(JceInputStream stream) {
        this.setLUid(stream.read(this.lUid, 0, false));
        this.setLScore(stream.read(this.lScore, 1, false));
        this.setINobleLevel(stream.read(this.iNobleLevel, 2, false));
        if(defaultNobleLevelInfo == null) {
            defaultNobleLevelInfo = new NobleLevelInfo();
        }

        this.setTNobleLevel((NobleLevelInfo)stream.read(defaultNobleLevelInfo, 3, false));
    }

    /**
     * Appends the four fields by name at the given level, so nested NobleLevelInfo content appears
     * after the three numbers.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.lUid, "lUid");
        displayer.display(this.lScore, "lScore");
        displayer.display(this.iNobleLevel, "iNobleLevel");
        displayer.display(this.tNobleLevel, "tNobleLevel");
    }
}
