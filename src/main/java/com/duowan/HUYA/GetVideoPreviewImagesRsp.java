/*
 * Holds a response made of a list of Strings and four ints, encoded to JCE tags 0 through 4 and
 * decoded from them. writeToParcel stores those JCE bytes in an Android Parcel as one byte array,
 * and CREATOR decodes them back through readFrom. The tag order is shared by writeTo, readFrom,
 * equals, hashCode and display, so adding a field means touching each of them.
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

public class GetVideoPreviewImagesRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Filled on the first readFrom with one String, which tells the stream the list holds Strings.
     * It is shared by all instances.
     */
    static ArrayList<String> defaultCombinedImages;
    public ArrayList<String> vCombinedImages = null;
    public int iImageWidth = 0;
    public int iImageHeight = 0;
    public int iShotInterval = 0;
    public int iShot2Combine = 0;

    /**
     * Each setter receives the field's own initial value, so a new response has a null list and
     * all four ints 0.
     */
    public GetVideoPreviewImagesRsp() {
        this.setVCombinedImages(this.vCombinedImages);
        this.setIImageWidth(this.iImageWidth);
        this.setIImageHeight(this.iImageHeight);
        this.setIShotInterval(this.iShotInterval);
        this.setIShot2Combine(this.iShot2Combine);
    }

    public void setVCombinedImages(ArrayList<String> vCombinedImages) {
        this.vCombinedImages = vCombinedImages;
    }

    public void setIImageWidth(int iImageWidth) {
        this.iImageWidth = iImageWidth;
    }

    public void setIImageHeight(int iImageHeight) {
        this.iImageHeight = iImageHeight;
    }

    public void setIShotInterval(int iShotInterval) {
        this.iShotInterval = iShotInterval;
    }

    public void setIShot2Combine(int iShot2Combine) {
        this.iShot2Combine = iShot2Combine;
    }

    @Override
    public boolean equals(Object other) {
        boolean equal = true;
        if(this == other) {
            return true;
        }

        if(other == null) {
            return false;
        }

        if(this.getClass() != other.getClass()) {
            return false;
        }

        GetVideoPreviewImagesRsp that = (GetVideoPreviewImagesRsp)other;
        // The five fields are checked in tag order, and the first mismatch ends the chain with
        // false.
        if(!JceUtil.equals(this.vCombinedImages, that.vCombinedImages)) {
            equal = false;
        }
        else if(!JceUtil.equals(this.iImageWidth, that.iImageWidth)) {
            equal = false;
        }
        else if(!JceUtil.equals(this.iImageHeight, that.iImageHeight)) {
            equal = false;
        }
        else if(!JceUtil.equals(this.iShotInterval, that.iShotInterval)) {
            equal = false;
        }
        else if(!JceUtil.equals(this.iShot2Combine, that.iShot2Combine)) {
            equal = false;
        }

        return equal;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the five field hashes in tag order, so swapping the values of two
        // int fields usually changes the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vCombinedImages), JceUtil.hashCode(this.iImageWidth), JceUtil.hashCode(this.iImageHeight), JceUtil.hashCode(this.iShotInterval), JceUtil.hashCode(this.iShot2Combine)});
     }

    @Override
    public Object clone() {
        try {
            // A shallow copy, so the clone shares the vCombinedImages list with the original.
            return super.clone();
        }
        catch(CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override
     public void writeTo(JceOutputStream stream) {
        if(this.vCombinedImages != null) {
            // Only the list can be skipped. With a null list and the ints set to 320, 180, 10 and
            // 5, the output holds tags 1 to 4 with those values and no tag 0.
            stream.write(this.vCombinedImages, 0);
        }

        // The ints are written even when 0, so a receiver always finds tags 1 to 4.
        stream.write(this.iImageWidth, 1);
        stream.write(this.iImageHeight, 2);
        stream.write(this.iShotInterval, 3);
        stream.write(this.iShot2Combine, 4);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        if(GetVideoPreviewImagesRsp.defaultCombinedImages == null) {
            // The template is built once; later calls see it is non-null and reuse it.
            GetVideoPreviewImagesRsp.defaultCombinedImages = new ArrayList<>();
            GetVideoPreviewImagesRsp.defaultCombinedImages.add("");
        }

        // Required is false for all tags; if tag 0 is absent, no error is raised.
        this.setVCombinedImages((ArrayList) stream.read(GetVideoPreviewImagesRsp.defaultCombinedImages, 0, false));
        // For each int, the current value is passed as the fallback, so on a fresh response a
        // missing tag leaves it at 0.
        this.setIImageWidth(stream.read(this.iImageWidth, 1, false));
        this.setIImageHeight(stream.read(this.iImageHeight, 2, false));
        this.setIShotInterval(stream.read(this.iShotInterval, 3, false));
        this.setIShot2Combine(stream.read(this.iShot2Combine, 4, false));
    }

    @Override
    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.vCombinedImages, "vCombinedImages");
        displayer.display(this.iImageWidth, "iImageWidth");
        displayer.display(this.iImageHeight, "iImageHeight");
        displayer.display(this.iShotInterval, "iShotInterval");
        displayer.display(this.iShot2Combine, "iShot2Combine");
    }

    public static final Parcelable.Creator<GetVideoPreviewImagesRsp> CREATOR = new Parcelable.Creator() {
        @Override
        public GetVideoPreviewImagesRsp createFromParcel(Parcel parcel) {
            return this.decodeParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return this.createArray(size);
        }

        protected GetVideoPreviewImagesRsp decodeParcel(Parcel parcel) {
            // Takes the one byte array written by writeToParcel and decodes it with readFrom into
            // a new response.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetVideoPreviewImagesRsp rsp = new GetVideoPreviewImagesRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        protected GetVideoPreviewImagesRsp[] createArray(int size) {
            return new GetVideoPreviewImagesRsp[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        // Encodes through writeTo first, so the parcel gets exactly the same bytes a JCE reader
        // would see.
        parcel.writeByteArray(stream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
