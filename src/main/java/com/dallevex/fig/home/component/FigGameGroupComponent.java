/*
 * Binds a group heading row that holds a single text view. ViewObject carries one TextViewParams
 * keyed FigGameGroupComponent-GROUP_NAME, and ViewHolder finds R.id.group_name when it is built.
 * bindViewHolderInner hands that view to the params together with the activity, line event,
 * extraBundle and component position.
 */
package com.dallevex.fig.home.component;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.kiwi.listframe.component.BaseLineEvent;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listline.params.TextViewParams;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.dallevex.fig.home.R;

@ViewComponent(171)
public class FigGameGroupComponent extends BaseListLineComponent<FigGameGroupComponent.ViewHolder, FigGameGroupComponent.ViewObject, FigGameGroupComponent.Event> {
    
    public FigGameGroupComponent(@NonNull LineItem<ViewObject, Event> lineItem, int componentPosition) {
        super(lineItem, componentPosition);
    }
    
    /**
     * Makes a single bind call; the callback argument is not used.
     */
    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder holder, @NonNull ViewObject object, @NonNull ListLineCallback callback) {
        object.groupName.bindViewInner(activity, holder.mGroupName, getLineEvent(), object.extraBundle, mComponentPosition);
    
    }
    
    public static class Event extends BaseLineEvent {
    
    }
    
    public static class ViewKey {
    
    }
    
    public static class ViewObject extends BaseViewObject implements Parcelable {
        
        public final TextViewParams groupName = new TextViewParams();
    
        /**
         * The key joins the class name and the upper-case resource id, the same scheme the other
         * components use.
         */
        public ViewObject() {
            groupName.viewKey = "FigGameGroupComponent-GROUP_NAME";
        }
        
        @Override
        public int describeContents() {
            return 0;
        }
        
        /**
         * Only base-class state goes into the parcel; groupName is not written.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
        }
        
        /**
         * Restores base-class state; groupName is a new params object from its initializer.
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
        
        public TextView mGroupName;
    
        /**
         * Looks the text view up once, so every bind call reuses the cached field.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            findViewHolderInner(itemView);
        }
    
        public void findViewHolderInner(View itemView) {
            // The result is null if group_name is missing from itemView's subtree, and the cast
            // throws if that id names a view that is not a TextView.
            mGroupName = (TextView)itemView.findViewById(R.id.group_name);
        }
    
    }
    
}
