/*
 * Holds the full detail of one moment and moves it through the Jce wire format under tags 0 to 10.
 * The detail covers the id, title, content list, like and comment counts, like status, author uid,
 * nickname, avatar, edit timestamp and VIP info. writeTo emits the fields in tag order, and
 * readFrom decodes the same tags, using lazily built static templates to tell the input stream
 * which element types to create. Parcel transport reuses that pair: writeToParcel stores the Jce
 * bytes as one byte array and CREATOR decodes them into a fresh instance, so a tag change has to
 * be made in both readFrom and writeTo.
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
 * 图文详情
 */
public class CloudGameMomentDetail extends JceStruct implements Cloneable, Parcelable {

    public String sMomentId = "";
    public String sTitle = "";
    /**
     * 内容
     */
    public ArrayList<CloudGameMomentContentDetail> vContent = null;
    /**
     * 点赞数
     */
    public int iLikeCount = 0;
    /**
     * 评论数
     */
    public int iCommentCount = 0;
    /**
     * 点赞状态
     */
    public int iLikeStatus = 0;
    /**
     * 图文用户 uid
     */
    public long lUid = 0L;
    /**
     * 用户昵称
     */
    public String sNickName = "";
    /**
     * 用户图像
     */
    public String sAvatar = "";
    /**
     * 发布/编辑戳
     */
    public long lEditTimestamp = 0L;
    /**
     * VIP信息
     */
    public CloudGameVipUserInfo tVipUserInfo = null;

    /**
     * Passes each field's initial value back through its setter, so a new instance starts with
     * empty strings, zero counts, and null content and VIP info.
     */
    public CloudGameMomentDetail() {
        setMomentId("");
        setTitle(sTitle);
        setContent(vContent);
        setLikeCount(iLikeCount);
        setCommentCount(iCommentCount);
        setLikeStatus(iLikeStatus);
        setLUid(lUid);
        setNickName(sNickName);
        setAvatar(sAvatar);
        setEditTimestamp(lEditTimestamp);
        setVipUserInfo(tVipUserInfo);
    }

    public void setMomentId(String sMomentId) {
        this.sMomentId = sMomentId;
    }

    public void setTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public void setContent(ArrayList<CloudGameMomentContentDetail> vContent) {
        this.vContent = vContent;
    }

    public void setLikeCount(int iLikeCount) {
        this.iLikeCount = iLikeCount;
    }

    public void setCommentCount(int iCommentCount) {
        this.iCommentCount = iCommentCount;
    }

