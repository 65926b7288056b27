/*
 * Response for a personal page: profile, viewed games and presenters, live info, two subscription
 * flags, privacy settings, a video count and list, and a logo decoration string. writeTo and
 * readFrom map these fields to JCE tags 0, 1 and 3 to 11, and neither method uses tag 2. readFrom
 * decodes struct and list fields against static template objects that are built on first use and
 * shared by all instances. Unlike the request and PersonPrivacy, this class is not Parcelable, so
 * it only moves through JCE streams.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public class PersonalPageDataRsp extends JceStruct implements Cloneable {
    /**
     * Decoding templates, each created once by readFrom and then reused. Each list template holds
     * one sample element so the stream knows the element type.
     */
    static UserProfile defaultUserProfile;
    static ArrayList<GameBaseInfo> defaultViewedGames;
    static GameLiveInfo defaultLive; //直播间信息
    static ArrayList<PresenterActivityEx> defaultViewedPresenters;
    static PersonPrivacy defaultPrivacy;//隐私数据
    static ArrayList<VideoInfo> defaultVideos;//视频列表
    /**
     * Reference fields start as null and are left out of the stream while still null. The two
     * booleans start true and iTotalVideos starts at 0, and readFrom uses these values as
     * fallbacks for absent tags.
     */
    public UserProfile tUserProfile = null;
    public ArrayList<GameBaseInfo> vViewedGames = null;
    public boolean bLiving = true;
    public GameLiveInfo tLive = null;

    public boolean bSubscribedFrom = true;

    public boolean bSubscribedTo = true;

    public ArrayList<PresenterActivityEx> vViewedPresetners = null;

    public PersonPrivacy tPrivacy = null;

    public int iTotalVideos = 0;

    public ArrayList<VideoInfo> vVideos = null;
    public String sLogoDecoUrl = "";

    /**
     * Runs every initializer value back through its setter, so construction and decoding go
     * through the same assignment path.
     */
    public PersonalPageDataRsp() {
        setTUserProfile(this.tUserProfile);
        setVViewedGames(this.vViewedGames);
        setBLiving(this.bLiving);
        setTLive(this.tLive);
        setBSubscribedFrom(this.bSubscribedFrom);
        setBSubscribedTo(this.bSubscribedTo);
        setVViewedPresetners(this.vViewedPresetners);
        setTPrivacy(this.tPrivacy);
        setITotalVideos(this.iTotalVideos);
        setVVideos(this.vVideos);
        setSLogoDecoUrl(this.sLogoDecoUrl);
    }

    public void setTUserProfile(UserProfile tUserProfile) {
        this.tUserProfile = tUserProfile;
    }

    public void setVViewedGames(ArrayList<GameBaseInfo> vViewedGames) {
        this.vViewedGames = vViewedGames;
    }

    public void setBLiving(boolean bLiving) {
        this.bLiving = bLiving;
    }

    public void setTLive(GameLiveInfo tLive) {
        this.tLive = tLive;
    }

    public void setBSubscribedFrom(boolean bSubscribedFrom) {
        this.bSubscribedFrom = bSubscribedFrom;
    }

    public void setBSubscribedTo(boolean bSubscribedTo) {
        this.bSubscribedTo = bSubscribedTo;
    }

    public void setVViewedPresetners(ArrayList<PresenterActivityEx> vViewedPresetners) {
        this.vViewedPresetners = vViewedPresetners;
    }

    public void setTPrivacy(PersonPrivacy tPrivacy) {
        this.tPrivacy = tPrivacy;
    }

    public void setITotalVideos(int iTotalVideos) {
        this.iTotalVideos = iTotalVideos;
    }

    public void setVVideos(ArrayList<VideoInfo> vVideos) {
        this.vVideos = vVideos;
    }

    public void setSLogoDecoUrl(String sLogoDecoUrl) {
        this.sLogoDecoUrl = sLogoDecoUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PersonalPageDataRsp that = (PersonalPageDataRsp) o;
        // All eleven fields must match through JceUtil.equals, evaluated left to right and
        // stopping at the first mismatch. The same fields, in the same order, feed hashCode.
        if (JceUtil.equals(this.tUserProfile, that.tUserProfile) && JceUtil.equals(this.vViewedGames, that.vViewedGames) && JceUtil.equals(this.bLiving, that.bLiving) && JceUtil.equals(this.tLive, that.tLive) && JceUtil.equals(this.bSubscribedFrom, that.bSubscribedFrom) && JceUtil.equals(this.bSubscribedTo, that.bSubscribedTo) && JceUtil.equals(this.vViewedPresetners, that.vViewedPresetners) && JceUtil.equals(this.tPrivacy, that.tPrivacy) && JceUtil.equals(this.iTotalVideos, that.iTotalVideos) && JceUtil.equals(this.vVideos, that.vVideos) && JceUtil.equals(this.sLogoDecoUrl, that.sLogoDecoUrl)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserProfile), JceUtil.hashCode(this.vViewedGames), JceUtil.hashCode(this.bLiving), JceUtil.hashCode(this.tLive), JceUtil.hashCode(this.bSubscribedFrom), JceUtil.hashCode(this.bSubscribedTo), JceUtil.hashCode(this.vViewedPresetners), JceUtil.hashCode(this.tPrivacy), JceUtil.hashCode(this.iTotalVideos), JceUtil.hashCode(this.vVideos), JceUtil.hashCode(this.sLogoDecoUrl)});
    }

    @Override
    public Object clone() {
        try {
            // super.clone copies field values only, so the clone shares its profile, lists, live
            // info and privacy objects with the original. A change made to a shared list through
            // one object is seen through the other.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.tUserProfile != null) {
            _os.write((JceStruct) this.tUserProfile, 0);
        }
        if (this.vViewedGames != null) {
            // Lists are written as JCE collections. Tag 2 is skipped, so bLiving follows at tag 3,
            // and the decoding side must keep that numbering.
            _os.write((Collection) this.vViewedGames, 1);
        }
        _os.write(this.bLiving, 3);
        if (this.tLive != null) {
            _os.write((JceStruct) this.tLive, 4);
        }
        _os.write(this.bSubscribedFrom, 5);
        _os.write(this.bSubscribedTo, 6);
        if (this.vViewedPresetners != null) {
            _os.write((Collection) this.vViewedPresetners, 7);
        }
        if (this.tPrivacy != null) {
            _os.write((JceStruct) this.tPrivacy, 8);
        }
        _os.write(this.iTotalVideos, 9);
        if (this.vVideos != null) {
            _os.write((Collection) this.vVideos, 10);
        }
        if (this.sLogoDecoUrl != null) {
            _os.write(this.sLogoDecoUrl, 11);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (defaultUserProfile == null) {
            defaultUserProfile = new UserProfile();
        }
        setTUserProfile((UserProfile) _is.read((JceStruct) defaultUserProfile, 0, false));
        if (defaultViewedGames == null) {
            // The template list holds one GameBaseInfo, which serves as the element type when the
            // stream decodes the list at tag 1.
            defaultViewedGames = new ArrayList<>();
            defaultViewedGames.add(new GameBaseInfo());
        }
        setVViewedGames((ArrayList) _is.read((Object) defaultViewedGames, 1, false));
        // The booleans and the int pass their current value as the fallback for a missing tag, so
        // a stream without tag 3 leaves bLiving true.
        setBLiving(_is.read(this.bLiving, 3, false));
        if (defaultLive == null) {
            defaultLive = new GameLiveInfo();
        }
        setTLive((GameLiveInfo) _is.read((JceStruct) defaultLive, 4, false));
        setBSubscribedFrom(_is.read(this.bSubscribedFrom, 5, false));
        setBSubscribedTo(_is.read(this.bSubscribedTo, 6, false));
        if (defaultViewedPresenters == null) {
            defaultViewedPresenters = new ArrayList<>();
            defaultViewedPresenters.add(new PresenterActivityEx());
        }
        setVViewedPresetners((ArrayList) _is.read((Object) defaultViewedPresenters, 7, false));
        if (defaultPrivacy == null) {
            defaultPrivacy = new PersonPrivacy();
        }
        // The nested PersonPrivacy at tag 8 is decoded through PersonPrivacy's own tag layout, 0
        // to 9, inside this struct.
        setTPrivacy((PersonPrivacy) _is.read((JceStruct) defaultPrivacy, 8, false));
        setITotalVideos(_is.read(this.iTotalVideos, 9, false));
        if (defaultVideos == null) {
            defaultVideos = new ArrayList<>();
            defaultVideos.add(new VideoInfo());
        }
        setVVideos((ArrayList) _is.read((Object) defaultVideos, 10, false));
        // The logo string is read with no fallback argument, unlike the primitive fields. Its
        // initial empty value therefore is always replaced by whatever readString returns.
        setSLogoDecoUrl(_is.readString(11, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _jd = new JceDisplayer(_os, _level);
        // Prints every field in declaration order, each labelled with its field name.
        _jd.display((JceStruct) this.tUserProfile, "tUserProfile");
        _jd.display((Collection) this.vViewedGames, "vViewedGames");
        _jd.display(this.bLiving, "bLiving");
        _jd.display((JceStruct) this.tLive, "tLive");
        _jd.display(this.bSubscribedFrom, "bSubscribedFrom");
        _jd.display(this.bSubscribedTo, "bSubscribedTo");
        _jd.display((Collection) this.vViewedPresetners, "vViewedPresetners");
        _jd.display((JceStruct) this.tPrivacy, "tPrivacy");
        _jd.display(this.iTotalVideos, "iTotalVideos");
        _jd.display((Collection) this.vVideos, "vVideos");
        _jd.display(this.sLogoDecoUrl, "sLogoDecoUrl");
    }
}
