/*
 * Carries a notice describing a video as a Jce struct: a presenter uid, a video id, and title,
 * cover, url and tag strings. writeTo and readFrom map these six fields to tags 0 through 5 in
 * declaration order. equals, hashCode and display cover the same six fields. Unlike the other
 * structs here it is not Parcelable, so only the Jce stream carries it.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PresenterHighlightMomentCompleteNotice extends JceStruct
        implements Cloneable {


    //主播uid
    public long lPresenterUid = 0;

    //视频id
    public long lVid = 0;

    //标题
    public String sVideoTitle = "";

    //封面
    public String sVideoCover = "";

    //视频地址
    public String sVideoUrl = "";

    //tag
    public String sVideoTag = "";

    /**
     * Assigns every field its own initializer, so a new notice has both ids at 0 and all four
     * strings empty.
     */
    public PresenterHighlightMomentCompleteNotice() {
        setLPresenterUid(this.lPresenterUid);
        setLVid(this.lVid);
        setSVideoTitle(this.sVideoTitle);
        setSVideoCover(this.sVideoCover);
        setSVideoUrl(this.sVideoUrl);
        setSVideoTag(this.sVideoTag);
    }

    public void setLPresenterUid(long lPresenterUid) {
        this.lPresenterUid = lPresenterUid;
    }

    public void setLVid(long lVid) {
        this.lVid = lVid;
    }

    public void setSVideoTitle(String sVideoTitle) {
        this.sVideoTitle = sVideoTitle;
    }

    public void setSVideoCover(String sVideoCover) {
        this.sVideoCover = sVideoCover;
    }

    public void setSVideoUrl(String sVideoUrl) {
        this.sVideoUrl = sVideoUrl;
    }

    public void setSVideoTag(String sVideoTag) {
        this.sVideoTag = sVideoTag;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PresenterHighlightMomentCompleteNotice that = (PresenterHighlightMomentCompleteNotice) o;

        // Fields are compared in tag order, and the first mismatch returns false.
        if (!JceUtil.equals(this.lPresenterUid, that.lPresenterUid))
            return false;
        if (!JceUtil.equals(this.lVid, that.lVid))
            return false;
        if (!JceUtil.equals(this.sVideoTitle, that.sVideoTitle))
            return false;
        if (!JceUtil.equals(this.sVideoCover, that.sVideoCover))
            return false;
        if (!JceUtil.equals(this.sVideoUrl, that.sVideoUrl))
            return false;
        if (!JceUtil.equals(this.sVideoTag, that.sVideoTag))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the six per-field hashes in the same order as equals, so equal notices hash
        // alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPresenterUid),
                JceUtil.hashCode(this.lVid),
                JceUtil.hashCode(this.sVideoTitle),
                JceUtil.hashCode(this.sVideoCover),
                JceUtil.hashCode(this.sVideoUrl),
                JceUtil.hashCode(this.sVideoTag),
        });
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            // If super.clone threw, the assert stops execution only when assertions are enabled;
            // otherwise null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lPresenterUid, 0);
        _os.write(this.lVid, 1);
        // Each string is written only when it is non-null, so a null string leaves its tag absent
        // from the stream. The two ids are always written.
        if (null != sVideoTitle)
            _os.write(this.sVideoTitle, 2);
        if (null != sVideoCover)
            _os.write(this.sVideoCover, 3);
        if (null != sVideoUrl)
            _os.write(this.sVideoUrl, 4);
        if (null != sVideoTag)
            _os.write(this.sVideoTag, 5);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags must match writeTo. For the ids, the current value is passed as the default used
        // when a tag is missing; the strings are read by readString, which takes no default
        // argument.
        setLPresenterUid(_is.read(this.lPresenterUid, 0, false));
        setLVid(_is.read(this.lVid, 1, false));
        setSVideoTitle(_is.readString(2, false));
        setSVideoCover(_is.readString(3, false));
        setSVideoUrl(_is.readString(4, false));
        setSVideoTag(_is.readString(5, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(this.lPresenterUid, "lPresenterUid");
        ds.display(this.lVid, "lVid");
        ds.display(this.sVideoTitle, "sVideoTitle");
        ds.display(this.sVideoCover, "sVideoCover");
        ds.display(this.sVideoUrl, "sVideoUrl");
        ds.display(this.sVideoTag, "sVideoTag");
    }
}
