/*
 * Parcelable and Serializable tree node that pairs a filter id with its FilterTag and holds child
 * nodes plus a back-pointer to its parent. Identity is the filter id alone: equals and hashCode
 * ignore the tag, the children and the parent. Parcelling writes the id, the tag and the child
 * list recursively; the parent pointer is not written, and the parcel constructor restores it for
 * each child after reading the list.
 */
package com.duowan.kiwi.ui.widget.tag;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.duowan.HUYA.FilterTag;
import com.duowan.ark.NoProguard;
import com.dallevex.mtp.utils.FP;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FilterTagNode implements Parcelable, NoProguard, Serializable {

    public static final FilterTagNode DEFAULT_TAG_NODE = new FilterTagNode("",
            new FilterTag("", "", "", 0, "", 0, "", 0,
                    0, 0, "", "", ""));
    private static final String TAG_ID_ALL_HERO = "all_hero";

    @NonNull
    private final String mFilterId;
    @NonNull
    private final FilterTag mFilterTag;

    @NonNull
    private List<FilterTagNode> mChildFilterTags = new ArrayList<>();

    /**
     * Not parcelled; set by the parcel constructor or by callers through setParentNode.
     */
    private FilterTagNode mParentNode;

    /**
     * Reads must stay in the same order as writeToParcel: id, tag, then children. The children are
     * rebuilt through CREATOR, which recurses into this constructor, so a whole subtree is
     * restored, and each level then relinks its children to itself.
     */
    protected FilterTagNode(Parcel parcel) {
        mFilterId = parcel.readString();
        mFilterTag = parcel.readParcelable(FilterTag.class.getClassLoader());
        mChildFilterTags = parcel.createTypedArrayList(CREATOR);
        if (!FP.empty(mChildFilterTags)) {
            for (FilterTagNode filterTagNode : mChildFilterTags) {
                filterTagNode.setParentNode(this);
            }
        }
    }

    public FilterTagNode(@NonNull String filterId,
                         @NonNull FilterTag filterTag) {
        mFilterId = filterId;
        mFilterTag = filterTag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mFilterId);
        dest.writeParcelable(mFilterTag, flags);
        // Each child is written with its own writeToParcel, which serialises the entire subtree
        // below this node.
        dest.writeTypedList(mChildFilterTags);
    }


    public static final Creator<FilterTagNode> CREATOR = new Creator<FilterTagNode>() {
        @Override
        public FilterTagNode createFromParcel(Parcel parcel) {
            return new FilterTagNode(parcel);
        }

        @Override
        public FilterTagNode[] newArray(int size) {
            return new FilterTagNode[size];
        }
    };

    /**
     * Builds a node whose id and FilterTag id are both the all-hero id, with a fixed label, so
     * isAllHeroTag recognises it.
     */
    public static FilterTagNode newAllHeroTag() {
        return new FilterTagNode(TAG_ID_ALL_HERO, new FilterTag(TAG_ID_ALL_HERO, "更多", "", 0,
                "", 0, "", 0, 0,
                0, "", "", ""));
    }

    public static boolean isAllHeroTag(FilterTagNode node) {
        // Matches on the id only; a null node returns false.
        return node != null && TextUtils.equals(node.mFilterId, TAG_ID_ALL_HERO);
    }

    /**
     * Returns the live list, so changes made by the caller modify this node's children.
     */
    public List<FilterTagNode> getChildFilterNode() {
        return mChildFilterTags;
    }

    /**
     * Stores the given list itself and does not update the children's parent pointers; unlike the
     * parcel constructor, linking is left to setParentNode.
     */
    public void setChildFilterTags(@NonNull List<FilterTagNode> childFilterTags) {
        mChildFilterTags = childFilterTags;
    }

    public FilterTagNode getParentNode() {
        return mParentNode;
    }

    public void setParentNode(FilterTagNode parentNode) {
        mParentNode = parentNode;
    }

    public String getFilterId() {
        return mFilterId;
    }

    public FilterTag getFilterTag() {
        return mFilterTag;
    }

    @Override
    public String toString() {
        return "FilterTagNode{" +
                "mFilterTag=" + mFilterTag +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FilterTagNode that = (FilterTagNode) o;
        // Two nodes with the same id are equal even when their tags or children differ; hashCode
        // is kept consistent by hashing the same field.
        return mFilterId.equals(that.mFilterId);
    }

    @Override
    public int hashCode() {

        return Objects.hash(mFilterId);
    }

    /**
     * Icon type of the tag, derived from its image and type
     *
     * @return 0 without an image; 2 for type 0; 1 for type 1; else 0
     */
    public int getTagIconType() {
        // The image check comes first. For example, a tag with type 0 and an empty image returns
        // 0, not 2, and with an image and type 5 it also returns 0.
        if (!TextUtils.isEmpty(mFilterTag.sImage)) {
            if (mFilterTag.iType == 0) {
                return 2;
            } else if (mFilterTag.iType == 1) {
                return 1;
            }
        }
        return 0;
    }
}
