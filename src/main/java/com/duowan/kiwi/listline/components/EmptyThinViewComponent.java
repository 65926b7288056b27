/*
 * Renders a thin list row that shows either a frame-animated loading indicator or an empty or
 * error message with an optional image and a second line of text. The list frame calls
 * bindViewHolderInner with a ViewObject whose viewState picks the mode. The error and
 * default-empty modes first write default text and image resources into that same object.
 * bindInner then turns each field into a shown or hidden view, and initLayoutParams pads both the
 * content and loading layouts. The holder caches its child views once, and ViewObject travels
 * through a Parcel in a field order that both sides must share.
 */
package com.duowan.kiwi.listline.components;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.biz.ui.FrameAnimationView;
import com.duowan.kiwi.base.listline.api.R;
import com.duowan.kiwi.listframe.component.BaseLineEvent;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.dallevex.mtp.utils.NetworkUtils;

/**
 * This class can show loading and empty
 */
@ViewComponent(layout = 2131689618)
public class EmptyThinViewComponent  extends BaseListLineComponent<EmptyThinViewComponent.EmptyThinViewHolder, EmptyThinViewComponent.ViewObject, EmptyThinViewComponent.Event> {

    /**
     * Each child view is looked up once when the holder is built, so every bind only changes
     * visibility and content on these cached references.
     */
    @ComponentViewHolder
    public static class EmptyThinViewHolder extends ViewHolder {

        public View mContent;
        public ImageView mEmptyImage;
        public TextView mEmptyTextView;
        public TextView mFirstTextView;
        public View mLoadingLayout;
        public FrameAnimationView mLoadingAnimation;

        public EmptyThinViewHolder(View itemView) {
            super(itemView);
            mContent = itemView.findViewById(R.id.ll_thin_content);
            mEmptyImage = (ImageView) itemView.findViewById(R.id.iv_thin_empty);
            mEmptyTextView = (TextView) itemView.findViewById(R.id.tv_thin_empty);
            mFirstTextView = (TextView) itemView.findViewById(R.id.tv_thin_content);
            mLoadingLayout = itemView.findViewById(R.id.loading);
            mLoadingAnimation = (FrameAnimationView) itemView.findViewById(R.id.loading_fv);
        }
    }

    public static class ViewObject extends BaseViewObject implements Parcelable {
        /**
         * Selects the display mode read in bindViewHolderInner. It is written to and read from the
         * Parcel, so the mode survives parceling along with the resource ids.
         */
        public int viewState;
        @StringRes
        public int emptyTextRes = R.string.pull_recycler_empty;

        /**
         * -1 means no image, and bindInner hides the image view for it. Any viewState other than 3
         * replaces this value with a default drawable before binding.
         */
        @DrawableRes
        public int emptyImageRes = -1;
        /**
         * When non-null this string wins over emptyTextRes in bindInner. The default-filling
         * methods never clear it, so it is still shown in the error state.
         */
        public String emptyText;
        /**
         * -1 hides the second text line. Any other value is shown as a string resource, whatever
         * the viewState.
         */
        public
        @StringRes
        int firstTextRes = -1;

        //paddingTopRes、paddingBottomRes默认取 dp20
        @DimenRes
        public int paddingTopRes = R.dimen.dp20;
        @DimenRes
        public int paddingBottomRes = R.dimen.dp20;

        /**
         * Public drawable constants that callers can store in emptyImageRes. emptyIconRes is the
         * same drawable that the default-empty state writes.
         */
        public static final int emptyIconRes = R.drawable.x_icon_list_empty;
        public static final int noPrivacyIconRes = R.drawable.x_no_privacy;

