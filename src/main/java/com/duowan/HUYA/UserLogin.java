/*
 * JCE struct UserLogin: sRoomId under tag 0.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Holds one room-id string and carries it through the JCE wire format. writeTo emits it under tag
 * 0 and readFrom reads it back from tag 0. equals and hashCode look only at that string, and the
 * display methods print it.
 */
public final class UserLogin extends JceStruct implements Cloneable {
    public String sRoomId = "";

    public UserLogin() {
    }

    public UserLogin(String sRoomId) {
        this.sRoomId = sRoomId;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserLogin t = (UserLogin) o;
        return JceUtil.equals(sRoomId, t.sRoomId);
    }

    public int hashCode() {
        // The single field hash is wrapped in a one-element array and fed to Arrays.hashCode, so a
        // field hash h gives 31*1 + h = 31 + h.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sRoomId)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void writeTo(JceOutputStream os) {
        // A null room id writes nothing, so tag 0 is then absent from the output; readFrom reads
        // that tag with the optional flag false.
        if (sRoomId != null) {
            os.write(sRoomId, 0);
        }
    }

    public void readFrom(JceInputStream is) {
        sRoomId = is.readString(0, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(sRoomId, "sRoomId");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.displaySimple(sRoomId, false);
    }
}
