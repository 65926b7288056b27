/*
 * Describes a special-subject routing target made of three strings: action, module_id and
 * module_title. These are JCE-encoded at tags 0, 1 and 2, and the encoding is wrapped in an
 * Android Parcel as a single byte array. On write, writeToParcel calls writeTo. On read, CREATOR
 * wraps the bytes in a JceInputStream and calls readFrom on a default instance. All three fields
 * take part in equals, hashCode and display, in the same order.
 */
package com.dallevex.fig.home.router;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SpecialSubject extends JceStruct implements Cloneable, Parcelable {
    /**
     * Each default equals the field's own name, except action, which is "specialsubject". The
     * constructor sets these same values again.
     */
    public String action = "specialsubject";
    public String module_id = "module_id";
    public String module_title = "module_title";

    public SpecialSubject() {
        setAction("specialsubject");
        // module_id already holds "module_id" from its initializer at this point, so the call
        // reassigns that same value.
        setModuleId(module_id);
        setModuleTitle(module_title);
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setModuleId(String moduleId) {
        this.module_id = moduleId;
    }

    public void setModuleTitle(String moduleTitle) {
        this.module_title = moduleTitle;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.action, "action");
        displayer.display(this.module_id, "module_id");
        displayer.display(this.module_title, "module_title");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && SpecialSubject.class == o.getClass()) {
            SpecialSubject subject = (SpecialSubject) o;
            // Equality requires the exact class plus all three fields to match under
            // JceUtil.equals. A mismatch in action short-circuits the remaining comparisons.
            return JceUtil.equals(this.action, subject.action)
                    && JceUtil.equals(this.module_id, subject.module_id)
                    && JceUtil.equals(this.module_title, subject.module_title);
        }
        return false;
    }

    public int hashCode() {
        // The hash folds three values as ((31 + a) * 31 + b) * 31 + c. For example, hashes 1, 2
        // and 3 give 994 * 31 + 3 = 30817.
        return Arrays.hashCode(
                new int[] {
                    JceUtil.hashCode(this.action),
                    JceUtil.hashCode(this.module_id),
                    JceUtil.hashCode(this.module_title)
                });
    }

    public void readFrom(JceInputStream stream) {
        // The tags 0, 1 and 2 must match writeTo. Each is optional, and the value returned always
        // replaces the field.
        this.setAction(stream.readString(0, false));
        this.setModuleId(stream.readString(1, false));
        this.setModuleTitle(stream.readString(2, false));
    }

    public void writeTo(JceOutputStream stream) {
        // Fields that are null are skipped, so the JCE output may contain any subset of tags 0 to
        // 2.
        if (this.action != null) {
            stream.write(this.action, 0);
        }

        if (this.module_id != null) {
            stream.write(this.module_id, 1);
        }

        if (this.module_title != null) {
            stream.write(this.module_title, 2);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Parcelable.Creator<SpecialSubject> CREATOR =
            new Creator<SpecialSubject>() {
                public SpecialSubject createFromParcel(Parcel parcel) {
                    byte[] bytes = parcel.createByteArray();
                    JceInputStream stream = new JceInputStream();
                    stream.warp(bytes);
                    // Defaults set by the constructor remain only until readFrom overwrites all
                    // three fields.
                    SpecialSubject subject = new SpecialSubject();
                    subject.readFrom(stream);
                    return subject;
                }

                public SpecialSubject[] newArray(int size) {
                    return new SpecialSubject[size];
                }
            };

    public int describeContents() {
        return 0;
    }
}
