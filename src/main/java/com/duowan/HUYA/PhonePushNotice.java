/*
 * Holds a push notice with an int type, alert, title, image URL, action and trace id strings, and
 * two longs named lFlag and lPushId, and converts it to and from the JCE tagged format. Tags 0 to
 * 7 follow that field order in writeTo, readFrom, display, equals and hashCode. The int and long
 * fields are always written, while a string is written only when it is non-null. The Parcelable
 * side stores the whole encoding as one byte array, so the parcel form and the stream form share
 * the tag layout.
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

public class PhonePushNotice extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<PhonePushNotice> CREATOR = new Parcelable.Creator<PhonePushNotice>() {
        @Override // android.os.Parcelable.Creator
        public PhonePushNotice[] newArray(int size) {
            return new PhonePushNotice[size];
        }

        @Override // android.os.Parcelable.Creator
        public PhonePushNotice createFromParcel(Parcel parcel) {
            // Wraps the byte array that writeToParcel stored and fills a new notice through
            // readFrom.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            PhonePushNotice phonePushNotice = new PhonePushNotice();
            phonePushNotice.readFrom(jceInputStream);
            return phonePushNotice;
        }
    };
    public int iNoticeType;
    public long lFlag;
    public long lPushId;
    public String sAction;
    public String sAlert;
    public String sImageUrl;
    public String sTitle;
    public String sTraceId;

    /**
     * Every string starts empty and every number starts at zero, so a fresh notice writes all
     * eight tags.
     */
    public PhonePushNotice() {
        setINoticeType(0);
        setSAlert("");
        setSTitle("");
        setSImageUrl("");
        setSAction("");
        setLFlag(0L);
        setLPushId(0L);
        setSTraceId("");
    }

    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public Object clone() {
        // Returns null instead of throwing when the superclass refuses to copy.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iNoticeType, "iNoticeType");
        jceDisplayer.display(this.sAlert, "sAlert");
        jceDisplayer.display(this.sTitle, "sTitle");
        jceDisplayer.display(this.sImageUrl, "sImageUrl");
        jceDisplayer.display(this.sAction, "sAction");
        jceDisplayer.display(this.lFlag, "lFlag");
        jceDisplayer.display(this.lPushId, "lPushId");
        jceDisplayer.display(this.sTraceId, "sTraceId");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this != obj) {
            // Matches only an object of exactly this class, and then requires all eight fields to
            // be equal through JceUtil.equals.
            if (obj != null && PhonePushNotice.class == obj.getClass()) {
                PhonePushNotice phonePushNotice = (PhonePushNotice) obj;
                if (!JceUtil.equals(this.iNoticeType, phonePushNotice.iNoticeType) || !JceUtil.equals(this.sAlert, phonePushNotice.sAlert) || !JceUtil.equals(this.sTitle, phonePushNotice.sTitle) || !JceUtil.equals(this.sImageUrl, phonePushNotice.sImageUrl) || !JceUtil.equals(this.sAction, phonePushNotice.sAction) || !JceUtil.equals(this.lFlag, phonePushNotice.lFlag) || !JceUtil.equals(this.lPushId, phonePushNotice.lPushId) || !JceUtil.equals(this.sTraceId, phonePushNotice.sTraceId)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashes the same eight fields as equals, in the same order, so equal notices give equal
        // hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iNoticeType), JceUtil.hashCode(this.sAlert), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sImageUrl), JceUtil.hashCode(this.sAction), JceUtil.hashCode(this.lFlag), JceUtil.hashCode(this.lPushId), JceUtil.hashCode(this.sTraceId)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Each read passes false, making all eight tags optional; for the numbers, the current
        // field value is passed to the stream alongside the tag.
        setINoticeType(jceInputStream.read(this.iNoticeType, 0, false));
        // Tag numbers here must stay identical to writeTo, or fields land in the wrong members.
        setSAlert(jceInputStream.readString(1, false));
        setSTitle(jceInputStream.readString(2, false));
        setSImageUrl(jceInputStream.readString(3, false));
        setSAction(jceInputStream.readString(4, false));
        setLFlag(jceInputStream.read(this.lFlag, 5, false));
        setLPushId(jceInputStream.read(this.lPushId, 6, false));
        setSTraceId(jceInputStream.readString(7, false));
    }

    public void setINoticeType(int iNoticeType) {
        this.iNoticeType = iNoticeType;
    }

    public void setLFlag(long lFlag) {
        this.lFlag = lFlag;
    }

    public void setLPushId(long lPushId) {
        this.lPushId = lPushId;
    }

    public void setSAction(String str) {
        this.sAction = str;
    }

    public void setSAlert(String str) {
        this.sAlert = str;
    }

    public void setSImageUrl(String str) {
        this.sImageUrl = str;
    }

    public void setSTitle(String str) {
        this.sTitle = str;
    }

    public void setSTraceId(String str) {
        this.sTraceId = str;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Numbers are written unconditionally, but each string is written only if non-null. For
        // example, a notice whose sTitle is null writes tags 0, 1, 3, 4, 5, 6 and 7, and tag 2 is
        // simply absent.
        jceOutputStream.write(this.iNoticeType, 0);
        String alert = this.sAlert;
        if (alert != null) {
            jceOutputStream.write(alert, 1);
        }
        String title = this.sTitle;
        if (title != null) {
            jceOutputStream.write(title, 2);
        }
        String imageUrl = this.sImageUrl;
        if (imageUrl != null) {
            jceOutputStream.write(imageUrl, 3);
        }
        String action = this.sAction;
        if (action != null) {
            jceOutputStream.write(action, 4);
        }
        // The two longs sit at tags 5 and 6, between the action string and the trace id.
        jceOutputStream.write(this.lFlag, 5);
        jceOutputStream.write(this.lPushId, 6);
        String traceId = this.sTraceId;
        if (traceId != null) {
            jceOutputStream.write(traceId, 7);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo and stores one byte array, the form that createFromParcel
        // decodes.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * The getters return the stored values directly, so a string read back from the stream may be
     * null if its tag was absent.
     */
    public int getINoticeType() {
        return this.iNoticeType;
    }

    public long getLPushId() {
        return this.lPushId;
    }

    public String getSAlert() {
        return this.sAlert;
    }

    public String getSImageUrl() {
        return this.sImageUrl;
    }

    public String getSTitle() {
        return this.sTitle;
    }

    public String getSTraceId() {
        return this.sTraceId;
    }
}
