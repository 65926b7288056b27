/*
 * Holds a presenter's five text fields and converts them to and from the tagged JCE binary format.
 * readFrom fills the fields from tags 0 to 4 through the setters, and writeTo emits those same
 * tags in the same order. display renders the fields for logging. Every field is a String,
 * including the level and the count, so no numeric parsing happens here.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 主持人。昵称，uid，用户等级，性别，观众数
 */
public final class Presenter extends JceStruct implements Cloneable {
    /**
     * 昵称
     */
    public String nick = "";
    /**
     * uid
     */
    public String uid = "";
    /**
     * 用户等级
     */
    public String level = "";
    /**
     * 性别
     */
    public String gender = "";
    /**
     * 观众数
     */
    public String attendeeCount = "";

    /**
     * Starts every field at the empty string, routing each one through its setter the same way
     * readFrom does.
     */
    public Presenter() {
        setNick("");
        setUid(this.uid);
        setLevel(this.level);
        setGender(this.gender);
        setAttendeeCount(this.attendeeCount);
    }

    /**
     * Delegates to super.clone; if that throws CloneNotSupportedException, the exception is
     * swallowed and null is returned instead.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException corrupt) {
        }
        return obj;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.nick, "nick");
        jd.display(this.uid, "uid");
        jd.display(this.level, "level");
        jd.display(this.gender, "gender");
        jd.display(this.attendeeCount, "attendeeCount");
    }

    /**
     * Requires the exact Presenter class, then requires all five fields to match under
     * JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || Presenter.class != obj.getClass()) {
            return false;
        }
        Presenter other = (Presenter) obj;
        if (JceUtil.equals(this.nick, other.nick) && JceUtil.equals(this.uid, other.uid) && JceUtil.equals(this.level, other.level) && JceUtil.equals(this.gender, other.gender) && JceUtil.equals(this.attendeeCount, other.attendeeCount)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Tags 0 to 4 are read as optional, so a stream that lacks some of them decodes without error.
     * These tag numbers must stay aligned with writeTo.
     */
    public void readFrom(JceInputStream _is) {
        setNick(_is.readString(0, false));
        setUid(_is.readString(1, false));
        setLevel(_is.readString(2, false));
        setGender(_is.readString(3, false));
        setAttendeeCount(_is.readString(4, false));
    }

    /**
     * Each setter stores the given reference unchanged; a null stored here later makes writeTo
     * skip that field's tag.
     */
    public void setAttendeeCount(String attendeeCount) {
        this.attendeeCount = attendeeCount;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Null fields are left out entirely rather than written as empty strings, so a reader sees
     * those tags as absent.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.nick != null) {
            _os.write(this.nick, 0);
        }
        if (this.uid != null) {
            _os.write(this.uid, 1);
        }
        if (this.level != null) {
            _os.write(this.level, 2);
        }
        if (this.gender != null) {
            _os.write(this.gender, 3);
        }
        if (this.attendeeCount != null) {
            _os.write(this.attendeeCount, 4);
        }
    }
}
