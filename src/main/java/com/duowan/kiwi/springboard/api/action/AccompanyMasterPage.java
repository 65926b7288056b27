/*
 * Holds five string fields that are encoded as a tagged JCE struct and can also be passed around
 * as a Parcelable. writeTo and readFrom map the fields to tags 0 to 4. writeToParcel stores the
 * encoded bytes as one byte array, and CREATOR wraps that array in a JceInputStream to read a
 * fresh instance. equals, hashCode and display cover the same five fields in the same order.
 */
package com.duowan.kiwi.springboard.api.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AccompanyMasterPage extends JceStruct implements Parcelable, Cloneable {
    /**
     * The literal defaults stay in place until a setter or readFrom overwrites them.
     */
    public String action = "accompanymasterpage";

    public String master_uid = "master_uid";

    public String skill_id = "skill_id";

    public String src_type = "src_type";

    public String reportrtserver = "reportrtserver";

    /**
     * The setters receive each field's current value, so construction leaves the defaults
     * unchanged.
     */
    public AccompanyMasterPage() {
        setAction(this.action);
        setMasterUid(this.master_uid);
        setSkillId(this.skill_id);
        setSrcType(this.src_type);
        setReportRtServer(this.reportrtserver);
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setMasterUid(String master_uid) {
        this.master_uid = master_uid;
    }

    public void setSkillId(String skill_id) {
        this.skill_id = skill_id;
    }

    public void setSrcType(String src_type) {
        this.src_type = src_type;
    }

    public void setReportRtServer(String reportrtserver) {
        this.reportrtserver = reportrtserver;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Testing getClass equality keeps subclass instances from ever equaling this class.
        if (o == null || getClass() != o.getClass())
            return false;
        AccompanyMasterPage that = (AccompanyMasterPage) o;
        return JceUtil.equals(this.action, that.action) && JceUtil.equals(this.master_uid, that.master_uid) && JceUtil.equals(this.skill_id, that.skill_id) && JceUtil.equals(this.src_type, that.src_type) && JceUtil.equals(this.reportrtserver, that.reportrtserver);
    }

    public int hashCode() {
        // Hashes the five per-field hashes as an int array; these match the fields equals
        // compares, so equal pages hash alike.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.action), JceUtil.hashCode(this.master_uid), JceUtil.hashCode(this.skill_id), JceUtil.hashCode(this.src_type), JceUtil.hashCode(this.reportrtserver) });
    }

    public Object clone() {
        Object o = null;
        try {
            // Returns a shallow copy; the String fields are shared, which is enough because
            // strings are immutable.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    /**
     * A null field writes no tag at all; tags 0 to 4 must stay in step with readFrom, or stored
     * bytes decode into the wrong fields.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.action)
            _os.write(this.action, 0);
        if (null != this.master_uid)
            _os.write(this.master_uid, 1);
        if (null != this.skill_id)
            _os.write(this.skill_id, 2);
        if (null != this.src_type)
            _os.write(this.src_type, 3);
        if (null != this.reportrtserver)
            _os.write(this.reportrtserver, 4);
    }

    public void readFrom(JceInputStream _is) {
        // Reads each tag with required set to false, so bytes that lack a tag, such as those from
        // a null field, do not fail here.
        setAction(_is.readString(0, false));
        setMasterUid(_is.readString(1, false));
        setSkillId(_is.readString(2, false));
        setSrcType(_is.readString(3, false));
        setReportRtServer(_is.readString(4, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.action, "action");
        _ds.display(this.master_uid, "master_uid");
        _ds.display(this.skill_id, "skill_id");
        _ds.display(this.src_type, "src_type");
        _ds.display(this.reportrtserver, "reportrtserver");
    }

    public static final Creator<AccompanyMasterPage> CREATOR = new Parcelable.Creator<AccompanyMasterPage>() {
        @Override
        public AccompanyMasterPage createFromParcel(Parcel source) {
            return parsePage(source);
        }

        @Override
        public AccompanyMasterPage[] newArray(int size) {
            return newPageArray(size);
        }

        public AccompanyMasterPage parsePage(Parcel source) {
            JceInputStream jis = new JceInputStream();
            // Reads back the single byte array written by writeToParcel, so both sides must keep
            // that one-array layout.
            jis.warp(source.createByteArray());
            AccompanyMasterPage page = new AccompanyMasterPage();
            page.readFrom(jis);
            return page;
        }

        public AccompanyMasterPage[] newPageArray(int size) {
            return new AccompanyMasterPage[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }
}
