/*
 * Groups a game's GameBaseInfo, GameResourceInfo and list of GameWelfareInfo and encodes them as
 * Jce tags 0, 1 and 2. All three members start null and writeTo only emits the non-null ones, so a
 * sparse object produces a short payload. readFrom rebuilds each member from the stream using
 * static template objects that are created lazily on the first call and shared by every instance
 * afterward.
 */
package com.duowan.GameCenter;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GameDetail extends JceStruct implements Cloneable
{
    public GameBaseInfo gameBaseInfo = null;
    public GameResourceInfo gameResourceInfo = null;
    public ArrayList<GameWelfareInfo> gameWelfareInfoList = null;

    /**
     * Field initializers have already set all three members to null, so these setter calls leave
     * the object unchanged.
     */
    public GameDetail()
    {
        setGameBaseInfo(gameBaseInfo);
        setGameResourceInfo(gameResourceInfo);
        setGameWelfareInfoList(gameWelfareInfoList);
    }

    public void setGameBaseInfo(GameBaseInfo gameBaseInfo)
    {

        this.gameBaseInfo = gameBaseInfo;

    }

    public void setGameResourceInfo(GameResourceInfo gameResourceInfo)
    {

        this.gameResourceInfo = gameResourceInfo;

    }

    public void setGameWelfareInfoList(ArrayList<GameWelfareInfo> gameWelfareInfoList)
    {

        this.gameWelfareInfoList = gameWelfareInfoList;

    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        GameDetail t = (GameDetail) o;
        // Nested structs and the list are compared through JceUtil.equals, so the result depends
        // on those types' own equality.
        return (JceUtil.equals(this.gameBaseInfo, t.gameBaseInfo)) && (JceUtil.equals(this.gameResourceInfo, t.gameResourceInfo)) && (JceUtil.equals(this.gameWelfareInfoList, t.gameWelfareInfoList));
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
        // Skipping null members means a reader sees the tag as missing, which readFrom accepts
        // because it reads all three as not required.
        if (null != this.gameBaseInfo)
        {
            _os.write(this.gameBaseInfo, 0);
        }
        if (null != this.gameResourceInfo)
        {
            _os.write(this.gameResourceInfo, 1);
        }
        if (null != this.gameWelfareInfoList)
        {
            _os.write(this.gameWelfareInfoList, 2);
        }
    }

    /**
     * Templates used only to tell the stream which types to decode tags 0 to 2 into.
     */
    static GameBaseInfo defaultGameBaseInfo;
    static GameResourceInfo defaultGameResourceInfo;
    static ArrayList<GameWelfareInfo> defaultGameWelfareInfoList;

    @Override
    public void readFrom(JceInputStream _is)
    {
        if (null == defaultGameBaseInfo)
        {
            defaultGameBaseInfo = new GameBaseInfo();
        }
        this.setGameBaseInfo((GameBaseInfo) _is.read(defaultGameBaseInfo, 0, false));
        if (null == defaultGameResourceInfo)
        {
            defaultGameResourceInfo = new GameResourceInfo();
        }
        this.setGameResourceInfo((GameResourceInfo) _is.read(defaultGameResourceInfo, 1, false));
        if (null == defaultGameWelfareInfoList)
        {
            // The single GameWelfareInfo element supplies the list's item type, which the erased
            // generic type cannot give at runtime.
            defaultGameWelfareInfoList = new ArrayList<GameWelfareInfo>();
            GameWelfareInfo ref = new GameWelfareInfo();
            defaultGameWelfareInfoList.add(ref);
        }
        // Each decoded member replaces the previous field value through its setter.
        this.setGameWelfareInfoList((ArrayList<GameWelfareInfo>) _is.read(defaultGameWelfareInfoList, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        // Prints the three members in tag order, with JceDisplayer expanding nested structs and
        // list items at indent _level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.gameBaseInfo, "gameBaseInfo");
        _ds.display(this.gameResourceInfo, "gameResourceInfo");
        _ds.display(this.gameWelfareInfoList, "gameWelfareInfoList");
    }

}
