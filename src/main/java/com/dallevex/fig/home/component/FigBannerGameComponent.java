/*
 * Shows one list row made of a banner pager and a page indicator linked to it, with the row height
 * forced to a fixed pixel value on every bind. The ViewHolder finds both child views once and
 * links the indicator to the pager, while the ViewObject holds one parameter object for each of
 * them. Each bind sets the row height first, then passes each parameter object its matching view
 * along with the line event, extra bundle and component position.
 */
package com.dallevex.fig.home.component;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.listframe.component.BaseLineEvent;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listline.params.ViewParams;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.duowan.system.SystemUiUtils;
import com.dallevex.fig.home.R;
import com.dallevex.fig.home.params.FigBannerPagerParams;
import com.dallevex.fig.home.widget.game.FigBannerViewPager;
import com.dallevex.fig.home.banner.FigResourceBannerIndicatorView;

@ViewComponent(93)
public class FigBannerGameComponent extends BaseListLineComponent<FigBannerGameComponent.ViewHolder, FigBannerGameComponent.ViewObject, FigBannerGameComponent.Event> {

    // Fixed height of the banner row, applied to the item view on every bind
    public static final int BANNER_HEIGHT = SystemUiUtils.getStatusBarHeight() + BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.dp44) + SystemUiUtils.getScreenWidth() * 9 / 16 + BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.dp65);

    public FigBannerGameComponent(LineItem<ViewObject, Event> item, int componentPosition) {
        super(item, componentPosition);
    }

    @Override
    public void bindViewHolderInner(Activity activity, ViewHolder viewHolder, ViewObject viewObject, ListLineCallback listLineCallback) {
        ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();

        // A view not yet laid out in the list has no params, so new RecyclerView params are built
        // with wrap-content width; otherwise the existing params keep their width and only the
        // height changes.
        if (layoutParams == null) {
            layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, BANNER_HEIGHT);
        } else {
            // BANNER_HEIGHT adds the status bar height, the dp44 and dp65 dimensions and a 16:9
            // strip of screen width: a 1080 px width gives 1080 * 9 / 16 = 607, the multiply
            // running before the integer divide. It is computed once, when the class is
            // initialised, and reads resources through BaseApp.gContext at that moment.
            layoutParams.height = BANNER_HEIGHT;
        }
        // Assigning the params back is what makes the view re-measure; doing it on every bind also
        // resets the height of recycled views.
        viewHolder.itemView.setLayoutParams(layoutParams);
        viewObject.pagerParams.bindViewInner(activity, viewHolder.mFigBannerPager, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.indicatorParams.bindViewInner(activity, viewHolder.mFigBannerIndicator, getLineEvent(), viewObject.extraBundle, mComponentPosition);
    }

    static public class ViewObject extends BaseViewObject implements Parcelable {
        public final FigBannerPagerParams pagerParams = new FigBannerPagerParams();
        public final ViewParams indicatorParams = new ViewParams();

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

        /**
         * Each view key is the component class name, a hyphen, and the upper-case form of the
         * view's resource id.
         */
        public ViewObject() {
            pagerParams.viewKey = "FigBannerGameComponent-FIG_BANNER_PAGER";
            indicatorParams.viewKey = "FigBannerGameComponent-FIG_BANNER_INDICATOR";
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
        }

        public ViewObject(Parcel parcel) {
            super(parcel);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    @ComponentViewHolder
    static public class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {
        public FigBannerViewPager mFigBannerPager;

        public FigResourceBannerIndicatorView mFigBannerIndicator;

        public ViewHolder(View itemView) {
            super(itemView);
            findViewHolderInner(itemView);
        }

        public void findViewHolderInner(View view) {
            mFigBannerPager = view.findViewById(R.id.fig_banner_pager);
            mFigBannerIndicator = view.findViewById(R.id.fig_banner_indicator);
            // The indicator is linked once per holder, not on each bind, and only after the pager
            // lookup above; a layout without fig_banner_indicator would fail here on a null
            // reference.
            mFigBannerIndicator.setViewPager(mFigBannerPager);
        }
    }

    /**
     * Line event type argument; adds no members to BaseLineEvent.
     */
    static public class Event extends BaseLineEvent {
    }

    static public class ViewKey {
    }
}
