/*
 * Carries a vote id, a title and a list of MomentVoteOption entries, encodes them under Jce tags 0
 * to 2, and wraps that encoding in a Parcel byte array. Each option in the list encodes itself
 * through its own writeTo and readFrom. readFrom decodes the nested list with the help of a shared
 * static prototype list. equals and hashCode take all three fields.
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

//投票信息
public class MomentVoteInfo extends JceStruct implements Parcelable, Cloneable
{
    public String sVoteId;
    public String sVoteTitle;
    public ArrayList<MomentVoteOption> vVoteOption;

    public MomentVoteInfo()
    {
        this.sVoteId = "";
        this.sVoteTitle = "";
        // The option list starts null, unlike the strings, so a new instance writes no tag 2 until
        // a list is set.
        this.vVoteOption = null;
    }

    public void setSVoteId( String sVoteId ) { this.sVoteId = sVoteId; }
    public void setSVoteTitle( String sVoteTitle ) { this.sVoteTitle = sVoteTitle; }
    public void setVVoteOption( ArrayList<MomentVoteOption> vVoteOption ) { this.vVoteOption = vVoteOption; }

    @Override
    public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (null == obj || getClass() != obj.getClass())
			return false;
		MomentVoteInfo o = (MomentVoteInfo)obj;
		return (
			JceUtil.equals(sVoteId, o.sVoteId) && 
			JceUtil.equals(sVoteTitle, o.sVoteTitle) && 
			JceUtil.equals(vVoteOption, o.vVoteOption)
		);
	}

    @Override
    public int hashCode() {
		return Arrays.hashCode(new int[] {
			JceUtil.hashCode(sVoteId), 
			JceUtil.hashCode(sVoteTitle), 
			JceUtil.hashCode(vVoteOption)
		});
	}

    @Override
    public Object clone()
    {
        Object o = null;

        try
        {
            // Shallow copy: the clone and the original share one vVoteOption list, so adding or
            // changing options through either one shows in the other.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false; // impossible
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        if( null != sVoteId )
        {
            _os.write( sVoteId, 0 );
        }

        if( null != sVoteTitle )
        {
            _os.write( sVoteTitle, 1 );
        }

        // A null list leaves tag 2 out of the stream entirely; a non-null list is written with
        // each of its options nested inside.
        if( null != vVoteOption )
        {
            _os.write( vVoteOption, 2 );
        }
    }

    /**
     * Static prototype shared by every instance; its one empty MomentVoteOption tells the Jce
     * reader which element type to build for tag 2.
     */
    static ArrayList<MomentVoteOption> cacheVVoteOption;

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.setSVoteId( _is.readString( 0, false ) );
        this.setSVoteTitle( _is.readString( 1, false ) );

        // The prototype is built lazily on the first readFrom call, and every later read reuses
        // it.
        if (cacheVVoteOption == null) {
            cacheVVoteOption = new ArrayList<MomentVoteOption>();
            cacheVVoteOption.add( new MomentVoteOption() );
        }

        // The unchecked cast relies on the prototype being an ArrayList of MomentVoteOption.
        this.setVVoteOption( (ArrayList<MomentVoteOption>) _is.read( cacheVVoteOption, 2, false ) );
    }


    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sVoteId,"sVoteId");
        _ds.display(sVoteTitle,"sVoteTitle");
        _ds.display(vVoteOption,"vVoteOption");
    }

    public static final Parcelable.Creator<MomentVoteInfo> CREATOR = new Parcelable.Creator<MomentVoteInfo>() {
        @Override
        public MomentVoteInfo createFromParcel(Parcel source) {
            return fromParcel(source);
        }

        @Override
        public MomentVoteInfo[] newArray(int size) {
            return newArrayOf(size);
        }

        private MomentVoteInfo fromParcel(Parcel source) {
            byte[] buff = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buff);
            MomentVoteInfo ret = new MomentVoteInfo();
            ret.readFrom(is);
            return ret;
        }

        private MomentVoteInfo[] newArrayOf(int size) {
            return new MomentVoteInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The options are encoded inline inside the list, so the Parcel carries a single byte
        // array for the whole vote.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);

        dest.writeByteArray(os.toByteArray());
    }

}
