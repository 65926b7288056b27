/*
 * Carries a list of CloudGameQueueTaskInfo entries as a JCE struct, with the list at tag 0, and
 * moves it across Android parcels as encoded bytes. readFrom decodes the list using a shared
 * one-element prototype list, and writeTo writes it only when it is non-null. CREATOR rebuilds an
 * instance from the parcel bytes through readFrom.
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

public class CloudGameQueueTaskNotice extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by all instances; it is created on the first readFrom with one default entry, which
     * the stream uses to learn the element type of the list at tag 0.
     */
    public static ArrayList<CloudGameQueueTaskInfo> defaultTaskInfos = null;
    public ArrayList<CloudGameQueueTaskInfo> vTaskInfo = null;

    public CloudGameQueueTaskNotice() {
        setVTaskInfo(null);
    }

    public void setVTaskInfo(ArrayList<CloudGameQueueTaskInfo> vTaskInfo) {
        this.vTaskInfo = vTaskInfo;
    }

    @Override
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    @Override
    public void display(StringBuilder sb, int iLevel) {
        new JceDisplayer(sb, iLevel).display(this.vTaskInfo, "vTaskInfo");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && CloudGameQueueTaskNotice.class == obj.getClass()) {
            return JceUtil.equals(this.vTaskInfo, ((CloudGameQueueTaskNotice) obj).vTaskInfo);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vTaskInfo)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (defaultTaskInfos == null) {
            // The single default entry gives the stream an element to take the list's element type
            // from.
            defaultTaskInfos = new ArrayList<>();
            defaultTaskInfos.add(new CloudGameQueueTaskInfo());
        }
        // The raw ArrayList cast is unchecked, so the element type rests on the prototype entry
        // above; tag 0 is optional.
        setVTaskInfo((ArrayList) _is.read(defaultTaskInfos, 0, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null list writes no tag at all, whereas an empty list still reaches the write call at
        // tag 0.
        if (this.vTaskInfo != null) {
            _os.write(this.vTaskInfo, 0);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CloudGameQueueTaskNotice> CREATOR = new Parcelable.Creator<CloudGameQueueTaskNotice>() {

        @Override // android.os.Parcelable.Creator
        public CloudGameQueueTaskNotice createFromParcel(Parcel parcel) {
            byte[] vecBytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(vecBytes);
            CloudGameQueueTaskNotice tCloudGameQueueTaskNotice = new CloudGameQueueTaskNotice();
            tCloudGameQueueTaskNotice.readFrom(jceInputStream);
            return tCloudGameQueueTaskNotice;
        }

        @Override // android.os.Parcelable.Creator
        public CloudGameQueueTaskNotice[] newArray(int size) {
            return new CloudGameQueueTaskNotice[size];
        }
    };
}
