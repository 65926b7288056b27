/*
 * Binds a list row that shows a loading indicator, or an empty or offline message with an optional
 * icon, first title, subtitle and action button. bindViewHolderInner reads the EmptyViewBean from
 * the line item and branches on its type. It uses the device's network state both to choose the
 * message and to decide whether the titles and button are refreshed. When the button has a jump
 * URL, the list callback gets the click first, and otherwise the click routes to that URL through
 * the spring-board service. Both the bean and its type enum are Parcelable, so field order and
 * constant order define the parceled layout.
 */
package com.duowan.kiwi.listline.components;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.FrameAnimationView;
import com.duowan.biz.ui.LoadingView;
import com.duowan.kiwi.base.listline.api.R;
import com.duowan.kiwi.listframe.component.BaseLineEvent;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.raldavex.collections.ArrayEx;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@ViewComponent(layout = 2131689615)
public class EmptyViewComponent extends BaseListLineComponent<EmptyViewComponent.EmptyViewHolder, EmptyViewComponent.EmptyViewBean, BaseLineEvent> {

    public static class EmptyViewBean implements Parcelable {

        /**
         * Can be null, for instance when the parceled ordinal has no matching constant. Any value
         * other than LOADING, null included, takes the empty-message branch.
         */
        public EmptyViewObjectType type;

        @StringRes
        public int emptyTextRes = R.string.classification_empty_list;

        /**
         * -1 leaves the icon untouched in updateEmptyText, so it keeps the image from the layout
         * or a previous bind.
         */
        @DrawableRes
        public int emptyImageRes = -1;

        /**
         * -1 hides the first title. Any other value is shown, but only while the network is
         * available at bind time.
         */
        public
        @StringRes
        int firstTitleRes = -1;

        /**
         * -1 hides the subtitle. Like the first title, it is refreshed only while the network is
         * available.
         */
        public
        @StringRes
        int subTitleRes = -1;

        /**
         * -1 hides the button. Any other value shows it, but a click listener is attached only
         * when jumpUrl is non-empty.
         */
        public
        @StringRes
        int buttonTextRes = -1;

        //跳转的路由
        public String jumpUrl;

        /**
         * Reads in exactly the writeToParcel order: two ints, the type, three ints, then the URL
         * string. Both sides must change together.
         */
        protected EmptyViewBean(Parcel in) {
            emptyTextRes = in.readInt();
            emptyImageRes = in.readInt();
            type = in.readParcelable(EmptyViewObjectType.class.getClassLoader());
            firstTitleRes = in.readInt();
            subTitleRes = in.readInt();
            buttonTextRes = in.readInt();
            jumpUrl = in.readString();
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(emptyTextRes);
            dest.writeInt(emptyImageRes);
            dest.writeParcelable(type,flags);
            dest.writeInt(firstTitleRes);
            dest.writeInt(subTitleRes);
            dest.writeInt(buttonTextRes);
            dest.writeString(jumpUrl);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<EmptyViewBean> CREATOR = new Creator<EmptyViewBean>() {
            @Override
            public EmptyViewBean createFromParcel(Parcel in) {
                return new EmptyViewBean(in);
            }

            @Override
            public EmptyViewBean[] newArray(int size) {
                return new EmptyViewBean[size];
            }
        };
    }

    /**
     * Parceled by ordinal, so reordering or inserting constants changes the meaning of values that
     * were already parceled.
     */
    public enum EmptyViewObjectType implements  Parcelable{
        EMPTY,
        LOADING,
        ERROR;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(ordinal());
        }

        public static final Creator<EmptyViewObjectType> CREATOR = new Creator<EmptyViewObjectType>() {
            @Override
            public EmptyViewObjectType createFromParcel(Parcel in) {
                // Looks up the constant by the stored ordinal and passes null as the fallback for
                // an index outside values().
                return ArrayEx.get(EmptyViewObjectType.values(), in.readInt(), null);
            }

            @Override
            public EmptyViewObjectType[] newArray(int size) {
                return new EmptyViewObjectType[size];
            }
        };
    }

    @ComponentViewHolder
    public static class EmptyViewHolder extends ViewHolder {

