/*
 * Holds eight request fields and converts them between Java objects, JCE tagged binary and Android
 * Parcels. writeTo emits each field under a fixed numeric tag, and readFrom pulls the same tags
 * back through the setters. writeToParcel and CREATOR carry those bytes as one byte array, so the
 * object can cross a Parcel. equals and hashCode both cover all eight fields, and display prints
 * them for debugging.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.ExtComm.ExtCommonRequest;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class ShowEntranceReq extends JceStruct
        implements Parcelable, Cloneable {

    /**
     * Prototype instances shared by every ShowEntranceReq. readFrom creates them on first use and
     * hands them to the stream as templates for tags 0, 1 and 5.
     */
    static UserId defaultTId;
    static ExtCommonRequest defaultRequest;
    static ArrayList<String> defaultExtComponentTypeTag;
    /**
     * Android requires this public static CREATOR to rebuild the object from a Parcel. It reverses
     * writeToParcel by taking one byte array and decoding it as JCE.
     */
    public static final Creator<ShowEntranceReq> CREATOR = new Creator() {
        public ShowEntranceReq createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        public ShowEntranceReq[] newArray(int i) {
            return createArray(i);
        }

        public ShowEntranceReq parseFromParcel(Parcel parcel) {
            // The Parcel must hold exactly the single byte array that writeToParcel wrote.
            byte bytes[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(bytes);
            ShowEntranceReq showentrancereq = new ShowEntranceReq();
            showentrancereq.readFrom(jceinputstream);
            return showentrancereq;
        }

        public ShowEntranceReq[] createArray(int i) {
            return new ShowEntranceReq[i];
        }

    };
    public UserId tId;
    public ExtCommonRequest request;
    public String appId;
    public String extUuid;
    public long pid;
    public ArrayList<String> extComponentTypeTag;
    public int countDown;
    public String cornerMarkId;

    /**
     * Defaults are empty strings, zero numbers, and null struct and list fields. The setter calls
     * then store the same values again.
     */
    public ShowEntranceReq() {
        tId = null;
        request = null;
        appId = "";
        extUuid = "";
        pid = 0L;
        extComponentTypeTag = null;
        countDown = 0;
        cornerMarkId = "";
        setTId(tId);
        setRequest(request);
        setAppId(appId);
        setExtUuid(extUuid);
        setPid(pid);
        setExtComponentTypeTag(extComponentTypeTag);
        setCountDown(countDown);
        setCornerMarkId(cornerMarkId);
    }

    public void setTId(UserId id) {
        tId = id;
    }

    public void setRequest(ExtCommonRequest extcommonrequest) {
        request = extcommonrequest;
    }

    public void setAppId(String s) {
        appId = s;
    }

    public void setExtUuid(String s) {
        extUuid = s;
    }

    public void setPid(long l) {
        pid = l;
    }

    public void setExtComponentTypeTag(ArrayList<String> arraylist) {
        extComponentTypeTag = arraylist;
    }

    public void setCountDown(int i) {
        countDown = i;
    }

    public void setCornerMarkId(String s) {
        cornerMarkId = s;
    }

    /**
     * Because classes are compared with getClass, an instance of a subclass never equals a
     * ShowEntranceReq, even when every field matches.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        } else {
            ShowEntranceReq showentrancereq = (ShowEntranceReq) obj;
            return JceUtil.equals(tId, showentrancereq.tId) && JceUtil.equals(request, showentrancereq.request) && JceUtil.equals(appId, showentrancereq.appId) && JceUtil.equals(extUuid, showentrancereq.extUuid) && JceUtil.equals(pid, showentrancereq.pid) && JceUtil.equals(extComponentTypeTag, showentrancereq.extComponentTypeTag) && JceUtil.equals(countDown, showentrancereq.countDown) && JceUtil.equals(cornerMarkId, showentrancereq.cornerMarkId);
        }
    }

    /**
     * Hashes the same eight fields that equals compares, so equal requests get equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(request), JceUtil.hashCode(appId), JceUtil.hashCode(extUuid), JceUtil.hashCode(pid), JceUtil.hashCode(extComponentTypeTag), JceUtil.hashCode(countDown), JceUtil.hashCode(cornerMarkId)});
    }

    /**
     * Returns super.clone(). It returns null only when that call throws CloneNotSupportedException
     * and assertions are disabled.
     */
    public Object clone() {
        Object obj = null;
        Object cloned;
        try {
            cloned = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return obj;
        }
        return cloned;
    }

    /**
     * A null reference is skipped, so its tag never appears in the output. pid and countDown are
     * primitives and are always written. Tags 0 to 7 must stay in step with readFrom.
     */
    public void writeTo(JceOutputStream jceoutputstream) {
        if (tId != null) {
            jceoutputstream.write(tId, 0);
        }
        if (request != null) {
            jceoutputstream.write(request, 1);
        }
        if (appId != null) {
            jceoutputstream.write(appId, 2);
        }
        if (extUuid != null) {
            jceoutputstream.write(extUuid, 3);
        }
        jceoutputstream.write(pid, 4);
        if (extComponentTypeTag != null) {
            jceoutputstream.write(extComponentTypeTag, 5);
        }
        jceoutputstream.write(countDown, 6);
        if (cornerMarkId != null) {
            jceoutputstream.write(cornerMarkId, 7);
        }
    }

    /**
     * Every tag is read as optional. Primitive reads pass the current field value as the fallback.
     * So on a reused instance, a missing pid or countDown keeps its earlier value instead of
     * resetting to 0.
     */
    public void readFrom(JceInputStream jceinputstream) {
        if (defaultTId == null) {
            defaultTId = new UserId();
        }
        setTId((UserId) jceinputstream.read(defaultTId, 0, false));
        if (defaultRequest == null) {
            defaultRequest = new ExtCommonRequest();
        }
        setRequest((ExtCommonRequest) jceinputstream.read(defaultRequest, 1, false));
        setAppId(jceinputstream.readString(2, false));
        setExtUuid(jceinputstream.readString(3, false));
        setPid(jceinputstream.read(pid, 4, false));
        // The list prototype holds one empty string so the reader learns that the element type is
        // String. Generics are erased at runtime, so an empty list could not carry that
        // information.
        if (defaultExtComponentTypeTag == null) {
            defaultExtComponentTypeTag = new ArrayList<>();
            defaultExtComponentTypeTag.add("");
        }
        setExtComponentTypeTag((ArrayList) jceinputstream.read(defaultExtComponentTypeTag, 5, false));
        setCountDown(jceinputstream.read(countDown, 6, false));
        setCornerMarkId(jceinputstream.readString(7, false));
    }

    /**
     * Appends each field, labelled with its name, to the builder at level i.
     */
    public void display(StringBuilder stringbuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringbuilder, i);
        jceDisplayer.display(tId, "tId");
        jceDisplayer.display(request, "request");
        jceDisplayer.display(appId, "appId");
        jceDisplayer.display(extUuid, "extUuid");
        jceDisplayer.display(pid, "pid");
        jceDisplayer.display(extComponentTypeTag, "extComponentTypeTag");
        jceDisplayer.display(countDown, "countDown");
        jceDisplayer.display(cornerMarkId, "cornerMarkId");
    }

    /**
     * Returns 0 because the Parcel carries only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the whole struct to JCE bytes and stores them as one byte array, which is the layout
     * CREATOR reads back.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }
}
