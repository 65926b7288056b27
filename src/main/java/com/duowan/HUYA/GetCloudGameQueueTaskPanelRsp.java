/*
 * Response with an optional list of CloudGameQueueTaskInfo entries under JCE tag 0. readFrom
 * decodes the list by giving the stream a shared one-element prototype list, and writeTo encodes
 * it only when the list is not null. The parcel creator and writeToParcel exchange that same
 * encoding as one byte array, and equals and hashCode depend on the list alone.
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

public class GetCloudGameQueueTaskPanelRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Prototype list holding one CloudGameQueueTaskInfo to fix the element type for decoding. It
     * is built on the first read and static, so every instance shares it.
     */
    public static ArrayList<CloudGameQueueTaskInfo> cachedTaskInfoList;
    public static final Parcelable.Creator<GetCloudGameQueueTaskPanelRsp> CREATOR = new Parcelable.Creator<GetCloudGameQueueTaskPanelRsp>() {
        public GetCloudGameQueueTaskPanelRsp createFromParcel(Parcel p) {
            byte[] data = p.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            GetCloudGameQueueTaskPanelRsp cls = new GetCloudGameQueueTaskPanelRsp();
            cls.readFrom(jis);
            return cls;
        }

        public GetCloudGameQueueTaskPanelRsp[] newArray(int size) {
            return new GetCloudGameQueueTaskPanelRsp[size];
        }
    };
    public ArrayList<CloudGameQueueTaskInfo> vTaskInfo = null;

    public GetCloudGameQueueTaskPanelRsp() {
        // Applies the null default again, so the task list starts unset.
        this.setVTaskInfo(vTaskInfo);
    }

    public void setVTaskInfo(ArrayList<CloudGameQueueTaskInfo> vTaskInfo) {
        this.vTaskInfo = vTaskInfo;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        // A refused clone yields null rather than an exception.
        return o;
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display((ArrayList) this.vTaskInfo, "vTaskInfo");
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            Class<?> clazz = o.getClass();
            if (GetCloudGameQueueTaskPanelRsp.class == clazz) {
                GetCloudGameQueueTaskPanelRsp getCloudGameQueueTaskPanelRsp = (GetCloudGameQueueTaskPanelRsp) o;
                // The other object must be exactly this class, and the task lists are compared
                // with JceUtil.equals.
                return JceUtil.equals(this.vTaskInfo, getCloudGameQueueTaskPanelRsp.vTaskInfo);
            }
        }
        return false;
    }

    public int hashCode() {
        int[] iArr = new int[1];
        iArr[0] = JceUtil.hashCode(this.vTaskInfo);
        // A one-element array gives 31 + h, where h is the list's JceUtil hash.
        return Arrays.hashCode(iArr);
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cachedTaskInfoList == null) {
            cachedTaskInfoList = new ArrayList<>();
            cachedTaskInfoList.add(new CloudGameQueueTaskInfo());
        }
        // Reads tag 0 as not required, which matches writeTo leaving it out when vTaskInfo is
        // null.
        setVTaskInfo((ArrayList) jceInputStream.read(cachedTaskInfoList, 0, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<CloudGameQueueTaskInfo> arrayList = this.vTaskInfo;
        // A null list produces no output, so a decoded copy also has no tag 0.
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 0);
        }
    }

    public void writeToParcel(Parcel parcel, int i) {
        // Parcel bytes come from writeTo, so tag changes there change what createFromParcel must
        // decode.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        byte[] data = jos.toByteArray();
        parcel.writeByteArray(data);
    }
}
