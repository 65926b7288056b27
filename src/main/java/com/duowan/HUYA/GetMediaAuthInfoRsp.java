/*
 * Response carrying one string token under JCE tag 0, with encoding, decoding, display, equality
 * and hashing. Unlike the neighbouring messages, it does not implement Parcelable.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetMediaAuthInfoRsp extends JceStruct implements Cloneable {
    /**
     * Starts as an empty string rather than null, so writeTo emits it unless a caller sets null.
     */
    public String sToken = "";



    public GetMediaAuthInfoRsp() {
        this.setSToken(this.sToken);
    }

    public void setSToken(String sToken) {
        this.sToken = sToken;
    }

    @Override
    public Object clone() {
        GetMediaAuthInfoRsp copy = null;

        try {
            copy = (GetMediaAuthInfoRsp)super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.sToken, "sToken");
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && GetMediaAuthInfoRsp.class == o.getClass()) {
            GetMediaAuthInfoRsp other = (GetMediaAuthInfoRsp)o;
            return !JceUtil.equals(this.sToken, other.sToken)?false:true;
        } else {
            return false;
        }
    }



    @Override
    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.sToken)};
        return Arrays.hashCode(hashes);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Reads tag 0 as a string with false as the required flag, and stores whatever the stream
        // returns.
        String token = stream.readString(0, false);
        this.setSToken(token);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // A null token writes nothing, so tag 0 is absent from the encoding.
        if(this.sToken != null) {
            stream.write(this.sToken, 0);
        }

    }

}
