/*
 * Carries a room id for a server login and encodes it as a JCE string under tag 0. Unlike the
 * other structs here it is not Parcelable, so it moves only in JCE form through writeTo and
 * readFrom.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ServerLogin extends JceStruct implements Cloneable {

    public String sRoomId = "";

    public ServerLogin() {
        this.setSRoomId("");
    }

    /**
     * Stores the room id as given; null is kept and then skipped by writeTo.
     */
    public ServerLogin(String sRoomId) {
        this.setSRoomId(sRoomId);
    }

    public void setSRoomId(String sRoomId) {
        this.sRoomId = sRoomId;
    }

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
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(sRoomId, "sRoomId");
    }

    @Override
    public boolean equals(Object p) {
        if (this == p) {
            return true;
        }
        if (null == p) {
            return false;
        }

        if (ServerLogin.class != p.getClass()) {
            return false;
        }
        ServerLogin t = (ServerLogin) p;
        // Two logins are equal exactly when both are ServerLogin itself, not a subclass, and their
        // room ids match through JceUtil.
        return (JceUtil.equals(this.sRoomId, t.sRoomId));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sRoomId)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Must use tag 0 like writeTo; the field is read as not required.
        this.setSRoomId(_is.readString(0, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != sRoomId) {
            _os.write(sRoomId, 0);
        }
    }
}
