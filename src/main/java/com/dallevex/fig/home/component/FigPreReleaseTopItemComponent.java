/*
 * Renders one ranked entry of a list line: a container with icon, mask, rank, name, evaluation,
 * vote value and vote views. ViewHolder resolves the eight views once per inflated item, and
 * ViewObject keeps one params object per view. bindViewHolderInner hands each params object its
 * view together with the line event, extra bundle and component position. A payload bind refreshes
 * just the two vote views, and all eight params are written to and read from a Parcel in one fixed
 * order.
 */
package com.dallevex.fig.home.component;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.duowan.kiwi.listframe.component.BaseLineEvent;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listline.params.ConstraintLayoutParams;
import com.duowan.kiwi.listline.params.SimpleDraweeViewParams;
import com.duowan.kiwi.listline.params.TextViewParams;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.fig.home.R;

import java.util.List;

@ViewComponent(322)
public class FigPreReleaseTopItemComponent extends BaseListLineComponent<FigPreReleaseTopItemComponent.ViewHolder, FigPreReleaseTopItemComponent.ViewObject, FigPreReleaseTopItemComponent.Event> {
    /**
     * Passes the line item and position to the base component; nothing extra is kept here.
     */
    public FigPreReleaseTopItemComponent(@NonNull LineItem<ViewObject, Event> item, int position) {
        super(item, position);
    }

