/*
 * Describes how to obtain a game on iOS and Android with an int gameId and eight string fields:
 * store id, download URLs, versions, package name and file sizes. writeTo emits them under JCE
 * tags 0 to 8, and readFrom reads the same tags in the same order. No field is a struct, so no
 * static template is needed. Sizes and versions are kept as plain text, so any numeric handling is
 * left to the code that reads them.
 */
package com.duowan.GameCenter;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GameResourceInfo extends JceStruct implements Cloneable {

    public int gameId = 0;
    public String iosAppStoreId = "";
    public String iosDownloadUrl = "";
    public String iosVersion = "";
    public String adrPackageName = "";
    public String adrDownloadUrl = "";
    public String adrVersion = "";
    public String iosFileSize = "";
    public String adrFileSize = "";
    /**
     * Re-applies each field's initializer through its setter, so a fresh instance has gameId 0 and
     * every string at its declared default.
     */
    public GameResourceInfo() {
        setGameId(this.gameId);
        setIosAppStoreId(this.iosAppStoreId);
        setIosDownloadUrl(this.iosDownloadUrl);
        setIosVersion(this.iosVersion);
        setAdrPackageName(this.adrPackageName);
        setAdrDownloadUrl(this.adrDownloadUrl);
        setAdrVersion(this.adrVersion);
        setIosFileSize(this.iosFileSize);
        setAdrFileSize(this.adrFileSize);
    }
    public void setGameId(int value_) {
        this.gameId = value_;
    }
    public void setIosAppStoreId(String value_) {
        this.iosAppStoreId = value_;
    }
    public void setIosDownloadUrl(String value_) {
        this.iosDownloadUrl = value_;
    }
    public void setIosVersion(String value_) {
        this.iosVersion = value_;
    }
    public void setAdrPackageName(String value_) {
        this.adrPackageName = value_;
    }
    public void setAdrDownloadUrl(String value_) {
        this.adrDownloadUrl = value_;
    }
    public void setAdrVersion(String value_) {
        this.adrVersion = value_;
    }
    public void setIosFileSize(String value_) {
        this.iosFileSize = value_;
    }
    public void setAdrFileSize(String value_) {
        this.adrFileSize = value_;
    }
    /**
     * Compares all nine fields in declaration order with JceUtil.equals, and the && chain returns
     * false at the first mismatch. The getClass check makes an object of any other class unequal.
     */
    public boolean equals(Object o_) {
        if (this == o_)
            return true;

        if (null == o_ || getClass() != o_.getClass())
            return false;
        GameResourceInfo t_ = (GameResourceInfo) o_;
        return
                (JceUtil.equals(this.gameId, t_.gameId)) &&
                        (JceUtil.equals(this.iosAppStoreId, t_.iosAppStoreId)) &&
                        (JceUtil.equals(this.iosDownloadUrl, t_.iosDownloadUrl)) &&
                        (JceUtil.equals(this.iosVersion, t_.iosVersion)) &&
                        (JceUtil.equals(this.adrPackageName, t_.adrPackageName)) &&
                        (JceUtil.equals(this.adrDownloadUrl, t_.adrDownloadUrl)) &&
                        (JceUtil.equals(this.adrVersion, t_.adrVersion)) &&
                        (JceUtil.equals(this.iosFileSize, t_.iosFileSize)) &&
                        (JceUtil.equals(this.adrFileSize, t_.adrFileSize));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Object.clone copies the fields shallowly, but every field is an int or an immutable String,
     * so setting a field on the clone never changes the original.
     */
    public Object clone() {
        Object o_ = null;
        try {
            o_ = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o_;
    }

    /**
     * gameId goes out first under tag 0 and is always written; each string follows under its own
     * tag only when it is non-null.
     */
    public void writeTo(JceOutputStream os_) {
        os_.write(this.gameId, 0);
        if (null != this.iosAppStoreId) {
            os_.write(this.iosAppStoreId, 1);
        }
        if (null != this.iosDownloadUrl) {
            os_.write(this.iosDownloadUrl, 2);
        }
        if (null != this.iosVersion) {
            os_.write(this.iosVersion, 3);
        }
        if (null != this.adrPackageName) {
            os_.write(this.adrPackageName, 4);
        }
        if (null != this.adrDownloadUrl) {
            os_.write(this.adrDownloadUrl, 5);
        }
        if (null != this.adrVersion) {
            os_.write(this.adrVersion, 6);
        }
        if (null != this.iosFileSize) {
            os_.write(this.iosFileSize, 7);
        }
        if (null != this.adrFileSize) {
            os_.write(this.adrFileSize, 8);
        }
    }

    public void readFrom(JceInputStream is_) {
        // Reading follows tag order 0 to 8, the same as writeTo, with the current gameId passed as
        // the default for tag 0.
        this.setGameId(is_.read(this.gameId, 0, false));
        // Each string tag is read with the optional flag, which matches writeTo being able to omit
        // any of them.
        this.setIosAppStoreId(is_.readString(1, false));
        this.setIosDownloadUrl(is_.readString(2, false));
        this.setIosVersion(is_.readString(3, false));
        this.setAdrPackageName(is_.readString(4, false));
        this.setAdrDownloadUrl(is_.readString(5, false));
        this.setAdrVersion(is_.readString(6, false));
        this.setIosFileSize(is_.readString(7, false));
        this.setAdrFileSize(is_.readString(8, false));
    }

    /**
     * Lists the fields in tag order, each under its own field name, with the nesting level_ passed
     * on to JceDisplayer.
     */
    public void display(StringBuilder sb_, int level_) {
        JceDisplayer display_ = new JceDisplayer(sb_, level_);
        display_.display(this.gameId, "gameId");
        display_.display(this.iosAppStoreId, "iosAppStoreId");
        display_.display(this.iosDownloadUrl, "iosDownloadUrl");
        display_.display(this.iosVersion, "iosVersion");
        display_.display(this.adrPackageName, "adrPackageName");
        display_.display(this.adrDownloadUrl, "adrDownloadUrl");
        display_.display(this.adrVersion, "adrVersion");
        display_.display(this.iosFileSize, "iosFileSize");
        display_.display(this.adrFileSize, "adrFileSize");
    }

}
