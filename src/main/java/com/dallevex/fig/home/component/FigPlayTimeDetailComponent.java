/*
 * Binds one list line built from a game image, a trial-tips image and three text views (title,
 * total and real). The ViewHolder resolves all five views when it is constructed. The ViewObject
 * holds one params object per view, each tagged with its own view key. bindViewHolderInner pairs
 * them one to one, giving each the same line event, extraBundle and mComponentPosition. Parceling
 * covers only the state that BaseViewObject handles.
 */
package com.dallevex.fig.home.component;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.kiwi.listframe.component.BaseLineEvent;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listline.params.ImageViewParams;
import com.duowan.kiwi.listline.params.SimpleDraweeViewParams;
import com.duowan.kiwi.listline.params.TextViewParams;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.fig.home.R;

@ViewComponent(312)
public class FigPlayTimeDetailComponent extends  BaseListLineComponent<FigPlayTimeDetailComponent.ViewHolder, FigPlayTimeDetailComponent.ViewObject, FigPlayTimeDetailComponent.Event> {


    public FigPlayTimeDetailComponent(LineItem<ViewObject, Event> lineItemcontext, int componentPosition) {
        super(lineItemcontext, componentPosition);
    }

    @Override
    public void bindViewHolderInner(Activity activity, ViewHolder viewHolder, ViewObject viewObject, ListLineCallback listLineCallback) {
        // Each params object is paired with the view whose layout id its view key names. A new
        // view needs both a holder field and its own line here before it is bound.
        viewObject.gameImageParams.bindViewInner(activity, viewHolder.mItemRecentlyGameImage, getLineEvent(), viewObject.extraBundle,mComponentPosition);
        viewObject.trialTipsParams.bindViewInner(activity, viewHolder.mGameTrialTips, getLineEvent(), viewObject.extraBundle,mComponentPosition);
        viewObject.playTimeTitleParams.bindViewInner(activity, viewHolder.mFigPlayTimeTitle, getLineEvent(), viewObject.extraBundle,mComponentPosition);
        viewObject.playTimeTotalParams.bindViewInner(activity, viewHolder.mFigPlayTimeTotal, getLineEvent(), viewObject.extraBundle,mComponentPosition);
        viewObject.playTimeRealParams.bindViewInner(activity, viewHolder.mFigPlayTimeReal, getLineEvent(), viewObject.extraBundle,mComponentPosition);
    }

    @ComponentViewHolder
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {
    /**
     * SimpleDraweeView is Fresco's image view, which is why the game image is bound through
     * SimpleDraweeViewParams and not ImageViewParams.
     */
    public SimpleDraweeView mItemRecentlyGameImage;
    public ImageView  mGameTrialTips;
    public TextView mFigPlayTimeTitle;
    public TextView mFigPlayTimeTotal;
    public TextView mFigPlayTimeReal;

    public ViewHolder(View itemView) {
        super(itemView);
        // Does the lookups in the constructor, so every field is set before the first bind.
        findViewHolderInner(itemView);
    }

    public void findViewHolderInner(View convertView) {
        // The ids come from this module's R class. Any id missing from the inflated layout leaves
        // its field null, and that null is what bindViewHolderInner then passes on.
        mItemRecentlyGameImage = convertView.findViewById(R.id.item_recently_game_image);
        mGameTrialTips = convertView.findViewById(R.id.game_trial_tips);
        mFigPlayTimeTitle = convertView.findViewById(R.id.fig_play_time_title);
        mFigPlayTimeTotal = convertView.findViewById(R.id.fig_play_time_total);
        mFigPlayTimeReal = convertView.findViewById(R.id.fig_play_time_real);
    }

    }

    public static class ViewObject extends BaseViewObject implements Parcelable {

        /**
         * 游戏图像
         */
        public final SimpleDraweeViewParams gameImageParams = new SimpleDraweeViewParams();
        /**
         * 试玩标签
         */
        public final ImageViewParams trialTipsParams = new ImageViewParams();
        /**
         * 游玩时间标题
         */
        public final TextViewParams playTimeTitleParams = new TextViewParams();
        /**
         * 游玩总时长
         */
        public final TextViewParams playTimeTotalParams = new TextViewParams();
        /**
         * Like the four params above, this is final: the ViewObject keeps the same five instances
         * for its lifetime, and callers change their contents in place.
         */
        public final TextViewParams playTimeRealParams = new TextViewParams();

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must mirror the Parcel constructor, since Parcel reads have to follow the write
            // order. Today both sides touch only the BaseViewObject state.
            super.writeToParcel(dest, flags);
        }

        public ViewObject() {
            // Keys follow the pattern ClassName-VIEW_ID. For example, the layout id
            // fig_play_time_total becomes FigPlayTimeDetailComponent-FIG_PLAY_TIME_TOTAL.
            gameImageParams.viewKey = "FigPlayTimeDetailComponent-ITEM_RECENTLY_GAME_IMAGE";
            trialTipsParams.viewKey = "FigPlayTimeDetailComponent-GAME_TRIAL_TIPS";
            playTimeTitleParams.viewKey = "FigPlayTimeDetailComponent-FIG_PLAY_TIME_TITLE";
            playTimeTotalParams.viewKey = "FigPlayTimeDetailComponent-FIG_PLAY_TIME_TOTAL";
            playTimeRealParams.viewKey = "FigPlayTimeDetailComponent-FIG_PLAY_TIME_REAL";
        }

        public ViewObject(Parcel in) {
            // Reads back exactly what the base class wrote. Field initialisers run after
            // super(in), so the five params exist here in their freshly built state.
            super(in);

        }

        @Override
        public int describeContents() {
            // Zero means the contents hold no file descriptors.
            return 0;
        }

        /**
         * Android looks up this public static CREATOR to unparcel instances. createFromParcel goes
         * through the Parcel constructor, and newArray allocates an array of nulls.
         */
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
    public static class Event extends BaseLineEvent {

    }

    public static class ViewKey {

    }
}
