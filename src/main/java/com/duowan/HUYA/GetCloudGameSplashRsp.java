/*
 * Holds a response carrying a list of MSplash entries, two integer ids and an opaque byte context,
 * and converts it to and from the JCE tagged binary form. writeTo emits tags 0, 1, 2 and 5, and
 * readFrom reads the same tags, so tags 3 and 4 are unused on both sides. For Parcel transport,
 * writeToParcel stores the writeTo output as one byte array, and CREATOR decodes that array with
 * readFrom into a new instance. The static prototypes that readFrom relies on are created lazily
 * and shared across instances.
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

public class GetCloudGameSplashRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Decodes a response from the byte array that writeToParcel stored, by running readFrom on a
     * new instance.
     */
    public static final Parcelable.Creator<GetCloudGameSplashRsp> CREATOR = new Parcelable.Creator<GetCloudGameSplashRsp>() {
        @Override // android.os.Parcelable.Creator
        public GetCloudGameSplashRsp[] newArray(int i) {
            return new GetCloudGameSplashRsp[i];
        }

        @Override // android.os.Parcelable.Creator
        public GetCloudGameSplashRsp createFromParcel(Parcel parcel) {
            byte[] bArrCreateByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bArrCreateByteArray);
            GetCloudGameSplashRsp getCloudGameSplashRsp = new GetCloudGameSplashRsp();
            getCloudGameSplashRsp.readFrom(jceInputStream);
            return getCloudGameSplashRsp;
        }
    };
    public ArrayList<MSplash> vInfo = null;
    public int iNextId = 0;
    public byte[] vContext = null;
    public int iCurId = 0;

    /**
     * The setters receive the initializer values, so a new response starts with a null list and
     * context and both ids at 0.
     */
    public GetCloudGameSplashRsp() {
        setVInfo(this.vInfo);
        setINextId(this.iNextId);
        setVContext(this.vContext);
        setICurId(this.iCurId);
    }

    public void setVInfo(ArrayList<MSplash> arrayList) {
        this.vInfo = arrayList;
    }

    public void setINextId(int i) {
        this.iNextId = i;
    }

    public void setVContext(byte[] bArr) {
        this.vContext = bArr;
    }

    public void setICurId(int i) {
        this.iCurId = i;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetCloudGameSplashRsp.class != obj.getClass()) {
            return false;
        }
        GetCloudGameSplashRsp getCloudGameSplashRsp = (GetCloudGameSplashRsp) obj;
        // Equality requires the exact same class and all four fields matching through
        // JceUtil.equals.
        return JceUtil.equals(this.vInfo, getCloudGameSplashRsp.vInfo) && JceUtil.equals(this.iNextId, getCloudGameSplashRsp.iNextId) && JceUtil.equals(this.vContext, getCloudGameSplashRsp.vContext) && JceUtil.equals(this.iCurId, getCloudGameSplashRsp.iCurId);
    }

    public int hashCode() {
        // Hashes the same four fields that equals compares, in the same order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vInfo), JceUtil.hashCode(this.iNextId), JceUtil.hashCode(this.vContext), JceUtil.hashCode(this.iCurId)});
    }

    @Override
    public Object clone() {
        try {
            // Returns null if CloneNotSupportedException is thrown, so callers must check the
            // result.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        // Writes each field with its label at indent level i, in tag order.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.vInfo, "vInfo");
        jceDisplayer.display(this.iNextId, "iNextId");
        jceDisplayer.display(this.vContext, "vContext");
        jceDisplayer.display(this.iCurId, "iCurId");
    }

    /**
     * defaultVInfo holds one empty MSplash so that the stream is given the list's element type for
     * tag 0, and defaultVContext stands for a byte array for tag 2.
     */
    public static ArrayList<MSplash> defaultVInfo;
    public static byte[] defaultVContext;

    /**
     * Returns the field's own reference, so changes made through the returned list affect this
     * response.
     */
    public ArrayList<MSplash> getVInfo() {
        return this.vInfo;
    }

    /**
     * Returns the stored array itself, so writing into it changes this response.
     */
    public byte[] getVContext() {
        return this.vContext;
    }

    public int getICurId() {
        return this.iCurId;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Prototypes used by the stream to decode each field, created on first use
        if (defaultVInfo == null) {
            defaultVInfo = new ArrayList<>();
            defaultVInfo.add(new MSplash());
        }
        // Tag 0 is decoded as a list of MSplash, and false marks it optional.
        setVInfo((ArrayList) jceInputStream.read(defaultVInfo, 0, false));
        setINextId(jceInputStream.read(this.iNextId, 1, false));
        if (defaultVContext == null) {
            byte[] bArr = new byte[1];
            defaultVContext = bArr;
            bArr[0] = 0;
        }
        setVContext(jceInputStream.read(defaultVContext, 2, false));
        // iCurId uses tag 5, matching writeTo; changing the tag on only one side would lose this
        // value.
        setICurId(jceInputStream.read(this.iCurId, 5, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<MSplash> arrayList = this.vInfo;
        // A null list or context is left out of the output, but both ids are always written, so a
        // new, unfilled response encodes only tags 1 and 5.
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 0);
        }
        jceOutputStream.write(this.iNextId, 1);
        byte[] bArr = this.vContext;
        if (bArr != null) {
            jceOutputStream.write(bArr, 2);
        }
        jceOutputStream.write(this.iCurId, 5);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Returns 0 because only a byte array goes into the parcel.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // Encodes via writeTo into a fresh stream and stores the result as one byte array; the
        // flags argument is ignored.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
