/*
 * Models a response holding one list of ContributionRankItem values at JCE tag 0. writeTo and
 * readFrom are symmetric. The Parcelable methods wrap that same encoding in one parcel byte array
 * and decode it back into a fresh instance through CREATOR. A static one-element list is built
 * lazily on the first read and shared by every instance as the decoding template.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 贡献度榜单 ContributionRank
 */
public class ContributionRankRsp extends JceStruct implements Parcelable, Cloneable
{
    public ArrayList<ContributionRankItem> vRank = null;//榜单信息
    
    public ContributionRankRsp()
    {
        // vRank stays null after construction; there is no empty-list default.
        setVRank(this.vRank);
    }
    
    public void setVRank(ArrayList<ContributionRankItem> vRank)
    {
        this.vRank = vRank;
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if ( this == obj ) return true;
        if ( null == obj || getClass() != obj.getClass() ) return false;
        ContributionRankRsp other = (ContributionRankRsp) obj;
        // Equality rests only on the list, compared element-wise through JceUtil.
        return (JceUtil.equals(this.vRank, other.vRank));
    }
    
    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new int[] {JceUtil.hashCode(vRank),});
    }
    
    @Override
    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            assert false;
        }
        return null;
    }
    
    @Override
    public void writeTo(JceOutputStream os)
    {
        // A null list is omitted, so tag 0 is then absent from the encoding.
        if ( null != this.vRank)
        {
            os.write(this.vRank, 0);
        }
    }
    
    /**
     * Holds one blank ContributionRankItem, so the reader can learn the list's element type from
     * its first entry.
     */
    static ArrayList<ContributionRankItem> defaultRankList;
    
    @Override
    public void readFrom(JceInputStream is)
    {
        if ( null == defaultRankList )
        {
            defaultRankList = new ArrayList<ContributionRankItem>();
            
            ContributionRankItem contributionRankItem =  new ContributionRankItem();
            defaultRankList.add(contributionRankItem);
        }
        // Tag 0 is optional, and the decoded list replaces vRank through the setter. The unchecked
        // cast relies on the template's element type.
        setVRank((ArrayList<ContributionRankItem>) is.read(defaultRankList, 0, false));
    }
    
    @Override
    public void display(StringBuilder sb, int indentLevel)
    {
        JceDisplayer _out = new JceDisplayer(sb, indentLevel);
        _out.display(this.vRank, "vRank");
    }
    
    public static final Creator<ContributionRankRsp> CREATOR = new Creator<ContributionRankRsp>() {
        @Override
        public ContributionRankRsp createFromParcel(Parcel _in)
        {
            return createFromParcelData(_in);
        }
        
        @Override
        public ContributionRankRsp[] newArray(int size)
        {
            return newArrayOf(size);
        }
        
        public ContributionRankRsp createFromParcelData(Parcel _in)
        {
            byte[] _data = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            ContributionRankRsp _t = new ContributionRankRsp();
            _t.readFrom(_is);
            return _t;
        }
        
        public ContributionRankRsp[] newArrayOf(int size)
        {
            return new ContributionRankRsp[size];
        }
    };
    
    /**
     * Uses the same byte-array framing as ContributionRankReq: the parcel holds only the JCE
     * bytes, which createFromParcelData reads back.
     */
    public void writeToParcel(Parcel _out, int _flags)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _data = _os.toByteArray();
        _out.writeByteArray(_data);
    }
    
    public int describeContents()
    {
        return 0;
    }
}
