/*
 * Carries eight string route parameters for an HTTP route, serialised in JCE format with tags 0 to
 * 7 in field order. writeTo and readFrom map each field to its tag. Parcelable support wraps the
 * same encoding: writeToParcel writes the JCE bytes as one byte array, and CREATOR reads them back
 * into a new instance through readFrom. equals, hashCode and display cover the same eight fields,
 * so any new field must be added to all of these methods and given the next tag.
 */
package com.dallevex.fig.router;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class Http extends JceStruct implements Cloneable, Parcelable {

    /**
     * Each field's default value is the text of its own name, for example url is "url" until set
     * or read from a stream.
     */
    public String action = "http";
    public String url = "url";
    public String title_base = "title_base";
    public String traceid = "traceid";
    public String from_push = "from_push";
    public String KEY_EXTERNAL = "external";
    public String hideShareButton = "hideShareButton";
    public String allowRefresh = "allowRefresh";

    /**
     * Passes each field's current value back through its setter, so a new instance keeps the
     * name-valued defaults.
     */
    public Http(){
        this.setAction(this.action);
        this.setUrl(this.url);
        this.setTitle_base(this.title_base);
        this.setTraceid(this.traceid);
        this.setFromPush(this.from_push);
        this.setKEY_EXTERNAL(this.KEY_EXTERNAL);
        this.setHideShareButton(this.hideShareButton);
        this.setAllowRefresh(this.allowRefresh);
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAllowRefresh(String allowRefresh) {
        this.allowRefresh = allowRefresh;
    }

    public void setFromPush(String from_push) {
        this.from_push = from_push;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            return null;
        }
    }

    public void setHideShareButton(String hideShareButton) {
        this.hideShareButton = hideShareButton;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer dis = new JceDisplayer(sb, level);
        dis.display(this.action, "action");
        dis.display(this.url, "url");
        dis.display(this.title_base, "title_base");
        dis.display(this.traceid, "traceid");
        dis.display(this.from_push, "from_push");
        dis.display(this.KEY_EXTERNAL, "KEY_EXTERNAL");
        dis.display(this.hideShareButton, "hideShareButton");
        dis.display(this.allowRefresh, "allowRefresh");
    }

    public void setKEY_EXTERNAL(String KEY_EXTERNAL) {
        this.KEY_EXTERNAL = KEY_EXTERNAL;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact class Http, so a subclass instance never equals an Http.
        if (o == null || Http.class != o.getClass()) return false;
        Http other = (Http) o;
        return JceUtil.equals(this.action, other.action)
                && JceUtil.equals(this.url, other.url)
                && JceUtil.equals(this.title_base, other.title_base)
                && JceUtil.equals(this.traceid, other.traceid)
                && JceUtil.equals(this.from_push, other.from_push)
                && JceUtil.equals(this.KEY_EXTERNAL, other.KEY_EXTERNAL)
                && JceUtil.equals(this.hideShareButton, other.hideShareButton)
                && JceUtil.equals(this.allowRefresh, other.allowRefresh);
    }

    public void setTitle_base(String title_base) {
        this.title_base = title_base;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int hashCode() {
        // Combines the eight per-field hashes, in the same field order as equals, into one array
        // hash, so equal objects hash alike.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.action),
                JceUtil.hashCode(this.url),
                JceUtil.hashCode(this.title_base),
                JceUtil.hashCode(this.traceid),
                JceUtil.hashCode(this.from_push),
                JceUtil.hashCode(this.KEY_EXTERNAL),
                JceUtil.hashCode(this.hideShareButton),
                JceUtil.hashCode(this.allowRefresh)
        });
    }

    @Override
    public void readFrom(JceInputStream istream) {
        // Tags must match writeTo: 0 action, 1 url, 2 title_base, 3 traceid, 4 from_push, 5
        // KEY_EXTERNAL, 6 hideShareButton, 7 allowRefresh. Each read passes false, so the field is
        // read as optional.
        setAction(istream.readString(0, false));
        setUrl(istream.readString(1, false));
        setTitle_base(istream.readString(2, false));
        setTraceid(istream.readString(3, false));
        setFromPush(istream.readString(4, false));
        setKEY_EXTERNAL(istream.readString(5, false));
        setHideShareButton(istream.readString(6, false));
        setAllowRefresh(istream.readString(7, false));
    }

    public void setTraceid(String traceid) {
        this.traceid = traceid;
    }

    @Override
    public void writeTo(JceOutputStream ostream) {
        // Null fields are left out of the stream, so their tags are simply absent on the reading
        // side.
        if (this.action != null)
            ostream.write(this.action, 0);
        if (this.url != null)
            ostream.write(this.url, 1);
        if (this.title_base != null)
            ostream.write(this.title_base, 2);
        if (this.traceid != null)
            ostream.write(this.traceid, 3);
        if (this.from_push != null)
            ostream.write(this.from_push, 4);
        if (this.KEY_EXTERNAL != null)
            ostream.write(this.KEY_EXTERNAL, 5);
        if (this.hideShareButton != null)
            ostream.write(this.hideShareButton, 6);
        if (this.allowRefresh != null)
            ostream.write(this.allowRefresh, 7);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        byte[] data = os.toByteArray();
        // The whole struct goes into the parcel as one length-prefixed byte array, which
        // createFromParcel reads back with createByteArray.
        out.writeByteArray(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Creator<Http> CREATOR = new Creator<Http>() {

        @Override
        public Http createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);

            // Starts from a default instance, then readFrom sets all eight fields from the stream.
            Http msg = new Http();
            msg.readFrom(is);
            return msg;
        }

        @Override
        public Http[] newArray(int size) {
            return new Http[size];
        }
    };
}
