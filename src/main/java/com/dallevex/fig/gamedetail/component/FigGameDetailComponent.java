/*
 * Binds a game-detail row from a parcelable ViewObject holding eleven params into views the
 * ViewHolder finds by id. The row shows an icon, name, score, evaluation, three tags, a
 * description and the description's more and collapse controls. A full bind applies every params
 * object. When the extraBundle's BIND_VIEW_STATE flag is true, it also clears the flag and
 * measures the description after layout, capping it at three lines and showing the "more" controls
 * only when it runs longer. A bind with payloads rebinds just the description and its three
 * controls, without measuring. The flag in extraBundle is the state shared between whoever sets it
 * and this bind: each true value triggers one measurement.
 */
package com.dallevex.fig.gamedetail.component;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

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
import com.dallevex.fig.gamedetail.impl.R;

import java.util.List;

@ViewComponent(132)
public class FigGameDetailComponent extends BaseListLineComponent<FigGameDetailComponent.ViewHolder, FigGameDetailComponent.ViewObject, FigGameDetailComponent.Event> {

    public FigGameDetailComponent(@NonNull LineItem<ViewObject, Event> lineItem, int position) {
        super(lineItem, position);
    }

    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder holder, @NonNull ViewObject viewObject, @NonNull ListLineCallback iListLineCallback) {
        // Each params object applies its stored state to its own view with the same line event,
        // extraBundle and position. The icon uses drawee params, the more-pre control uses image
        // params, and the rest use text params.
        viewObject.gameIcon.bindViewInner(activity, holder.mGameIcon, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gameName.bindViewInner(activity, holder.mGameName, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gameScore.bindViewInner(activity, holder.mGameScore, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gameEvaluation.bindViewInner(activity, holder.mGameEvaluation, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gameTag1.bindViewInner(activity, holder.mGameTag1, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gameTag2.bindViewInner(activity, holder.mGameTag2, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gameTag3.bindViewInner(activity, holder.mGameTag3, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gameContent.bindViewInner(activity, holder.mGameContent, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gameContentMorePre.bindViewInner(activity, holder.mGameContentMorePre, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gameContentMore.bindViewInner(activity, holder.mGameContentMore, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gameContentCollapse.bindViewInner(activity, holder.mGameContentCollapse, getLineEvent(), viewObject.extraBundle, mComponentPosition);

        // Bundle.getBoolean returns false for a missing key, so measuring runs only after the flag
        // was explicitly set to true.
        if(viewObject.extraBundle.getBoolean(BIND_VIEW_STATE)) {
            // The flag is cleared before measuring, so later full binds of the same ViewObject
            // skip this block until the flag is set again.
            viewObject.extraBundle.putBoolean(BIND_VIEW_STATE, false);
            // Both "more" controls start hidden, so they do not show in the frame before the line
            // count is known.
            holder.mGameContentMorePre.setVisibility(View.GONE);
            holder.mGameContentMore.setVisibility(View.GONE);
            // Once laid out, cut the content to three lines and show the "more" controls if it is longer
            holder.mGameContent.post(()->{
                // The runnable runs later on the main thread, after the queued layout pass. Before
                // layout, getLineCount can return 0, which would always pick the short branch.
                int lineCount = holder.mGameContent.getLineCount();
                // A description laid out in 5 lines takes this branch and shows 3 lines plus the
                // controls. One of exactly 3 lines is not over the limit and takes the else
                // branch.
                if(lineCount > 3){
                    holder.mGameContent.setMaxLines(3);
                    // Only truncated text is made clickable here; the else branch leaves the
                    // clickable state as it was.
                    holder.mGameContent.setClickable(true);
                    holder.mGameContentMorePre.setVisibility(View.VISIBLE);
                    holder.mGameContentMore.setVisibility(View.VISIBLE);
                }else{
                    // Integer.MAX_VALUE lifts any earlier three-line cap, for example one left on
                    // a reused holder, so a short text shows in full.
                    holder.mGameContent.setMaxLines(Integer.MAX_VALUE);
                    holder.mGameContentMorePre.setVisibility(View.GONE);
                    holder.mGameContentMore.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder holder, @NonNull ViewObject viewObject, @NonNull ListLineCallback iListLineCallback, List<Object> payloads) {
        super.bindViewHolderInner(activity, holder, viewObject, iListLineCallback, payloads);
        // This path rebinds only the description and its three controls. Because the flag check is
        // not run, max lines and control visibility from an earlier measurement stay unless those
        // params change them.
        if (!payloads.isEmpty()) {
            viewObject.gameContent.bindViewInner(activity, holder.mGameContent, getLineEvent(), viewObject.extraBundle, mComponentPosition);
            viewObject.gameContentMorePre.bindViewInner(activity, holder.mGameContentMorePre, getLineEvent(), viewObject.extraBundle, mComponentPosition);
            viewObject.gameContentMore.bindViewInner(activity, holder.mGameContentMore, getLineEvent(), viewObject.extraBundle, mComponentPosition);
            viewObject.gameContentCollapse.bindViewInner(activity, holder.mGameContentCollapse, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        }else {
            // Empty payloads take the full bind, including the flag check and measuring.
            bindViewHolderInner(activity, holder, viewObject, iListLineCallback);
        }
    }

    public static class ViewObject extends BaseViewObject implements Parcelable {

        /**
         * Android rebuilds instances from a Parcel through this CREATOR, which calls the Parcel
         * constructor.
         */
        public static final Parcelable.Creator<ViewObject> CREATOR = new Parcelable.Creator<ViewObject>() {
            @Override
            public ViewObject createFromParcel(Parcel parcel) {
                return new ViewObject(parcel);
            }

            @Override
            public ViewObject[] newArray(int size) {
                return new ViewObject[size];
            }
        };

        public SimpleDraweeViewParams gameIcon = new SimpleDraweeViewParams();

        public TextViewParams gameName = new TextViewParams();

        public TextViewParams gameScore = new TextViewParams();

        public TextViewParams gameEvaluation = new TextViewParams();

        public TextViewParams gameTag1 = new TextViewParams();

        public TextViewParams gameTag2 = new TextViewParams();

        public TextViewParams gameTag3 = new TextViewParams();

        public TextViewParams gameContent = new TextViewParams();

        public ImageViewParams gameContentMorePre = new ImageViewParams();

        public TextViewParams gameContentMore = new TextViewParams();

        public TextViewParams gameContentCollapse = new TextViewParams();

        public ViewObject() {
            // Each key is the class name plus an upper-case field name, and it travels inside its
            // params when parceled.
            this.gameIcon.viewKey = "FigGameDetailComponent-GAME_ICON";
            this.gameName.viewKey = "FigGameDetailComponent-GAME_NAME";
            this.gameScore.viewKey = "FigGameDetailComponent-GAME_SCORE";
            this.gameEvaluation.viewKey = "FigGameDetailComponent-GAME_EVALUATION";
            this.gameTag1.viewKey = "FigGameDetailComponent-GAME_TAG_1";
            this.gameTag2.viewKey = "FigGameDetailComponent-GAME_TAG_2";
            this.gameTag3.viewKey = "FigGameDetailComponent-GAME_TAG_3";
            this.gameContent.viewKey = "FigGameDetailComponent-GAME_CONTENT";
            this.gameContentMorePre.viewKey = "FigGameDetailComponent-GAME_CONTENT_MORE_PRE";
            this.gameContentMore.viewKey = "FigGameDetailComponent-GAME_CONTENT_MORE";
            this.gameContentCollapse.viewKey = "FigGameDetailComponent-GAME_CONTENT_COLLAPSE";
        }

        /**
         * All eleven params, view keys included, are read back in the order writeToParcel wrote
         * them.
         */
        public ViewObject(Parcel parcel) {
            super(parcel);
            this.gameIcon = parcel.readParcelable(SimpleDraweeViewParams.class.getClassLoader());
            this.gameName = parcel.readParcelable(TextViewParams.class.getClassLoader());
            this.gameScore = parcel.readParcelable(TextViewParams.class.getClassLoader());
            this.gameEvaluation = parcel.readParcelable(TextViewParams.class.getClassLoader());
            this.gameTag1 = parcel.readParcelable(TextViewParams.class.getClassLoader());
            this.gameTag2 = parcel.readParcelable(TextViewParams.class.getClassLoader());
            this.gameTag3 = parcel.readParcelable(TextViewParams.class.getClassLoader());
            this.gameContent = parcel.readParcelable(TextViewParams.class.getClassLoader());
            this.gameContentMorePre = parcel.readParcelable(ImageViewParams.class.getClassLoader());
            this.gameContentMore = parcel.readParcelable(TextViewParams.class.getClassLoader());
            this.gameContentCollapse = parcel.readParcelable(TextViewParams.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // The write order is base fields, then the eleven params from icon to collapse,
            // mirroring the Parcel constructor. A params object added to one side must go at the
            // same place on the other, or every later read shifts.
            super.writeToParcel(parcel, flags);
            parcel.writeParcelable(this.gameIcon, flags);
            parcel.writeParcelable(this.gameName, flags);
            parcel.writeParcelable(this.gameScore, flags);
            parcel.writeParcelable(this.gameEvaluation, flags);
            parcel.writeParcelable(this.gameTag1, flags);
            parcel.writeParcelable(this.gameTag2, flags);
            parcel.writeParcelable(this.gameTag3, flags);
            parcel.writeParcelable(this.gameContent, flags);
            parcel.writeParcelable(this.gameContentMorePre, flags);
            parcel.writeParcelable(this.gameContentMore, flags);
            parcel.writeParcelable(this.gameContentCollapse, flags);
        }

        @Override
        public int describeContents() {
            // Zero means the parceled contents carry no file descriptors.
            return 0;
        }
    }

    /**
     * This is a key in each ViewObject's extraBundle. Setting it to true asks the next full bind
     * to measure the description once, and that bind resets it to false.
     */
    public static final String BIND_VIEW_STATE = "BIND_VIEW_STATE";

    public static class Event extends BaseLineEvent {
    }

    @ComponentViewHolder
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {

        public SimpleDraweeView mGameIcon;

        public TextView mGameName;

        public TextView mGameScore;

        public TextView mGameEvaluation;

        public TextView mGameTag1;

        public TextView mGameTag2;

        public TextView mGameTag3;

        public TextView mGameContent;

        public ImageView mGameContentMorePre;

        public TextView mGameContentMore;

        public TextView mGameContentCollapse;

        public ViewHolder(View itemView) {
            super(itemView);
            findViewHolderInner(itemView);
        }

        public void findViewHolderInner(View view) {
            // The layout must contain all eleven ids; findViewById returns null for any that is
            // missing, and that null then reaches the params at bind time.
            mGameIcon = view.findViewById(R.id.game_icon);
            mGameName = view.findViewById(R.id.game_name);
            mGameScore = view.findViewById(R.id.game_score);
            mGameEvaluation = view.findViewById(R.id.game_evaluation);
            mGameTag1 = view.findViewById(R.id.game_tag_1);
            mGameTag2 = view.findViewById(R.id.game_tag_2);
            mGameTag3 = view.findViewById(R.id.game_tag_3);
            mGameContent = view.findViewById(R.id.game_content);
            mGameContentMorePre = view.findViewById(R.id.game_content_more_pre);
            mGameContentMore = view.findViewById(R.id.game_content_more);
            mGameContentCollapse = view.findViewById(R.id.game_content_collapse);
        }
    }

    public static class ViewKey {
    }
}
