/*
 * Shows one list row holding a single resource banner view at a fixed height taken from the dp74
 * dimension. The ViewHolder finds that view once, and each bind sets the row height and then
 * passes the ViewObject's banner parameter object the view, the line event, the extra bundle and
 * the component position.
 */
package com.dallevex.fig.home.component;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.listframe.component.BaseLineEvent;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.dallevex.fig.home.R;
import com.dallevex.fig.home.banner.FigResourceBannerView;
import com.dallevex.fig.home.params.FigResourceBannerParams;

@ViewComponent(97)
public class FigBannerResourceComponent extends BaseListLineComponent<FigBannerResourceComponent.ViewHolder, FigBannerResourceComponent.ViewObject, FigBannerResourceComponent.Event> {
    public FigBannerResourceComponent(@NonNull LineItem<ViewObject, Event> lineItem, int componentPosition) {
        super(lineItem, componentPosition);
    }

    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder viewHolder, @NonNull ViewObject viewObject, @NonNull ListLineCallback listLineCallback) {
        // Read on each bind rather than held in a constant; getDimensionPixelSize resolves dp74 to
        // whole pixels.
        int height = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.dp74);
        ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
        // Rows without params yet get new RecyclerView params with wrap-content width; existing
        // params only have their height replaced and keep their width.
        if (layoutParams == null) {
            layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        } else {
            layoutParams.height = height;
        }
        // Writing the params back is what applies the height, also for recycled rows whose old
        // params held another height.
        viewHolder.itemView.setLayoutParams(layoutParams);
        viewObject.resourceBannerParams.bindViewInner(activity, viewHolder.mFigBannerResourceView, getLineEvent(), viewObject.extraBundle, mComponentPosition);
    }

    static public class ViewObject extends BaseViewObject implements Parcelable {
        public final FigResourceBannerParams resourceBannerParams = new FigResourceBannerParams();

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

        public ViewObject() {
            // Labels the parameter object with the component class name and the upper-case form of
            // the view's resource id, joined by a hyphen.
            resourceBannerParams.viewKey = "FigBannerResourceComponent-FIG_BANNER_RESOURCE_VIEW";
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
            // No file descriptors are flattened into the parcel, so no content flags are reported.
            return 0;
        }
    }

    @ComponentViewHolder
    static public class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {

        public FigResourceBannerView mFigBannerResourceView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once here, so every later bind reuses the same reference.
            findViewHolderInner(itemView);
        }

        public void findViewHolderInner(View view) {
            mFigBannerResourceView = view.findViewById(R.id.fig_banner_resource_view);
        }
    }

    static public class Event extends BaseLineEvent {
    }

    static public class ViewKey {
    }
}
