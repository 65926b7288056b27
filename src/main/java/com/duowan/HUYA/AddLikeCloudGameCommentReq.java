/*
 * Holds a user id, a game id string and a comment id, and converts them to and from the JCE tagged
 * binary format. writeTo emits the fields under tags 0, 1 and 2, and readFrom reads the same tags
 * back in the same order. The Parcelable side reuses that encoding: writeToParcel stores the whole
 * encoded struct as one byte array, and CREATOR decodes it again with readFrom. equals and
 * hashCode cover the same three fields. The static defaultTId is shared by every instance and
 * every readFrom.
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

public class AddLikeCloudGameCommentReq extends JceStruct implements Cloneable, Parcelable {
    public UserId tId = null;
    public String sGameId = "";
    public long lCommentId = 0;

    /**
     * Passing each field initializer through its setter leaves tId null, sGameId empty and
     * lCommentId 0.
     */
    public AddLikeCloudGameCommentReq() {
        this.setTId(this.tId);
        this.setSGameId(this.sGameId);
        this.setLCommentId(this.lCommentId);
    }

    public void setLCommentId(long _lCommentId) {
        this.lCommentId = _lCommentId;
    }

    public void setSGameId(String _sGameId) {
        this.sGameId = _sGameId;
    }

    public void setTId(UserId _tId) {
        this.tId = _tId;
    }

    /**
     * Shallow copy through Object.clone, so a clone shares the same UserId object. The class
     * implements Cloneable, so the catch branch, which would return null, is not expected to run.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.sGameId, "sGameId");
        _ds.display(this.lCommentId, "lCommentId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            AddLikeCloudGameCommentReq other;
            check:
            {
                if (o != null) {
                    Class otherClass = o.getClass();
                    Class ownClass = AddLikeCloudGameCommentReq.class;
                    // Requires an exact class match, so an instance of a subclass never equals an
                    // instance of this class.
                    if (ownClass == otherClass) {
                        other = (AddLikeCloudGameCommentReq) o;
                        if (JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.sGameId, other.sGameId) && JceUtil.equals(this.lCommentId, other.lCommentId)) {
                            // Leaving the labelled block jumps to return true; every other path
                            // returns false.
                            break check;
                        }
                    }

                    return false;
                }

                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the field hashes as ((31 + a) * 31 + b) * 31 + c; for hashes 1, 2
        // and 3 that gives 30817. It uses the same fields as equals, so equal objects hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sGameId), JceUtil.hashCode(this.lCommentId)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Built on the first decode, then reused by every later decode in any instance.
        if (defaultTId == null) {
            defaultTId = new UserId();
        }

        this.setTId((UserId)_is.read(defaultTId, 0, false));
        this.setSGameId(_is.readString(1, false));
        // The current lCommentId is passed as the value to fall back on, and false makes each tag
        // optional, so a missing field does not fail the read.
        this.setLCommentId(_is.read(this.lCommentId, 2, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null reference is skipped, so its tag is simply absent from the stream; the long at
        // tag 2 is always written.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }

        if (this.sGameId != null) {
            _os.write(this.sGameId, 1);
        }

        _os.write(this.lCommentId, 2);
    }

    /**
     * Rebuilds an instance from the byte array written by writeToParcel: it starts from the
     * defaults and then lets readFrom decode the bytes.
     */
    public static final Creator<AddLikeCloudGameCommentReq> CREATOR = new Creator<AddLikeCloudGameCommentReq>() {
        @Override
        public AddLikeCloudGameCommentReq createFromParcel(Parcel _in) {
            AddLikeCloudGameCommentReq _out = new AddLikeCloudGameCommentReq();
            byte[] stringByte = _in.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(stringByte);
            _out.readFrom(inputStream);
            return _out;
        }

        @Override
        public AddLikeCloudGameCommentReq[] newArray(int size) {
            return new AddLikeCloudGameCommentReq[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that the parcelled content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The parcel carries the JCE encoding as a single byte array, so this method and
        // createFromParcel stay in step only while writeTo and readFrom use the same tags.
        JceOutputStream _os = new JceOutputStream();

        this.writeTo(_os);
        byte[] stringByte = _os.toByteArray();
        parcel.writeByteArray(stringByte);
    }

    /**
     * Sets all three fields through the setters and stores the arguments as given, null included.
     */
    public AddLikeCloudGameCommentReq(UserId tId, String sGameId, long lCommentId) {
        this.setTId(tId);
        this.setSGameId(sGameId);
        this.setLCommentId(lCommentId);
    }

    // Prototype instance that tells the input stream which struct to decode; created lazily.
    public static UserId defaultTId;
}
