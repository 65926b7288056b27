/*
 * Models one comment on a moment: its id, a list of content pieces, edit time, like state and
 * count, author and reply-target identities, and optional VIP info. The eleven fields map to Jce
 * tags 0 to 10 in declaration order, and readFrom, writeTo, display, equals and hashCode all walk
 * them in that order. Nested CloudGameMomentCommentContent entries and the CloudGameVipUserInfo
 * struct are decoded through static cache templates shared by all instances. Parcel transport
 * encodes the whole struct with writeTo into one byte array, and CREATOR decodes it with readFrom.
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
 * 动态评论item
 */
public class CloudGameMomentCommentItem extends JceStruct implements Cloneable, Parcelable {

    /**
     * 评论ID
     */
    public String sCommentId = "";

    /**
     * 评论内容
     */
    public ArrayList<CloudGameMomentCommentContent> vContent = null;

    /**
     * 评论时间戳
     */
    public long lEditTimestamp = 0L;

    /**
     * 点赞状态
     */
    public int iLikeStatus = 0;

    /**
     * 点赞次数
     */
    public int iLikeCount = 0;

    /**
     * 评论用户uid
     */
    public long lUid = 0L;

    /**
     * 评论昵称
     */
    public String sNickName = "";

    /**
     * 评论头像
     */
    public String sAvatar = "";

    /**
     * 被评论用户uid
     */
    public long lReplyUid = 0L;

    /**
     * 被评论用户昵称
     */
    public String sReplyNickName = "";

    /**
     * VIP用户信息
     */
    public CloudGameVipUserInfo tVipUserInfo = null;

    /**
     * Reapplies the field defaults: empty strings, zero numbers, and null for the content list and
     * the VIP info.
     */
    public CloudGameMomentCommentItem() {
        setSCommentId(sCommentId);
        setVContent(vContent);
        setLEditTimestamp(lEditTimestamp);
        setILikeStatus(iLikeStatus);
        setILikeCount(iLikeCount);
        setLUid(lUid);
        setSNickName(sNickName);
        setSAvatar(sAvatar);
        setLReplyUid(lReplyUid);
        setSReplyNickName(sReplyNickName);
        setTVipUserInfo(tVipUserInfo);
    }

    public void setSCommentId(String sCommentId) {
        this.sCommentId = sCommentId;
    }

    public void setVContent(ArrayList<CloudGameMomentCommentContent> vContent) {
        this.vContent = vContent;
    }

    public void setLEditTimestamp(long lEditTimestamp) {
        this.lEditTimestamp = lEditTimestamp;
    }

    public void setILikeStatus(int iLikeStatus) {
        this.iLikeStatus = iLikeStatus;
    }

