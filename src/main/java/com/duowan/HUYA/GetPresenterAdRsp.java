/*
 * Carries a server reply: a status code and message, two lists of PresenterAd, an AdStatus, a list
 * of CarouselAd and a boolean flag. writeTo and readFrom map these fields to Jce tags 0 through 6
 * in declaration order, and both sides must keep the same tag numbers for a payload to round-trip.
 * The Parcelable support reuses that encoding: writeToParcel stores the Jce bytes as one byte
 * array, and CREATOR wraps that array in a JceInputStream and calls readFrom. equals, hashCode and
 * display all walk the same seven fields.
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

public class GetPresenterAdRsp extends JceStruct
implements Parcelable,
Cloneable {
    /**
     * Must read exactly what writeToParcel wrote, a single byte array holding the Jce encoding, so
     * any change to the tags also changes the parcel form.
     */
    public static final Parcelable.Creator<GetPresenterAdRsp> CREATOR = new Parcelable.Creator<GetPresenterAdRsp>(){

        @Override
        public GetPresenterAdRsp createFromParcel(Parcel parcel) {
            GetPresenterAdRsp getPresenterAdRsp = new GetPresenterAdRsp();
            JceInputStream jceInputStream = new JceInputStream();
            // The parcel's byte array becomes the stream's buffer before readFrom starts consuming
            // tags.
            jceInputStream.warp(parcel.createByteArray());
            getPresenterAdRsp.readFrom(jceInputStream);
            return getPresenterAdRsp;
        }

        @Override
        public GetPresenterAdRsp[] newArray(int size) {
            return new GetPresenterAdRsp[size];
        }
    };
    public int code = 0;
    public String message = "";
    public ArrayList<PresenterAd> data = null;
    public AdStatus adStatus = null;
    public ArrayList<PresenterAd> aiAd = null;
    public ArrayList<CarouselAd> turnAd = null;
    public boolean flag = true;
    // Template instances that tell JceInputStream which types to decode
    static ArrayList<PresenterAd> dataCache;
    static AdStatus adStatusCache;
    static ArrayList<PresenterAd> aiAdCache;
    static ArrayList<CarouselAd> turnAdCache;

    /**
     * Runs each field's initializer value back through its setter, so a new reply holds code 0, an
     * empty message, null lists and status, and flag true.
     */
    public GetPresenterAdRsp() {
        this.setCode(this.code);
        this.setMessage(this.message);
        this.setData(this.data);
        this.setAdStatus(this.adStatus);
        this.setAiAd(this.aiAd);
        this.setTurnAd(this.turnAd);
        this.setFlag(this.flag);
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(ArrayList<PresenterAd> data) {
        this.data = data;
    }

    public void setAdStatus(AdStatus adStatus) {
        this.adStatus = adStatus;
    }

    public void setAiAd(ArrayList<PresenterAd> aiAd) {
        this.aiAd = aiAd;
    }

    public void setTurnAd(ArrayList<CarouselAd> turnAd) {
        this.turnAd = turnAd;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (this.getClass() != object.getClass()) {
            return false;
        }
        GetPresenterAdRsp getPresenterAdRsp = (GetPresenterAdRsp)object;
        if (JceUtil.equals(this.code, getPresenterAdRsp.code) && JceUtil.equals(this.message, getPresenterAdRsp.message) && JceUtil.equals(this.data, getPresenterAdRsp.data) && JceUtil.equals(this.adStatus, getPresenterAdRsp.adStatus) && JceUtil.equals(this.aiAd, getPresenterAdRsp.aiAd) && JceUtil.equals(this.turnAd, getPresenterAdRsp.turnAd) && JceUtil.equals(this.flag, getPresenterAdRsp.flag)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the seven field hashes as 31 times the running result plus the
        // next hash, starting from 1, so two hashes a and b would give 31*(31+a)+b; objects equal
        // under equals produce equal arrays and so equal results.
        int[] hashes = new int[7];
        hashes[0] = JceUtil.hashCode(this.code);
        hashes[1] = JceUtil.hashCode(this.message);
        hashes[2] = JceUtil.hashCode(this.data);
        hashes[3] = JceUtil.hashCode(this.adStatus);
        hashes[4] = JceUtil.hashCode(this.aiAd);
        hashes[5] = JceUtil.hashCode(this.turnAd);
        hashes[6] = JceUtil.hashCode(this.flag);
        return Arrays.hashCode(hashes);
    }

    @Override
    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
        }
        catch (CloneNotSupportedException e) {
            assert (false);
        }
        return object;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // code and flag are primitives and always written; each reference field is written only
        // when non-null, so a null list or status adds no tag at all.
        jceOutputStream.write(this.code, 0);
        if (this.message != null) {
            jceOutputStream.write(this.message, 1);
        }
        if (this.data != null) {
            jceOutputStream.write(this.data, 2);
        }
        if (this.adStatus != null) {
            jceOutputStream.write(this.adStatus, 3);
        }
        if (this.aiAd != null) {
            jceOutputStream.write(this.aiAd, 4);
        }
        if (this.turnAd != null) {
            jceOutputStream.write(this.turnAd, 5);
        }
        jceOutputStream.write(this.flag, 6);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tags are read in ascending order, matching writeTo, and each read passes false, so a tag
        // missing from the stream is not demanded.
        this.setCode(jceInputStream.read(this.code, 0, false));
        this.setMessage(jceInputStream.readString(1, false));
        // The template list holds a single PresenterAd so the stream can tell which element type
        // to build; it is made once and kept in the static field for all later reads.
        if (dataCache == null) {
            dataCache = new ArrayList<>();
            PresenterAd presenterAd = new PresenterAd();
            dataCache.add(presenterAd);
        }
        this.setData((ArrayList)jceInputStream.read(dataCache, 2, false));
        if (adStatusCache == null) {
            adStatusCache = new AdStatus();
        }
        this.setAdStatus((AdStatus)jceInputStream.read(adStatusCache, 3, false));
        // aiAd decodes the same element type as data but keeps its own template list.
        if (aiAdCache == null) {
            aiAdCache = new ArrayList<>();
            PresenterAd presenterAd = new PresenterAd();
            aiAdCache.add(presenterAd);
        }
        this.setAiAd((ArrayList)jceInputStream.read(aiAdCache, 4, false));
        // This template holds a CarouselAd instead, since tag 5 carries carousel entries.
        if (turnAdCache == null) {
            turnAdCache = new ArrayList<>();
            CarouselAd carouselAd = new CarouselAd();
            turnAdCache.add(carouselAd);
        }
        this.setTurnAd((ArrayList)jceInputStream.read(turnAdCache, 5, false));
        // The current flag, true on a fresh object, is passed in as the value to use if tag 6 is
        // missing.
        this.setFlag(jceInputStream.read(this.flag, 6, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.code, "code");
        jceDisplayer.display(this.message, "message");
        jceDisplayer.display(this.data, "data");
        jceDisplayer.display(this.adStatus, "adStatus");
        jceDisplayer.display(this.aiAd, "aiAd");
        jceDisplayer.display(this.turnAd, "turnAd");
        jceDisplayer.display(this.flag, "flag");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

}
