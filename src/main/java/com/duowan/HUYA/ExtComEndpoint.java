/*
 * Holds an endpoint record with eleven numbered fields and converts it to and from the Jce tagged
 * binary format. writeTo and readFrom use the same tag numbers, 0 to 10, one per field.
 * writeToParcel and CREATOR carry the record across an Android Parcel as a single byte array that
 * holds that encoding. equals, hashCode and display all cover the same eleven fields in tag order.
 * readFrom decodes the nested struct and list fields through static prototype objects that every
 * instance shares.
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

public class ExtComEndpoint extends JceStruct implements Parcelable, Cloneable {
    // Prototype instances the Jce reader uses to decode the nested fields
    static ExtTypeAuthority cache_typeAuthority;
    static EndpointGameInfo cache_extGameInfo;
    /**
     * Once created, this list holds exactly one EndpointSource, and that element tells the reader
     * which element type to decode for tag 10.
     */
    static ArrayList<EndpointSource> cache_sourceList;

    public void setExtEndpointId(int i) {
        this.extEndpointId = i;
    }

    public void setEndpointType(String str) {
        this.endpointType = str;
    }

    public void setExtType(String str) {
        this.extType = str;
    }

    public void setExtUserType(int i) {
        this.extUserType = i;
    }

    public void setExtViewerPath(String str) {
        this.extViewerPath = str;
    }

    public void setExtAnchorViewerPath(String str) {
        this.extAnchorViewerPath = str;
    }

    public void setExtConfig(String str) {
        this.extConfig = str;
    }

    public void setTypeAuthority(ExtTypeAuthority extTypeAuthority) {
        this.typeAuthority = extTypeAuthority;
    }

    public void setExtTechType(String str) {
        this.extTechType = str;
    }

    public void setExtGameInfo(EndpointGameInfo endpointGameInfo) {
        this.extGameInfo = endpointGameInfo;
    }

    public void setSourceList(ArrayList<EndpointSource> arrayList) {
        this.sourceList = arrayList;
    }

    /**
     * After construction every string is "", both ints are 0, and the two nested structs and the
     * list are null. The setter calls only store back the values just assigned, so any logic later
     * added to a setter would also run here.
     */
    public ExtComEndpoint() {
        this.endpointType = "";
        this.extType = "";
        this.extUserType = 0;
        this.extViewerPath = "";
        this.extAnchorViewerPath = "";
        this.extConfig = "";
        this.typeAuthority = null;
        this.extTechType = "";
        this.extGameInfo = null;
        this.sourceList = null;
        setExtEndpointId(this.extEndpointId);
        setEndpointType(this.endpointType);
        setExtType(this.extType);
        setExtUserType(this.extUserType);
        setExtViewerPath(this.extViewerPath);
        setExtAnchorViewerPath(this.extAnchorViewerPath);
        setExtConfig(this.extConfig);
        setTypeAuthority(this.typeAuthority);
        setExtTechType(this.extTechType);
        setExtGameInfo(this.extGameInfo);
        setSourceList(this.sourceList);
    }

    /**
     * Requires the exact same runtime class, so an instance of a subclass is never equal to one of
     * this class. All eleven fields are compared through JceUtil.equals, including the nested
     * structs and the list.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ExtComEndpoint extComEndpoint = (ExtComEndpoint) obj;
        if (JceUtil.equals(this.extEndpointId, extComEndpoint.extEndpointId) && JceUtil.equals(this.endpointType, extComEndpoint.endpointType) && JceUtil.equals(this.extType, extComEndpoint.extType) && JceUtil.equals(this.extUserType, extComEndpoint.extUserType) && JceUtil.equals(this.extViewerPath, extComEndpoint.extViewerPath) && JceUtil.equals(this.extAnchorViewerPath, extComEndpoint.extAnchorViewerPath) && JceUtil.equals(this.extConfig, extComEndpoint.extConfig) && JceUtil.equals(this.typeAuthority, extComEndpoint.typeAuthority) && JceUtil.equals(this.extTechType, extComEndpoint.extTechType) && JceUtil.equals(this.extGameInfo, extComEndpoint.extGameInfo) && JceUtil.equals(this.sourceList, extComEndpoint.sourceList)) {
            return true;
        }
        return false;
    }

    /**
     * Hashes the same eleven fields that equals compares, in the same order. If a field is added
     * to one method and not the other, equal objects stop hashing alike and hash-based collections
     * break.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.extEndpointId), JceUtil.hashCode(this.endpointType), JceUtil.hashCode(this.extType), JceUtil.hashCode(this.extUserType), JceUtil.hashCode(this.extViewerPath), JceUtil.hashCode(this.extAnchorViewerPath), JceUtil.hashCode(this.extConfig), JceUtil.hashCode(this.typeAuthority), JceUtil.hashCode(this.extTechType), JceUtil.hashCode(this.extGameInfo), JceUtil.hashCode(this.sourceList)});
    }

    /**
     * The class implements Cloneable, so the catch branch is not expected to run; if it does, the
     * method returns null.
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
     * The ints at tags 0 and 3 are always written, and each reference field is written only when
     * it is non-null. For a freshly built instance, tags 0 to 6 and 8 are emitted, while 7, 9 and
     * 10 are absent because typeAuthority, extGameInfo and sourceList are null.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.extEndpointId, 0);
        if (this.endpointType != null) {
            jceOutputStream.write(this.endpointType, 1);
        }
        if (this.extType != null) {
            jceOutputStream.write(this.extType, 2);
        }
        jceOutputStream.write(this.extUserType, 3);
        if (this.extViewerPath != null) {
            jceOutputStream.write(this.extViewerPath, 4);
        }
        if (this.extAnchorViewerPath != null) {
            jceOutputStream.write(this.extAnchorViewerPath, 5);
        }
        if (this.extConfig != null) {
            jceOutputStream.write(this.extConfig, 6);
        }
        if (this.typeAuthority != null) {
            jceOutputStream.write(this.typeAuthority, 7);
        }
        if (this.extTechType != null) {
            jceOutputStream.write(this.extTechType, 8);
        }
        if (this.extGameInfo != null) {
            jceOutputStream.write(this.extGameInfo, 9);
        }
        if (this.sourceList != null) {
            jceOutputStream.write(this.sourceList, 10);
        }
    }

    /**
     * Every tag is read as optional. For the two ints, the current field value is the fallback, so
     * reading a stream without tag 3 into a fresh instance leaves extUserType at 0.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setExtEndpointId(jceInputStream.read(this.extEndpointId, 0, false));
        setEndpointType(jceInputStream.readString(1, false));
        setExtType(jceInputStream.readString(2, false));
        setExtUserType(jceInputStream.read(this.extUserType, 3, false));
        setExtViewerPath(jceInputStream.readString(4, false));
        setExtAnchorViewerPath(jceInputStream.readString(5, false));
        setExtConfig(jceInputStream.readString(6, false));
        // The prototype is created lazily on the first decode and shared by every instance; it
        // only tells the reader which struct type to decode at tag 7.
        if (cache_typeAuthority == null) {
            cache_typeAuthority = new ExtTypeAuthority();
        }
        setTypeAuthority((ExtTypeAuthority) jceInputStream.read(cache_typeAuthority, 7, false));
        setExtTechType(jceInputStream.readString(8, false));
        if (cache_extGameInfo == null) {
            cache_extGameInfo = new EndpointGameInfo();
        }
        setExtGameInfo((EndpointGameInfo) jceInputStream.read(cache_extGameInfo, 9, false));
        if (cache_sourceList == null) {
            cache_sourceList = new ArrayList<>();
            cache_sourceList.add(new EndpointSource());
        }
        setSourceList((ArrayList) jceInputStream.read(cache_sourceList, 10, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.extEndpointId, "extEndpointId");
        jceDisplayer.display(this.endpointType, "endpointType");
        jceDisplayer.display(this.extType, "extType");
        jceDisplayer.display(this.extUserType, "extUserType");
        jceDisplayer.display(this.extViewerPath, "extViewerPath");
        jceDisplayer.display(this.extAnchorViewerPath, "extAnchorViewerPath");
        jceDisplayer.display(this.extConfig, "extConfig");
        jceDisplayer.display(this.typeAuthority, "typeAuthority");
        jceDisplayer.display(this.extTechType, "extTechType");
        jceDisplayer.display(this.extGameInfo, "extGameInfo");
        jceDisplayer.display(this.sourceList, "sourceList");
    }

    /**
     * The parcel holds one byte array with the Jce encoding. Reading always fills a brand-new
     * instance, so any int tag missing from the bytes comes back as 0.
     */
    public static final Creator<ExtComEndpoint> CREATOR = new Creator<ExtComEndpoint>() {
        public ExtComEndpoint createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public ExtComEndpoint[] newArray(int i) {
            return createArray(i);
        }

        // The byte array must have been written by writeToParcel; the bytes are decoded by tag,
        // not by their position in the parcel.
        public ExtComEndpoint readFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ExtComEndpoint extComEndpoint = new ExtComEndpoint();
            extComEndpoint.readFrom(jceInputStream);
            return extComEndpoint;
        }

        public ExtComEndpoint[] createArray(int i) {
            return new ExtComEndpoint[i];
        }
    };
    /**
     * These three fields have no initializer and start as null or 0 until the constructor runs.
     * The constructor then sets extTechType to "".
     */
    public EndpointGameInfo extGameInfo;
    public String extTechType;
    public int extUserType;
    public int extEndpointId = 0;
    public String endpointType = "";
    public String extType = "";
    public String extViewerPath = "";
    public String extAnchorViewerPath = "";
    public String extConfig = "";
    public ExtTypeAuthority typeAuthority = null;
    public ArrayList<EndpointSource> sourceList = null;

    /**
     * The flags argument is ignored; the whole struct goes into the parcel as one byte array
     * produced by writeTo.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Returns 0, meaning the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }
}