    public void setILikeCount(int iLikeCount) {
        this.iLikeCount = iLikeCount;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public void setSAvatar(String sAvatar) {
        this.sAvatar = sAvatar;
    }

    public void setLReplyUid(long lReplyUid) {
        this.lReplyUid = lReplyUid;
    }

    public void setSReplyNickName(String sReplyNickName) {
        this.sReplyNickName = sReplyNickName;
    }

    public void setTVipUserInfo(CloudGameVipUserInfo tVipUserInfo) {
        this.tVipUserInfo = tVipUserInfo;
    }

    /**
     * Shallow copy: the clone shares the same vContent list and tVipUserInfo object, so changing
     * either one is seen through both; null is returned if cloning is refused.
     */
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
    public void display(StringBuilder sb, int level) {
        JceDisplayer display = new JceDisplayer(sb, level);
        display.display(sCommentId, "sCommentId");
        display.display(vContent, "vContent");
        display.display(lEditTimestamp, "lEditTimestamp");
        display.display(iLikeStatus, "iLikeStatus");
        display.display(iLikeCount, "iLikeCount");
        display.display(lUid, "lUid");
        display.display(sNickName, "sNickName");
        display.display(sAvatar, "sAvatar");
        display.display(lReplyUid, "lReplyUid");
        display.display(sReplyNickName, "sReplyNickName");
        display.display(tVipUserInfo, "tVipUserInfo");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Exact class comparison, so subclass instances never match.
        if (CloudGameMomentCommentItem.class != o.getClass()) {
            return false;
        }

        CloudGameMomentCommentItem t = (CloudGameMomentCommentItem) o;
        // Compares all eleven fields, so two items with the same sCommentId but a different
        // iLikeCount are not equal.
        return (JceUtil.equals(sCommentId, t.sCommentId) && JceUtil.equals(vContent, t.vContent) && JceUtil.equals(lEditTimestamp, t.lEditTimestamp) && JceUtil.equals(iLikeStatus, t.iLikeStatus) && JceUtil.equals(iLikeCount, t.iLikeCount) && JceUtil.equals(lUid, t.lUid) && JceUtil.equals(sNickName, t.sNickName) && JceUtil.equals(sAvatar, t.sAvatar) && JceUtil.equals(lReplyUid, t.lReplyUid) && JceUtil.equals(sReplyNickName, t.sReplyNickName) && JceUtil.equals(tVipUserInfo, t.tVipUserInfo));
    }

    @Override
    public int hashCode() {
        // Array order follows field order; keep it in step with equals whenever a field is added.
        int[] h = new int[]{JceUtil.hashCode(sCommentId), JceUtil.hashCode(vContent), JceUtil.hashCode(lEditTimestamp), JceUtil.hashCode(iLikeStatus), JceUtil.hashCode(iLikeCount), JceUtil.hashCode(lUid), JceUtil.hashCode(sNickName), JceUtil.hashCode(sAvatar), JceUtil.hashCode(lReplyUid), JceUtil.hashCode(sReplyNickName), JceUtil.hashCode(tVipUserInfo)};
        return Arrays.hashCode(h);
    }

    /**
     * Static templates read only by readFrom, telling the stream the list element type and the
     * struct type; created on the first decode and shared afterwards.
     */
    public static ArrayList<CloudGameMomentCommentContent> cache_vContent;
    public static CloudGameVipUserInfo cache_tVipUserInfo;

    @Override
    public void readFrom(JceInputStream _is) {

        this.setSCommentId(_is.readString(0, false));

        // The template list holds one default CloudGameMomentCommentContent so the stream has a
        // first element from which to take the element type.
        if (cache_vContent == null) {
            cache_vContent = new java.util.ArrayList<>();
            CloudGameMomentCommentContent _tmp_cache_vContent_item = new CloudGameMomentCommentContent();
            cache_vContent.add(_tmp_cache_vContent_item);
        }
        this.setVContent((ArrayList<CloudGameMomentCommentContent>) _is.read(this.cache_vContent, 1, false));

        // Tags 2 to 5 and 8 read numbers, passing the current field value as the default argument.
        this.setLEditTimestamp(_is.read(this.lEditTimestamp, 2, false));

        this.setILikeStatus(_is.read(this.iLikeStatus, 3, false));

        this.setILikeCount(_is.read(this.iLikeCount, 4, false));

        this.setLUid(_is.read(this.lUid, 5, false));

        this.setSNickName(_is.readString(6, false));

        this.setSAvatar(_is.readString(7, false));

        this.setLReplyUid(_is.read(this.lReplyUid, 8, false));

        this.setSReplyNickName(_is.readString(9, false));
        // Created once and reused by every decode as the struct template for tag 10.
        if (cache_tVipUserInfo == null) {
            cache_tVipUserInfo = new CloudGameVipUserInfo();
        }
        this.setTVipUserInfo((CloudGameVipUserInfo) _is.read(this.cache_tVipUserInfo, 10, false));

    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Reference fields are written only when non-null, while the long and int fields are
        // always written, even when zero.
        if (null != sCommentId) {
            _os.write(sCommentId, 0);
        }
        if (null != vContent) {
            _os.write(vContent, 1);
        }
        _os.write(lEditTimestamp, 2);
        _os.write(iLikeStatus, 3);
        _os.write(iLikeCount, 4);
        _os.write(lUid, 5);
        if (null != sNickName) {
            _os.write(sNickName, 6);
        }
        if (null != sAvatar) {
            _os.write(sAvatar, 7);
        }
        _os.write(lReplyUid, 8);
        if (null != sReplyNickName) {
            _os.write(sReplyNickName, 9);
        }
        // A null tVipUserInfo leaves tag 10 out entirely.
        if (null != tVipUserInfo) {
            _os.write(tVipUserInfo, 10);
        }

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encoding runs through writeTo, so a field added there reaches the Parcel without further
        // changes here.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CloudGameMomentCommentItem> CREATOR = new Parcelable.Creator<CloudGameMomentCommentItem>() {
        @Override
        public CloudGameMomentCommentItem createFromParcel(Parcel _source) {
            // Decodes the byte array written by writeToParcel; a fresh instance is filled by
            // readFrom in tag order 0 to 10.
            JceInputStream _is = new JceInputStream();
            byte[] buffer = _source.createByteArray();
            _is.warp(buffer);
            CloudGameMomentCommentItem result = new CloudGameMomentCommentItem();
            result.readFrom(_is);
            return result;
        }

        @Override
        public CloudGameMomentCommentItem[] newArray(int size) {
            return new CloudGameMomentCommentItem[size];
        }
    };
}
