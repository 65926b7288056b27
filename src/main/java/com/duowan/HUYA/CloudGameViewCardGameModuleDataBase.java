/*
 * Holds the shared description of a cloud-game card module: a picture URL, a title, an id, a list
 * of sub-module records and a game type, mapped to JCE tags 0 to 4. writeTo emits the fields in
 * tag order, skipping null strings and a null list but always writing the two ints. readFrom reads
 * them back in the same order, each as optional. equals, hashCode and display all cover the same
 * five fields, keeping equality and hashing consistent. Each of the three wrapper structs in this
 * package embeds one instance of this type.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class CloudGameViewCardGameModuleDataBase extends JceStruct implements Cloneable {

    public String sModulePicUrl = "";
    public String sModuleTitle = "";
    public int iModuleId = 0;
    public ArrayList<CloudGameViewCardGameSubModuleDataBase> vGameSubModuleBase = null;
    public int iGameType = 0;

    /**
     * Passes each field's declared default through its setter, so a fresh instance has empty
     * strings, zero ints and a null list.
     */
    public CloudGameViewCardGameModuleDataBase() {
        this.setSModulePicUrl(this.sModulePicUrl);
        this.setSModuleTitle(this.sModuleTitle);
        this.setIModuleId(this.iModuleId);
        this.setVGameSubModuleBase(this.vGameSubModuleBase);
        this.setIGameType(this.iGameType);
    }

    public void setSModulePicUrl(String pSModulePicUrl) {
        this.sModulePicUrl = pSModulePicUrl;
    }

    public void setSModuleTitle(String pSModuleTitle) {
        this.sModuleTitle = pSModuleTitle;
    }

    public void setIModuleId(int pIModuleId) {
        this.iModuleId = pIModuleId;
    }

    public void setVGameSubModuleBase(ArrayList<CloudGameViewCardGameSubModuleDataBase> pVGameSubModuleBase) {
        this.vGameSubModuleBase = pVGameSubModuleBase;
    }

    public void setIGameType(int pIGameType) {
        this.iGameType = pIGameType;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone copies field references, so the clone shares its list and sub-module
            // records with the original.
            o = (CloudGameViewCardGameModuleDataBase) super.clone();
        } catch (CloneNotSupportedException ex) {

        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _JceDisplayer_ = new JceDisplayer(_os, _level);
        _JceDisplayer_.display(this.sModulePicUrl, "sModulePicUrl");
        _JceDisplayer_.display(this.sModuleTitle, "sModuleTitle");
        _JceDisplayer_.display(this.iModuleId, "iModuleId");
        _JceDisplayer_.display(this.vGameSubModuleBase, "vGameSubModuleBase");
        _JceDisplayer_.display(this.iGameType, "iGameType");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        else if (null == o) {
            return false;
        }

        // Requires an exact class match, so subclass instances never compare equal to this class.
        if (CloudGameViewCardGameModuleDataBase.class != o.getClass()) {
            return false;
        }

        CloudGameViewCardGameModuleDataBase _CloudGameViewCardGameModuleDataBase_ = (CloudGameViewCardGameModuleDataBase) o;
        if (!JceUtil.equals(this.sModulePicUrl, _CloudGameViewCardGameModuleDataBase_.sModulePicUrl)) {
            return false;
        }
        if (!JceUtil.equals(this.sModuleTitle, _CloudGameViewCardGameModuleDataBase_.sModuleTitle)) {
            return false;
        }
        if (!JceUtil.equals(this.iModuleId, _CloudGameViewCardGameModuleDataBase_.iModuleId)) {
            return false;
        }
        if (!JceUtil.equals(this.vGameSubModuleBase, _CloudGameViewCardGameModuleDataBase_.vGameSubModuleBase)) {
            return false;
        }
        if (!JceUtil.equals(this.iGameType, _CloudGameViewCardGameModuleDataBase_.iGameType)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int _HashCode_ = 0;

        // Combines the per-field hashes in declaration order. The field set matches equals, so
        // equal instances hash alike.
        _HashCode_ = Arrays.hashCode(new int[]{JceUtil.hashCode(this.sModulePicUrl),
                                               JceUtil.hashCode(this.sModuleTitle),
                                               JceUtil.hashCode(this.iModuleId),
                                               JceUtil.hashCode(this.vGameSubModuleBase),
                                               JceUtil.hashCode(this.iGameType)});
        return _HashCode_;
    }

    /**
     * A one-element list built on the first decode and shared by all instances. Its element tells
     * the stream which record type to decode each list entry as.
     */
    public static ArrayList<CloudGameViewCardGameSubModuleDataBase> defaultSubModuleList = null;
    
    @Override
    public void readFrom(JceInputStream _is) {
        // Tags are read in ascending order, 0 through 4, matching the order in which writeTo emits
        // them.
        this.setSModulePicUrl(_is.readString(0, false));
        this.setSModuleTitle(_is.readString(1, false));
        // The current value is passed as the fallback, so an absent tag 2 leaves the id unchanged,
        // for example 0 on a fresh instance.
        this.setIModuleId(_is.read(this.iModuleId, 2, false));
        // The template must exist before tag 3 is read, because the stream uses its element to
        // type the decoded entries.
        if (defaultSubModuleList == null) {
            defaultSubModuleList = new ArrayList<>();
            CloudGameViewCardGameSubModuleDataBase subModule = new CloudGameViewCardGameSubModuleDataBase();
            defaultSubModuleList.add(subModule);
        }

        this.setVGameSubModuleBase((ArrayList<CloudGameViewCardGameSubModuleDataBase>) _is.read(defaultSubModuleList, 3, false));
        this.setIGameType(_is.read(this.iGameType, 4, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.sModulePicUrl) {
            _os.write(this.sModulePicUrl, 0);
        }
        if (null != this.sModuleTitle) {
            _os.write(this.sModuleTitle, 1);
        }
        // Ints have no null state, so tags 2 and 4 are always present in the output, even when
        // their value is zero.
        _os.write(this.iModuleId, 2);
        if (null != this.vGameSubModuleBase) {
            _os.write(this.vGameSubModuleBase, 3);
        }
        _os.write(this.iGameType, 4);
    }
}
