/*
 * Carries a ranking query made of a user, a presenter id, a props id, a week-star type and a game
 * id. It encodes them as JCE tags 0 to 4 and ships the encoding inside an Android Parcel. writeTo
 * and readFrom use the same tag for each field. CREATOR decodes Parcel bytes into a new instance,
 * and only the nested UserId needs a shared type prototype.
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

public class PrensenterRankingReq extends JceStruct implements Parcelable, Cloneable {

    public UserId tUserId = null;
    public long lPresenterId = 0;
    public long lPropsId = 0;
    public int iWeekStarType = 0;
    public int iGameID = 0;

    /**
     * The setters receive the values the field initializers already assigned, so a new request has
     * a null tUserId and all four numbers at 0.
     */
    public PrensenterRankingReq() {
        setTUserId(tUserId);
        setLPresenterId(lPresenterId);
        setLPropsId(lPropsId);
        setIWeekStarType(iWeekStarType);
        setIGameID(iGameID);
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public void setLPresenterId(long lPresenterId) {
        this.lPresenterId = lPresenterId;
    }

    public void setLPropsId(long lPropsId) {
        this.lPropsId = lPropsId;
    }

    public void setIWeekStarType(int iWeekStarType) {
        this.iWeekStarType = iWeekStarType;
    }

    public void setIGameID(int iGameID) {
        this.iGameID = iGameID;
    }

    /**
     * Equality requires the identical runtime class and compares all five fields through
     * JceUtil.equals. hashCode below uses the same fields in the same order.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            PrensenterRankingReq req = (PrensenterRankingReq)other;
            return JceUtil.equals(this.tUserId, req.tUserId) && JceUtil.equals(this.lPresenterId, req.lPresenterId) && JceUtil.equals(this.lPropsId, req.lPropsId) && JceUtil.equals(this.iWeekStarType, req.iWeekStarType) && JceUtil.equals(this.iGameID, req.iGameID);
        } else {
            return false;
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lPresenterId), JceUtil.hashCode(this.lPropsId), JceUtil.hashCode(this.iWeekStarType), JceUtil.hashCode(this.iGameID)});
    }

    /**
     * super.clone() copies references, so a clone shares its tUserId object with the original. If
     * cloning is refused, null is returned.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return copy;
    }

    /**
     * tUserId is omitted when null, but the four numeric fields are always written. A request with
     * only lPresenterId set still sends tags 1 to 4, three of them as zero.
     */
    public void writeTo(JceOutputStream stream) {
        if (this.tUserId != null) {
            stream.write(this.tUserId, 0);
        }

        stream.write(this.lPresenterId, 1);
        stream.write(this.lPropsId, 2);
        stream.write(this.iWeekStarType, 3);
        stream.write(this.iGameID, 4);
    }

    /**
     * Every tag is read as optional. The UserId prototype is created on the first call so the
     * reader can decode tag 0 as that struct type.
     */
    public void readFrom(JceInputStream stream) {
        if (tUserIdDefault == null) {
            tUserIdDefault = new UserId();
        }

        this.setTUserId((UserId)stream.read(tUserIdDefault, 0, false));
        // Each numeric read passes the current field value as the fallback. If tag 1 is missing
        // from a freshly built instance, lPresenterId stays 0.
        this.setLPresenterId(stream.read(this.lPresenterId, 1, false));
        this.setLPropsId(stream.read(this.lPropsId, 2, false));
        this.setIWeekStarType(stream.read(this.iWeekStarType, 3, false));
        this.setIGameID(stream.read(this.iGameID, 4, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tUserId, "tUserId");
        displayer.display(this.lPresenterId, "lPresenterId");
        displayer.display(this.lPropsId, "lPropsId");
        displayer.display(this.iWeekStarType, "iWeekStarType");
        displayer.display(this.iGameID, "iGameID");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Wraps the JCE encoding in one Parcel byte array. The flags value is ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Decodes Parcel bytes back into a request by wrapping them in a JceInputStream and calling
     * readFrom on a new instance.
     */
    public static final Creator<PrensenterRankingReq> CREATOR = new Creator() {
        public Object createFromParcel(Parcel parcel) {
            return this.fromParcel(parcel);
        }

        public Object[] newArray(int size) {
            return this.createArray(size);
        }

        public PrensenterRankingReq fromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            PrensenterRankingReq req = new PrensenterRankingReq();
            req.readFrom(stream);
            return req;
        }

        public PrensenterRankingReq[] createArray(int size) {
            return new PrensenterRankingReq[size];
        }
    };
    /**
     * Type prototype for tag 0, shared across instances and assigned on the first readFrom call.
     */
    static UserId tUserIdDefault;
}
