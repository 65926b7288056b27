/*
 * Holds a single game id string as JCE tag 0 and converts it to and from JCE bytes. It gives value
 * equality and a hash on that one field, and unlike its neighbours it does not implement
 * Parcelable.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

///菜单游戏信息
public class MenuGameInfo extends JceStruct implements Cloneable {

    /**
     * The initializer has already set an empty string, so this call stores it again.
     */
    public MenuGameInfo() {
        setGameId(this.gameId);
    }
    public String gameId = "";

    public void setGameId(String gameId) {
        this.gameId = gameId;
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
    public void readFrom(JceInputStream _is) {
        // Tag 0 is read as optional, so a stream without it does not fail.
        setGameId(_is.readString(0, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // When gameId is null, nothing is written and tag 0 is absent from the output.
        if (null != this.gameId) {
            _os.write(this.gameId, 0);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(gameId, "gameId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (MenuGameInfo.class != o.getClass()) {
            return false;
        }
        MenuGameInfo that = (MenuGameInfo) o;
        return (JceUtil.equals(this.gameId, that.gameId));
    }

    @Override
    public int hashCode() {
        // For this one field the hash is 31 plus JceUtil's hash of gameId.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(gameId)});
    }
}
