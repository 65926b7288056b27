/*
 * Holds a response made of a MomentInfo list under JCE tag 0, an int flag under tag 1 and an
 * SSVideoAlbumInfo list under tag 2. writeTo skips a list that is null but always writes the flag.
 * readFrom reads the same tags back in ascending order, using static one-element lists as
 * templates for each list's element type. Unlike the request types here, this class is not
 * Parcelable, so it moves only as JCE bytes.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetMobileMomentByKeywordRsp extends JceStruct implements Cloneable {
    /**
     * Built lazily the first time readFrom runs and shared by all instances. Each template holds
     * one default element so the stream knows what to decode for tag 0 or tag 2.
     */
    static ArrayList<MomentInfo> cache_vMoments = null;
    static ArrayList<SSVideoAlbumInfo> cache_vVideoAlbums = null;
    public int iLeftFlag = 0;
    public ArrayList<MomentInfo> vMoments = null;
    public ArrayList<SSVideoAlbumInfo> vVideoAlbums = null;

    /**
     * The setters reassign the defaults unchanged, so a new response has both lists null and
     * iLeftFlag 0.
     */
    public GetMobileMomentByKeywordRsp() {
        setVMoments(this.vMoments);
        setILeftFlag(this.iLeftFlag);
        setVVideoAlbums(this.vVideoAlbums);
    }

    public void setVMoments(ArrayList<MomentInfo> vMoments2) {
        this.vMoments = vMoments2;
    }

    public void setILeftFlag(int iLeftFlag2) {
        this.iLeftFlag = iLeftFlag2;
    }

    public void setVVideoAlbums(ArrayList<SSVideoAlbumInfo> vVideoAlbums2) {
        this.vVideoAlbums = vVideoAlbums2;
    }

    public boolean equals(Object o) {
        boolean equals = true;
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetMobileMomentByKeywordRsp t = (GetMobileMomentByKeywordRsp) o;
        // The flag starts true and becomes false on any single mismatch among the three fields.
        if (!JceUtil.equals(this.vMoments, t.vMoments) || !JceUtil.equals(this.iLeftFlag, t.iLeftFlag) || !JceUtil.equals(this.vVideoAlbums, t.vVideoAlbums)) {
            equals = false;
        }
        return equals;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vMoments), JceUtil.hashCode(this.iLeftFlag), JceUtil.hashCode(this.vVideoAlbums)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        if (this.vMoments != null) {
            _os.write(this.vMoments, 0);
        }
        // iLeftFlag is written even when it is 0, so it is present in every encoded response;
        // either list may be absent.
        _os.write(this.iLeftFlag, 1);
        if (this.vVideoAlbums != null) {
            _os.write(this.vVideoAlbums, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_vMoments == null) {
            cache_vMoments = new ArrayList<>();
            cache_vMoments.add(new MomentInfo());
        }
        // The raw ArrayList cast bypasses the generic check, so the element type depends on the
        // template list holding MomentInfo.
        setVMoments((ArrayList) _is.read(cache_vMoments, 0, false));
        setILeftFlag(_is.read(this.iLeftFlag, 1, false));
        // This template is prepared just before tag 2 is read, after tag 1, so reads keep the same
        // ascending tag order that writeTo uses.
        if (cache_vVideoAlbums == null) {
            cache_vVideoAlbums = new ArrayList<>();
            cache_vVideoAlbums.add(new SSVideoAlbumInfo());
        }
        setVVideoAlbums((ArrayList) _is.read(cache_vVideoAlbums, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vMoments, "vMoments");
        _ds.display(this.iLeftFlag, "iLeftFlag");
        _ds.display(this.vVideoAlbums, "vVideoAlbums");
    }
}
