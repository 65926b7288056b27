/*
 * Holds one comment on a moment: the commenter's uid, nickname and a list of content parts. It
 * serializes them with Jce, using tag 0 for the uid, tag 1 for the nickname and tag 3 for the
 * content list; readFrom and writeTo use the same three tags, so they stay matched. Parcel
 * transport wraps those Jce bytes in a single byte array and decodes them back through readFrom.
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
 * 评论信息
 */
public class CloudGameMomentListCommentItem extends JceStruct implements Cloneable, Parcelable {

    /**
     * 用户 uid
     */
    public long lUid = 0L;
    /**
     * 用户昵称
     */
    public String sNickName = "";
    /**
     * 内容
     */
    public ArrayList<CloudGameMomentCommentContent> vContent = null;

    /**
     * Re-applies the initial values through the setters: uid 0, an empty nickname and a null
     * content list.
     */
    public CloudGameMomentListCommentItem() {
        setLUid(lUid);
        setNickName(sNickName);
        setContent(vContent);
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public void setContent(ArrayList<CloudGameMomentCommentContent> vContent) {
        this.vContent = vContent;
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
        // Requires the exact same class, then compares uid, nickname and content list with
        // JceUtil.equals.
        if (o == null || CloudGameMomentListCommentItem.class != o.getClass()) {
            return false;
        }
        CloudGameMomentListCommentItem t = (CloudGameMomentListCommentItem) o;
        return (JceUtil.equals(lUid, t.lUid) && JceUtil.equals(sNickName, t.sNickName)
                && JceUtil.equals(vContent, t.vContent));
    }

    @Override
    public int hashCode() {
        // Combines the three field hashes with Arrays.hashCode, covering the same fields as
        // equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(lUid), JceUtil.hashCode(sNickName),
                JceUtil.hashCode(vContent)});
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(lUid, "lUid");
        displayer.display(sNickName, "sNickName");
        displayer.display(vContent, "vContent");
    }

    /**
     * Prototype list whose one CloudGameMomentCommentContent element tells the stream the element
     * type for tag 3; it is built lazily and shared by all instances.
     */
    public static ArrayList<CloudGameMomentCommentContent> contentTemplate;

    @Override
    public void readFrom(JceInputStream _is) {
        // The uid passes its current value as the fallback when tag 0 is absent; all three reads
        // are optional.
        setLUid(_is.read(lUid, 0, false));
        setNickName(_is.readString(1, false));
        if (contentTemplate == null) {
            contentTemplate = new ArrayList<>();
            CloudGameMomentCommentContent detail = new CloudGameMomentCommentContent();
            contentTemplate.add(detail);
        }
        setContent((ArrayList<CloudGameMomentCommentContent>) _is.read(contentTemplate, 3, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The uid is always written; a null nickname or content list leaves its tag out.
        _os.write(lUid, 0);
        if (sNickName != null) {
            _os.write(sNickName, 1);
        }
        if (vContent != null) {
            _os.write(vContent, 3);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.toByteArray());
    }

    public static final Creator<CloudGameMomentListCommentItem> CREATOR = new Creator<CloudGameMomentListCommentItem>() {
        @Override
        public CloudGameMomentListCommentItem createFromParcel(Parcel parcel) {
            // Decodes the byte array from writeToParcel into a new instance through readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);
            CloudGameMomentListCommentItem detail = new CloudGameMomentListCommentItem();
            detail.readFrom(inputStream);
            return detail;
        }

        @Override
        public CloudGameMomentListCommentItem[] newArray(int size) {
            return new CloudGameMomentListCommentItem[size];
        }
    };
}
