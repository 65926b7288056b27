/*
 * Carries a numeric type and a router URL string as a JCE struct, encoded under tag 0 for the type
 * and tag 1 for the URL. It has no Android parcel support, only the JCE writeTo and readFrom pair
 * plus display, equals and hashCode over both fields.
 */
package com.dallevex.fig.gamingroom.impl.protocol.mobile;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CloudSeverRouterInvok extends JceStruct implements Cloneable {

    public int type = 0;
    public String routerUrl = "";

    public CloudSeverRouterInvok() {
        setType(0);
        setRouterUrl(routerUrl);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }

        return o;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setRouterUrl(String routerUrl) {
        this.routerUrl = routerUrl;
    }

    /**
     * The type is always written; a null routerUrl is left out, so tag 1 is then absent.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.type, 0);
        if(null != this.routerUrl) {
            stream.write(this.routerUrl, 1);
        }

    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.type, "type");
        displayer.display(this.routerUrl, "routerUrl");
    }

    /**
     * Equal only to an object of exactly this class with a matching type and routerUrl.
     */
    public boolean equals(Object object) {
        if(this == object) {
            return true;
        } else if(object == null) {
            return false;
        } else if(CloudSeverRouterInvok.class != object.getClass()) {
            return false;
        } else {
            CloudSeverRouterInvok other = (CloudSeverRouterInvok)object;
            return !JceUtil.equals(this.type, other.type)?false:JceUtil.equals(this.routerUrl, other.routerUrl);
        }
    }

    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.type), JceUtil.hashCode(this.routerUrl)};
        return Arrays.hashCode(hashes);
    }

    /**
     * Both tags are optional; a missing tag 0 falls back to the current type, which is 0 right
     * after construction.
     */
    public void readFrom(JceInputStream stream) {
        setType(stream.read(this.type, 0, false));
        setRouterUrl(stream.readString(1, false));
    }
}
