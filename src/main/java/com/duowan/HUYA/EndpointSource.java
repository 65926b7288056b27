/*
 * Describes a source entry through five fields that are encoded as JCE tags 0 to 4 in declaration
 * order, and is moved between the JCE stream, an Android Parcel and a text dump. writeTo always
 * emits the long and the boolean and emits each string only when it is non-null; readFrom reads
 * the same tags, all of them optional. writeToParcel and CREATOR reuse that encoding as a single
 * byte array, so changing a tag number changes both the wire form and the Parcel form together.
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

public class EndpointSource extends JceStruct implements Parcelable, Cloneable {

    public long sourceSize = 0;
    public String sourcePath = "";
    public String sourceMd5 = "";
    /**
     * Defaults to true, unlike the other fields, so a fresh object, and a stream read into one
     * that lacks tag 3, both end up with true.
     */
    public boolean incrementalUpdate = true;
    public String sourceId = "";

    public EndpointSource() {
        setSourceSize(this.sourceSize);
        setSourcePath(this.sourcePath);
        setSourceMd5(this.sourceMd5);
        setIncrementalUpdate(this.incrementalUpdate);
        setSourceId(this.sourceId);
    }

    public void setSourceSize(long sourceSize) {
        this.sourceSize = sourceSize;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    public void setSourceMd5(String sourceMd5) {
        this.sourceMd5 = sourceMd5;
    }

    public void setIncrementalUpdate(boolean incrementalUpdate) {
        this.incrementalUpdate = incrementalUpdate;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        EndpointSource t = (EndpointSource) o;
        // All five fields must match for equality; hashCode below combines the same five fields,
        // so the two stay consistent.
        return JceUtil.equals(this.sourceSize, t.sourceSize) && JceUtil.equals(this.sourcePath, t.sourcePath) && JceUtil.equals(this.sourceMd5, t.sourceMd5) && JceUtil.equals(this.incrementalUpdate, t.incrementalUpdate) && JceUtil.equals(this.sourceId, t.sourceId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sourceSize), JceUtil.hashCode(this.sourcePath), JceUtil.hashCode(this.sourceMd5), JceUtil.hashCode(this.incrementalUpdate), JceUtil.hashCode(this.sourceId)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // sourceSize and incrementalUpdate are primitives and are always written, even when they
        // are 0 or false; only the three string tags can be missing from the output.
        _os.write(this.sourceSize, 0);
        if (this.sourcePath != null) {
            _os.write(this.sourcePath, 1);
        }
        if (this.sourceMd5 != null) {
            _os.write(this.sourceMd5, 2);
        }
        _os.write(this.incrementalUpdate, 3);
        if (this.sourceId != null) {
            _os.write(this.sourceId, 4);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Each primitive read passes the field's current value as the fallback for a missing tag.
        // For example, a fresh object that reads a stream holding only tag 1 keeps sourceSize at 0
        // and incrementalUpdate at true.
        setSourceSize(_is.read(this.sourceSize, 0, false));
        setSourcePath(_is.readString(1, false));
        setSourceMd5(_is.readString(2, false));
        setIncrementalUpdate(_is.read(this.incrementalUpdate, 3, false));
        setSourceId(_is.readString(4, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sourceSize, "sourceSize");
        _ds.display(this.sourcePath, "sourcePath");
        _ds.display(this.sourceMd5, "sourceMd5");
        _ds.display(this.incrementalUpdate, "incrementalUpdate");
        _ds.display(this.sourceId, "sourceId");
    }

    /**
     * flags is ignored; the whole struct becomes one byte array, so the reading side must use
     * createByteArray, as CREATOR does.
     */
    public void writeToParcel(Parcel _os, int flags) {
        JceOutputStream _oos = new JceOutputStream();
        writeTo(_oos);
        _os.writeByteArray(_oos.toByteArray());
    }

    public static final Creator<EndpointSource> CREATOR = new Creator<EndpointSource>() {
        public EndpointSource createFromParcel(Parcel _is) {
            byte[] _bytes = _is.createByteArray();
            JceInputStream _iss = new JceInputStream();
            _iss.warp(_bytes);
            EndpointSource _o = new EndpointSource();
            _o.readFrom(_iss);
            return _o;
        }

        public EndpointSource[] newArray(int _n) {
            return new EndpointSource[_n];
        }
    };

    /**
     * Returns 0 because only a plain byte array is written, with no file descriptors or other
     * special objects.
     */
    public int describeContents() {
        return 0;
    }
}
