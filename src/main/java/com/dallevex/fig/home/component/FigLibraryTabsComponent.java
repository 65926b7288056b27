/*
 * Binds a container row that hosts one tabs view shared through FigLibraryTabsHelper.INSTANCE,
 * plus an empty-content layout and a network-error layout. The ViewHolder finds the three views by
 * id, and the ViewObject carries a ViewParams for each, passed to bindViewInner on every bind. On
 * the first bind of each holder, an attach listener is registered on the container. The listener
 * inserts the shared view when the container reaches the window and the view has no parent, and
 * removes it on detach. Parceling carries only BaseViewObject state.
 */
package com.dallevex.fig.home.component;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.duowan.kiwi.listframe.component.BaseLineEvent;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listline.params.ViewParams;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.dallevex.fig.home.R;
import com.dallevex.fig.home.librarypro.epx.FigLibraryTabsHelper;

@ViewComponent(184)
public class FigLibraryTabsComponent extends BaseListLineComponent<
        FigLibraryTabsComponent.ViewHolder,
        FigLibraryTabsComponent.ViewObject,
        FigLibraryTabsComponent.Event> {

    public static class Event extends BaseLineEvent {}

    public static class ViewKey {}

    public FigLibraryTabsComponent(LineItem<ViewObject, Event> lineItem, int componentPosition) {
        super(lineItem, componentPosition);
    }

    @Override
    public void bindViewHolderInner(Activity activity,
                                    ViewHolder viewHolder,
                                    ViewObject viewObject,
                                    ListLineCallback listLineCallback) {
        // The container's params are applied on every bind, whether or not the listener has
        // already been installed.
        viewObject.tabsContainerParams.bindViewInner(activity, viewHolder.mTabsContainer, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        // The shared tabs view is moved into this container while it is attached to the window
        if (!viewHolder.mTabsAttachListenerAdded) {
            // The flag lives on the holder, so a reused holder keeps a single listener; without
            // it, each rebind would register another listener and repeat the add and remove work.
            viewHolder.mTabsAttachListenerAdded = true;
            viewHolder.mTabsContainer.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // The instanceof checks guard the casts, since the callback receives a plain
                    // View.
                    if (v instanceof ViewGroup) {
                        // A view can have only one parent, and addView throws if it already has
                        // one. While another container still holds the shared view, this container
                        // is left without it.
                        if (FigLibraryTabsHelper.INSTANCE.getView().getParent() == null) {
                            ((ViewGroup) v).addView(FigLibraryTabsHelper.INSTANCE.getView(), 0, new FrameLayout.LayoutParams(
                                    -1,
                                    -2
                            ));
                        }
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (v instanceof ViewGroup) {
                        ((ViewGroup) v).removeView(FigLibraryTabsHelper.INSTANCE.getView());
                    }
                }
            });
        }
        // The empty and error layouts are bound from their own params each time, after the
        // container's listener setup.
        viewObject.tabsContentEmptyParams.bindViewInner(activity, viewHolder.mTabsContentEmpty, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.tabsNetworkErrorParams.bindViewInner(activity, viewHolder.mTabsNetworkError, getLineEvent(), viewObject.extraBundle, mComponentPosition);
    }

    @ComponentViewHolder
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {

        public FrameLayout mTabsContainer;
        public LinearLayout mTabsContentEmpty;
        public LinearLayout mTabsNetworkError;
        /**
         * Set only by the component and never cleared; it records that this holder's container
         * already has the attach listener.
         */
        private boolean mTabsAttachListenerAdded;

        public ViewHolder(View itemView) {
            super(itemView);
            findViewHolderInner(itemView);
        }

        public void findViewHolderInner(View itemView) {
            mTabsContainer = itemView.findViewById(R.id.tabs_container);
            mTabsContentEmpty = itemView.findViewById(R.id.tabs_content_empty);
            mTabsNetworkError = itemView.findViewById(R.id.tabs_network_error);
        }

    }

    public static class ViewObject extends BaseViewObject implements Parcelable {

        /**
         * Plain ViewParams serve all three views, so no type-specific params class is used for the
         * FrameLayout or the two LinearLayouts.
         */
        public final ViewParams tabsContainerParams = new ViewParams();
        public final ViewParams tabsContentEmptyParams = new ViewParams();
        public final ViewParams tabsNetworkErrorParams = new ViewParams();

        public ViewObject() {
            tabsContainerParams.viewKey = "FigLibraryTabsComponent-TABS_CONTAINER";
            tabsContentEmptyParams.viewKey = "FigLibraryTabsComponent-TABS_CONTENT_EMPTY";
            tabsNetworkErrorParams.viewKey = "FigLibraryTabsComponent-TABS_NETWORK_ERROR";
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only base state is written; the three params objects are not parceled.
            super.writeToParcel(dest, flags);
        }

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
         * Restores base state; the three params objects are new instances without a viewKey.
         */
        public ViewObject(Parcel in) {
            super(in);
        }

    }
}
