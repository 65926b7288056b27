/*
 * Binds a row made of one FrameLayout content area. ViewObject carries a FrameLayoutParams keyed
 * FigGameLibraryEmptyViewComponent-FIG_EMPTY_VIEW_CONTENT, and ViewHolder finds the frame when it
 * is built. The bind passes that frame to the params together with the activity, line event,
 * extraBundle and component position.
 */
package com.dallevex.fig.home.component;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;

import com.duowan.kiwi.listframe.component.BaseLineEvent;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listline.params.FrameLayoutParams;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.dallevex.fig.home.R;

@ViewComponent(172)
public class FigGameLibraryEmptyViewComponent extends BaseListLineComponent<FigGameLibraryEmptyViewComponent.ViewHolder, FigGameLibraryEmptyViewComponent.ViewObject, FigGameLibraryEmptyViewComponent.Event> {
    
    public FigGameLibraryEmptyViewComponent(LineItem<ViewObject, Event> lineItem, int componentPosition) {
        super(lineItem, componentPosition);
    }
    
    @Override
    public void bindViewHolderInner(Activity activity, ViewHolder holder, ViewObject object, ListLineCallback callback) {
        object.emptyViewContent.bindViewInner(activity, holder.mFigEmptyViewContent, getLineEvent(), object.extraBundle, mComponentPosition);
    
    }
    
    public static class Event extends BaseLineEvent {
    
    }
    
    public static class ViewKey {
    
    }
    
    public static class ViewObject extends BaseViewObject implements Parcelable {
        
        public final FrameLayoutParams emptyViewContent = new FrameLayoutParams();
    
        /**
         * The key suffix FIG_EMPTY_VIEW_CONTENT differs from the resource id fl_empty_view_content
         * that the holder looks up, so keys and ids have to be matched by reading both, not
         * derived one from the other.
         */
        public ViewObject() {
            emptyViewContent.viewKey = "FigGameLibraryEmptyViewComponent-FIG_EMPTY_VIEW_CONTENT";
        }
        
        @Override
        public int describeContents() {
            return 0;
        }
        
        /**
         * Writes only base-class state.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
        }
        
        /**
         * Restores base-class state; emptyViewContent is a new params object from its initializer.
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
        
        public FrameLayout mFigEmptyViewContent;
    
        public ViewHolder(View itemView) {
            super(itemView);
            findViewHolderInner(itemView);
        }
    
        public void findViewHolderInner(View itemView) {
            // The view with this id must be a FrameLayout, or the cast throws ClassCastException.
            mFigEmptyViewContent = (FrameLayout)itemView.findViewById(R.id.fl_empty_view_content);
        }
    
    }
    
}