    /**
     * Binds the container first and then its seven children, each through its own params object
     * with the same line event, extraBundle and mComponentPosition.
     */
    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder holder, @NonNull ViewObject viewObject, @NonNull ListLineCallback listLineCallback) {
        viewObject.preReleaseItemParams.bindViewInner(activity, holder.mPreReleaseItem, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gameIconParams.bindViewInner(activity, holder.mGameIcon, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gameMaskParams.bindViewInner(activity, holder.mGameMask, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.rankParams.bindViewInner(activity, holder.mFigRankItemRank, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gameNameParams.bindViewInner(activity, holder.mGameName, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.gameEvaluationParams.bindViewInner(activity, holder.mGameEvaluation, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.voteValueParams.bindViewInner(activity, holder.mVoteValue, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.voteParams.bindViewInner(activity, holder.mVote, getLineEvent(), viewObject.extraBundle, mComponentPosition);
    }

    /**
     * After the base payload handling, an empty payload list triggers a full rebind. Any non-empty
     * list, whatever it holds, rebinds only mVoteValue and mVote, because the payload values are
     * never read. For example, payloads [5] and ["x"] both refresh the two vote views.
     */
    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder holder, @NonNull ViewObject viewObject, @NonNull ListLineCallback listLineCallback, List<Object> payloads) {
        super.bindViewHolderInner(activity, holder, viewObject, listLineCallback, payloads);
        if (payloads.isEmpty()) {
            bindViewHolderInner(activity, holder, viewObject, listLineCallback);
        } else {
            viewObject.voteValueParams.bindViewInner(activity, holder.mVoteValue, getLineEvent(), viewObject.extraBundle, mComponentPosition);
            viewObject.voteParams.bindViewInner(activity, holder.mVote, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        }
    }


    /**
     * Each view is found straight from itemView by id. If the layout held two views with one id,
     * the first match in the tree would be taken.
     */
    @ComponentViewHolder
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {


        public ConstraintLayout mPreReleaseItem;

        public SimpleDraweeView mGameIcon;

        public SimpleDraweeView mGameMask;

        public TextView mFigRankItemRank;

        public TextView mGameName;

        public TextView mGameEvaluation;

        public TextView mVoteValue;

        public TextView mVote;

        /**
         * Fills every field during construction. A missing id leaves that field null, and later
         * binds pass that null to its params object.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            findViewHolderInner(itemView);
        }

        public void findViewHolderInner(View itemView) {

            mPreReleaseItem = itemView.findViewById(R.id.pre_release_item);
            mGameIcon = itemView.findViewById(R.id.game_icon);
            mGameMask = itemView.findViewById(R.id.game_mask);
            mFigRankItemRank = itemView.findViewById(R.id.fig_rank_item_rank);
            mGameName = itemView.findViewById(R.id.game_name);
            mGameEvaluation = itemView.findViewById(R.id.game_evaluation);
            mVoteValue = itemView.findViewById(R.id.vote_value);
            mVote = itemView.findViewById(R.id.vote);
        }
    }

    /**
     * Has no fields or handlers of its own; it only fixes the event type parameter of the
     * component.
     */
    public static class Event extends BaseLineEvent {


        public Event() {
        }

    }

    /**
     * Holds nothing; the key strings are assigned in the ViewObject constructor.
     */
    public static class ViewKey {


    }

    /**
     * Every params field here is non-final because the Parcel constructor replaces all eight,
     * unlike the three-slot view object, which replaces only its containers.
     */
    public static class ViewObject extends BaseViewObject implements Parcelable {
        public ConstraintLayoutParams preReleaseItemParams = new ConstraintLayoutParams();
        public SimpleDraweeViewParams gameIconParams = new SimpleDraweeViewParams();
        public SimpleDraweeViewParams gameMaskParams = new SimpleDraweeViewParams();
        public TextViewParams rankParams = new TextViewParams();
        public TextViewParams gameNameParams = new TextViewParams();
        public TextViewParams gameEvaluationParams = new TextViewParams();
        public TextViewParams voteValueParams = new TextViewParams();
        public TextViewParams voteParams = new TextViewParams();


        /**
         * Tags each params object with the component name plus an upper-case view name. For
         * example, the vote value view gets the key ending in VOTE_VALUE, so all eight keys
         * differ.
         */
        public ViewObject() {
            preReleaseItemParams.viewKey = "FigPreReleaseTopItemComponent-PRE_RELEASE_ITEM";
            gameIconParams.viewKey = "FigPreReleaseTopItemComponent-GAME_ICON";
            gameMaskParams.viewKey = "FigPreReleaseTopItemComponent-GAME_MASK";
            rankParams.viewKey = "FigPreReleaseTopItemComponent-FIG_RANK_ITEM_RANK";
            gameNameParams.viewKey = "FigPreReleaseTopItemComponent-GAME_NAME";
            gameEvaluationParams.viewKey = "FigPreReleaseTopItemComponent-GAME_EVALUATION";
            voteValueParams.viewKey = "FigPreReleaseTopItemComponent-VOTE_VALUE";
            voteParams.viewKey = "FigPreReleaseTopItemComponent-VOTE";
        }


        /**
         * Rebuilds instances through the Parcel constructor, so the viewKey assignments in the
         * no-argument constructor are not run on that path.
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

        /**
         * Returns 0, declaring that the parcelled contents hold no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes base state first, then all eight params in holder order, container first and vote
         * last. Changing this order requires the same change in the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeParcelable(this.preReleaseItemParams, flags);
            dest.writeParcelable(this.gameIconParams, flags);
            dest.writeParcelable(this.gameMaskParams, flags);
            dest.writeParcelable(this.rankParams, flags);
            dest.writeParcelable(this.gameNameParams, flags);
            dest.writeParcelable(this.gameEvaluationParams, flags);
            dest.writeParcelable(this.voteValueParams, flags);
            dest.writeParcelable(this.voteParams, flags);
        }

        /**
         * Reads in the same order as writeToParcel, each read using its params class's loader.
         * Swapping two reads of the same type, such as voteValueParams and voteParams, would
         * silently exchange their contents rather than fail.
         */
        public ViewObject(Parcel in) {
            super(in);
            this.preReleaseItemParams = in.readParcelable(ConstraintLayoutParams.class.getClassLoader());
            this.gameIconParams = in.readParcelable(SimpleDraweeViewParams.class.getClassLoader());
            this.gameMaskParams = in.readParcelable(SimpleDraweeViewParams.class.getClassLoader());
            this.rankParams = in.readParcelable(TextViewParams.class.getClassLoader());
            this.gameNameParams = in.readParcelable(TextViewParams.class.getClassLoader());
            this.gameEvaluationParams = in.readParcelable(TextViewParams.class.getClassLoader());
            this.voteValueParams = in.readParcelable(TextViewParams.class.getClassLoader());
            this.voteParams = in.readParcelable(TextViewParams.class.getClassLoader());
        }
    }
}
