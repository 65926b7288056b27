/*
 * Carries a list of VideoInfo entries, an int flag and a channel string as a JCE struct at tags 0,
 * 1 and 2, and makes it Parcelable by storing that encoding as one byte array. writeTo and
 * readFrom mirror each other tag for tag. CREATOR rebuilds an instance by running readFrom over
 * the parcel bytes, so both paths depend on the same tag layout.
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

public class GetPresenterRecVideoRsp extends JceStruct implements Parcelable, Cloneable {
    public int iLeftFlag = 0;
    public String sChannel = "";
    public ArrayList<VideoInfo> vRecVideoList = null;

    public GetPresenterRecVideoRsp() {
        setVRecVideoList(this.vRecVideoList);
        setILeftFlag(this.iLeftFlag);
        setSChannel(this.sChannel);
    }

    public void setVRecVideoList(ArrayList<VideoInfo> arrayList) {
        this.vRecVideoList = arrayList;
    }

    public void setILeftFlag(int i) {
        this.iLeftFlag = i;
    }

    public void setSChannel(String str) {
        this.sChannel = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetPresenterRecVideoRsp getPresenterRecVideoRsp = (GetPresenterRecVideoRsp) obj;
        // Two responses match only when the list, the flag and the channel all match. hashCode
        // uses the same three fields.
        return JceUtil.equals(this.vRecVideoList, getPresenterRecVideoRsp.vRecVideoList) && JceUtil.equals(this.iLeftFlag, getPresenterRecVideoRsp.iLeftFlag) && JceUtil.equals(this.sChannel, getPresenterRecVideoRsp.sChannel);
    }

    public int hashCode() {
        // With field hashes a, b and c the result is ((31 + a) * 31 + b) * 31 + c, that is 29791 +
        // 961a + 31b + c.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vRecVideoList), JceUtil.hashCode(this.iLeftFlag), JceUtil.hashCode(this.sChannel)});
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
        // A null list leaves tag 0 out of the encoding, and a null sCategory leaves out tag 2;
        // iLeftFlag is always written.
        if (this.vRecVideoList != null) {
            jceOutputStream.write(this.vRecVideoList, 0);
        }
        jceOutputStream.write(this.iLeftFlag, 1);
        if (this.sChannel != null) {
            jceOutputStream.write(this.sChannel, 2);
        }
    }

    /**
     * Static prototype list built on the first readFrom. Its single VideoInfo tells the stream
     * which element type to decode at tag 0, and here it serves only as a read template.
     */
    static ArrayList<VideoInfo> cache_vRecVideoList = null;

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vRecVideoList == null) {
            cache_vRecVideoList = new ArrayList<>();
            cache_vRecVideoList.add(new VideoInfo());
        }
        // The result is cast to the raw ArrayList type; its elements are decoded as VideoInfo
        // because of the prototype above.
        setVRecVideoList((ArrayList) jceInputStream.read(cache_vRecVideoList, 0, false));
        setILeftFlag(jceInputStream.read(this.iLeftFlag, 1, false));
        // The channel string is read as optional at tag 2, matching writeTo, which skips it when
        // it is null.
        setSChannel(jceInputStream.readString(2, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.vRecVideoList, "vRecVideoList");
        jceDisplayer.display(this.iLeftFlag, "iLeftFlag");
        jceDisplayer.display(this.sChannel, "sChannel");
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The encoded bytes go into the parcel as one array, the form CREATOR.readFromParcel
        // unwraps.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<GetPresenterRecVideoRsp> CREATOR = new Creator<GetPresenterRecVideoRsp>() {
        public GetPresenterRecVideoRsp createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public GetPresenterRecVideoRsp[] newArray(int i) {
            return createArray(i);
        }

        public GetPresenterRecVideoRsp readFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // warp loads the parcel bytes into the stream so that readFrom on a fresh instance can
            // decode all three tags.
            jceInputStream.warp(createByteArray);
            GetPresenterRecVideoRsp getPresenterRecVideoRsp = new GetPresenterRecVideoRsp();
            getPresenterRecVideoRsp.readFrom(jceInputStream);
            return getPresenterRecVideoRsp;
        }

        public GetPresenterRecVideoRsp[] createArray(int i) {
            return new GetPresenterRecVideoRsp[i];
        }
    };
}
