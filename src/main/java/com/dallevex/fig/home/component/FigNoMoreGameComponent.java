/*
 * Renders one list line holding a single TextView. The ViewHolder looks the view up once when it
 * is built, and the ViewObject carries one TextViewParams tagged with a fixed view key.
 * bindViewHolderInner then hands that params object the view, the line event, the object's
 * extraBundle and mComponentPosition. The ViewObject is Parcelable, but both its write and read
 * steps only delegate to BaseViewObject.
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

@ViewComponent(187)
public class FigNoMoreGameComponent extends BaseListLineComponent<FigNoMoreGameComponent.ViewHolder, FigNoMoreGameComponent.ViewObject, FigNoMoreGameComponent.Event> {

    public FigNoMoreGameComponent(@NonNull LineItem<ViewObject,Event> lineItem, int i) {
        super(lineItem, i);
    }

    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder viewHolder, @NonNull ViewObject viewObject, @NonNull ListLineCallback listLineCallback) {
        // This is the only binding step, so any per-item data must already be set on
        // gameLibraryParams before the list binds this line.
        viewObject.gameLibraryParams.bindViewInner(activity, viewHolder.mTvGameLibray, getLineEvent(), viewObject.extraBundle, mComponentPosition);
    }

    @ComponentViewHolder
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {
        public TextView mTvGameLibray;


        public ViewHolder(View itemView) {
            super(itemView);
            // Runs the lookup inside the constructor, so the view field is set before the holder
            // can ever be bound.
            findViewHolderInner(itemView);
        }

        public void findViewHolderInner(View convertView) {
            // findViewById returns null when the inflated layout has no view with this id, and the
            // bind step would then receive null.
            mTvGameLibray = convertView.findViewById(R.id.tv_game_libray);
        }

    }

    public static class ViewObject extends BaseViewObject implements Parcelable{

        /**
         * Final, so the ViewObject keeps this one params instance for its whole life, and callers
         * fill it in place rather than replace it.
         */
        public final TextViewParams gameLibraryParams = new TextViewParams();


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must stay in step with the Parcel constructor, because Parcel data has to be read
            // back in the order it was written. Both sides delegate only to BaseViewObject, so a
            // field added here needs a matching read there.
            super.writeToParcel(dest, flags);
        }

        public ViewObject(){
            // The key joins the class name and the view id in upper case, so each view of each
            // component gets a distinct key.
            gameLibraryParams.viewKey = "FigNoMoreGameComponent-TV_GAME_LIBRAY";
        }

        public ViewObject(Parcel in) {
            super(in);

        }

        @Override
        public int describeContents() {
            // Zero means the flattened contents hold no file descriptors.
            return 0;
        }

        /**
         * Android reads this public static CREATOR field to rebuild instances from a Parcel.
         * createFromParcel routes to the Parcel constructor, and newArray returns an array of the
         * given size filled with nulls.
         */
        public static final Creator<ViewObject> CREATOR = new Creator<ViewObject>() {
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

    public static class Event extends BaseLineEvent {

    }

    public static class ViewKey {

    }
}
