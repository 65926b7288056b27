/*
 * Wraps a single GameCeterResponse under JCE tag 0. It can travel both as JCE and through Android
 * Parcels. The parcel form is just the JCE bytes, written by writeToParcel and decoded again in
 * CREATOR, so the two formats cannot diverge.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GameReserveResp extends JceStruct implements Parcelable, Cloneable {

    static GameCeterResponse responseTemplate;
    public GameCeterResponse response = null;
    public GameReserveResp() {
        setResponse(this.response);
    }
    public void setResponse(GameCeterResponse value_) {
        this.response = value_;
    }
    public boolean equals(Object o_) {
        if (this == o_)
            return true;

        if (null == o_ || getClass() != o_.getClass())
            return false;
        GameReserveResp t_ = (GameReserveResp) o_;
        return
                (JceUtil.equals(this.response, t_.response));
    }

    /**
     * With one field, Arrays.hashCode gives 31 * 1 plus the response hash; for example, a field
     * hash of 5 yields 36.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.response)});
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
     * A null response writes nothing, so the encoding is empty.
     */
    public void writeTo(JceOutputStream os_) {
        if (null != this.response) {
            os_.write(this.response, 0);
        }
    }

    public void readFrom(JceInputStream is_) {
        if (null == responseTemplate) {
            responseTemplate = new GameCeterResponse();
        }
        this.setResponse((GameCeterResponse) is_.read(responseTemplate, 0, false));
    }

    public void display(StringBuilder sb_, int level_) {
        JceDisplayer display_ = new JceDisplayer(sb_, level_);
        display_.display(this.response, "response");
    }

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
     * createFromParcel reads the byte array written by writeToParcel, wraps it in a fresh stream,
     * and lets readFrom set response on a new instance.
     */
    public static final Parcelable.Creator<GameReserveResp> CREATOR = new Creator<GameReserveResp>() {
        @Override
        public GameReserveResp createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            GameReserveResp resp = new GameReserveResp();
            resp.readFrom(is);
            return resp;
        }

        @Override
        public GameReserveResp[] newArray(int size) {
            return new GameReserveResp[size];
        }
    };
}
