/*
 * Holds a response with an available-time long, a total-game-time int, two detail lists and VIP
 * user info, encoded as JCE tags 0 to 4. readFrom and writeTo use the same tag numbers in the same
 * ascending order, and the Parcelable methods carry that same encoding as a byte array. Adding a
 * field therefore means updating readFrom, writeTo, equals, hashCode and display together.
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

public class GetCloudGameUserGamePrivilegeRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetCloudGameUserGamePrivilegeRsp> CREATOR = new Creator<GetCloudGameUserGamePrivilegeRsp>() {
        @Override
        public GetCloudGameUserGamePrivilegeRsp[] newArray(int size) {
            return new GetCloudGameUserGamePrivilegeRsp[size];
        }

        @Override
        public GetCloudGameUserGamePrivilegeRsp createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream jce = new JceInputStream();
            jce.warp(bytes);
            GetCloudGameUserGamePrivilegeRsp value = new GetCloudGameUserGamePrivilegeRsp();
            value.readFrom(jce);
            return value;
        }
    };
    /**
     * The three static defaults are built lazily in readFrom and handed to the stream as templates
     * for the list and struct tags; they are shared by all instances.
     */
    public static ArrayList<CloudGameTimePrivilegeDetail> defaultVTimeDetail;
    public static ArrayList<CloudGameBuffPrivilegeDetail> defaultVBuffDetail;
    public static CloudGameVipUserInfo defaultTVipUserInfo;
    public long lAvailableTime = 0;
    public int iTotalGameTime = 0;
    public ArrayList<CloudGameTimePrivilegeDetail> vTimeDetail = null;
    public ArrayList<CloudGameBuffPrivilegeDetail> vBuffDetail = null;
    public CloudGameVipUserInfo tVipUserInfo = null;

    /**
     * Passes the field initializers back through the setters, so a new instance holds 0 for both
     * numbers and null for the lists and VIP info.
     */
    public GetCloudGameUserGamePrivilegeRsp() {
        setLAvailableTime(0);
        setITotalGameTime(this.iTotalGameTime);
        setVTimeDetail(this.vTimeDetail);
        setVBuffDetail(this.vBuffDetail);
        setTVipUserInfo(this.tVipUserInfo);
    }

    public void setLAvailableTime(long value) {
        this.lAvailableTime = value;
    }

    public void setITotalGameTime(int value) {
        this.iTotalGameTime = value;
    }

    public void setVTimeDetail(ArrayList<CloudGameTimePrivilegeDetail> value) {
        this.vTimeDetail = value;
    }

    public void setVBuffDetail(ArrayList<CloudGameBuffPrivilegeDetail> value) {
        this.vBuffDetail = value;
    }

    public void setTVipUserInfo(CloudGameVipUserInfo value) {
        this.tVipUserInfo = value;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.lAvailableTime, "lAvailableTime");
        _os.display(this.iTotalGameTime, "iTotalGameTime");
        _os.display(this.vTimeDetail, "vTimeDetail");
        _os.display(this.vBuffDetail, "vBuffDetail");
        _os.display(this.tVipUserInfo, "tVipUserInfo");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetCloudGameUserGamePrivilegeRsp.class != o.getClass()) {
            return false;
        }
        GetCloudGameUserGamePrivilegeRsp t = (GetCloudGameUserGamePrivilegeRsp) o;
        // Compares all five fields, so two responses differ if either list differs in content as
        // judged by JceUtil.
        return JceUtil.equals(this.lAvailableTime, t.lAvailableTime) && JceUtil.equals(this.iTotalGameTime, t.iTotalGameTime) && JceUtil.equals(this.vTimeDetail, t.vTimeDetail) && JceUtil.equals(this.vBuffDetail, t.vBuffDetail) && JceUtil.equals(this.tVipUserInfo, t.tVipUserInfo);
    }

    public int hashCode() {
        // Arrays.hashCode combines each field's JceUtil hash and weights earlier fields by higher
        // powers of 31, so field order matters.
        int[] i = {JceUtil.hashCode(this.lAvailableTime), JceUtil.hashCode(this.iTotalGameTime), JceUtil.hashCode(this.vTimeDetail), JceUtil.hashCode(this.vBuffDetail), JceUtil.hashCode(this.tVipUserInfo)};
        return Arrays.hashCode(i);
    }

    public void readFrom(JceInputStream _is) {
        // The current field value is passed as the fallback for an optional tag, so a missing tag
        // 0 or 1 leaves the field as it was.
        setLAvailableTime(_is.read(this.lAvailableTime, 0, false));
        setITotalGameTime(_is.read(this.iTotalGameTime, 1, false));
        if (defaultVTimeDetail == null) {
            // A one-element list gives the reader an element instance to take the entry type from,
            // since the generic type is erased at runtime.
            ArrayList<CloudGameTimePrivilegeDetail> tmp = new ArrayList<>();
            tmp.add(new CloudGameTimePrivilegeDetail());
            defaultVTimeDetail = tmp;
        }
        setVTimeDetail((ArrayList) _is.read(defaultVTimeDetail, 2, false));
        if (defaultVBuffDetail == null) {
            ArrayList<CloudGameBuffPrivilegeDetail> tmp2 = new ArrayList<>();
            tmp2.add(new CloudGameBuffPrivilegeDetail());
            defaultVBuffDetail = tmp2;
        }
        setVBuffDetail((ArrayList) _is.read(defaultVBuffDetail, 3, false));
        if (defaultTVipUserInfo == null) {
            defaultTVipUserInfo = new CloudGameVipUserInfo();
        }
        // Tag 4 uses the shared CloudGameVipUserInfo template; a stream written with a null
        // tVipUserInfo has no tag 4 at all.
        setTVipUserInfo((CloudGameVipUserInfo) _is.read(defaultTVipUserInfo, 4, false));
    }

    public void writeTo(JceOutputStream _os) {
        // The two numeric tags are always written, even when zero, while the three reference
        // fields below are written only when non-null.
        _os.write(this.lAvailableTime, 0);
        _os.write(this.iTotalGameTime, 1);
        ArrayList<CloudGameTimePrivilegeDetail> arrayList = this.vTimeDetail;
        if (arrayList != null) {
            _os.write(arrayList, 2);
        }
        ArrayList<CloudGameBuffPrivilegeDetail> arrayList2 = this.vBuffDetail;
        if (arrayList2 != null) {
            _os.write(arrayList2, 3);
        }
        CloudGameVipUserInfo cloudGameVipUserInfo = this.tVipUserInfo;
        if (cloudGameVipUserInfo != null) {
            _os.write(cloudGameVipUserInfo, 4);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jce = new JceOutputStream();
        writeTo(jce);
        dest.writeByteArray(jce.toByteArray());
    }
}
