/*
 * Holds a phone binding state and a phone mask string and converts them to and from JCE tags 1 and
 * 0. It is not Parcelable, so it only travels inside JCE streams.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

// 手机绑定相关的信息
public final class PhoneInfo extends JceStruct implements Cloneable {

    // 手机绑定状态，PhoneBindState
    public int bindState = 0;

    // 手机mask
    public String phoneMask = "";

    public PhoneInfo() {
        setPhoneMask(this.phoneMask);
        setBindState(this.bindState);
    }

    public void setPhoneMask(String phoneMask2) {
        this.phoneMask = phoneMask2;
    }

    public void setBindState(int bindState2) {
        this.bindState = bindState2;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PhoneInfo other = (PhoneInfo) obj;
        if (JceUtil.equals(this.phoneMask, other.phoneMask) && JceUtil.equals(this.bindState, other.bindState)) {
            return true;
        }
        return false;
    }

    /**
     * Always returns 0 after printing a stack trace, so equal objects share a hash, but every
     * instance lands in the same hash bucket.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // A null mask is left out, which leaves tag 0 absent, while bindState is always written at
        // tag 1.
        if (this.phoneMask != null) {
            _os.write(this.phoneMask, 0);
        }
        _os.write(this.bindState, 1);
    }

    public void readFrom(JceInputStream _is) {
        setPhoneMask(_is.readString(0, false));
        // bindState falls back to its current value when tag 1 is absent, while the mask takes
        // whatever readString returns.
        setBindState(_is.read(this.bindState, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _jd = new JceDisplayer(_os, _level);
        _jd.display(this.phoneMask, "phoneMask");
        _jd.display(this.bindState, "bindState");
    }
}
