/*
 * Models one message-box button, a display name plus an action URL, encoded as a JCE struct with
 * the name at tag 0 and the URL at tag 1. readFrom and writeTo must use the same tags in the same
 * order. writeToParcel and CREATOR carry that same JCE encoding inside a Parcel as one byte array,
 * so a button survives either transport with identical content.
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
 * 消息框按钮
 */
@SuppressWarnings("serial")
public class MessageButton extends JceStruct implements Cloneable, android.os.Parcelable {

    /**
     * 按钮名字
     */
    public String sName = "";

    /**
     * 按钮动作，填一个URL
     */
    public String sActionURL = "";

    /**
     * Both strings start empty; the setters only assign, so null can be set and is later skipped
     * by writeTo.
     */
    public MessageButton() {
        setSName(this.sName);
        setSActionURL(this.sActionURL);
    }
    
    public void setSActionURL(String sActionURL) {
        this.sActionURL = sActionURL;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try {
            o= super.clone();
        }catch (CloneNotSupportedException e) {
        }
        return o;
    }
    
    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer _out = new JceDisplayer(sb, l);
        _out.display(this.sName, "sName");
        _out.display(this.sActionURL, "sActionURL");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // An object of exactly this class is required; then the name and URL are compared with
        // JceUtil.equals, and a name mismatch stops before the URL is checked.
        if (null != o && o.getClass() == MessageButton.class)
        {
            boolean ret = true;
            MessageButton t = (MessageButton) o;
            ret = ret && JceUtil.equals(this.sName, t.sName);
            ret = ret && JceUtil.equals(this.sActionURL, t.sActionURL);
            return ret;
        }
        else 
        {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int[] hashes = new int[] 
        { 
            JceUtil.hashCode(this.sName), 
            JceUtil.hashCode(this.sActionURL) 
        };
        // With per-field hashes h0 and h1, Arrays.hashCode gives 31*(31+h0)+h1; for example h0=1
        // and h1=2 give 31*32+2 = 994.
        return Arrays.hashCode(hashes);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag order mirrors writeTo: tag 0 is the name and tag 1 is the URL.
        setSName(_is.readString(0, false));
        setSActionURL(_is.readString(1, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null string is left out of the stream entirely instead of being written.
        if (null != this.sName) {
            _os.write(this.sName, 0);
        }
        if (null != this.sActionURL) {
            _os.write(this.sActionURL, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MessageButton> CREATOR = new Creator<MessageButton>()
    {
        @Override
        public MessageButton createFromParcel(Parcel source)
        {
            // Decodes the byte array written by writeToParcel into a new button through readFrom.
            byte[] rawData = source.createByteArray();

            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(rawData);

            MessageButton jceStruct = new MessageButton();
            jceStruct.readFrom(jceInputStream);

            return jceStruct;
        }

        @Override
        public MessageButton[] newArray(int size)
        {
            return new MessageButton[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }
}
