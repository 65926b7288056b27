/*
 * Carries ten integer privacy settings and converts them to and from JCE tags 0 to 9 and an
 * Android Parcel. writeTo and readFrom must use the same tag for each field. writeToParcel runs
 * writeTo into a byte array, and CREATOR decodes that array through readFrom into a new instance.
 * equals, hashCode and display walk the same ten fields in the same order, so a field added to one
 * of them belongs in all of them.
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

public class PersonPrivacy extends JceStruct implements Parcelable, Cloneable {

    public static final Parcelable.Creator<PersonPrivacy> CREATOR = new Parcelable.Creator<PersonPrivacy>() {
        public PersonPrivacy createFromParcel(Parcel _p) {
            return parseParcel(_p);
        }

        public PersonPrivacy[] newArray(int _s) {
            return allocateArray(_s);
        }

        // Expects the parcel's next item to be the byte array written by writeToParcel. The new
        // instance keeps its default values for any tag the array lacks, because readFrom passes
        // each current field value as the fallback.
        public PersonPrivacy parseParcel(Parcel _p) {
            byte[] _b = _p.createByteArray();
            JceInputStream _input = new JceInputStream();
            _input.warp(_b);
            PersonPrivacy _v = new PersonPrivacy();
            _v.readFrom(_input);
            return _v;
        }

        public PersonPrivacy[] allocateArray(int _s) {
            return new PersonPrivacy[_s];
        }
    };
    /**
     * Each setting defaults to 1, and iFlag_v6_2 below defaults to 0. These initial values are
     * also what readFrom falls back to for a tag missing from the stream.
     */
    public int iAllAuth = 1;
    public int iFavorPresenterAuth = 1;
    public int iSubscribeListAuth = 1;
    public int iFavorPresenterAuthDetail = 1;
    public int iSubscribeFromListAuth = 1;
    public int iFansWeekRankListAuth = 1;
    public int iFansBadgeListAuth = 1;
    public int iMyVideoListAuth = 1;
    public int iFlag_v6_2 = 0;
    public int iMyRealVideoListAuth = 1;

    /**
     * Passes every field's initializer value back through its setter, so a new object holds the
     * defaults above. Any logic later added to a setter would also run here.
     */
    public PersonPrivacy() {
        setIAllAuth(this.iAllAuth);
        setIFavorPresenterAuth(this.iFavorPresenterAuth);
        setISubscribeListAuth(this.iSubscribeListAuth);
        setIFavorPresenterAuthDetail(this.iFavorPresenterAuthDetail);
        setISubscribeFromListAuth(this.iSubscribeFromListAuth);
        setIFansWeekRankListAuth(this.iFansWeekRankListAuth);
        setIFansBadgeListAuth(this.iFansBadgeListAuth);
        setIMyVideoListAuth(this.iMyVideoListAuth);
        setIFlag_v6_2(this.iFlag_v6_2);
        setIMyRealVideoListAuth(this.iMyRealVideoListAuth);
    }

    public void setIAllAuth(int iAllAuth2) {
        this.iAllAuth = iAllAuth2;
    }

    public void setIFavorPresenterAuth(int iFavorPresenterAuth2) {
        this.iFavorPresenterAuth = iFavorPresenterAuth2;
    }

    public int getISubscribeListAuth() {
        return this.iSubscribeListAuth;
    }

    public void setISubscribeListAuth(int iSubscribeListAuth2) {
        this.iSubscribeListAuth = iSubscribeListAuth2;
    }

    public int getIFavorPresenterAuthDetail() {
        return this.iFavorPresenterAuthDetail;
    }

    public void setIFavorPresenterAuthDetail(int iFavorPresenterAuthDetail2) {
        this.iFavorPresenterAuthDetail = iFavorPresenterAuthDetail2;
    }

    public int getISubscribeFromListAuth() {
        return this.iSubscribeFromListAuth;
    }

    public void setISubscribeFromListAuth(int iSubscribeFromListAuth2) {
        this.iSubscribeFromListAuth = iSubscribeFromListAuth2;
    }

    public int getIFansWeekRankListAuth() {
        return this.iFansWeekRankListAuth;
    }

    public void setIFansWeekRankListAuth(int iFansWeekRankListAuth2) {
        this.iFansWeekRankListAuth = iFansWeekRankListAuth2;
    }

    public int getIFansBadgeListAuth() {
        return this.iFansBadgeListAuth;
    }

    public void setIFansBadgeListAuth(int iFansBadgeListAuth2) {
        this.iFansBadgeListAuth = iFansBadgeListAuth2;
    }

    public void setIMyVideoListAuth(int iMyVideoListAuth2) {
        this.iMyVideoListAuth = iMyVideoListAuth2;
    }

    public void setIFlag_v6_2(int iFlag_v6_2) {
        this.iFlag_v6_2 = iFlag_v6_2;
    }

    public void setIMyRealVideoListAuth(int iMyRealVideoListAuth) {
        this.iMyRealVideoListAuth = iMyRealVideoListAuth;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PersonPrivacy other = (PersonPrivacy) obj;
        // Fields are compared one by one with JceUtil.equals, and the chain stops at the first
        // difference. Two new instances are equal, while changing only iFlag_v6_2 from 0 to 1
        // makes them unequal.
        if (JceUtil.equals(this.iAllAuth, other.iAllAuth) && JceUtil.equals(this.iFavorPresenterAuth, other.iFavorPresenterAuth) && JceUtil.equals(this.iSubscribeListAuth, other.iSubscribeListAuth) && JceUtil.equals(this.iFavorPresenterAuthDetail, other.iFavorPresenterAuthDetail) && JceUtil.equals(this.iSubscribeFromListAuth, other.iSubscribeFromListAuth) && JceUtil.equals(this.iFansWeekRankListAuth, other.iFansWeekRankListAuth) && JceUtil.equals(this.iFansBadgeListAuth, other.iFansBadgeListAuth) && JceUtil.equals(this.iMyVideoListAuth, other.iMyVideoListAuth) && JceUtil.equals(this.iFlag_v6_2, other.iFlag_v6_2) && JceUtil.equals(this.iMyRealVideoListAuth, other.iMyRealVideoListAuth)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Arrays.hashCode folds the ten per-field hashes in this order as result = 31 * result +
        // h, starting from 1, so reordering the array changes the hash even for identical data.
        // The fields here must match those compared in equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iAllAuth), JceUtil.hashCode(this.iFavorPresenterAuth), JceUtil.hashCode(this.iSubscribeListAuth), JceUtil.hashCode(this.iFavorPresenterAuthDetail), JceUtil.hashCode(this.iSubscribeFromListAuth), JceUtil.hashCode(this.iFansWeekRankListAuth), JceUtil.hashCode(this.iFansBadgeListAuth), JceUtil.hashCode(this.iMyVideoListAuth), JceUtil.hashCode(this.iFlag_v6_2), JceUtil.hashCode(this.iMyRealVideoListAuth)});
    }

    /**
     * super.clone makes a field-by-field copy, which for ten int fields is a fully independent
     * copy. The catch branch returns null only if cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * Every field is written unconditionally because ints cannot be null. Tags 0 to 9 here are the
     * wire layout and must match readFrom and whatever decodes these bytes.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iAllAuth, 0);
        _os.write(this.iFavorPresenterAuth, 1);
        _os.write(this.iSubscribeListAuth, 2);
        _os.write(this.iFavorPresenterAuthDetail, 3);
        _os.write(this.iSubscribeFromListAuth, 4);
        _os.write(this.iFansWeekRankListAuth, 5);
        _os.write(this.iFansBadgeListAuth, 6);
        _os.write(this.iMyVideoListAuth, 7);
        _os.write(this.iFlag_v6_2, 8);
        _os.write(this.iMyRealVideoListAuth, 9);
    }

    public void readFrom(JceInputStream _is) {
        // Each read passes the field's current value, which the stream returns when that tag is
        // absent. A stream without tag 9, for example, leaves iMyRealVideoListAuth at 1.
        setIAllAuth(_is.read(this.iAllAuth, 0, false));
        setIFavorPresenterAuth(_is.read(this.iFavorPresenterAuth, 1, false));
        setISubscribeListAuth(_is.read(this.iSubscribeListAuth, 2, false));
        setIFavorPresenterAuthDetail(_is.read(this.iFavorPresenterAuthDetail, 3, false));
        setISubscribeFromListAuth(_is.read(this.iSubscribeFromListAuth, 4, false));
        setIFansWeekRankListAuth(_is.read(this.iFansWeekRankListAuth, 5, false));
        setIFansBadgeListAuth(_is.read(this.iFansBadgeListAuth, 6, false));
        setIMyVideoListAuth(_is.read(this.iMyVideoListAuth, 7, false));
        setIFlag_v6_2(_is.read(this.iFlag_v6_2, 8, false));
        setIMyRealVideoListAuth(_is.read(this.iMyRealVideoListAuth, 9, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _jd = new JceDisplayer(_os, _level);
        _jd.display(this.iAllAuth, "iAllAuth");
        _jd.display(this.iFavorPresenterAuth, "iFavorPresenterAuth");
        _jd.display(this.iSubscribeListAuth, "iSubscribeListAuth");
        _jd.display(this.iFavorPresenterAuthDetail, "iFavorPresenterAuthDetail");
        _jd.display(this.iSubscribeFromListAuth, "iSubscribeFromListAuth");
        _jd.display(this.iFansWeekRankListAuth, "iFansWeekRankListAuth");
        _jd.display(this.iFansBadgeListAuth, "iFansBadgeListAuth");
        _jd.display(this.iMyVideoListAuth, "iMyVideoListAuth");
        _jd.display(this.iFlag_v6_2, "iFlag_v6_2");
        _jd.display(this.iMyRealVideoListAuth, "iMyRealVideoListAuth");
    }

    /**
     * The whole object travels as one JCE-encoded byte array rather than as separate parcel
     * fields, so CREATOR must read it back with a single createByteArray call.
     */
    public void writeToParcel(Parcel _p, int _f) {
        JceOutputStream _output = new JceOutputStream();
        writeTo(_output);
        _p.writeByteArray(_output.toByteArray());
    }

    public int describeContents() {
        return 0;
    }
}
