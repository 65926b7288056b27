/*
 * Holds a request that carries only a user identifier and converts it to and from the JCE tagged
 * binary form, writing tId at tag 0 when it is not null and reading it back as an optional tag.
 * The Parcelable methods carry that same encoding as a single byte array, so writeToParcel and
 * createFromParcel depend on writeTo and readFrom agreeing.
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

public class GetTotalCloudGameTimeReq extends JceStruct implements Cloneable, Parcelable {
    public UserId tId = null;

    public void setTId(UserId var) {
        tId = var;
    }

    public GetTotalCloudGameTimeReq() {
        setTId(tId);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If cloning throws CloneNotSupportedException, o stays null and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb,
                level);
        displayer.display(tId,
                "tId");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (null == obj || GetTotalCloudGameTimeReq.class != obj.getClass()) {
            return false;
        }

        GetTotalCloudGameTimeReq other = (GetTotalCloudGameTimeReq) obj;
        return (JceUtil.equals(tId,
                other.tId));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(tId)
        });
    }

    /**
     * Created on the first readFrom and shared by all instances, it serves as the type template
     * when decoding tag 0.
     */
    public static UserId defaultTId;

    @Override
    public void readFrom(JceInputStream inputStream) {
        if (defaultTId == null) {
            defaultTId = new UserId();
        }
        setTId((UserId) inputStream.read(defaultTId,
                0,
                false));
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // With a null tId nothing is written, so the encoded request is empty and readFrom handles
        // that through the optional read at tag 0.
        if (null != tId) {
            outputStream.write(tId,
                    0);
        }
    }

    /**
     * Gives the same result as the no-argument constructor followed by setTId.
     */
    public GetTotalCloudGameTimeReq(UserId tId) {
        setTId(tId);
    }

    public static final Creator<GetTotalCloudGameTimeReq> CREATOR = new Creator<GetTotalCloudGameTimeReq>() {
        @Override
        public GetTotalCloudGameTimeReq createFromParcel(Parcel in) {
            byte[] bs = in.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bs);
            GetTotalCloudGameTimeReq out = new GetTotalCloudGameTimeReq();
            out.readFrom(stream);
            return out;
        }

        @Override
        public GetTotalCloudGameTimeReq[] newArray(int size) {
            return new GetTotalCloudGameTimeReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        dest.writeByteArray(stream.toByteArray());
    }
}
