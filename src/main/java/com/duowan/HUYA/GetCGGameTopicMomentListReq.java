/*
 * Request message carrying a user id, a list context, a game id string and a sort integer, encoded
 * as JCE fields tagged 0 to 3. writeTo and readFrom must give each field the same tag. The
 * Parcelable pair is built on them: writeToParcel packs the writeTo bytes into one byte array, and
 * CREATOR unpacks that array through readFrom. The static default objects are shared by every
 * instance and are created lazily on the first decode.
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

public class GetCGGameTopicMomentListReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Delegates to super.clone(); the null result appears only if that call throws
     * CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        }
        catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public static final Creator<GetCGGameTopicMomentListReq> CREATOR = new Creator<GetCGGameTopicMomentListReq>() {
        @Override
        public GetCGGameTopicMomentListReq createFromParcel(Parcel parcel) {
            // The parcel must hold the byte array written by writeToParcel; warp points the stream
            // at it before readFrom decodes the tags.
            byte[] data = parcel.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(data);
            GetCGGameTopicMomentListReq object = new GetCGGameTopicMomentListReq();
            object.readFrom(input);
            return object;
        }

        @Override
        public GetCGGameTopicMomentListReq[] newArray(int i) {
            return new GetCGGameTopicMomentListReq[i];
        }
    };

    /**
     * Field initializers run before this body, so each setter here only reassigns the declared
     * default: null objects, an empty game id and sort type 0.
     */
    public GetCGGameTopicMomentListReq() {
        setTId(tId);
        setContext(tContext);
        setGameId(sGameId);
        setSortType(iSortType);
    }

    public GetCGGameTopicMomentListReq(UserId tId, CloudGameListContext tContext, String sGameId, int iSortType) {
        setTId(tId);
        setContext(tContext);
        setGameId(sGameId);
        setSortType(iSortType);
    }

    public UserId tId = null;

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public CloudGameListContext tContext = null;

    public void setContext(CloudGameListContext tContext) {
        this.tContext = tContext;
    }

    public String sGameId = "";

    public void setGameId(String sGameId) {
        this.sGameId = sGameId;
    }

    public int iSortType = 0;

    public void setSortType(int iSortType) {
        this.iSortType = iSortType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        dest.writeByteArray(output.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void display(StringBuilder os, int level) {
        JceDisplayer ds = new JceDisplayer(os, level);
        ds.display(tId, "tId");
        ds.display(tContext, "tContext");
        ds.display(sGameId, "sGameId");
        ds.display(iSortType, "iSortType");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because the class must match exactly, an instance of a subclass never equals an instance
        // of this class.
        if (o == null || GetCGGameTopicMomentListReq.class != o.getClass()) {
            return false;
        }
        GetCGGameTopicMomentListReq _o = (GetCGGameTopicMomentListReq) o;
        return JceUtil.equals(tId, _o.tId) &&
                JceUtil.equals(tContext, _o.tContext) &&
                JceUtil.equals(sGameId, _o.sGameId) &&
                JceUtil.equals(iSortType, _o.iSortType);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal requests yield equal codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(tContext),
                JceUtil.hashCode(sGameId), JceUtil.hashCode(iSortType)});
    }

    public static UserId defaultUserId;

    public static CloudGameListContext defaultContext;

    @Override
    public void readFrom(JceInputStream input) {
        // Created once and then reused by every decode; it only serves as the template that tells
        // the stream which struct type to build for tag 0.
        if (defaultUserId == null) {
            defaultUserId = new UserId();
        }
        this.setTId((UserId) input.read(defaultUserId, 0, false));
        if (defaultContext == null) {
            defaultContext = new CloudGameListContext();
        }
        this.setContext((CloudGameListContext) input.read(defaultContext, 1, false));
        this.setGameId(input.readString(2, false));
        // The current iSortType is passed as the fallback, so an absent tag 3 leaves the value as
        // it was, which is 0 on a fresh object.
        this.setSortType(input.read(iSortType, 3, false));
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // Null object fields are skipped, so a receiver sees those tags as absent; iSortType has
        // no null form and is always written.
        if (null != tId) {
            output.write(tId, 0);
        }
        if (null != tContext) {
            output.write(tContext, 1);
        }
        if (null != sGameId) {
            output.write(sGameId, 2);
        }
        output.write(iSortType, 3);
    }
}
