/*
 * Wraps a single module base record so it can be encoded to and decoded from the JCE tagged binary
 * format, printed, compared and hashed. Both readFrom and writeTo place the nested record under
 * tag 1, so any peer exchanging this struct must use that same tag.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CloudGameViewCardGameModuleData extends JceStruct implements Cloneable {

    public CloudGameViewCardGameModuleDataBase tGameModuleBase = null;

    public CloudGameViewCardGameModuleData() {
        this.setTGameModuleBase(this.tGameModuleBase);
    }

    public void setTGameModuleBase(CloudGameViewCardGameModuleDataBase pTGameModuleBase) {
        this.tGameModuleBase = pTGameModuleBase;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = (CloudGameViewCardGameModuleData) super.clone();
        } catch (CloneNotSupportedException ex) {

        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _JceDisplayer_ = new JceDisplayer(_os, _level);
        _JceDisplayer_.display(this.tGameModuleBase, "tGameModuleBase");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        else if (null == o) {
            return false;
        }

        // Compares exact classes, so an instance of a subclass never equals an instance of this
        // class.
        if (CloudGameViewCardGameModuleData.class != o.getClass()) {
            return false;
        }

        CloudGameViewCardGameModuleData _CloudGameViewCardGameModuleData_ = (CloudGameViewCardGameModuleData) o;
        if (!JceUtil.equals(this.tGameModuleBase, _CloudGameViewCardGameModuleData_.tGameModuleBase)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int _HashCode_ = 0;

        // Hashes only the nested record, which is the same single field that equals compares.
        _HashCode_ = Arrays.hashCode(new int[]{JceUtil.hashCode(this.tGameModuleBase)});
        return _HashCode_;
    }

    /**
     * Created lazily on the first decode and then shared by all instances. It is passed to the
     * stream only as the type template for tag 1.
     */
    public static CloudGameViewCardGameModuleDataBase cachedBase = null;
    @Override
    public void readFrom(JceInputStream _is) {
        if (cachedBase == null) {
            cachedBase = new CloudGameViewCardGameModuleDataBase();
        }
        // The third argument false marks the field optional, so an absent tag 1 does not throw.
        this.setTGameModuleBase((CloudGameViewCardGameModuleDataBase) _is.read(cachedBase, 1, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null record is skipped rather than written, so tag 1 is then absent from the output.
        if (null != this.tGameModuleBase) {
            _os.write(this.tGameModuleBase, 1);
        }
    }
}
