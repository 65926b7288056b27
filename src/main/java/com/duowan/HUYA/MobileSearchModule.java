/*
 * Holds one block of search results as a JCE struct: an int under tag 0, two strings under tags 1
 * and 2, an int under tag 3, then eleven optional lists under tags 4 to 14, each with its own
 * element type. writeTo and readFrom must use the same tag for every field, because the binary
 * form is matched by tag, not by name. On first use, readFrom builds one static single-element
 * template list per list field and hands it to the stream to name the element type. The Parcelable
 * members only wrap writeTo and readFrom in a single byte array.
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

public class MobileSearchModule
        extends JceStruct
        implements Parcelable, Cloneable {
    /**
     * Decodes an instance from the one byte array written by writeToParcel; nothing else is read
     * from the Parcel.
     */
    public static final Parcelable.Creator<MobileSearchModule> CREATOR
            = new Parcelable.Creator<MobileSearchModule>() {
        public MobileSearchModule createFromParcel(Parcel _in) {
            byte[] bs = _in.createByteArray();
            JceInputStream _ji = new JceInputStream();
            _ji.warp(bs);
            MobileSearchModule _jceStruct = new MobileSearchModule();
            _jceStruct.readFrom(_ji);
            return _jceStruct;
        }

        public MobileSearchModule[] newArray(int size) {
          return createArray(size);
        }

        public MobileSearchModule[] createArray(int size) {
            return new MobileSearchModule[size];
        }
    };
    /**
     * Tag 0; it is written on every writeTo call, so a zero value is still sent.
     */
    public int iContentType = 0;

    public void setIContentType(int _p) {
        this.iContentType = _p;
    }

    public String sTitle = "";

    public void setSTitle(String _p) {
        this.sTitle = _p;
    }

    public String sHyAction = "";

    public void setSHyAction(String _p) {
        this.sHyAction = _p;
    }

    public int iShowNum = 0;

    public void setIShowNum(int _p) {
        this.iShowNum = _p;
    }

    /**
     * The list fields start null and stay null until they are set or read. writeTo omits a null
     * list, so on output a null list and an absent tag look the same.
     */
    public ArrayList<MPresenterInfo> vPresenters = null;

    public void setVPresenters(ArrayList<MPresenterInfo> _p) {
        this.vPresenters = _p;
    }

    public ArrayList<SSGameInfo> vGameList = null;

    public void setVGameList(ArrayList<SSGameInfo> _p) {
        this.vGameList = _p;
    }

    public ArrayList<LiveChannelInfo> vGameLiveList = null;

    public void setVGameLiveList(ArrayList<LiveChannelInfo> _p) {
        this.vGameLiveList = _p;
    }

    public ArrayList<SSArticleInfo> vSSArticleInfo = null;

    public void setVSSArticleInfo(ArrayList<SSArticleInfo> _p) {
        this.vSSArticleInfo = _p;
    }

    public ArrayList<SSNormalUserInfo> vNormalUserInfo = null;

    public void setVNormalUserInfo(ArrayList<SSNormalUserInfo> _p) {
        this.vNormalUserInfo = _p;
    }

    public ArrayList<SSMatchInfo> vMatch = null;

    public void setVMatch(ArrayList<SSMatchInfo> _p) {
        this.vMatch = _p;
    }

    public ArrayList<SSVideoAlbumInfo> vVideoAlbum = null;

    public void setVVideoAlbum(ArrayList<SSVideoAlbumInfo> _p) {
        this.vVideoAlbum = _p;
    }

    public ArrayList<MomentInfo> vMoments = null;

    public void setVMoments(ArrayList<MomentInfo> _p) {
        this.vMoments = _p;
    }

    public ArrayList<SSGameHeroInfo> vGameHeroInfo = null;

    public void setVGameHeroInfo(ArrayList<SSGameHeroInfo> _p) {
        this.vGameHeroInfo = _p;
    }

    public ArrayList<SearchUserInfo> vSearchUserInfo = null;

    public void setVSearchUserInfo(ArrayList<SearchUserInfo> _p) {
        this.vSearchUserInfo = _p;
    }

    public ArrayList<SearchTagInfo> vSearchTagInfo = null;

    public void setVSearchTagInfo(ArrayList<SearchTagInfo> _p) {
        this.vSearchTagInfo = _p;
    }

    /**
     * Equality needs the same class and all fifteen fields equal under JceUtil.equals. The fields
     * are checked in declaration order and the check stops at the first mismatch, so the lists are
     * compared only after the four scalar fields match.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || (getClass() != o.getClass()))
            return false;
        MobileSearchModule t = (MobileSearchModule) o;
        return (JceUtil.equals(this.iContentType, t.iContentType)) && (
                JceUtil.equals(this.sTitle, t.sTitle)) && (
                JceUtil.equals(this.sHyAction, t.sHyAction)) && (
                JceUtil.equals(this.iShowNum, t.iShowNum)) && (
                JceUtil.equals(this.vPresenters, t.vPresenters)) && (
                JceUtil.equals(this.vGameList, t.vGameList)) && (
                JceUtil.equals(this.vGameLiveList, t.vGameLiveList)) && (
                JceUtil.equals(this.vSSArticleInfo, t.vSSArticleInfo)) && (
                JceUtil.equals(this.vNormalUserInfo, t.vNormalUserInfo)) && (
                JceUtil.equals(this.vMatch, t.vMatch)) && (
                JceUtil.equals(this.vVideoAlbum, t.vVideoAlbum)) && (
                JceUtil.equals(this.vMoments, t.vMoments)) && (
                JceUtil.equals(this.vGameHeroInfo, t.vGameHeroInfo)) && (
                JceUtil.equals(this.vSearchUserInfo, t.vSearchUserInfo)) && (
                JceUtil.equals(this.vSearchTagInfo, t.vSearchTagInfo));
    }

    /**
     * Combines fifteen field hashes with Arrays.hashCode: the result starts at 1 and each step
     * computes 31*result + h. If the first two field hashes are 0 and 5, the first steps give
     * 31*1+0=31 and then 31*31+5=966. Later steps can wrap past the int range, as Java int
     * arithmetic allows.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.iContentType), JceUtil.hashCode(this.sTitle),
                JceUtil.hashCode(this.sHyAction),
                JceUtil.hashCode(this.iShowNum),
                JceUtil.hashCode(this.vPresenters),
                JceUtil.hashCode(this.vGameList),
                JceUtil.hashCode(this.vGameLiveList),
                JceUtil.hashCode(this.vSSArticleInfo),
                JceUtil.hashCode(this.vNormalUserInfo),
                JceUtil.hashCode(this.vMatch),
                JceUtil.hashCode(this.vVideoAlbum),
                JceUtil.hashCode(this.vMoments),
                JceUtil.hashCode(this.vGameHeroInfo),
                JceUtil.hashCode(this.vSearchUserInfo),
                JceUtil.hashCode(this.vSearchTagInfo)});
    }

    /**
     * Each setter receives the field's current value, so a new instance keeps its initializers:
     * zero ints, empty strings and null lists.
     */
    public MobileSearchModule() {
        setIContentType(this.iContentType);
        setSTitle(this.sTitle);
        setSHyAction(this.sHyAction);
        setIShowNum(this.iShowNum);
        setVPresenters(this.vPresenters);
        setVGameList(this.vGameList);
        setVGameLiveList(this.vGameLiveList);
        setVSSArticleInfo(this.vSSArticleInfo);
        setVNormalUserInfo(this.vNormalUserInfo);
        setVMatch(this.vMatch);
        setVVideoAlbum(this.vVideoAlbum);
        setVMoments(this.vMoments);
        setVGameHeroInfo(this.vGameHeroInfo);
        setVSearchUserInfo(this.vSearchUserInfo);
        setVSearchTagInfo(this.vSearchTagInfo);
    }

    public int describeContents() {
      return 0;
    }

    /**
     * Object.clone copies field references only, so the clone and the original share all eleven
     * lists, and an element added through one is visible through the other.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    /**
     * Fields are written in tag order 0 to 14. Strings and lists are skipped when null, while the
     * two ints are always written.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iContentType, 0);
        if (this.sTitle != null) {
            _os.write(this.sTitle, 1);
        }
        if (this.sHyAction != null) {
            _os.write(this.sHyAction, 2);
        }
        _os.write(this.iShowNum, 3);
        if (this.vPresenters != null) {
            _os.write(this.vPresenters, 4);
        }
        if (this.vGameList != null) {
            _os.write(this.vGameList, 5);
        }
        if (this.vGameLiveList != null) {
            _os.write(this.vGameLiveList, 6);
        }
        if (this.vSSArticleInfo != null) {
            _os.write(this.vSSArticleInfo, 7);
        }
        if (this.vNormalUserInfo != null) {
            _os.write(this.vNormalUserInfo, 8);
        }
        if (this.vMatch != null) {
            _os.write(this.vMatch, 9);
        }
        if (this.vVideoAlbum != null) {
            _os.write(this.vVideoAlbum, 10);
        }
        if (this.vMoments != null) {
            _os.write(this.vMoments, 11);
        }
        if (this.vGameHeroInfo != null) {
            _os.write(this.vGameHeroInfo, 12);
        }
        if (this.vSearchUserInfo != null) {
            _os.write(this.vSearchUserInfo, 13);
        }
        if (this.vSearchTagInfo != null) {
            _os.write(this.vSearchTagInfo, 14);
        }
    }

    /**
     * One template per list field, shared by all instances and filled lazily in readFrom. Each
     * holds a single default element that only names the element type for its tag.
     */
    static ArrayList<MPresenterInfo> defaultVPresenters;
    static ArrayList<SSGameInfo> defaultVGameList;
    static ArrayList<LiveChannelInfo> defaultVGameLiveList;
    static ArrayList<SSArticleInfo> defaultVSSArticleInfo;
    static ArrayList<SSNormalUserInfo> defaultVNormalUserInfo;
    static ArrayList<SSMatchInfo> defaultVMatch;
    static ArrayList<SSVideoAlbumInfo> defaultVVideoAlbum;
    static ArrayList<MomentInfo> defaultVMoments;
    static ArrayList<SSGameHeroInfo> defaultVGameHeroInfo;
    static ArrayList<SearchUserInfo> defaultVSearchUserInfo;
    static ArrayList<SearchTagInfo> defaultVSearchTagInfo;

    /**
     * Every tag is read with false as the last argument. The int reads pass the current value with
     * the tag, and each list result is cast to a raw ArrayList before it is handed to its setter.
     */
    public void readFrom(JceInputStream _is) {
        setIContentType(_is.read(this.iContentType, 0, false));
        setSTitle(_is.readString(1, false));
        setSHyAction(_is.readString(2, false));
        setIShowNum(_is.read(this.iShowNum, 3, false));
        // The template is built only while it is still null, so the allocation happens once per
        // class rather than once per decode.
        if (defaultVPresenters == null) {
            defaultVPresenters = new ArrayList();
            MPresenterInfo localMPresenterInfo = new MPresenterInfo();
            defaultVPresenters.add(localMPresenterInfo);
        }
        // Tag 4 is decoded with the MPresenterInfo template; the same check-then-read pattern
        // repeats for each list up to tag 14.
        setVPresenters((ArrayList) _is.read(defaultVPresenters, 4, false));
        if (defaultVGameList == null) {
            defaultVGameList = new ArrayList();
            SSGameInfo localSSGameInfo = new SSGameInfo();
            defaultVGameList.add(localSSGameInfo);
        }
        setVGameList((ArrayList) _is.read(defaultVGameList, 5, false));
        if (defaultVGameLiveList == null) {
            defaultVGameLiveList = new ArrayList();
            LiveChannelInfo localLiveChannelInfo = new LiveChannelInfo();
            defaultVGameLiveList.add(localLiveChannelInfo);
        }
        setVGameLiveList((ArrayList) _is.read(defaultVGameLiveList, 6, false));
        if (defaultVSSArticleInfo == null) {
            defaultVSSArticleInfo = new ArrayList();
            SSArticleInfo localSSArticleInfo = new SSArticleInfo();
            defaultVSSArticleInfo.add(localSSArticleInfo);
        }
        setVSSArticleInfo((ArrayList) _is.read(defaultVSSArticleInfo, 7, false));
        if (defaultVNormalUserInfo == null) {
            defaultVNormalUserInfo = new ArrayList();
            SSNormalUserInfo localSSNormalUserInfo = new SSNormalUserInfo();
            defaultVNormalUserInfo.add(localSSNormalUserInfo);
        }
        setVNormalUserInfo((ArrayList) _is.read(defaultVNormalUserInfo, 8, false));
        if (defaultVMatch == null) {
            defaultVMatch = new ArrayList();
            SSMatchInfo localSSMatchInfo = new SSMatchInfo();
            defaultVMatch.add(localSSMatchInfo);
        }
        setVMatch((ArrayList) _is.read(defaultVMatch, 9, false));
        if (defaultVVideoAlbum == null) {
            defaultVVideoAlbum = new ArrayList();
            SSVideoAlbumInfo localSSVideoAlbumInfo = new SSVideoAlbumInfo();
            defaultVVideoAlbum.add(localSSVideoAlbumInfo);
        }
        setVVideoAlbum((ArrayList) _is.read(defaultVVideoAlbum, 10, false));
        if (defaultVMoments == null) {
            defaultVMoments = new ArrayList();
            MomentInfo localMomentInfo = new MomentInfo();
            defaultVMoments.add(localMomentInfo);
        }
        setVMoments((ArrayList) _is.read(defaultVMoments, 11, false));
        if (defaultVGameHeroInfo == null) {
            defaultVGameHeroInfo = new ArrayList();
            SSGameHeroInfo localSSGameHeroInfo = new SSGameHeroInfo();
            defaultVGameHeroInfo.add(localSSGameHeroInfo);
        }
        setVGameHeroInfo((ArrayList) _is.read(defaultVGameHeroInfo, 12, false));
        if (defaultVSearchUserInfo == null) {
            defaultVSearchUserInfo = new ArrayList();
            SearchUserInfo localSearchUserInfo = new SearchUserInfo();
            defaultVSearchUserInfo.add(localSearchUserInfo);
        }
        setVSearchUserInfo((ArrayList) _is.read(defaultVSearchUserInfo, 13, false));
        // The last template follows the same pattern. A new list field needs its own static
        // template, its own null check and a read under the next free tag, 15, matched by a write
        // under that tag in writeTo.
        if (defaultVSearchTagInfo == null) {
            defaultVSearchTagInfo = new ArrayList();
            SearchTagInfo localSearchTagInfo = new SearchTagInfo();
            defaultVSearchTagInfo.add(localSearchTagInfo);
        }
        setVSearchTagInfo((ArrayList) _is.read(defaultVSearchTagInfo, 14, false));
    }

    /**
     * Passes every field to JceDisplayer at the given nesting level, null lists included, in the
     * same order as the tags.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iContentType, "iContentType");
        _ds.display(this.sTitle, "sTitle");
        _ds.display(this.sHyAction, "sHyAction");
        _ds.display(this.iShowNum, "iShowNum");
        _ds.display(this.vPresenters, "vPresenters");
        _ds.display(this.vGameList, "vGameList");
        _ds.display(this.vGameLiveList, "vGameLiveList");
        _ds.display(this.vSSArticleInfo, "vSSArticleInfo");
        _ds.display(this.vNormalUserInfo, "vNormalUserInfo");
        _ds.display(this.vMatch, "vMatch");
        _ds.display(this.vVideoAlbum, "vVideoAlbum");
        _ds.display(this.vMoments, "vMoments");
        _ds.display(this.vGameHeroInfo, "vGameHeroInfo");
        _ds.display(this.vSearchUserInfo, "vSearchUserInfo");
        _ds.display(this.vSearchTagInfo, "vSearchTagInfo");
    }

    /**
     * Encodes with writeTo into a new JceOutputStream and writes the result as one byte array.
     * CREATOR reverses this with createByteArray and readFrom, and flags is ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}