        public ViewObject() {
            super();
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them, after the base class
         * has read its own part. Moving any single read or write shifts every field after it.
         */
        public ViewObject(Parcel in) {
            super(in);
            viewState = in.readInt();
            emptyTextRes = in.readInt();
            emptyImageRes = in.readInt();
            firstTextRes = in.readInt();
            paddingTopRes = in.readInt();
            paddingBottomRes = in.readInt();
            emptyText = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(viewState);
            dest.writeInt(emptyTextRes);
            dest.writeInt(emptyImageRes);
            dest.writeInt(firstTextRes);
            dest.writeInt(paddingTopRes);
            dest.writeInt(paddingBottomRes);
            dest.writeString(emptyText);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Creator the Parcelable contract needs to rebuild ViewObject instances and arrays from a
         * Parcel.
         */
        public static final Creator<ViewObject> CREATOR = new Creator<ViewObject>() {
            @Override
            public ViewObject createFromParcel(Parcel in) {
                return new ViewObject(in);
            }

            @Override
            public ViewObject[] newArray(int size) {
                return new ViewObject[size];
            }
        };
    }

    public static class Event extends BaseLineEvent {

    }

    public EmptyThinViewComponent(LineItem lineItem, int include) {
        super(lineItem, include);
    }

    @Override
    protected void bindViewHolderInner(final @NonNull Activity activity, @NonNull EmptyThinViewHolder holder, @NonNull ViewObject object,
                                       @NonNull ListLineCallback callback) {
        // viewState: 1 loading, 2 error, 3 keep the data set on the object, otherwise default empty
        if (object.viewState == 1) {
            // Loading mode hides the content and starts the frame animation. Padding is not
            // applied on this path, so the loading layout keeps the padding from its layout or
            // from an earlier bind.
            holder.mLoadingLayout.setVisibility(View.VISIBLE);
            holder.mContent.setVisibility(View.GONE);
            holder.mLoadingAnimation.runAnimation();
        } else {
            // Error and default modes overwrite the object's resource fields in place, so a
            // caller's own emptyTextRes or emptyImageRes survives only with viewState 3. For
            // example, viewState 0 with emptyImageRes set to noPrivacyIconRes still shows the
            // list-empty icon.
            if (object.viewState == 2) {
                fillDefaultErrorViewData(object);
            } else if (object.viewState != 3) {
                fillDefaultEmptyViewData(object);
            }
            // bindInner runs after the defaults are filled, so it sees the final resource ids.
            bindInner(holder, object);
            initLayoutParams(holder, object);
        }
    }

    private void initLayoutParams(EmptyThinViewHolder holder, ViewObject object) {
        // getDimensionPixelOffset scales the dimension and truncates it to whole pixels. For
        // example, 20dp at a density of 2.75 gives 55 px.
        int paddingTop = BaseApp.gContext.getResources().getDimensionPixelOffset(object.paddingTopRes);
        int paddingBottom = BaseApp.gContext.getResources().getDimensionPixelOffset(object.paddingBottomRes);
        // Left and right padding are forced to 0, replacing any horizontal padding from the
        // layout.
        holder.mContent.setPadding(0, paddingTop, 0, paddingBottom);
        holder.mLoadingLayout.setPadding(0, paddingTop, 0, paddingBottom);
    }

    /**
     * Resets text and image to the list-empty defaults, discarding whatever the caller stored in
     * these two fields.
     */
    private void fillDefaultEmptyViewData(ViewObject object) {
        object.emptyTextRes = R.string.pull_recycler_empty;
        object.emptyImageRes = R.drawable.x_icon_list_empty;
    }

    private void fillDefaultErrorViewData(ViewObject object) {
        // Picks the message from connectivity at bind time: no network shows the no-network text,
        // otherwise the no-data text. Both cases use the loading-failed image.
        if (!NetworkUtils.isNetworkAvailable()) {
            object.emptyTextRes = R.string.no_network;
            object.emptyImageRes = R.drawable.x_loading_failed;
        } else {
            object.emptyTextRes = R.string.no_data;
            object.emptyImageRes = R.drawable.x_loading_failed;
        }
    }

    private void bindInner(EmptyThinViewHolder holder, ViewObject object) {
        holder.mLoadingLayout.setVisibility(View.GONE);
        holder.mContent.setVisibility(View.VISIBLE);
        // The text is hidden only when the resource id is -1 and no literal string is set.
        // Otherwise the literal string takes priority over the resource.
        if (object.emptyTextRes == -1 && object.emptyText == null) {
            holder.mEmptyTextView.setVisibility(View.GONE);
        } else {
            holder.mEmptyTextView.setVisibility(View.VISIBLE);
            if(object.emptyText != null) {
                holder.mEmptyTextView.setText(object.emptyText);
            } else {
                holder.mEmptyTextView.setText(BaseApp.gContext.getString(object.emptyTextRes));
            }
        }
        if (object.emptyImageRes == -1) {
            holder.mEmptyImage.setVisibility(View.GONE);
        } else {
            holder.mEmptyImage.setVisibility(View.VISIBLE);
            holder.mEmptyImage.setImageDrawable(BaseApp.gContext.getResources().getDrawable(object.emptyImageRes));
        }
        // -1 hides the line. Otherwise the text is set first and then the view is made visible.
        if (object.firstTextRes == -1) {
            holder.mFirstTextView.setVisibility(View.GONE);
        } else {
            holder.mFirstTextView.setText(BaseApp.gContext.getString(object.firstTextRes));
            holder.mFirstTextView.setVisibility(View.VISIBLE);
        }
    }
}
