/*
 * Holds a request to publish a cloud-game moment. The fields are a UserId at JCE tag 0, a title at
 * tag 1, a CloudGameMomentPostContent list at tag 2, a game id at tag 3 and a topic type int at
 * tag 4. writeTo emits non-null fields in tag order. readFrom decodes by the same numbers, using
 * lazily made static templates for the struct and list tags. Parceling wraps that encoding in one
 * byte array and rebuilds a new instance from it.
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
 * 发表云游戏帖子请求
 */
public class PostCloudGameMomentReq extends JceStruct implements Cloneable, Parcelable {
    public UserId tId = null;
    public String sTitle = "";
    public ArrayList<CloudGameMomentPostContent> vContent = null;
    public String sGameId = "";
    public int iMomentTopicType = 0;

    /**
     * Class-wide templates, created on the first readFrom and then reused by all instances. They
     * only tell the stream what types tags 0 and 2 hold.
     */
    public static UserId defaultTId;
    public static ArrayList<CloudGameMomentPostContent> defaultVContent;

    public void setIMomentTopicType(int iMomentTopicType) {
        this.iMomentTopicType = iMomentTopicType;
    }

    public void setSGameId(String sGameId) {
        this.sGameId = sGameId;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    /**
     * Shallow copy, so tId and the vContent list are the same objects in both copies.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.sTitle, "sTitle");
        displayer.display(this.vContent, "vContent");
        displayer.display(this.sGameId, "sGameId");
        displayer.display(this.iMomentTopicType, "iMomentTopicType");
    }

    public void setVContent(ArrayList<CloudGameMomentPostContent> vContent) {
        this.vContent = vContent;
    }

    public boolean equals(Object o) {
        boolean z = true;
        if (this == o) {
            return true;
        }
        if (o == null || !PostCloudGameMomentReq.class.equals(o.getClass())) {
            return false;
        }
        PostCloudGameMomentReq t = (PostCloudGameMomentReq) o;
        // Compares field by field with JceUtil.equals after an exact class check, so subclasses
        // never compare equal.
        if (!JceUtil.equals(this.tId, t.tId) || !JceUtil.equals(this.sTitle, t.sTitle) || !JceUtil.equals(this.vContent, t.vContent) || !JceUtil.equals(this.sGameId, t.sGameId) || !JceUtil.equals(this.iMomentTopicType, t.iMomentTopicType)) {
            return false;
        }
        return z;
    }

    public int hashCode() {
        int __result = JceUtil.hashCode(this.tId);
        int __result2 = JceUtil.hashCode(this.sTitle);
        // Five parts are fed to Arrays.hashCode. With all parts hashing to 0, the result is 31^5 =
        // 28629151.
        return Arrays.hashCode(new int[]{__result, __result2, JceUtil.hashCode(this.vContent), JceUtil.hashCode(this.sGameId), JceUtil.hashCode(this.iMomentTopicType)});
    }

    public void readFrom(JceInputStream _is) {
        if (defaultTId == null) {
            defaultTId = new UserId();
        }
        setTId((UserId) _is.read((JceStruct) defaultTId, 0, false));
        setSTitle(_is.readString(1, false));
        // A one-element list whose CloudGameMomentPostContent marks the element type for tag 2. It
        // is built only once and then shared.
        if (defaultVContent == null) {
            defaultVContent = new ArrayList<>();
            defaultVContent.add(new CloudGameMomentPostContent());
        }
        setVContent((ArrayList) _is.read(defaultVContent, 2, false));
        setSGameId(_is.readString(3, false));
        // The current iMomentTopicType is passed as the default, so without tag 4 the field is
        // unchanged, which is 0 for a new instance.
        setIMomentTopicType(_is.read(this.iMomentTopicType, 4, false));
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }
        if (this.sTitle != null) {
            _os.write(this.sTitle, 1);
        }
        // A null list emits no tag 2, while an empty non-null list is still written.
        if (this.vContent != null) {
            _os.write(this.vContent, 2);
        }
        if (this.sGameId != null) {
            _os.write(this.sGameId, 3);
        }
        // The topic type int at tag 4 is always written, even when it is 0.
        _os.write(this.iMomentTopicType, 4);
    }

    public PostCloudGameMomentReq() {
        setTId((UserId) null);
        setSTitle(this.sTitle);
        // vContent stays null until it is set or decoded.
        setVContent(this.vContent);
        setSGameId(this.sGameId);
        setIMomentTopicType(this.iMomentTopicType);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<PostCloudGameMomentReq> CREATOR = new Parcelable.Creator<PostCloudGameMomentReq>() {
        public PostCloudGameMomentReq createFromParcel(Parcel parcel) {
            // createByteArray reads back the array that writeToParcel wrote, and warp loads it for
            // readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            PostCloudGameMomentReq jceStruct = new PostCloudGameMomentReq();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        public PostCloudGameMomentReq[] newArray(int i) {
            return new PostCloudGameMomentReq[i];
        }
    };
}
