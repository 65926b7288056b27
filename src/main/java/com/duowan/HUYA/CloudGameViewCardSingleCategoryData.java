/*
 * Holds one category of a view card, a title plus a list of game sub-module records, and converts
 * it to and from the JCE tagged format. The title is tag 0 and the list is tag 1, and readFrom,
 * writeTo, display, equals and hashCode all cover exactly these two fields.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 单品类数据
 */
public class CloudGameViewCardSingleCategoryData extends JceStruct implements Cloneable
{
    //品类的标题
    public String sCategoryTitle = "";
    public java.util.ArrayList<com.duowan.HUYA.CloudGameViewCardGameSubModuleDataBase> vGameList = null;

    /**
     * The fields already hold these values, so construction leaves an empty title and a null list.
     */
    public CloudGameViewCardSingleCategoryData()
    {
        setCategoryTitle(sCategoryTitle);
        setGameList(vGameList);
    }

    public void setCategoryTitle(String sCategoryTitle) {
        this.sCategoryTitle = sCategoryTitle;
    }

    public void setGameList(ArrayList<CloudGameViewCardGameSubModuleDataBase> vGameList) {
        this.vGameList = vGameList;
    }

    /**
     * The shallow copy keeps a reference to the same game list, so adding to that list through
     * either object affects both.
     */
    public Object clone()
    {
        Object o = null;

        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }

        return o;
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.sCategoryTitle, "sCategoryTitle");
        _os.display(this.vGameList, "vGameList");
    }

    public boolean equals(Object o)
    {
        if (this == o)
            return true;

        if (null == o)
            return false;

        if (CloudGameViewCardSingleCategoryData.class != o.getClass())
            return false;

        CloudGameViewCardSingleCategoryData t = (CloudGameViewCardSingleCategoryData)o;
        return (JceUtil.equals(this.sCategoryTitle, t.sCategoryTitle) && JceUtil.equals(this.vGameList, t.vGameList));

    }

    public int hashCode()
    {
        int[] a = new int[2];
        a[0] = JceUtil.hashCode(this.sCategoryTitle);
        a[1] = JceUtil.hashCode(this.vGameList);
        return java.util.Arrays.hashCode(a);
    }

    /**
     * Single blank element that tells the stream how to decode list items; it is filled in lazily
     * on the first read and shared statically.
     */
    public static ArrayList<CloudGameViewCardGameSubModuleDataBase> gameListTemplate;
    public void readFrom(JceInputStream _is)
    {
        String var_sCategoryTitle = _is.readString(0, false);
        this.setCategoryTitle(var_sCategoryTitle);
        if (gameListTemplate == null) {
            gameListTemplate = new ArrayList();
            CloudGameViewCardGameSubModuleDataBase item = new CloudGameViewCardGameSubModuleDataBase();
            gameListTemplate.add(item);
        }
        ArrayList<CloudGameViewCardGameSubModuleDataBase> var_vGameList = (ArrayList<CloudGameViewCardGameSubModuleDataBase>)_is.read(this.gameListTemplate, 1, false);
        this.setGameList(var_vGameList);
    }
    public void writeTo(JceOutputStream _os)
    {
        // Either field is omitted when null, so an instance with both fields null writes nothing
        // at all.
        if (null != this.sCategoryTitle) {
            _os.write(this.sCategoryTitle, 0);
        }
        if (null != this.vGameList) {
            _os.write(this.vGameList, 1);
        }
    }
}