    public void setLikeStatus(int iLikeStatus) {
        this.iLikeStatus = iLikeStatus;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public void setAvatar(String sAvatar) {
        this.sAvatar = sAvatar;
    }

    public void setEditTimestamp(long lEditTimestamp) {
        this.lEditTimestamp = lEditTimestamp;
    }

    public void setVipUserInfo(CloudGameVipUserInfo tVipUserInfo) {
        this.tVipUserInfo = tVipUserInfo;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact runtime classes, so a subclass instance never equals this type; the
        // eleven fields are then compared with JceUtil.equals, and the first mismatch ends the
        // check.
        if (o == null || CloudGameMomentDetail.class != o.getClass()) {
            return false;
        }
        CloudGameMomentDetail t = (CloudGameMomentDetail) o;
        return (JceUtil.equals(sMomentId, t.sMomentId) && JceUtil.equals(sTitle, t.sTitle)
                && JceUtil.equals(vContent, t.vContent) && JceUtil.equals(iLikeCount, t.iLikeCount)
                && JceUtil.equals(iCommentCount, t.iCommentCount) && JceUtil.equals(iLikeStatus, t.iLikeStatus)
                && JceUtil.equals(lUid, t.lUid) && JceUtil.equals(sNickName, t.sNickName)
                && JceUtil.equals(sAvatar, t.sAvatar) && JceUtil.equals(lEditTimestamp, t.lEditTimestamp)
                && JceUtil.equals(tVipUserInfo, t.tVipUserInfo));
    }

    @Override
    public int hashCode() {
        // Folds the eleven per-field JceUtil hashes with Arrays.hashCode (result = 31 * result +
        // h, starting from 1) over the same fields equals compares, so equal objects hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sMomentId), JceUtil.hashCode(sTitle),
                JceUtil.hashCode(vContent), JceUtil.hashCode(iLikeCount), JceUtil.hashCode(iCommentCount),
                JceUtil.hashCode(iLikeStatus), JceUtil.hashCode(lUid), JceUtil.hashCode(sNickName),
                JceUtil.hashCode(sAvatar), JceUtil.hashCode(lEditTimestamp), JceUtil.hashCode(tVipUserInfo)});
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Appends each field under its own name, in the same order as the wire tags, at the given
        // indentation level.
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(sMomentId, "sMomentId");
        displayer.display(sTitle, "sTitle");
        displayer.display(vContent, "vContent");
        displayer.display(iLikeCount, "iLikeCount");
        displayer.display(iCommentCount, "iCommentCount");
        displayer.display(iLikeStatus, "iLikeStatus");
        displayer.display(lUid, "lUid");
        displayer.display(sNickName, "sNickName");
        displayer.display(sAvatar, "sAvatar");
        displayer.display(lEditTimestamp, "lEditTimestamp");
        displayer.display(tVipUserInfo, "tVipUserInfo");
    }

    /**
     * Prototype list whose single CloudGameMomentContentDetail element tells the Jce stream which
     * element type to build when decoding tag 2; it is created on the first read and shared by all
     * instances.
     */
    public static ArrayList<CloudGameMomentContentDetail> contentTemplate;
    /**
     * Prototype telling the stream to decode tag 10 as a CloudGameVipUserInfo; it is created on
     * the first read and shared.
     */
    public static CloudGameVipUserInfo vipUserInfoTemplate;

    @Override
    public void readFrom(JceInputStream _is) {
        // Every tag is read as optional, so an absent tag is not an error; for the numeric fields
        // the current value is passed in as the fallback.
        setMomentId(_is.readString(0, false));
        setTitle(_is.readString(1, false));
        if (contentTemplate == null) {
            contentTemplate = new ArrayList<>();
            CloudGameMomentContentDetail detail = new CloudGameMomentContentDetail();
            contentTemplate.add(detail);
        }
        setContent((ArrayList<CloudGameMomentContentDetail>) _is.read(contentTemplate, 2, false));
        setLikeCount(_is.read(iLikeCount, 3, false));
        setCommentCount(_is.read(iCommentCount, 4, false));
        setLikeStatus(_is.read(iLikeStatus, 5, false));
        setLUid(_is.read(lUid, 6, false));
        setNickName(_is.readString(7, false));
        setAvatar(_is.readString(8, false));
        setEditTimestamp(_is.read(lEditTimestamp, 9, false));
        if (vipUserInfoTemplate == null) {
            vipUserInfoTemplate = new CloudGameVipUserInfo();
        }
        setVipUserInfo((CloudGameVipUserInfo) _is.read(vipUserInfoTemplate, 10, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null reference fields are skipped, so their tags are absent from the output, while the
        // numeric fields are always written; for example, a detail with null vContent and
        // tVipUserInfo writes tags 0, 1 and 3 to 9.
        if (sMomentId != null) {
            _os.write(sMomentId, 0);
        }
        if (sTitle != null) {
            _os.write(sTitle, 1);
        }
        if (vContent != null) {
            _os.write(vContent, 2);
        }
        _os.write(iLikeCount, 3);
        _os.write(iCommentCount, 4);
        _os.write(iLikeStatus, 5);
        _os.write(lUid, 6);
        if (sNickName != null) {
            _os.write(sNickName, 7);
        }
        if (sAvatar != null) {
            _os.write(sAvatar, 8);
        }
        _os.write(lEditTimestamp, 9);
        if (tVipUserInfo != null) {
            _os.write(tVipUserInfo, 10);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Flattens the whole struct into Jce bytes stored as one byte array; the flags argument is
        // not used.
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.toByteArray());
    }

    public static final Creator<CloudGameMomentDetail> CREATOR = new Creator<CloudGameMomentDetail>() {
        @Override
        public CloudGameMomentDetail createFromParcel(Parcel parcel) {
            // Reads back the byte array written by writeToParcel and decodes it with readFrom into
            // a new instance.
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);
            CloudGameMomentDetail detail = new CloudGameMomentDetail();
            detail.readFrom(inputStream);
            return detail;
        }

        @Override
        public CloudGameMomentDetail[] newArray(int size) {
            return new CloudGameMomentDetail[size];
        }
    };
}
