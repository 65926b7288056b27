/*
 * Carries a reservation request made of tId, gameId, phone, qq, address, mail and client, under
 * JCE tags 0 to 6. Besides the JCE writeTo and readFrom pair, it implements Android Parcelable by
 * storing the whole JCE encoding as one byte array. A Parcel round trip therefore runs
 * writeToParcel, writeTo, the byte array, then createFromParcel and readFrom. Any new field needs
 * a tag in both JCE methods to survive parceling as well.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GameReserveReq extends JceStruct implements Parcelable, Cloneable {

    static UserId tIdTemplate;
    public UserId tId = null;
    public int gameId = 0;
    public String phone = "";
    public String qq = "";
    public String address = "";
    public String mail = "";
    public int client = 0;
    public GameReserveReq() {
        setTId(this.tId);
        setGameId(this.gameId);
        setPhone(this.phone);
        setQq(this.qq);
        setAddress(this.address);
        setMail(this.mail);
        setClient(this.client);
    }
    public void setTId(UserId value_) {
        this.tId = value_;
    }
    public void setGameId(int value_) {
        this.gameId = value_;
    }
    public void setPhone(String value_) {
        this.phone = value_;
    }
    public void setQq(String value_) {
        this.qq = value_;
    }
    public void setAddress(String value_) {
        this.address = value_;
    }
    public void setMail(String value_) {
        this.mail = value_;
    }
    public void setClient(int value_) {
        this.client = value_;
    }
    public boolean equals(Object o_) {
        if (this == o_)
            return true;

        if (null == o_ || getClass() != o_.getClass())
            return false;
        GameReserveReq t_ = (GameReserveReq) o_;
        return
                (JceUtil.equals(this.tId, t_.tId)) &&
                        (JceUtil.equals(this.gameId, t_.gameId)) &&
                        (JceUtil.equals(this.phone, t_.phone)) &&
                        (JceUtil.equals(this.qq, t_.qq)) &&
                        (JceUtil.equals(this.address, t_.address)) &&
                        (JceUtil.equals(this.mail, t_.mail)) &&
                        (JceUtil.equals(this.client, t_.client));
    }

    /**
     * Hashes all seven fields through JceUtil.hashCode and Arrays.hashCode, the same fields that
     * equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.gameId), JceUtil.hashCode(this.phone), JceUtil.hashCode(this.qq), JceUtil.hashCode(this.address), JceUtil.hashCode(this.mail), JceUtil.hashCode(this.client)});
    }

    public Object clone() {
        Object o_ = null;
        try {
            o_ = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o_;
    }

    /**
     * Each String field is written only when non-null, and the two ints always are, so a field set
     * to null simply drops its tag from the encoding.
     */
    public void writeTo(JceOutputStream os_) {
        if (null != this.tId) {
            os_.write(this.tId, 0);
        }
        os_.write(this.gameId, 1);
        if (null != this.phone) {
            os_.write(this.phone, 2);
        }
        if (null != this.qq) {
            os_.write(this.qq, 3);
        }
        if (null != this.address) {
            os_.write(this.address, 4);
        }
        if (null != this.mail) {
            os_.write(this.mail, 5);
        }
        os_.write(this.client, 6);
    }

    public void readFrom(JceInputStream is_) {
        if (null == tIdTemplate) {
            tIdTemplate = new UserId();
        }
        // The static tIdTemplate, created on the first readFrom, gives the stream the UserId type
        // for tag 0.
        this.setTId((UserId) is_.read(tIdTemplate, 0, false));
        this.setGameId(is_.read(this.gameId, 1, false));
        // The strings come back through readString, with each tag read as optional.
        this.setPhone(is_.readString(2, false));
        this.setQq(is_.readString(3, false));
        this.setAddress(is_.readString(4, false));
        this.setMail(is_.readString(5, false));
        this.setClient(is_.read(this.client, 6, false));
    }

    public void display(StringBuilder sb_, int level_) {
        JceDisplayer display_ = new JceDisplayer(sb_, level_);
        display_.display(this.tId, "tId");
        display_.display(this.gameId, "gameId");
        display_.display(this.phone, "phone");
        display_.display(this.qq, "qq");
        display_.display(this.address, "address");
        display_.display(this.mail, "mail");
        display_.display(this.client, "client");
    }

    /**
     * Returns 0, declaring no special objects such as file descriptors in the parceled contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    /**
     * Rebuilds a request from a Parcel written by writeToParcel. createByteArray here must pair
     * with writeByteArray there; the bytes are handed to the stream through warp, and readFrom
     * then fills a fresh instance.
     */
    public static final Parcelable.Creator<GameReserveReq> CREATOR = new Creator<GameReserveReq>() {
        @Override
        public GameReserveReq createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            GameReserveReq req = new GameReserveReq();
            req.readFrom(is);
            return req;
        }

        @Override
        public GameReserveReq[] newArray(int size) {
            return new GameReserveReq[size];
        }
    };
}
