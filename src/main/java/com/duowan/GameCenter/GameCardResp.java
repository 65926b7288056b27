/*
 * Holds a reply carrying a GameCeterResponse status and a list of GameCardDetail, encoded as Jce
 * tags 0 and 1. Both members start null, so a fresh instance writes nothing until they are set;
 * readFrom decodes them using shared static templates created lazily on the first call.
 */
package com.duowan.GameCenter;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GameCardResp extends JceStruct implements Cloneable
{
    public GameCeterResponse response = null;
    public ArrayList<GameCardDetail> gameCardDetailList = null;

    public GameCardResp()
    {
        setResponse(response);
        setGameCardDetailList(gameCardDetailList);
    }

    public void setResponse(GameCeterResponse response)
    {

        this.response = response;

    }

    public void setGameCardDetailList(ArrayList<GameCardDetail> gameCardDetailList)
    {

        this.gameCardDetailList = gameCardDetailList;

    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        GameCardResp t = (GameCardResp) o;
        return (JceUtil.equals(this.response, t.response)) && (JceUtil.equals(this.gameCardDetailList, t.gameCardDetailList));
    }

    @Override
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // Each member is written only when non-null, so an absent status or list produces no tag
        // at all.
        if (null != this.response)
        {
            _os.write(this.response, 0);
        }
        if (null != this.gameCardDetailList)
        {
            _os.write(this.gameCardDetailList, 1);
        }
    }

    /**
     * Shared by all instances and created on the first readFrom, not when the class loads.
     */
    static GameCeterResponse defaultGameCeterResponse;
    static ArrayList<GameCardDetail> defaultGameCardDetailList;

    @Override
    public void readFrom(JceInputStream _is)
    {
        if (null == defaultGameCeterResponse)
        {
            defaultGameCeterResponse = new GameCeterResponse();
        }
        this.setResponse((GameCeterResponse) _is.read(defaultGameCeterResponse, 0, false));
        if (null == defaultGameCardDetailList)
        {
            // One GameCardDetail is placed in the list so the stream has a concrete element to
            // model list items on, since the generic element type is erased at runtime.
            defaultGameCardDetailList = new ArrayList<GameCardDetail>();
            GameCardDetail ref = new GameCardDetail();
            defaultGameCardDetailList.add(ref);
        }
        // Whatever the stream returns replaces gameCardDetailList, discarding any list set
        // beforehand.
        this.setGameCardDetailList((ArrayList<GameCardDetail>) _is.read(defaultGameCardDetailList, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        // Leaves nested formatting of the status struct and each list element to JceDisplayer at
        // indent _level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.response, "response");
        _ds.display(this.gameCardDetailList, "gameCardDetailList");
    }

}
