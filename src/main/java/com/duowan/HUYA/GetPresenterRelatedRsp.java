/*
 * Carries one page of VideoInfo results plus an int flag, encoded as a JCE struct at tags 0 and 1,
 * and makes it Parcelable by wrapping that encoding in a byte array. writeTo skips a null list,
 * and readFrom reads both tags as optional. CREATOR rebuilds an instance by running readFrom over
 * the parcel bytes.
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

public class GetPresenterRelatedRsp extends JceStruct implements Parcelable, Cloneable {
    public int iHasMore = 0;
    public ArrayList<VideoInfo> vVideos = null;

    public GetPresenterRelatedRsp() {
        setVVideos(this.vVideos);
        setIHasMore(this.iHasMore);
    }

    public void setVVideos(ArrayList<VideoInfo> arrayList) {
        this.vVideos = arrayList;
    }

    public void setIHasMore(int i) {
        this.iHasMore = i;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetPresenterRelatedRsp getPresenterRelatedRsp = (GetPresenterRelatedRsp) obj;
        // Equal only when both the video list and the flag match; hashCode uses the same two
        // fields.
        return JceUtil.equals(this.vVideos, getPresenterRelatedRsp.vVideos) && JceUtil.equals(this.iHasMore, getPresenterRelatedRsp.iHasMore);
    }

    public int hashCode() {
        // With field hashes a and b this is (31 + a) * 31 + b, that is 961 + 31a + b.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vVideos), JceUtil.hashCode(this.iHasMore)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null list omits tag 0, while iHasMore at tag 1 is always written, even when it is
        // zero.
        if (this.vVideos != null) {
            jceOutputStream.write(this.vVideos, 0);
        }
        jceOutputStream.write(this.iHasMore, 1);
    }

    /**
     * Static prototype list built on the first readFrom. Its one VideoInfo element tells the
     * stream which element type to decode at tag 0.
     */
    static ArrayList<VideoInfo> cache_vVideos = null;

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vVideos == null) {
            cache_vVideos = new ArrayList<>();
            cache_vVideos.add(new VideoInfo());
        }
        // The decoded list is cast to the raw ArrayList type; iHasMore passes its current value as
        // the fallback for a missing tag 1.
        setVVideos((ArrayList) jceInputStream.read(cache_vVideos, 0, false));
        setIHasMore(jceInputStream.read(this.iHasMore, 1, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.vVideos, "vVideos");
        jceDisplayer.display(this.iHasMore, "iHasMore");
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The parcel holds just this byte array, which CREATOR.readFromParcel turns back into an
        // object.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<GetPresenterRelatedRsp> CREATOR = new Creator<GetPresenterRelatedRsp>() {
        public GetPresenterRelatedRsp createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public GetPresenterRelatedRsp[] newArray(int i) {
            return createArray(i);
        }

        public GetPresenterRelatedRsp readFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // warp hands the parcel bytes to the stream before readFrom fills a fresh instance.
            jceInputStream.warp(createByteArray);
            GetPresenterRelatedRsp getPresenterRelatedRsp = new GetPresenterRelatedRsp();
            getPresenterRelatedRsp.readFrom(jceInputStream);
            return getPresenterRelatedRsp;
        }

        public GetPresenterRelatedRsp[] createArray(int i) {
            return new GetPresenterRelatedRsp[i];
        }
    };
}
