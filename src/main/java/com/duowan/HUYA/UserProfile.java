/*
 * JCE struct UserProfile: tUserBase under tag 0, tPresenterBase under tag 1.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Pairs a UserBase under tag 0 with a PresenterBase under tag 1. writeTo emits each non-null part
 * in tag order, and readFrom decodes both through lazily built static prototypes. equals and
 * hashCode combine both nested structs, so two profiles match only when both parts match.
 */
public final class UserProfile extends JceStruct implements Cloneable {
    public UserBase tUserBase = null;
    public PresenterBase tPresenterBase = null;
    /**
     * Shared prototypes, each created once on the first readFrom and reused afterwards; they only
     * tell the stream which type to decode.
     */
    static UserBase cache_tUserBase;
    static PresenterBase cache_tPresenterBase;

    public UserProfile() {
    }

    public PresenterBase getTPresenterBase() {
        return tPresenterBase;
    }

    public UserBase getTUserBase() {
        return tUserBase;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserProfile t = (UserProfile) o;
        return JceUtil.equals(tUserBase, t.tUserBase)
            && JceUtil.equals(tPresenterBase, t.tPresenterBase);
    }

    public int hashCode() {
        // With part hashes a and b, Arrays.hashCode gives 31*(31 + a) + b = 961 + 31a + b.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tUserBase), JceUtil.hashCode(tPresenterBase)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void writeTo(JceOutputStream os) {
        // Parts are written in ascending tag order, 0 then 1, and a null part is skipped.
        if (tUserBase != null) {
            os.write(tUserBase, 0);
        }
        if (tPresenterBase != null) {
            os.write(tPresenterBase, 1);
        }
    }

    public void readFrom(JceInputStream is) {
        if (cache_tUserBase == null) {
            cache_tUserBase = new UserBase();
        }
        // Both tags are read as optional, so a message carrying only one part still decodes.
        tUserBase = (UserBase) is.read(cache_tUserBase, 0, false);
        if (cache_tPresenterBase == null) {
            cache_tPresenterBase = new PresenterBase();
        }
        tPresenterBase = (PresenterBase) is.read(cache_tPresenterBase, 1, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(tUserBase, "tUserBase");
        ds.display(tPresenterBase, "tPresenterBase");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.displaySimple(tUserBase, true);
        ds.displaySimple(tPresenterBase, false);
    }
}
