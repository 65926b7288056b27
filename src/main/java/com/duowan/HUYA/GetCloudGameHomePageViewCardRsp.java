/*
 * Response page of CloudGameViewCard entries with a has-more flag and a list context, encoded as
 * JCE tags 0, 1 and 2. readFrom relies on two shared prototypes: a static list holding one sample
 * card, which tells the stream which element type to build, and a lazily made context struct.
 * writeTo emits the same three tags, skipping the list and the context when they are null. The
 * Parcel methods carry those JCE bytes as a byte array.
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

public class GetCloudGameHomePageViewCardRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the parcel's byte array through a new instance's readFrom.
     */
    public static final Creator<GetCloudGameHomePageViewCardRsp> CREATOR = new Creator<GetCloudGameHomePageViewCardRsp>() {
        @Override
        public GetCloudGameHomePageViewCardRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetCloudGameHomePageViewCardRsp getCloudGameHomePageViewCardRsp = new GetCloudGameHomePageViewCardRsp();
            getCloudGameHomePageViewCardRsp.readFrom(jceInputStream);
            return getCloudGameHomePageViewCardRsp;
        }

        @Override
        public GetCloudGameHomePageViewCardRsp[] newArray(int i) {
            return new GetCloudGameHomePageViewCardRsp[i];
        }
    };
    // Prototypes used by readFrom to decode the nested struct and list.
    public static CloudGameViewCardListContext cache_tContext;
    /**
     * Created empty when the class loads and given one sample card by the first readFrom, so
     * unlike the context prototype it is never null.
     */
    public static ArrayList<CloudGameViewCard> cache_vViewCard = new ArrayList<>();
    public int iHasMore = 0;
    public CloudGameViewCardListContext tContext = null;
    public ArrayList<CloudGameViewCard> vViewCard = null;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The setters restate the defaults: list null, iHasMore 0, context null.
     */
    public GetCloudGameHomePageViewCardRsp() {
        setVViewCard(this.vViewCard);
        setIHasMore(this.iHasMore);
        setTContext(this.tContext);
    }

    public void setIHasMore(int i) {
        this.iHasMore = i;
    }

    public void setTContext(CloudGameViewCardListContext cloudGameViewCardListContext) {
        this.tContext = cloudGameViewCardListContext;
    }

    public void setVViewCard(ArrayList<CloudGameViewCard> arrayList) {
        this.vViewCard = arrayList;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            // Returns null rather than throwing if cloning is refused.
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.vViewCard, "vViewCard");
        jceDisplayer.display(this.iHasMore, "iHasMore");
        jceDisplayer.display(this.tContext, "tContext");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so a subclass instance never compares equal.
        if (obj == null || GetCloudGameHomePageViewCardRsp.class != obj.getClass()) {
            return false;
        }
        GetCloudGameHomePageViewCardRsp getCloudGameHomePageViewCardRsp = (GetCloudGameHomePageViewCardRsp) obj;
        if (!JceUtil.equals(this.vViewCard, getCloudGameHomePageViewCardRsp.vViewCard) || !JceUtil.equals(this.iHasMore, getCloudGameHomePageViewCardRsp.iHasMore) || !JceUtil.equals(this.tContext, getCloudGameHomePageViewCardRsp.tContext)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Field hashes are combined in the order that equals compares the fields.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vViewCard), JceUtil.hashCode(this.iHasMore), JceUtil.hashCode(this.tContext)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Checks size rather than null because the list object already exists; the sample card is
        // added once, and every later read reuses it.
        if (cache_vViewCard.size() == 0) {
            CloudGameViewCard cloudGameViewCard = new CloudGameViewCard();
            cache_vViewCard.add(cloudGameViewCard);
        }
        setVViewCard((ArrayList) jceInputStream.read(cache_vViewCard, 0, false));
        // this.iHasMore is passed as the value to fall back on when tag 1 is absent.
        setIHasMore(jceInputStream.read(this.iHasMore, 1, false));
        if (cache_tContext == null) {
            cache_tContext = new CloudGameViewCardListContext();
        }
        // Reads the context with the prototype built just above, and tag 2 is optional.
        setTContext((CloudGameViewCardListContext) jceInputStream.read(cache_tContext, 2, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null list is skipped entirely, while an empty list is still written as tag 0.
        ArrayList<CloudGameViewCard> arrayList = this.vViewCard;
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 0);
        }
        // iHasMore is always written, 0 included.
        jceOutputStream.write(this.iHasMore, 1);
        CloudGameViewCardListContext cloudGameViewCardListContext = this.tContext;
        if (cloudGameViewCardListContext != null) {
            jceOutputStream.write(cloudGameViewCardListContext, 2);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Encodes into a fresh stream whose bytes become the parcel payload.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
