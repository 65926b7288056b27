/*
 * Binds one filter row of the game library list, made of a container, a close-icon text and a
 * filter text. ViewObject holds a keyed params object for each of the three views, and ViewHolder
 * finds the three views by resource id when it is built. bindViewHolderInner pairs them up and
 * passes the activity, line event, extraBundle and component position to each params object.
 */
package com.dallevex.fig.home.component;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.kiwi.listframe.component.BaseLineEvent;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listline.params.TextViewParams;
import com.duowan.kiwi.listline.params.ViewParams;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.dallevex.fig.home.R;

@ViewComponent(173)
public class FigGameFilterComponent extends BaseListLineComponent<FigGameFilterComponent.ViewHolder, FigGameFilterComponent.ViewObject, FigGameFilterComponent.Event> {
    
    public FigGameFilterComponent(@NonNull LineItem<ViewObject, Event> lineItem, int componentPosition) {
        super(lineItem, componentPosition);
    }
    
    /**
     * Makes three bind calls: the container first, then the close icon, then the text. The
     * callback argument is not used.
     */
    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder holder, @NonNull ViewObject object, @NonNull ListLineCallback callback) {
        object.itemContainer.bindViewInner(activity, holder.mLayoutFigGameLibraryItemContainer, getLineEvent(), object.extraBundle, mComponentPosition);
        // The close icon is a TextView, so it is set up through TextViewParams rather than image
        // params.
        object.filterCloseIcon.bindViewInner(activity, holder.mTvFigGameLibraryFilterCloseIcon, getLineEvent(), object.extraBundle, mComponentPosition);
        object.filterText.bindViewInner(activity, holder.mTvFigGameLibraryFilterText, getLineEvent(), object.extraBundle, mComponentPosition);
    
    }
    
    /**
     * Concrete but empty, unlike the circle component's abstract Event, so instances of this class
     * itself can be created.
     */
    public static class Event extends BaseLineEvent {
    
    }
    
    public static class ViewKey {
    
    }
    
    public static class ViewObject extends BaseViewObject implements Parcelable {
        
        public final ViewParams itemContainer = new ViewParams();
        public final TextViewParams filterCloseIcon = new TextViewParams();
        public final TextViewParams filterText = new TextViewParams();
    
        /**
         * Each key is the class name, a hyphen and the upper-case resource id; for example,
         * filterText on R.id.tv_fig_game_library_filter_text gets
         * FigGameFilterComponent-TV_FIG_GAME_LIBRARY_FILTER_TEXT.
         */
        public ViewObject() {
            itemContainer.viewKey = "FigGameFilterComponent-LAYOUT_FIG_GAME_LIBRARY_ITEM_CONTAINER";
            filterCloseIcon.viewKey = "FigGameFilterComponent-TV_FIG_GAME_LIBRARY_FILTER_CLOSE_ICON";
            filterText.viewKey = "FigGameFilterComponent-TV_FIG_GAME_LIBRARY_FILTER_TEXT";
        }
        
        @Override
        public int describeContents() {
            return 0;
        }
        
        /**
         * Writes only base-class state; the three params objects are not written.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
        }
        
        /**
         * Restores base-class state; the params fields come from their initializers.
         */
        public ViewObject(Parcel in) {
            super(in);
        }
        
        public static final Parcelable.Creator<ViewObject> CREATOR = new Parcelable.Creator<ViewObject>() {
            @Override
            public ViewObject createFromParcel(Parcel source) {
                return new ViewObject(source);
            }
            
            @Override
            public ViewObject[] newArray(int size) {
                return new ViewObject[size];
            }
        };
    }
    
    @ComponentViewHolder
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {
        
        /**
         * The container is a RelativeLayout here, so the layout must declare that class for this
         * id, or the cast in findViewHolderInner throws.
         */
        public RelativeLayout mLayoutFigGameLibraryItemContainer;
        public TextView mTvFigGameLibraryFilterCloseIcon;
        public TextView mTvFigGameLibraryFilterText;
    
        public ViewHolder(View itemView) {
            super(itemView);
            findViewHolderInner(itemView);
        }
    
        public void findViewHolderInner(View itemView) {
            mLayoutFigGameLibraryItemContainer = (RelativeLayout)itemView.findViewById(R.id.layout_fig_game_library_item_container);
            mTvFigGameLibraryFilterCloseIcon = (TextView)itemView.findViewById(R.id.tv_fig_game_library_filter_close_icon);
            mTvFigGameLibraryFilterText = (TextView)itemView.findViewById(R.id.tv_fig_game_library_filter_text);
        }
    
    }
    
}
