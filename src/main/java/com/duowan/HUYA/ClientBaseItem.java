/*
 * Records playback quality for one stream: an embedded BaseItem plus the anchor uid, terminal type
 * and counters for stalls, lost frames, load time, missing pictures, disconnects and delay.
 * writeTo writes every field under tags 1 to 11 in order, and readFrom reads the same tags back.
 * Tags 1 to 3 are required, while tags 4 to 11 are optional and fall back to the field's current
 * value. A static BaseItem is shared across instances as the type template for tag 1. Unlike the
 * parcelable structs, this class only supports Jce encoding.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ClientBaseItem extends JceStruct implements Cloneable {

    public BaseItem baseItem = null;

    public long anchorUid = 0;

    public int termType = 0;

    public int stuckTime = 0;

    public int stuckCount = 0;

    public int lostFrame = 0;

    public int loadTime = 0;

    public int noPicCount = 0;

    public int disConCount = 0;

    public int videoDelay = 0;

    /**
     * Starts at 1, not 0. readFrom passes this value as the default, so input without tag 11 keeps
     * version 1.
     */
    public int version = 1;

    /**
     * Each setter call stores the field's declared default back into it, so a new instance holds
     * zeros, a null baseItem and version 1.
     */
    public ClientBaseItem()
    {
        setBaseItem(this.baseItem);
        setAnchorUid(this.anchorUid);
        setTermType(this.termType);
        setStuckTime(this.stuckTime);
        setStuckCount(this.stuckCount);
        setLostFrame(this.lostFrame);
        setLoadTime(this.loadTime);
        setNoPicCount(this.noPicCount);
        setDisConCount(this.disConCount);
        setVideoDelay(this.videoDelay);
        setVersion(this.version);
    }

    public void setBaseItem(BaseItem baseItem)
    {
        this.baseItem = baseItem;
    }

    public void setAnchorUid(long anchorUid)
    {
        this.anchorUid = anchorUid;
    }

    public void setTermType(int termType)
    {
        this.termType = termType;
    }

    public void setStuckTime(int stuckTime)
    {
        this.stuckTime = stuckTime;
    }

    public void setStuckCount(int stuckCount)
    {
        this.stuckCount = stuckCount;
    }

    public void setLostFrame(int lostFrame)
    {
        this.lostFrame = lostFrame;
    }

    public void setLoadTime(int loadTime)
    {
        this.loadTime = loadTime;
    }

    public void setNoPicCount(int noPicCount)
    {
        this.noPicCount = noPicCount;
    }

    public void setDisConCount(int disConCount)
    {
        this.disConCount = disConCount;
    }

    public void setVideoDelay(int videoDelay)
    {
        this.videoDelay = videoDelay;
    }

    public void setVersion(int version)
    {
        this.version = version;
    }

    /**
     * Only compares fields. Every one of the eleven must match, and objects of another class are
     * never equal.
     */
    public boolean equals(Object o)
    {
        if (!(o instanceof ClientBaseItem))
            return false;

        ClientBaseItem t = (ClientBaseItem) o;
        return (JceUtil.equals(this.baseItem, t.baseItem) && JceUtil.equals(this.anchorUid, t.anchorUid) && JceUtil.equals(this.termType, t.termType) && JceUtil.equals(this.stuckTime, t.stuckTime) && JceUtil.equals(this.stuckCount, t.stuckCount) && JceUtil.equals(this.lostFrame, t.lostFrame) && JceUtil.equals(this.loadTime, t.loadTime) && JceUtil.equals(this.noPicCount, t.noPicCount) && JceUtil.equals(this.disConCount, t.disConCount) && JceUtil.equals(this.videoDelay, t.videoDelay) && JceUtil.equals(this.version, t.version));
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Field-by-field copy through super.clone, so baseItem is shared with the original. If cloning
     * throws and assertions are off, null is returned.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException e)
        {
            assert (false);
        }
        return o;
    }

    /**
     * Unlike the other structs here, every field is written without a null check. The tag numbers
     * must stay aligned with readFrom.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.baseItem, 1);
        _os.write(this.anchorUid, 2);
        _os.write(this.termType, 3);
        _os.write(this.stuckTime, 4);
        _os.write(this.stuckCount, 5);
        _os.write(this.lostFrame, 6);
        _os.write(this.loadTime, 7);
        _os.write(this.noPicCount, 8);
        _os.write(this.disConCount, 9);
        _os.write(this.videoDelay, 10);
        _os.write(this.version, 11);
    }

    /**
     * Lazily created on the first readFrom and then reused by every instance. It serves as the
     * struct template for tag 1.
     */
    static BaseItem defaultBaseItem;

    public void readFrom(JceInputStream _is)
    {
        if (null == defaultBaseItem)
        {
            defaultBaseItem = new BaseItem();
        }
        // The true flag makes baseItem, anchorUid and termType mandatory in the input.
        setBaseItem((BaseItem) _is.read(defaultBaseItem, 1, true));
        setAnchorUid(_is.read(this.anchorUid, 2, true));
        setTermType(_is.read(this.termType, 3, true));
        // From here on, tags are optional. Each passes the current field value as its fallback, so
        // defaults survive when a tag is missing.
        setStuckTime(_is.read(this.stuckTime, 4, false));
        setStuckCount(_is.read(this.stuckCount, 5, false));
        setLostFrame(_is.read(this.lostFrame, 6, false));
        setLoadTime(_is.read(this.loadTime, 7, false));
        setNoPicCount(_is.read(this.noPicCount, 8, false));
        setDisConCount(_is.read(this.disConCount, 9, false));
        setVideoDelay(_is.read(this.videoDelay, 10, false));
        setVersion(_is.read(this.version, 11, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.baseItem, "baseItem");
        _ds.display(this.anchorUid, "anchorUid");
        _ds.display(this.termType, "termType");
        _ds.display(this.stuckTime, "stuckTime");
        _ds.display(this.stuckCount, "stuckCount");
        _ds.display(this.lostFrame, "lostFrame");
        _ds.display(this.loadTime, "loadTime");
        _ds.display(this.noPicCount, "noPicCount");
        _ds.display(this.disConCount, "disConCount");
        _ds.display(this.videoDelay, "videoDelay");
        _ds.display(this.version, "version");
    }

}
