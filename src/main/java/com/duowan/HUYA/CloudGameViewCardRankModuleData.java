/*
 * Holds one ranked module of a cloud-game view card, made of a list of ranked sub-entries, a
 * title, a module id and a game type, and converts it to and from the JCE tagged format under tags
 * 0 to 3. readFrom and writeTo must agree on those tag numbers, while display, equals and hashCode
 * all walk the same four fields. Unlike its sub-entry type, it is not Parcelable.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public class CloudGameViewCardRankModuleData extends JceStruct implements Cloneable
{
    public java.util.ArrayList<com.duowan.HUYA.CloudGameViewCardRankSubModuleData> vSubModuleData = null;
    public String sModuleTitle = "";
    public int iModuleId = 0;
    public int iGameType = 0;

    /**
     * Each setter receives the field's own initializer value, so a new instance holds a null list,
     * an empty title and two zeros.
     */
    public CloudGameViewCardRankModuleData()
    {
        setSubModuleData(vSubModuleData);
        setModuleTitle(sModuleTitle);
        setModuleId(iModuleId);
        setGameType(iGameType);
    }

    public void setGameType(int iGameType) {
        this.iGameType = iGameType;
    }

    public void setModuleId(int iModuleId) {
        this.iModuleId = iModuleId;
    }

    public void setModuleTitle(String sModuleTitle) {
        this.sModuleTitle = sModuleTitle;
    }

    /**
     * Object.clone copies fields by value, so the copy shares the same sub-module list instance
     * with the original.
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

    public void setSubModuleData(ArrayList<CloudGameViewCardRankSubModuleData> vSubModuleData) {
        this.vSubModuleData = vSubModuleData;
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.vSubModuleData, "vSubModuleData");
        _os.display(this.sModuleTitle, "sModuleTitle");
        _os.display(this.iModuleId, "iModuleId");
        _os.display(this.iGameType, "iGameType");
    }

    public boolean equals(Object o)
    {
        if (this == o)
            return true;

        if (null == o)
            return false;

        // Requires the exact class, so a subclass instance never compares equal even when its
        // fields are identical.
        if (CloudGameViewCardRankModuleData.class != o.getClass())
            return false;

        CloudGameViewCardRankModuleData t = (CloudGameViewCardRankModuleData)o;
        return (JceUtil.equals(this.vSubModuleData, t.vSubModuleData) && JceUtil.equals(this.sModuleTitle, t.sModuleTitle) && JceUtil.equals(this.iModuleId, t.iModuleId) && JceUtil.equals(this.iGameType, t.iGameType));

    }

    public int hashCode()
    {
        int[] a = new int[4];
        a[0] = JceUtil.hashCode(this.vSubModuleData);
        a[1] = JceUtil.hashCode(this.sModuleTitle);
        a[2] = JceUtil.hashCode(this.iModuleId);
        a[3] = JceUtil.hashCode(this.iGameType);
        return java.util.Arrays.hashCode(a);
    }

    /**
     * One-element list used only as a type pattern that tells the stream to decode elements as
     * sub-module entries; it is built on the first read and shared by every instance.
     */
    public static ArrayList<CloudGameViewCardRankSubModuleData> subModuleDataTemplate;
    public void readFrom(JceInputStream _is)
    {
        if (subModuleDataTemplate == null) {
            subModuleDataTemplate = new ArrayList();
            CloudGameViewCardRankSubModuleData item = new CloudGameViewCardRankSubModuleData();
            subModuleDataTemplate.add(item);
        }
        ArrayList<CloudGameViewCardRankSubModuleData> var_vSubModuleData = (ArrayList<CloudGameViewCardRankSubModuleData>)_is.read(this.subModuleDataTemplate, 0, false);
        this.setSubModuleData(var_vSubModuleData);
        String var_sModuleTitle = _is.readString(1, false);
        this.setModuleTitle(var_sModuleTitle);
        int var_iModuleId = _is.read(this.iModuleId, 2, false);
        this.setModuleId(var_iModuleId);
        int var_iGameType = _is.read(this.iGameType, 3, false);
        this.setGameType(var_iGameType);
    }
    public void writeTo(JceOutputStream _os)
    {
        // Null references are skipped rather than written, while the two ints are always written,
        // so a reader finds tag 0 or tag 1 missing whenever the list or the title was null.
        if (null != this.vSubModuleData) {
            _os.write(this.vSubModuleData, 0);
        }
        if (null != this.sModuleTitle) {
            _os.write(this.sModuleTitle, 1);
        }
        _os.write(this.iModuleId, 2);
        _os.write(this.iGameType, 3);
    }
}
