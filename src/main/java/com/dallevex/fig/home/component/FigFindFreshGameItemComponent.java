/*
 * Binds one game item row of seven child views, namely two text views, two drawee images and three
 * plain views, each matched to a parameter object in the ViewObject. The ViewHolder looks all
 * seven up once when constructed. Every bind walks the seven parameter objects in field order,
 * passing each its view plus the same line event, extra bundle and component position, and changes
 * no layout params. View keys follow the same pattern as the other components: class name, hyphen,
 * upper-case resource id.
 */
package com.dallevex.fig.home.component;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import com.duowan.kiwi.listframe.component.BaseLineEvent;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listline.params.SimpleDraweeViewParams;
import com.duowan.kiwi.listline.params.TextViewParams;
import com.duowan.kiwi.listline.params.ViewParams;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.fig.home.R;

@ViewComponent(142)
public class FigFindFreshGameItemComponent extends BaseListLineComponent<FigFindFreshGameItemComponent.ViewHolder, FigFindFreshGameItemComponent.ViewObject, FigFindFreshGameItemComponent.Event> {

    public FigFindFreshGameItemComponent(LineItem<ViewObject, Event> item, int componentPosition) {
        super(item, componentPosition);
    }

    @Override
    public void bindViewHolderInner(Activity activity, ViewHolder viewHolder, ViewObject viewObject, ListLineCallback listLineCallback) {

        // Order follows the ViewObject field order, and each pairing keeps types matched: text
        // params to TextView, drawee params to SimpleDraweeView, and ViewParams to the three plain
        // View fields.
        viewObject.displayParams.bindViewInner(activity, viewHolder.mFigFindFreshItemDisplay, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.pcGaussParams.bindViewInner(activity, viewHolder.mFigFindFreshItemPcWithGauss, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.mobileParams.bindViewInner(activity, viewHolder.mFigFindFreshItemMobile, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.circlePointParams.bindViewInner(activity, viewHolder.mFigFindFreshCirclePoint, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        // The left and right line views have separate parameter objects, so each is bound on its
        // own.
        viewObject.lineLeftParams.bindViewInner(activity, viewHolder.mFigFindFreshLineLeft, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.lineRightParams.bindViewInner(activity, viewHolder.mFigFindFreshLineRight, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gameNameParams.bindViewInner(activity, viewHolder.mFigFindFreshItemGameName, getLineEvent(), viewObject.extraBundle, mComponentPosition);
    }

    static public class ViewObject extends BaseViewObject implements Parcelable {
        /**
         * Final fields: seven parameter instances are created with each ViewObject, one per holder
         * view.
         */
        public final TextViewParams displayParams = new TextViewParams();
        public final SimpleDraweeViewParams pcGaussParams = new SimpleDraweeViewParams();
        public final SimpleDraweeViewParams mobileParams = new SimpleDraweeViewParams();
        public final ViewParams circlePointParams = new ViewParams();
        public final ViewParams lineLeftParams = new ViewParams();
        public final ViewParams lineRightParams = new ViewParams();
        public final TextViewParams gameNameParams = new TextViewParams();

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
            // For example fig_find_fresh_item_display maps to
            // FigFindFreshGameItemComponent-FIG_FIND_FRESH_ITEM_DISPLAY; the circle point and line
            // keys have no ITEM part, matching their resource ids.
            displayParams.viewKey = "FigFindFreshGameItemComponent-FIG_FIND_FRESH_ITEM_DISPLAY";
            pcGaussParams.viewKey = "FigFindFreshGameItemComponent-FIG_FIND_FRESH_ITEM_PC_WITH_GAUSS";
            mobileParams.viewKey = "FigFindFreshGameItemComponent-FIG_FIND_FRESH_ITEM_MOBILE";
            circlePointParams.viewKey = "FigFindFreshGameItemComponent-FIG_FIND_FRESH_CIRCLE_POINT";
            lineLeftParams.viewKey = "FigFindFreshGameItemComponent-FIG_FIND_FRESH_LINE_LEFT";
            lineRightParams.viewKey = "FigFindFreshGameItemComponent-FIG_FIND_FRESH_LINE_RIGHT";
            gameNameParams.viewKey = "FigFindFreshGameItemComponent-FIG_FIND_FRESH_ITEM_GAME_NAME";
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes base-class state only, through super.
            super.writeToParcel(dest, flags);
        }

        public ViewObject(Parcel parcel) {
            // Used by CREATOR; restores base-class state through super.
            super(parcel);
        }

        @Override
        public int describeContents() {
            // Zero, since the parcel holds no file descriptors.
            return 0;
        }
    }

    @ComponentViewHolder
    static public class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {

        public TextView mFigFindFreshItemDisplay;

        public SimpleDraweeView mFigFindFreshItemPcWithGauss;

        public SimpleDraweeView mFigFindFreshItemMobile;

        public View mFigFindFreshCirclePoint;

        public View mFigFindFreshLineLeft;

        public View mFigFindFreshLineRight;

        public TextView mFigFindFreshItemGameName;

        public ViewHolder(View itemView) {
            super(itemView);
            // Lookups run inside the constructor, so every field is set before the first bind.
            findViewHolderInner(itemView);
        }

        /**
         * Any id missing from the inflated layout leaves its field null. Each result is cast to
         * the field's declared type, so a layout view of another class fails here with a
         * ClassCastException.
         */
        public void findViewHolderInner(View view) {
            mFigFindFreshItemDisplay = view.findViewById(R.id.fig_find_fresh_item_display);
            mFigFindFreshItemPcWithGauss = view.findViewById(R.id.fig_find_fresh_item_pc_with_gauss);
            mFigFindFreshItemMobile = view.findViewById(R.id.fig_find_fresh_item_mobile);
            mFigFindFreshCirclePoint = view.findViewById(R.id.fig_find_fresh_circle_point);
            mFigFindFreshLineLeft = view.findViewById(R.id.fig_find_fresh_line_left);
            mFigFindFreshLineRight = view.findViewById(R.id.fig_find_fresh_line_right);
            mFigFindFreshItemGameName = view.findViewById(R.id.fig_find_fresh_item_game_name);
        }
    }

    /**
     * Line event type argument; adds nothing to BaseLineEvent.
     */
    static public class Event extends BaseLineEvent {
    }

    static public class ViewKey {
    }
}
