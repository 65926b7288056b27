/*
 * Holds one entry of a moment list and moves it through Jce under tags 0 to 11. The entry covers
 * the id, title, content parts, like and comment counts, like status, author uid, nickname,
 * avatar, edit timestamp, a list of comments and VIP info. writeTo emits the fields in tag order,
 * and readFrom decodes them, using three lazily built static templates to tell the stream how to
 * build the content list, the comment list and the VIP struct. Parcel transport wraps the same Jce
 * bytes in one byte array, so readFrom and writeTo must keep the same tag numbers.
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
 * Mirrors CloudGameMomentDetail but uses CloudGameMomentListContent parts and adds a comment list
 * at tag 10, which moves the VIP info to tag 11.
 */
public class CloudGameMomentListItem extends JceStruct implements Cloneable, Parcelable {

    /**
     * 动态ID
     */
    public String sMomentId = "";
    /**
     * 标题
     */
    public String sTitle = "";
    /**
     * 图文
     */
    public ArrayList<CloudGameMomentListContent> vContent = null;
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
     * 评论内容
     */
    public ArrayList<CloudGameMomentListCommentItem> vComment = null;
    /**
     * VIP 信息
     */
    public CloudGameVipUserInfo tVipUserInfo = null;

    /**
     * Routes each initial value through its setter, leaving the content list, the comment list and
     * the VIP info null.
     */
    public CloudGameMomentListItem() {
        setMomentId("");
        setTitle(sTitle);
        setContents(vContent);
        setLikeCount(iLikeCount);
        setCommentCount(iCommentCount);
        setLikeStatus(iLikeStatus);
        setLUid(lUid);
        setNickName(sNickName);
        setAvatar(sAvatar);
        setEditTimestamp(lEditTimestamp);
        setComments(vComment);
        setVipUserInfo(tVipUserInfo);
    }

    public void setMomentId(String sMomentId) {
        this.sMomentId = sMomentId;
    }

    public void setTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public void setContents(ArrayList<CloudGameMomentListContent> vContent) {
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

    public void setComments(ArrayList<CloudGameMomentListCommentItem> vComment) {
        this.vComment = vComment;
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
        // Requires the exact same class, then compares all twelve fields with JceUtil.equals in
        // tag order.
        if (o == null || CloudGameMomentListItem.class != o.getClass()) {
            return false;
        }
        CloudGameMomentListItem t = (CloudGameMomentListItem) o;
        return (JceUtil.equals(sMomentId, t.sMomentId) && JceUtil.equals(sTitle, t.sTitle)
                && JceUtil.equals(vContent, t.vContent) && JceUtil.equals(iLikeCount, t.iLikeCount)
                && JceUtil.equals(iCommentCount, t.iCommentCount) && JceUtil.equals(iLikeStatus, t.iLikeStatus)
                && JceUtil.equals(lUid, t.lUid) && JceUtil.equals(sNickName, t.sNickName)
                && JceUtil.equals(sAvatar, t.sAvatar) && JceUtil.equals(lEditTimestamp, t.lEditTimestamp)
                && JceUtil.equals(vComment, t.vComment) && JceUtil.equals(tVipUserInfo, t.tVipUserInfo));
    }

    @Override
    public int hashCode() {
        // Folds the twelve per-field hashes with Arrays.hashCode over the same fields equals
        // compares, so equal entries hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sMomentId), JceUtil.hashCode(sTitle),
                JceUtil.hashCode(vContent), JceUtil.hashCode(iLikeCount), JceUtil.hashCode(iCommentCount),
                JceUtil.hashCode(iLikeStatus), JceUtil.hashCode(lUid), JceUtil.hashCode(sNickName),
                JceUtil.hashCode(sAvatar), JceUtil.hashCode(lEditTimestamp), JceUtil.hashCode(vComment),
                JceUtil.hashCode(tVipUserInfo)});
    }

    @Override
    public void display(StringBuilder sb, int level) {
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
        displayer.display(vComment, "vComment");
        displayer.display(tVipUserInfo, "tVipUserInfo");
    }

    /**
     * Prototype list whose single CloudGameMomentListContent element tells the stream the element
     * type for tag 2; it is built on the first read and shared.
     */
    public static ArrayList<CloudGameMomentListContent> contentTemplate;
    /**
     * Prototype list whose single CloudGameMomentListCommentItem element tells the stream the
     * element type for tag 10; it is built on the first read and shared.
     */
    public static ArrayList<CloudGameMomentListCommentItem> commentTemplate;
    /**
     * Prototype telling the stream to decode tag 11 as a CloudGameVipUserInfo.
     */
    public static CloudGameVipUserInfo vipUserInfoTemplate;

    @Override
    public void readFrom(JceInputStream _is) {
        // Every tag is optional; for the numeric fields the current value is passed as the
        // fallback when a tag is absent.
        setMomentId(_is.readString(0, false));
        setTitle(_is.readString(1, false));
        if (contentTemplate == null) {
            contentTemplate = new ArrayList<>();
            CloudGameMomentListContent detail = new CloudGameMomentListContent();
            contentTemplate.add(detail);
        }
        setContents((ArrayList<CloudGameMomentListContent>) _is.read(contentTemplate, 2, false));
        setLikeCount(_is.read(iLikeCount, 3, false));
        setCommentCount(_is.read(iCommentCount, 4, false));
        setLikeStatus(_is.read(iLikeStatus, 5, false));
        setLUid(_is.read(lUid, 6, false));
        setNickName(_is.readString(7, false));
        setAvatar(_is.readString(8, false));
        setEditTimestamp(_is.read(lEditTimestamp, 9, false));
        // Creates the comment template once; each element decoded from it goes through
        // CloudGameMomentListCommentItem.readFrom.
        if (commentTemplate == null) {
            commentTemplate = new ArrayList<>();
            CloudGameMomentListCommentItem detail = new CloudGameMomentListCommentItem();
            commentTemplate.add(detail);
        }
        setComments((ArrayList<CloudGameMomentListCommentItem>) _is.read(commentTemplate, 10, false));
        if (vipUserInfoTemplate == null) {
            vipUserInfoTemplate = new CloudGameVipUserInfo();
        }
        setVipUserInfo((CloudGameVipUserInfo) _is.read(vipUserInfoTemplate, 11, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null references are skipped and the numeric fields are always written; for example, an
        // entry with only vComment null writes tags 0 to 9 and 11, and readFrom then leaves the
        // comment list at whatever the optional read of tag 10 gives.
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
        if (vComment != null) {
            _os.write(vComment, 10);
        }
        if (tVipUserInfo != null) {
            _os.write(tVipUserInfo, 11);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Stores the whole struct as one Jce byte array; the flags argument is unused.
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.toByteArray());
    }

    public static final Creator<CloudGameMomentListItem> CREATOR = new Creator<CloudGameMomentListItem>() {
        @Override
        public CloudGameMomentListItem createFromParcel(Parcel parcel) {
            // Decodes the byte array from writeToParcel into a new instance through readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);
            CloudGameMomentListItem detail = new CloudGameMomentListItem();
            detail.readFrom(inputStream);
            return detail;
        }

        @Override
        public CloudGameMomentListItem[] newArray(int size) {
            return new CloudGameMomentListItem[size];
        }
    };
}
