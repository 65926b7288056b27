/*
 * Response message holding an int flag, a list context, a list of moment items, an int admin type
 * and a long total count, encoded as JCE fields tagged 0 to 4. readFrom decodes each tag with
 * optional reads into the setters, and writeTo emits the same tags. The Parcelable methods wrap
 * those bytes in a single byte array so the struct can pass through an Android Parcel. Two static
 * templates, shared by all instances, are built on the first decode and only describe the types
 * the stream should produce.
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

public class GetCGGameTopicMomentListRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Delegates to super.clone(); null is returned only if that call throws
     * CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        }
        catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public static final Creator<GetCGGameTopicMomentListRsp> CREATOR = new Creator<GetCGGameTopicMomentListRsp>() {
        @Override
        public GetCGGameTopicMomentListRsp createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(data);
            GetCGGameTopicMomentListRsp object = new GetCGGameTopicMomentListRsp();
            object.readFrom(input);
            return object;
        }

        @Override
        public GetCGGameTopicMomentListRsp[] newArray(int i) {
            return new GetCGGameTopicMomentListRsp[i];
        }
    };

    /**
     * Each setter receives the field's already initialized value, so a new response starts with
     * flag 0, a null context and list, admin type 0 and count 0L.
     */
    public GetCGGameTopicMomentListRsp() {
        setHasMore(iHasMore);
        setContext(tContext);
        setItemList(vItem);
        setAdminType(iAdminType);
        setTotalCount(lTotalCount);
    }

    public int iHasMore = 0;

    public void setHasMore(int iHasMore) {
        this.iHasMore = iHasMore;
    }

    public CloudGameListContext tContext = null;

    public void setContext(CloudGameListContext tContext) {
        this.tContext = tContext;
    }

    /**
     * Stays null until it is set or decoded; writeTo then leaves out tag 2 entirely rather than
     * writing an empty list.
     */
    public ArrayList<CloudGameMomentListItem> vItem = null;

    public void setItemList(ArrayList<CloudGameMomentListItem> vItem) {
        this.vItem = vItem;
    }

    public int iAdminType = 0;

    public void setAdminType(int iAdminType) {
        this.iAdminType = iAdminType;
    }

    public long lTotalCount = 0L;

    public void setTotalCount(long lTotalCount) {
        this.lTotalCount = lTotalCount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        dest.writeByteArray(output.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void display(StringBuilder os, int level) {
        JceDisplayer ds = new JceDisplayer(os, level);
        ds.display(iHasMore, "iHasMore");
        ds.display(tContext, "tContext");
        ds.display(vItem, "vItem");
        ds.display(iAdminType, "iAdminType");
        ds.display(lTotalCount, "lTotalCount");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetCGGameTopicMomentListRsp.class != o.getClass()) {
            return false;
        }
        GetCGGameTopicMomentListRsp _o = (GetCGGameTopicMomentListRsp) o;
        // All five fields must match, and only an object of exactly this class can reach this
        // comparison.
        return JceUtil.equals(iHasMore, _o.iHasMore) &&
                JceUtil.equals(tContext, _o.tContext) &&
                JceUtil.equals(vItem, _o.vItem) &&
                JceUtil.equals(iAdminType, _o.iAdminType) &&
                JceUtil.equals(lTotalCount, _o.lTotalCount);
    }

    @Override
    public int hashCode() {
        // Combines the five per-field hashes with Arrays.hashCode, over the same fields that
        // equals uses.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iHasMore), JceUtil.hashCode(tContext),
                JceUtil.hashCode(vItem), JceUtil.hashCode(iAdminType), JceUtil.hashCode(lTotalCount)});
    }

    public static CloudGameListContext defaultContext;

    public static ArrayList<CloudGameMomentListItem> defaultItemList;

    @Override
    public void readFrom(JceInputStream input) {
        // Primitive reads pass the current value as the fallback, so absent tags 0, 3 and 4 leave
        // a fresh object at 0, 0 and 0L.
        this.setHasMore(input.read(iHasMore, 0, false));
        if (defaultContext == null) {
            defaultContext = new CloudGameListContext();
        }
        this.setContext((CloudGameListContext) input.read(defaultContext, 1, false));
        // The template list holds one blank item because the stream takes the element type from
        // the first entry of a list; an empty template would give it no type for tag 2.
        if (defaultItemList == null) {
            defaultItemList = new ArrayList<>();
            CloudGameMomentListItem temp2 = new CloudGameMomentListItem();
            defaultItemList.add(temp2);
        }
        this.setItemList((ArrayList<CloudGameMomentListItem>) input.read(defaultItemList, 2, false));
        this.setAdminType(input.read(iAdminType, 3, false));
        this.setTotalCount(input.read(lTotalCount, 4, false));
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // Primitive fields are always written; only the context and the item list are optional and
        // are skipped when null.
        output.write(iHasMore, 0);
        if (null != tContext) {
            output.write(tContext, 1);
        }
        if (null != vItem) {
            output.write(vItem, 2);
        }
        output.write(iAdminType, 3);
        output.write(lTotalCount, 4);
    }
}
