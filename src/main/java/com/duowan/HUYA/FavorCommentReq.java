/*
 * Request to favor a comment, holding a user identity tId, a comment id, a moment id and an
 * operation code, encoded as Jce tags 0 to 3. readFrom decodes tag 0 through a lazily created
 * static UserId template shared across instances. Parcels carry the writeTo output as one byte
 * array, which CREATOR decodes again. iOp is carried as a plain int with no range check.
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

/**
 *  收藏评论请求
 */
public class FavorCommentReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * Each parcel holds one Jce-encoded request; createFromParcel decodes it into a new instance
     * through readFrom.
     */
    public static final Creator<FavorCommentReq> CREATOR = new Creator() {
        @Override
        public FavorCommentReq createFromParcel(Parcel parcel) {
            return readReq(parcel);
        }

        @Override
        public FavorCommentReq[] newArray(int i) {
            return newReqArray(i);

        }


        public FavorCommentReq readReq(Parcel parcel) {
            byte[] arr = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(arr);
            FavorCommentReq req = new FavorCommentReq();
            req.readFrom(jis);
            return req;
        }

        public FavorCommentReq[] newReqArray(int i) {
            return new FavorCommentReq[i];
        }


    };

    /**
     * 用户信息
     */
    public	UserId tId = null;

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    /**
     * 评论id
     */
    public	long lComId = 0;

    public void setLComId(long lComId) {
        this.lComId = lComId;
    }

    /**
     * 动态id
     */
    public	long lMomId = 0;

    public void setLMomId(long lMomId) {
        this.lMomId = lMomId;
    }

    /**
     * 操作
     */
    public	int iOp = 0;

    public void setIOp(int iOp) {
        this.iOp = iOp;
    }

    /**
     * tId starts null and the three numbers start at zero; the setter calls keep those initializer
     * values.
     */
    public FavorCommentReq() {
        setTId(this.tId);
        setLComId(this.lComId);
        setLMomId(this.lMomId);
        setIOp(this.iOp);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (null == obj || getClass() != obj.getClass())
            return false;

        FavorCommentReq other = (FavorCommentReq)obj;
        return !(!JceUtil.equals(this.tId, other.tId) || !JceUtil.equals(this.lComId, other.lComId) || !JceUtil.equals(this.lMomId, other.lMomId) || !JceUtil.equals(this.iOp, other.iOp));
    }

    public int hashCode() {
        // Folds the JceUtil hash of each field with Arrays.hashCode in tag order, so the same
        // values in a different order would hash differently.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lComId), JceUtil.hashCode(this.lMomId), JceUtil.hashCode(this.iOp)});
    }

    public Object clone() {
        Object o;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex) {
            assert false;
            o = null;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Without a tId, tag 0 is skipped and the encoding begins at tag 1.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lComId, 1);
        _os.write(this.lMomId, 2);
        _os.write(this.iOp, 3);
    }

    /**
     * Shared UserId template for tag 0, built on the first decode and reused by every later
     * readFrom.
     */
    static UserId defaultId;


    public void readFrom(JceInputStream _is) {
        if(null == defaultId)
        {
            defaultId = new UserId();
        }
        // Tag 0 is read as optional, so a stream written without tId still decodes its ids and
        // operation.
        setTId((UserId)_is.read(defaultId, 0, false));
        // Numeric fields fall back to their current values, which are zero on a fresh request,
        // when their tags are missing.
        setLComId(_is.read(this.lComId, 1, false));
        setLMomId(_is.read(this.lMomId, 2, false));
        setIOp(_is.read(this.iOp, 3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lComId, "lComId");
        _ds.display(this.lMomId, "lMomId");
        _ds.display(this.iOp, "iOp");
    }

    @Override
    public void writeToParcel(Parcel p, int arg1)
    {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        // The flags argument has no effect on the output.
        p.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
