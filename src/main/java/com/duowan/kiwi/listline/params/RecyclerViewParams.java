/*
 * Configures a RecyclerView for a list line with an adapter, a linear or grid layout manager, and
 * pixel spacing around items. bindRecyclerView runs the base binding and then applies each piece
 * only when its field is set, so unset fields leave the view's current adapter, manager or
 * decorations in place. Spacing comes from a private ItemDecoration that pads each item on its
 * right and bottom.
 */
package com.duowan.kiwi.listline.params;

import android.app.Activity;
import android.os.Bundle;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.kiwi.listframe.component.BaseLineEvent;

public class RecyclerViewParams extends BaseViewParams implements Parcelable {

    // 0: linear layout, 1: grid layout
    public int layoutType = -1;
    /**
     * Column count, used only by the grid branch.
     */
    public int spanCount = 1;
    /**
     * Passed to LinearLayoutManager.setOrientation, so it takes that class's orientation
     * constants; the grid branch ignores it.
     */
    public int orientation = 0;
    public RecyclerView.Adapter adapter;
    /**
     * Space after each item along the row and below each row, in dp; unset values add none.
     */
    public int horizonSpaceWidth = -1;
    /**
     * Bottom spacing in dp; Math.max turns a negative value into zero when it is converted to
     * pixels.
     */
    public int dividerThickness = -1;
    
    @Override
    public void bindViewInner(Activity activity, View view, BaseLineEvent lineEvent, @NonNull Bundle bundle, int clickKeySource) {
        bindRecyclerView(activity, (RecyclerView) view, lineEvent, bundle, clickKeySource);
    }

    public RecyclerViewParams() {
    }

    public RecyclerViewParams(Parcel in) {
        super(in);
    }

    public static final Creator<RecyclerViewParams> CREATOR = new Creator<RecyclerViewParams>() {
        @Override
        public RecyclerViewParams createFromParcel(Parcel in) {
            return new RecyclerViewParams(in);
        }

        @Override
        public RecyclerViewParams[] newArray(int size) {
            return new RecyclerViewParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public void bindRecyclerView(Activity activity, RecyclerView recyclerView, BaseLineEvent lineEvent, @NonNull Bundle bundle, int clickKeySource) {
        super.bindViewInner(activity, recyclerView, lineEvent, bundle, clickKeySource);
        if (adapter != null) {
            recyclerView.setAdapter(adapter);
        }
        if (isValidate(layoutType)) {
            // A layoutType that passes isValidate but is neither 0 nor 1 sets no layout manager.
            if (layoutType == 0) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
                layoutManager.setOrientation(orientation);
                recyclerView.setLayoutManager(layoutManager);
            } else if (layoutType == 1) {
                recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), spanCount));
            }
        }
        if (isValidate(horizonSpaceWidth) || isValidate(dividerThickness)) {
            // One spacing decoration per view: a rebind replaces the previous one.
            for (int i = recyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
                // The loop counts down from the last index, so removing an entry never shifts the
                // indices still left to check.
                if (recyclerView.getItemDecorationAt(i) instanceof SpaceDecoration) {
                    recyclerView.removeItemDecorationAt(i);
                }
            }
            // Converts dp to px. At density 2.0, horizonSpaceWidth 8 gives 16 px and
            // dividerThickness -1 becomes 0, so there is no bottom gap. The int cast truncates, so
            // 3 dp at density 1.5 gives 4 px rather than 4.5.
            float density = recyclerView.getResources().getDisplayMetrics().density;
            recyclerView.addItemDecoration(new SpaceDecoration(
                    (int) (Math.max(horizonSpaceWidth, 0) * density), (int) (Math.max(dividerThickness, 0) * density)));
        }
    }

    private static class SpaceDecoration extends RecyclerView.ItemDecoration {
        private final int mRight;
        private final int mBottom;

        SpaceDecoration(int right, int bottom) {
            mRight = right;
            mBottom = bottom;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Left and top stay 0, so the first column and first row get no leading space, while
            // every item, including the last, gets the right and bottom padding.
            outRect.set(0, 0, mRight, mBottom);
        }
    }
}