        public View mEmptyView;
        public View mContainer;
        public ImageView mEmptyIcon;
        public LoadingView mLoadingView;
        public FrameAnimationView mLoadingAnimation;
        public TextView mEmptyTextView;
        public TextView mFirstTitle;
        public TextView mSubTitle;
        public TextView mButton;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            // The row's root view itself serves as the container.
            mContainer = itemView;
            mEmptyIcon = (ImageView) itemView.findViewById(R.id.empty);
            mLoadingView = (LoadingView) itemView.findViewById(R.id.loading);
            // The loading view may be absent from the layout. inflateAnimationView runs before
            // loading_fv is looked up, and mLoadingAnimation stays null when there is no loading
            // view.
            if (mLoadingView != null) {
                mLoadingView.inflateAnimationView();
                mLoadingAnimation = (FrameAnimationView) itemView.findViewById(R.id.loading_fv);
            }
            mEmptyTextView = (TextView) itemView.findViewById(R.id.tv_empty);
            mFirstTitle = (TextView) itemView.findViewById(R.id.tv_first_title);
            mSubTitle = (TextView) itemView.findViewById(R.id.tv_sub_title);
            mButton = (TextView) itemView.findViewById(R.id.tv_third_title);
            mEmptyView = itemView.findViewById(R.id.empty_layout);
        }
    }

    public EmptyViewComponent(@NonNull LineItem item, int include) {
        super(item, include);
    }

    @Override
    public void bindViewHolderInner(final @NonNull Activity activity, @NonNull EmptyViewHolder vh, @NonNull EmptyViewBean objectData, @NonNull ListLineCallback callback) {
        // Hidden up front so that a recycled row that was loading does not keep the indicator in
        // the empty states.
        if (vh.mLoadingView != null) {
            vh.mLoadingView.setVisibility(View.GONE);
        }
        // The bean comes from mListLineItem rather than the objectData argument. Anything that is
        // not an EmptyViewBean falls through to the plain empty message below.
        if (mListLineItem.getViewObject() != null && mListLineItem.getViewObject() instanceof EmptyViewBean) {
            final EmptyViewBean viewObject = mListLineItem.getViewObject();
            if (viewObject.type == EmptyViewObjectType.LOADING) {
                if (vh.mLoadingView != null) {
                    vh.mLoadingView.setVisibility(View.VISIBLE);
                    if (vh.mLoadingAnimation != null) {
                        vh.mLoadingAnimation.runAnimation();
                    }
                }
                vh.mEmptyView.setVisibility(View.GONE);
            } else {
                vh.mEmptyView.setVisibility(View.VISIBLE);
                // Network state is sampled once here for the title and button decisions, and
                // updateEmptyText checks it again on its own.
                final boolean isNetworkAvailable = NetworkUtils.isNetworkAvailable();
                updateEmptyText(viewObject, vh.mEmptyIcon, vh.mEmptyTextView);
                // Without a network only the empty text and icon are refreshed. The titles and
                // button keep whatever visibility and text they had from the layout or an earlier
                // bind.
                if (isNetworkAvailable) {
                    if (viewObject.firstTitleRes != -1) {
                        vh.mFirstTitle.setVisibility(View.VISIBLE);
                        updateFirstTitle(viewObject, vh.mFirstTitle);
                    } else {
                        vh.mFirstTitle.setVisibility(View.GONE);
                    }

                    if (viewObject.subTitleRes != -1) {
                        vh.mSubTitle.setVisibility(View.VISIBLE);
                        updateSubTitle(viewObject, vh.mSubTitle);
                    } else {
                        vh.mSubTitle.setVisibility(View.GONE);
                    }

                    if (viewObject.buttonTextRes != -1) {
                        vh.mButton.setVisibility(View.VISIBLE);
                        updateButton(activity, viewObject, vh.mButton, callback);
                    } else {
                        vh.mButton.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            // Online shows the classification-empty text with the list-empty icon, and offline
            // shows the no-network text with the loading-failed icon. Only mEmptyTextView is
            // null-checked, so mEmptyIcon is assumed present.
            if (vh.mEmptyTextView != null) {
                boolean useNetwork = NetworkUtils.isNetworkAvailable();
                int emptyRes = useNetwork ? R.string.classification_empty_list : R.string.no_network;
                vh.mEmptyIcon.setImageResource(useNetwork ? R.drawable.x_icon_list_empty : R.drawable.x_loading_failed);
                vh.mEmptyTextView.setText(emptyRes);
            }
        }
    }


    private void updateFirstTitle(EmptyViewBean viewObject, TextView mFirstTitle) {
        mFirstTitle.setText(BaseApp.gContext.getString(viewObject.firstTitleRes));
    }

    private void updateButton(final Activity activity, final EmptyViewBean viewObject, TextView button, final ListLineCallback callback) {
        button.setText(BaseApp.gContext.getString(viewObject.buttonTextRes));
        // A listener is set only for a non-empty jumpUrl. Otherwise any listener from an earlier
        // bind is cleared.
        if (!FP.empty(viewObject.jumpUrl)){
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // A callback that returns true consumes the click and skips the jump. Either
                    // path reports the click to the tracking helper before it leaves.
                    if (callback != null && callback.onClick(new ListLineCallback.ClickCallBackParam(v, null, viewObject, null))){
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // Jumps through the ISpringBoard service with the bean's URL and an empty
                    // extra parameter.
                    ServiceCenter.getService(ISpringBoard.class).jumpToWithParam(activity, viewObject.jumpUrl, "");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            button.setOnClickListener(null);
        }
    }

    private void updateSubTitle(EmptyViewBean viewObject, TextView mSubTitle) {
        mSubTitle.setText(BaseApp.gContext.getString(viewObject.subTitleRes));
    }

    public void updateEmptyText(EmptyViewBean viewObject, ImageView mEmptyView, TextView mEmptyTextView) {
        // Offline always shows the no-network text and ignores emptyTextRes. Online, a -1 resource
        // clears the text and hides it, and any other id is shown and logged.
        if (NetworkUtils.isNetworkAvailable()) {
            if (viewObject.emptyTextRes != -1) {
                mEmptyTextView.setVisibility(View.VISIBLE);
                String txt = BaseApp.gContext.getString(viewObject.emptyTextRes);
                KLog.debug(TAG, "txt [%s]", txt);
                mEmptyTextView.setText(txt);
            } else {
                mEmptyTextView.setText("");
                mEmptyTextView.setVisibility(View.GONE);
            }
        } else {
            mEmptyTextView.setText(BaseApp.gContext.getString(R.string.no_network));
            mEmptyTextView.setVisibility(View.VISIBLE);
        }

        // The icon is updated independently of network state, and only for a real resource id.
        if (viewObject.emptyImageRes != -1) {
            mEmptyView.setImageResource(viewObject.emptyImageRes);
        }
    }

}
