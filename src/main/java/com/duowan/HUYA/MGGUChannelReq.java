/*
 * Carries a channel request and moves it to and from Jce streams. The request holds an operator
 * UserId, the channel id lPid, a message type, a text, a string map and a position. writeTo emits
 * the fields under tags 0 to 5 and skips null references. readFrom reads the same tags as
 * optional, so the two methods must stay in step. Reads reuse class-wide template objects, built
 * on first use, that tell the stream which types to decode for the UserId and the map.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class MGGUChannelReq extends JceStruct implements Cloneable {

    /**
     * Create a new empty MGGUChannelReq.
     */
    public MGGUChannelReq() {
        // Passes each field's declared default through its setter, so a new request has tId and
        // data null, lPid, iType and iPos zero, and sMsg empty.
        this.setTId(tId);
        this.setLPid(lPid);
        this.setIType(iType);
        this.setSMsg(sMsg);
        this.setData(data);
        this.setIPos(iPos);
    }

    /**
     * <p>
     * 操作者</p> 
     */
    public UserId tId = null;

    public void setTId(UserId value) {
        tId = value;
    }

    /**
     * <p>
     * 频道id</p> 
     */
    public long lPid = 0L;

    public void setLPid(long value) {
        lPid = value;
    }

    /**
     * <p>
     * 消息类型</p> 
     */
    public int iType = 0;

    public void setIType(int value) {
        iType = value;
    }

    /**
     * <p>
     * 文字</p> 
     */
    public String sMsg = "";

    public void setSMsg(String value) {
        sMsg = value;
    }

    /**
     * <p>
     * 扩展字段</p> 
     */
    public Map<String, String> data = null;

    public void setData(Map<String, String> value) {
        data = value;
    }

    /**
     * <p>
     * 位置，默认是0</p> 
     */
    public int iPos = 0;

    public void setIPos(int value) {
        iPos = value;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o || getClass() != o.getClass())
            return false;
        MGGUChannelReq t = (MGGUChannelReq) o;
        // All six fields must match, including the map, after the same exact-class check as above.
        return (
                JceUtil.equals(this.tId, t.tId)
                && JceUtil.equals(this.lPid, t.lPid)
                && JceUtil.equals(this.iType, t.iType)
                && JceUtil.equals(this.sMsg, t.sMsg)
                && JceUtil.equals(this.data, t.data)
                && JceUtil.equals(this.iPos, t.iPos)
        );
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert (false);
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null reference leaves its tag out of the stream, while the primitive fields are always
        // written.
        if (null != this.tId) {
            _os.write(tId, 0);
        }
        _os.write(lPid, 1);
        _os.write(iType, 2);
        if (null != this.sMsg) {
            _os.write(sMsg, 3);
        }
        if (null != this.data) {
            _os.write(data, 4);
        }
        _os.write(iPos, 5);
    }

    static UserId tIdDefault;
    static Map<String, String> dataDefault;

    @Override
    public void readFrom(JceInputStream _is) {
        // Created once and shared by all instances; it only tells the stream which struct type to
        // decode at tag 0.
        if (tIdDefault == null) {
            tIdDefault = new UserId();
        }
        this.setTId((UserId) _is.read(tIdDefault, 0, false));
        this.setLPid(_is.read(lPid, 1, false));
        this.setIType(_is.read(iType, 2, false));
        // sMsg is replaced by the readString result instead of passing its current value as a
        // fallback, as the primitive reads do.
        this.setSMsg(_is.readString(3, false));
        if (dataDefault == null) {
            // The one sample entry lets the read at tag 4 decode String keys and values.
            dataDefault = new HashMap<String, String>();
            dataDefault.put("", "");
        }
        this.setData((Map<String, String>) _is.read(dataDefault, 4, false));
        this.setIPos(_is.read(iPos, 5, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Prints the fields in declaration order at the given indent level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lPid, "lPid");
        _ds.display(iType, "iType");
        _ds.display(sMsg, "sMsg");
        _ds.display(data, "data");
        _ds.display(iPos, "iPos");
    }
}
