/*
 * Holds three optional lists of strings and converts them to and from the Jce tagged binary
 * format; the Parcelable methods carry that same encoding through a parcel as one byte array.
 * writeTo puts each non-null list under tags 0, 1 and 2, and readFrom reads those tags back in the
 * same order, so the two methods must be changed together. The read side depends on static
 * template lists that every instance shares and that are built on first use. equals and hashCode
 * cover the same three fields, so they stay consistent with each other.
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

public class CloudGameConfigInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reverses writeToParcel: it takes the single byte array from the parcel, wraps it in a
     * JceInputStream and lets readFrom fill a fresh instance, so a parcel round trip is a Jce
     * encode followed by a Jce decode.
     */
    public static final Parcelable.Creator<CloudGameConfigInfo> CREATOR = new Parcelable.Creator<CloudGameConfigInfo>() {
        @Override
        public CloudGameConfigInfo createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            CloudGameConfigInfo cloudGameConfigInfo = new CloudGameConfigInfo();
            cloudGameConfigInfo.readFrom(jceInputStream);
            return cloudGameConfigInfo;
        }

        @Override
        public CloudGameConfigInfo[] newArray(int i) {
            return new CloudGameConfigInfo[i];
        }
    };
    /**
     * Static and shared by all instances; these templates only tell the stream what kind of list
     * sits at a tag and are never stored in an instance's fields.
     */
    public static ArrayList<String> loadingGameDescTemplate = null;
    public static ArrayList<String> playingGameDescTemplate = null;
    public static ArrayList<String> vipLoadingGameDescTemplate = null;
    public ArrayList<String> vLoadingGameDesc = null;
    public ArrayList<String> vPlayingGameDesc = null;
    public ArrayList<String> vVipLoadingGameDesc = null;

    /**
     * Each setter gets the field's own current value, which is null, so this constructor leaves
     * all three lists null.
     */
    public CloudGameConfigInfo() {
        setVLoadingGameDesc(this.vLoadingGameDesc);
        setVPlayingGameDesc(this.vPlayingGameDesc);
        setVVipLoadingGameDesc(this.vVipLoadingGameDesc);
    }

    /**
     * The lists are stored by reference, so later changes to a passed list show up in this object.
     */
    public CloudGameConfigInfo(ArrayList<String> loadingGameDesc, ArrayList<String> playingGameDesc, ArrayList<String> vipLoadingGameDesc) {
        setVLoadingGameDesc(loadingGameDesc);
        setVPlayingGameDesc(playingGameDesc);
        setVVipLoadingGameDesc(vipLoadingGameDesc);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.vLoadingGameDesc, "vLoadingGameDesc");
        jceDisplayer.display(this.vPlayingGameDesc, "vPlayingGameDesc");
        jceDisplayer.display(this.vVipLoadingGameDesc, "vVipLoadingGameDesc");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires exactly this class, so an instance of a subclass is never equal to an instance
        // of this class.
        if (CloudGameConfigInfo.class != obj.getClass()) {
            return false;
        }
        CloudGameConfigInfo cloudGameConfigInfo = (CloudGameConfigInfo) obj;
        if (!JceUtil.equals(this.vLoadingGameDesc, cloudGameConfigInfo.vLoadingGameDesc) || !JceUtil.equals(this.vPlayingGameDesc, cloudGameConfigInfo.vPlayingGameDesc) || !JceUtil.equals(this.vVipLoadingGameDesc, cloudGameConfigInfo.vVipLoadingGameDesc)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same three lists that equals compares, so equal objects always get equal
        // hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vLoadingGameDesc), JceUtil.hashCode(this.vPlayingGameDesc), JceUtil.hashCode(this.vVipLoadingGameDesc)});
    }

    public void setVLoadingGameDesc(ArrayList<String> arrayList) {
        this.vLoadingGameDesc = arrayList;
    }

    public void setVPlayingGameDesc(ArrayList<String> arrayList) {
        this.vPlayingGameDesc = arrayList;
    }

    public void setVVipLoadingGameDesc(ArrayList<String> arrayList) {
        this.vVipLoadingGameDesc = arrayList;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The template gets one empty string so the stream sees a list of strings; after the first
        // readFrom the same list is reused for every later read.
        if (loadingGameDescTemplate == null) {
            loadingGameDescTemplate = new ArrayList<>();
            loadingGameDescTemplate.add("");
        }
        // Tag 0 is read with required set to false, so an encoding that lacks it does not make the
        // read fail.
        setVLoadingGameDesc((ArrayList) jceInputStream.read(loadingGameDescTemplate, 0, false));
        if (playingGameDescTemplate == null) {
            playingGameDescTemplate = new ArrayList<>();
            playingGameDescTemplate.add("");
        }
        setVPlayingGameDesc((ArrayList) jceInputStream.read(playingGameDescTemplate, 1, false));
        if (vipLoadingGameDescTemplate == null) {
            vipLoadingGameDescTemplate = new ArrayList<>();
            vipLoadingGameDescTemplate.add("");
        }
        setVVipLoadingGameDesc((ArrayList) jceInputStream.read(vipLoadingGameDescTemplate, 2, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Null lists are skipped instead of written, which is why readFrom treats every tag as
        // optional; for example, an object with only vPlayingGameDesc set encodes just tag 1.
        ArrayList<String> arrayList = this.vLoadingGameDesc;
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 0);
        }
        ArrayList<String> arrayList2 = this.vPlayingGameDesc;
        if (arrayList2 != null) {
            jceOutputStream.write(arrayList2, 1);
        }
        ArrayList<String> arrayList3 = this.vVipLoadingGameDesc;
        if (arrayList3 != null) {
            jceOutputStream.write(arrayList3, 2);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The whole Jce encoding goes into the parcel as one byte array, which CREATOR reads back
        // with createByteArray.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
