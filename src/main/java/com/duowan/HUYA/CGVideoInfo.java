/*
 * Describes a video stream by integer width and height plus a list of integer stream ports,
 * encoded as JCE tags 0, 1 and 2. Width and height are always written; the port list is written
 * only when non-null and is read as optional. Decoding of tag 2 relies on a static list template
 * created on the first readFrom and then shared by all instances. The Parcel methods wrap the JCE
 * bytes in one byte array.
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

public class CGVideoInfo extends JceStruct implements Cloneable, Parcelable {

    public int width = 0;

    public int height = 0;

    public ArrayList<Integer> stream_ports = null;

    public CGVideoInfo() {
        setWidth(width);
        setHeight(height);
        setStreamPorts(stream_ports);
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Returns the live list, not a copy, so callers that change it change this object.
     */
    public ArrayList<Integer> getStreamPorts() {
        return stream_ports;
    }

    public void setStreamPorts(ArrayList<Integer> stream_ports) {
        this.stream_ports = stream_ports;
    }

    public Object clone() {
        Object o = null;
        // Makes a shallow copy, so the clone and the original share one stream_ports list.
        try { o = super.clone(); } catch (CloneNotSupportedException ignored) {}
        return o;
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(width, "width");
        jceDisplayer.display(height, "height");
        jceDisplayer.display(stream_ports, "stream_ports");
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj)
            return false;
        if (CGVideoInfo.class != obj.getClass())
            return false;
        CGVideoInfo tmp = (CGVideoInfo) obj;
        return JceUtil.equals(width, tmp.width) && JceUtil.equals(height, tmp.height) && JceUtil.equals(stream_ports, tmp.stream_ports);
    }

    public int hashCode() {
        int result = 1;
        result = 31 * result + JceUtil.hashCode(width);
        result = 31 * result + JceUtil.hashCode(height);
        // Folds in tag order: 31*(31*(31+h(width))+h(height))+h(stream_ports).
        result = 31 * result + JceUtil.hashCode(stream_ports);
        return result;
    }

    public void readFrom(JceInputStream jceInputStream) {
        setWidth(jceInputStream.read(width, 0, false));
        setHeight(jceInputStream.read(height, 1, false));
        // The template list holds a single Integer 0 and is built only once, on the first readFrom
        // of any instance.
        if (null == defaultStreamPorts) {
            defaultStreamPorts = new ArrayList<Integer>();
            int iVal0 = 0;
            defaultStreamPorts.add(iVal0);
        }
        setStreamPorts((ArrayList<Integer>) jceInputStream.read(defaultStreamPorts, 2, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(width, 0);
        jceOutputStream.write(height, 1);
        // A null list writes nothing, so tag 2 is absent and the optional read in readFrom covers
        // that case.
        if (null != stream_ports)
            jceOutputStream.write(stream_ports, 2);
    }

    // template list used when reading tag 2
    public static ArrayList<Integer> defaultStreamPorts = null;

    public static final Creator<CGVideoInfo> CREATOR = new Creator<CGVideoInfo>() {
        public CGVideoInfo createFromParcel(Parcel source) {
            byte[] buffer = source.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(buffer);
            // Starts from the constructor defaults (0, 0, null) before readFrom overwrites them.
            CGVideoInfo value = new CGVideoInfo();
            value.readFrom(input);
            return value;
        }
        public CGVideoInfo[] newArray(int size) {
            return new CGVideoInfo[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        byte[] buffer = output.toByteArray();
        parcel.writeByteArray(buffer);
    }

}
