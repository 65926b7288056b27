/*
 * Holds one nested CloudGameViewCardGameModuleDataBase for a new-game module and encodes it with
 * JCE under tag 0; unlike its neighbours it does not implement Parcelable, so it travels only
 * through JCE streams. readFrom lazily creates a shared static template that tells the stream
 * which struct to decode, and writeTo leaves tag 0 out while the field is null.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CloudGameViewCardNewGameModuleData extends JceStruct implements Cloneable {

    /**
     * Decoding template shared by all instances, created on the first readFrom and never the value
     * of an object.
     */
    public static CloudGameViewCardGameModuleDataBase defaultGameModuleBase;

    public CloudGameViewCardGameModuleDataBase tGameModuleBase = null;

    public CloudGameViewCardNewGameModuleData() {
        // The field is already null, so this call changes nothing.
        setGameModuleBase(tGameModuleBase);
    }

    public void setGameModuleBase(CloudGameViewCardGameModuleDataBase tGameModuleBase) {
        this.tGameModuleBase = tGameModuleBase;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A refused clone is swallowed and null returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer disPlayer = new JceDisplayer(sb, l);
        disPlayer.display(this.tGameModuleBase, "tGameModuleBase");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class check, so subclasses never compare equal.
        if (null != o && CloudGameViewCardNewGameModuleData.class == o.getClass()) {
            CloudGameViewCardNewGameModuleData other = (CloudGameViewCardNewGameModuleData) o;
            return JceUtil.equals(this.tGameModuleBase, other.tGameModuleBase);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Hash is 31 plus the nested object's hash, matching the one field equals compares.
        return Arrays.hashCode(new int[] {
                    JceUtil.hashCode(this.tGameModuleBase)
                });
    }

    public void readFrom(JceInputStream _is) {
        if (null == CloudGameViewCardNewGameModuleData.defaultGameModuleBase) {
            CloudGameViewCardNewGameModuleData.defaultGameModuleBase = new CloudGameViewCardGameModuleDataBase();

        }
        // The setter runs whether or not tag 0 was present, replacing the field with the stream's
        // result.
        this.setGameModuleBase((CloudGameViewCardGameModuleDataBase) _is.read(CloudGameViewCardNewGameModuleData.defaultGameModuleBase, 0, false));
    }

    public void writeTo(JceOutputStream _os) {
        if (null != this.tGameModuleBase) {
            _os.write(this.tGameModuleBase, 0);
        }
    }

}
