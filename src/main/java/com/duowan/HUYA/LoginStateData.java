/*
 * Holds a login state as a JCE struct: an int type plus an optional Cookie and BizToken,
 * serialized under tags 0, 1 and 2. writeTo and readFrom must use the same tag and type for each
 * field, or data written by one side is misread by the other. readFrom creates the static
 * prototypes the first time it runs, and the stream uses them to know which struct class to build
 * for tags 1 and 2. equals compares all three fields, and display writes them with their names for
 * logging.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LoginStateData extends JceStruct
        implements Cloneable {
    // Prototypes handed to the stream so it knows which struct type to decode.
    static Cookie defaultCookie;
    static BizToken defaultBizToken;
    public int loginStateType = 0;

    public Cookie cookie = null;

    public BizToken bizToken = null;

    /**
     * Passes the field initializers' values through the setters, so a new instance starts with
     * type 0 and both structs null.
     */
    public LoginStateData() {
        setLoginStateType(this.loginStateType);
        setCookie(this.cookie);
        setBizToken(this.bizToken);
    }

    public void setLoginStateType(int loginStateType) {
        this.loginStateType = loginStateType;
    }

    public void setCookie(Cookie cookie) {
        this.cookie = cookie;
    }

    public void setBizToken(BizToken bizToken) {
        this.bizToken = bizToken;
    }

    /**
     * Two instances are equal only when they have the same class and every field matches through
     * JceUtil.equals, which includes the nested Cookie and BizToken.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        LoginStateData data = (LoginStateData) o;
        return (JceUtil.equals(this.loginStateType, data.loginStateType)) && (JceUtil.equals(this.cookie, data.cookie)) && (JceUtil.equals(this.bizToken, data.bizToken));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same Cookie and BizToken objects
     * with this instance.
     */
    @Override
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return copy;
    }

    /**
     * The type is always written, even when it is 0. A null cookie or bizToken is omitted, so a
     * record with only a bizToken set puts tags 0 and 2 on the stream and no tag 1.
     */
    @Override
    public void writeTo(JceOutputStream stream) {
        stream.write(this.loginStateType, 0);
        if (this.cookie != null) {
            stream.write(this.cookie, 1);
        }
        if (this.bizToken != null) {
            stream.write(this.bizToken, 2);
        }
    }

    /**
     * Every tag is read as optional (false). The int read gets the current field value as its
     * fallback, and each struct read gets its shared prototype.
     */
    @Override
    public void readFrom(JceInputStream stream) {
        setLoginStateType(stream.read(this.loginStateType, 0, false));
        if (defaultCookie == null) {
            defaultCookie = new Cookie();
        }
        setCookie((Cookie) stream.read(defaultCookie, 1, false));
        if (defaultBizToken == null) {
            defaultBizToken = new BizToken();
        }
        setBizToken((BizToken) stream.read(defaultBizToken, 2, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.loginStateType, "loginStateType");
        displayer.display(this.cookie, "cookie");
        displayer.display(this.bizToken, "bizToken");
    }
}
