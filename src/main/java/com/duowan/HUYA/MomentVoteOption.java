/*
 * Holds an option's id, title and picture url as strings, writes them under Jce tags 0, 1 and 2,
 * and reads them back by the same tags. MomentVoteInfo encodes a list of these, and a Parcel
 * carries the same Jce bytes as one array. equals and hashCode use all three strings.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

//投票选项
public class MomentVoteOption extends JceStruct implements Parcelable, Cloneable
{
    public String sOptionId;
    public String sTitle;
    public String sPicUrl;

    /**
     * Empty defaults mean that a new option writes all three tags; a tag goes missing only after
     * its field is set to null.
     */
    public MomentVoteOption()
    {
        this.sOptionId = "";
        this.sTitle = "";
        this.sPicUrl = "";
    }

    public void setSOptionId( String sOptionId ) { this.sOptionId = sOptionId; }
    public void setSTitle( String sTitle ) { this.sTitle = sTitle; }
    public void setSPicUrl( String sPicUrl ) { this.sPicUrl = sPicUrl; }

    @Override
    public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (null == obj || getClass() != obj.getClass())
			return false;
		MomentVoteOption o = (MomentVoteOption)obj;
		return (
			JceUtil.equals(sOptionId, o.sOptionId) && 
			JceUtil.equals(sTitle, o.sTitle) && 
			JceUtil.equals(sPicUrl, o.sPicUrl)
		);
	}

    @Override
    public int hashCode() {
		// With field hashes a, b and c, Arrays.hashCode gives ((31+a)*31+b)*31+c; for example,
		// hashes 1, 2 and 3 give ((32*31+2)*31)+3 = 30817.
		return Arrays.hashCode(new int[] {
			JceUtil.hashCode(sOptionId), 
			JceUtil.hashCode(sTitle), 
			JceUtil.hashCode(sPicUrl)
		});
	}

    @Override
    public Object clone()
    {
        Object o = null;

        try
        {
            // All fields are immutable strings, so this shallow copy shares nothing that can
            // change.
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
        // Each null string is skipped, so its tag is missing from the output.
        if( null != sOptionId )
        {
            _os.write( sOptionId, 0 );
        }

        if( null != sTitle )
        {
            _os.write( sTitle, 1 );
        }

        if( null != sPicUrl )
        {
            _os.write( sPicUrl, 2 );
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Reads tags 0 to 2 in the order that writeTo wrote them; none is required.
        this.setSOptionId( _is.readString( 0, false ) );
        this.setSTitle( _is.readString( 1, false ) );
        this.setSPicUrl( _is.readString( 2, false ) );
    }


    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sOptionId,"sOptionId");
        _ds.display(sTitle,"sTitle");
        _ds.display(sPicUrl,"sPicUrl");
    }

    public static final Parcelable.Creator<MomentVoteOption> CREATOR = new Parcelable.Creator<MomentVoteOption>() {
        @Override
        public MomentVoteOption createFromParcel(Parcel source) {
            return fromParcel(source);
        }

        @Override
        public MomentVoteOption[] newArray(int size) {
            return newArrayOf(size);
        }

        private MomentVoteOption fromParcel(Parcel source) {
            // Must read exactly what writeToParcel wrote: a single byte array that holds the Jce
            // encoding.
            byte[] buff = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buff);
            MomentVoteOption ret = new MomentVoteOption();
            ret.readFrom(is);
            return ret;
        }

        private MomentVoteOption[] newArrayOf(int size) {
            return new MomentVoteOption[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);

        dest.writeByteArray(os.toByteArray());
    }

}
