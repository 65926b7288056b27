/*
 * Bundles a UserId with two string identifiers into a request struct serialised by JCE under tags
 * 0, 1 and 2. readFrom, writeTo, equals and hashCode all cover the same three fields, and the
 * Parcelable methods pass the JCE bytes through a Parcel byte array so the receiving side rebuilds
 * the object with readFrom. The nested UserId is decoded with a static prototype instance created
 * on the first read.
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

public class CGCommentContentReq extends JceStruct implements Cloneable,Parcelable {

    public UserId tId = null;
    public String sComId = "";
    public String sMomId = "";

    /**
     * tId starts null, so a fresh request writes only the two string tags until a UserId is set.
     */
    public CGCommentContentReq() {        setTId(null);        setSComId(sComId);        setSMomId(sMomId);    }

    public void setSComId(String sComId) {
        this.sComId = sComId;
    }

    public void setSMomId(String sMomId) {
        this.sMomId = sMomId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }


    @Override
    public Object clone() {
        // If super.clone throws CloneNotSupportedException the exception is swallowed and the
        // method returns null.
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return o;
    }


    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _disp = new JceDisplayer(_os, _level);
        _disp.display(tId, "tId");
        _disp.display(sComId, "sComId");
        _disp.display(sMomId, "sMomId");
    }    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null == o){
            return false;
        }

        Class _c = o.getClass();
        // Requires the exact class, so a subclass instance is never equal even when every field
        // matches.
        if(CGCommentContentReq.class == _c) {
            CGCommentContentReq targetObj = (CGCommentContentReq)o;

            // The nested UserId is compared through its own equality, so two requests differ
            // whenever their user structs differ.
            if(!JceUtil.equals(tId, targetObj.tId)) {
                return false;
            }
            if(!JceUtil.equals(sComId, targetObj.sComId)) {
                return false;
            }
            if(!JceUtil.equals(sMomId, targetObj.sMomId)) {
                return false;
            }
            return true;
        }
        
        return false;
    }
    @Override
    public int hashCode() {
        // Three slots in tag order; Arrays.hashCode combines them, so swapping sComId and sMomId
        // values changes the hash.
        int [] _hashCode = new int[3];
        _hashCode[0] = JceUtil.hashCode(tId);
        _hashCode[1] = JceUtil.hashCode(sComId);
        _hashCode[2] = JceUtil.hashCode(sMomId);
        return Arrays.hashCode(_hashCode);
    }

    /**
     * Created once, on the first readFrom of any instance, and shared; it tells the stream which
     * struct type to build for tag 0.
     */
    public static UserId defaultUserId;

    @Override
    public void readFrom(JceInputStream _is) {
        if(null == defaultUserId) {
            defaultUserId = new UserId();
        }
        // The decoded object is cast to UserId and replaces tId.
        setTId((UserId)_is.read(defaultUserId, 0, false));
        setSComId(_is.readString(1, false));
        setSMomId(_is.readString(2, false));
    }


    @Override
    public void writeTo(JceOutputStream _os) {
        // All three fields are objects, so each is written only when non-null; a request with all
        // three null produces an empty body.
        if (null != tId) {
            _os.write(tId, 0);
        }
        if (null != sComId) {
            _os.write(sComId, 1);
        }
        if (null != sMomId) {
            _os.write(sMomId, 2);
        }
    }public static final Parcelable.Creator<CGCommentContentReq> CREATOR = new Parcelable.Creator<CGCommentContentReq>() {
        @Override
        public CGCommentContentReq createFromParcel(Parcel source) {
            // Reads back the single byte array stored by writeToParcel and decodes it through a
            // new instance's readFrom.
            byte[] _buf = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_buf);
            CGCommentContentReq _jce = new CGCommentContentReq();
            _jce.readFrom(_is);
            return _jce;
        }

        @Override
        public CGCommentContentReq[] newArray(int size) {
            return new CGCommentContentReq[size];
        }
    };


    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes with writeTo and stores the bytes as one Parcel byte array, which
        // createFromParcel expects to find.
        JceOutputStream _out = new JceOutputStream();
        writeTo(_out);
        byte[] _buf = _out.toByteArray();
        parcel.writeByteArray(_buf);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
