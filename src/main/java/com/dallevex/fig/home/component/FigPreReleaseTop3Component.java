/*
 * Renders a three-slot ranking block inside a list line. Each slot has a container plus icon,
 * mask, rank, name, evaluation, vote value and vote views. ViewHolder resolves all twenty-four
 * views once per inflated item, and ViewObject holds one params object per view, each tagged with
 * a fixed viewKey. bindViewHolderInner passes each params object its view, the line event, the
 * extra bundle and the component position. A full bind refreshes every view, while a payload bind
 * naming slot 1, 2 or 3 refreshes only that slot's two vote views. Only the three slot container
 * params go through a Parcel.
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

/**
 * 预发布三强组件Component
 * @see FigPreReleaseTopItemComponent
 */
@ViewComponent(320)
public class FigPreReleaseTop3Component extends BaseListLineComponent<FigPreReleaseTop3Component.ViewHolder, FigPreReleaseTop3Component.ViewObject, FigPreReleaseTop3Component.Event> {
    /**
     * Hands the line item and its list position to the base component and stores nothing here, so
     * mComponentPosition in the binds below comes from the base class.
     */
    public FigPreReleaseTop3Component(@NonNull LineItem<ViewObject, Event> item, int position) {
        super(item, position);
    }

    /**
     * Binds all eight views of every slot in the order slot 2, slot 1, slot 3, which is the
     * holder's field order. Each call receives the same line event, extraBundle and
     * mComponentPosition, so what a view shows is decided by its params object, not by this
     * method.
     */
    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder holder, @NonNull ViewObject viewObject, @NonNull ListLineCallback listLineCallback) {
        viewObject.top2ItemParams.bindViewInner(activity, holder.mTop2GameItem, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.top2GameIconParams.bindViewInner(activity, holder.mTop2GameItemGameIcon, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.top2GameMaskParams.bindViewInner(activity, holder.mTop2GameItemGameMask, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.top2RankParams.bindViewInner(activity, holder.mTop2GameItemFigRankItemRank, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.top2GameNameParams.bindViewInner(activity, holder.mTop2GameItemGameName, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.top2GameEvaluationParams.bindViewInner(activity, holder.mTop2GameItemGameEvaluation, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.top2VoteValueParams.bindViewInner(activity, holder.mTop2GameItemVoteValue, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.top2VoteParams.bindViewInner(activity, holder.mTop2GameItemVote, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.top1ItemParams.bindViewInner(activity, holder.mTop1GameItem, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.top1GameIconParams.bindViewInner(activity, holder.mTop1GameItemGameIcon, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.top1GameMaskParams.bindViewInner(activity, holder.mTop1GameItemGameMask, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.top1RankParams.bindViewInner(activity, holder.mTop1GameItemFigRankItemRank, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.top1GameNameParams.bindViewInner(activity, holder.mTop1GameItemGameName, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.top1GameEvaluationParams.bindViewInner(activity, holder.mTop1GameItemGameEvaluation, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.top1VoteValueParams.bindViewInner(activity, holder.mTop1GameItemVoteValue, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.top1VoteParams.bindViewInner(activity, holder.mTop1GameItemVote, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.top3ItemParams.bindViewInner(activity, holder.mTop3GameItem, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.top3GameIconParams.bindViewInner(activity, holder.mTop3GameItemGameIcon, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.top3GameMaskParams.bindViewInner(activity, holder.mTop3GameItemGameMask, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.top3RankParams.bindViewInner(activity, holder.mTop3GameItemFigRankItemRank, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.top3GameNameParams.bindViewInner(activity, holder.mTop3GameItemGameName, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.top3GameEvaluationParams.bindViewInner(activity, holder.mTop3GameItemGameEvaluation, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.top3VoteValueParams.bindViewInner(activity, holder.mTop3GameItemVoteValue, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        viewObject.top3VoteParams.bindViewInner(activity, holder.mTop3GameItemVote, getLineEvent(), viewObject.extraBundle, mComponentPosition);
    }

    /**
     * Runs the base payload handling first and then picks between a full rebind and a vote-only
     * refresh of one slot.
     */
    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder holder, @NonNull ViewObject viewObject, @NonNull ListLineCallback listLineCallback, List<Object> payloads) {
        super.bindViewHolderInner(activity, holder, viewObject, listLineCallback, payloads);
        // An empty payload list means no partial update was requested, so every view of all three
        // slots is rebound through the four-argument overload.
        if (payloads.isEmpty()) {
            bindViewHolderInner(activity, holder, viewObject, listLineCallback);
        } else {
            // Only the first payload is read, and it must be an Integer. Any other type throws
            // ClassCastException, a null payload throws NullPointerException on unboxing, and
            // payloads after the first are ignored.
            int index = (int) payloads.get(0);
            // Example: payload 2 rebinds only mTop2GameItemVoteValue and mTop2GameItemVote,
            // leaving every name, icon, mask and rank as last bound. A value outside 1 to 3, such
            // as 0 or 4, rebinds nothing beyond what the base call did.
            if (index == 1) {
                viewObject.top1VoteValueParams.bindViewInner(activity, holder.mTop1GameItemVoteValue, getLineEvent(), viewObject.extraBundle, mComponentPosition);
                viewObject.top1VoteParams.bindViewInner(activity, holder.mTop1GameItemVote, getLineEvent(), viewObject.extraBundle, mComponentPosition);
            } else if (index == 2) {
                viewObject.top2VoteValueParams.bindViewInner(activity, holder.mTop2GameItemVoteValue, getLineEvent(), viewObject.extraBundle, mComponentPosition);
                viewObject.top2VoteParams.bindViewInner(activity, holder.mTop2GameItemVote, getLineEvent(), viewObject.extraBundle, mComponentPosition);
            } else if (index == 3) {
                viewObject.top3VoteValueParams.bindViewInner(activity, holder.mTop3GameItemVoteValue, getLineEvent(), viewObject.extraBundle, mComponentPosition);
                viewObject.top3VoteParams.bindViewInner(activity, holder.mTop3GameItemVote, getLineEvent(), viewObject.extraBundle, mComponentPosition);
            }
        }
    }


    /**
     * Keeps direct references to the twenty-four views so a bind never searches the tree. The
     * fields are grouped by slot, each group being a container followed by its seven children.
     */
    @ComponentViewHolder
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {


        public ConstraintLayout mTop2GameItem;

        public SimpleDraweeView mTop2GameItemGameIcon;

        public SimpleDraweeView mTop2GameItemGameMask;

        public TextView mTop2GameItemFigRankItemRank;

        public TextView mTop2GameItemGameName;

        public TextView mTop2GameItemGameEvaluation;

        public TextView mTop2GameItemVoteValue;

        public TextView mTop2GameItemVote;


        public ConstraintLayout mTop1GameItem;

        public SimpleDraweeView mTop1GameItemGameIcon;

        public SimpleDraweeView mTop1GameItemGameMask;

        public TextView mTop1GameItemFigRankItemRank;

        public TextView mTop1GameItemGameName;

        public TextView mTop1GameItemGameEvaluation;

        public TextView mTop1GameItemVoteValue;

        public TextView mTop1GameItemVote;


        public ConstraintLayout mTop3GameItem;

        public SimpleDraweeView mTop3GameItemGameIcon;

        public SimpleDraweeView mTop3GameItemGameMask;

        public TextView mTop3GameItemFigRankItemRank;

        public TextView mTop3GameItemGameName;

        public TextView mTop3GameItemGameEvaluation;

        public TextView mTop3GameItemVoteValue;

        public TextView mTop3GameItemVote;

        /**
         * Resolves every reference inside the constructor, so the fields are set before any bind
         * can reach them.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            findViewHolderInner(itemView);
        }

        /**
         * Children in every slot share ids such as game_icon and vote, so each child is searched
         * inside its own slot container. A lookup from itemView would return the same first match
         * in the tree for all three slots.
         */
        public void findViewHolderInner(View itemView) {

            // The container must be present in the inflated layout. If it is missing, this field
            // is null and the next lookup throws NullPointerException.
            mTop2GameItem = itemView.findViewById(R.id.top_2_game_item);
            mTop2GameItemGameIcon = mTop2GameItem.findViewById(R.id.game_icon);
            mTop2GameItemGameMask = mTop2GameItem.findViewById(R.id.game_mask);
            mTop2GameItemFigRankItemRank = mTop2GameItem.findViewById(R.id.fig_rank_item_rank);
            mTop2GameItemGameName = mTop2GameItem.findViewById(R.id.game_name);
            mTop2GameItemGameEvaluation = mTop2GameItem.findViewById(R.id.game_evaluation);
            mTop2GameItemVoteValue = mTop2GameItem.findViewById(R.id.vote_value);
            mTop2GameItemVote = mTop2GameItem.findViewById(R.id.vote);

            // Slot 1 uses the same pattern: its own container id, then the shared child ids
            // searched within that container.
            mTop1GameItem = itemView.findViewById(R.id.top_1_game_item);
            mTop1GameItemGameIcon = mTop1GameItem.findViewById(R.id.game_icon);
            mTop1GameItemGameMask = mTop1GameItem.findViewById(R.id.game_mask);
            mTop1GameItemFigRankItemRank = mTop1GameItem.findViewById(R.id.fig_rank_item_rank);
            mTop1GameItemGameName = mTop1GameItem.findViewById(R.id.game_name);
            mTop1GameItemGameEvaluation = mTop1GameItem.findViewById(R.id.game_evaluation);
            mTop1GameItemVoteValue = mTop1GameItem.findViewById(R.id.vote_value);
            mTop1GameItemVote = mTop1GameItem.findViewById(R.id.vote);

            // Slot 3 follows the same rule, so its vote views are distinct objects from the slot 1
            // and slot 2 vote views despite sharing ids with them.
            mTop3GameItem = itemView.findViewById(R.id.top_3_game_item);
            mTop3GameItemGameIcon = mTop3GameItem.findViewById(R.id.game_icon);
            mTop3GameItemGameMask = mTop3GameItem.findViewById(R.id.game_mask);
            mTop3GameItemFigRankItemRank = mTop3GameItem.findViewById(R.id.fig_rank_item_rank);
            mTop3GameItemGameName = mTop3GameItem.findViewById(R.id.game_name);
            mTop3GameItemGameEvaluation = mTop3GameItem.findViewById(R.id.game_evaluation);
            mTop3GameItemVoteValue = mTop3GameItem.findViewById(R.id.vote_value);
            mTop3GameItemVote = mTop3GameItem.findViewById(R.id.vote);
        }
    }

    /**
     * Declares no fields or handlers of its own and serves only to fix the event type parameter of
     * the component.
     */
    public static class Event extends BaseLineEvent {


        public Event() {
        }

    }

    /**
     * Holds nothing; the key strings for the views are assigned directly in the ViewObject
     * constructor.
     */
    public static class ViewKey {


    }

    /**
     * Carries one line's display state, one params object per holder view, together with the
     * extraBundle passed to every bind. Parcelable lets the line be written to and rebuilt from a
     * Parcel.
     */
    public static class ViewObject extends BaseViewObject implements Parcelable {
        /**
         * There are eight params per slot, one for each view in ViewHolder. Apart from the three
         * item params, which a parcel restore replaces, they are final, so every bind reads the
         * same objects and changes reach the views only through their contents.
         */
        public ConstraintLayoutParams top2ItemParams = new ConstraintLayoutParams();
        public final SimpleDraweeViewParams top2GameIconParams = new SimpleDraweeViewParams();
        public final SimpleDraweeViewParams top2GameMaskParams = new SimpleDraweeViewParams();
        public final TextViewParams top2RankParams = new TextViewParams();
        public final TextViewParams top2GameNameParams = new TextViewParams();
        public final TextViewParams top2GameEvaluationParams = new TextViewParams();
        public final TextViewParams top2VoteValueParams = new TextViewParams();
        public final TextViewParams top2VoteParams = new TextViewParams();

        public ConstraintLayoutParams top1ItemParams = new ConstraintLayoutParams();
        public final SimpleDraweeViewParams top1GameIconParams = new SimpleDraweeViewParams();
        public final SimpleDraweeViewParams top1GameMaskParams = new SimpleDraweeViewParams();
        public final TextViewParams top1RankParams = new TextViewParams();
        public final TextViewParams top1GameNameParams = new TextViewParams();
        public final TextViewParams top1GameEvaluationParams = new TextViewParams();
        public final TextViewParams top1VoteValueParams = new TextViewParams();
        public final TextViewParams top1VoteParams = new TextViewParams();

        public ConstraintLayoutParams top3ItemParams = new ConstraintLayoutParams();
        public final SimpleDraweeViewParams top3GameIconParams = new SimpleDraweeViewParams();
        public final SimpleDraweeViewParams top3GameMaskParams = new SimpleDraweeViewParams();
        public final TextViewParams top3RankParams = new TextViewParams();
        public final TextViewParams top3GameNameParams = new TextViewParams();
        public final TextViewParams top3GameEvaluationParams = new TextViewParams();
        public final TextViewParams top3VoteValueParams = new TextViewParams();
        public final TextViewParams top3VoteParams = new TextViewParams();


        /**
         * Gives each params object a viewKey made of the component name and an upper-case
         * slot-and-view path. For example, slot 2's name view gets the key ending in
         * TOP_2_GAME_ITEM_GAME_NAME. All twenty-four keys differ, so views that are identical
         * across slots remain distinguishable by key.
         */
        public ViewObject() {
            top2ItemParams.viewKey = "FigPreReleaseTop3Component-TOP_2_GAME_ITEM";
            top2GameIconParams.viewKey = "FigPreReleaseTop3Component-TOP_2_GAME_ITEM_GAME_ICON";
            top2GameMaskParams.viewKey = "FigPreReleaseTop3Component-TOP_2_GAME_ITEM_GAME_MASK";
            top2RankParams.viewKey = "FigPreReleaseTop3Component-TOP_2_GAME_ITEM_FIG_RANK_ITEM_RANK";
            top2GameNameParams.viewKey = "FigPreReleaseTop3Component-TOP_2_GAME_ITEM_GAME_NAME";
            top2GameEvaluationParams.viewKey = "FigPreReleaseTop3Component-TOP_2_GAME_ITEM_GAME_EVALUATION";
            top2VoteValueParams.viewKey = "FigPreReleaseTop3Component-TOP_2_GAME_ITEM_VOTE_VALUE";
            top2VoteParams.viewKey = "FigPreReleaseTop3Component-TOP_2_GAME_ITEM_VOTE";

            top1ItemParams.viewKey = "FigPreReleaseTop3Component-TOP_1_GAME_ITEM";
            top1GameIconParams.viewKey = "FigPreReleaseTop3Component-TOP_1_GAME_ITEM_GAME_ICON";
            top1GameMaskParams.viewKey = "FigPreReleaseTop3Component-TOP_1_GAME_ITEM_GAME_MASK";
            top1RankParams.viewKey = "FigPreReleaseTop3Component-TOP_1_GAME_ITEM_FIG_RANK_ITEM_RANK";
            top1GameNameParams.viewKey = "FigPreReleaseTop3Component-TOP_1_GAME_ITEM_GAME_NAME";
            top1GameEvaluationParams.viewKey = "FigPreReleaseTop3Component-TOP_1_GAME_ITEM_GAME_EVALUATION";
            top1VoteValueParams.viewKey = "FigPreReleaseTop3Component-TOP_1_GAME_ITEM_VOTE_VALUE";
            top1VoteParams.viewKey = "FigPreReleaseTop3Component-TOP_1_GAME_ITEM_VOTE";

            top3ItemParams.viewKey = "FigPreReleaseTop3Component-TOP_3_GAME_ITEM";
            top3GameIconParams.viewKey = "FigPreReleaseTop3Component-TOP_3_GAME_ITEM_GAME_ICON";
            top3GameMaskParams.viewKey = "FigPreReleaseTop3Component-TOP_3_GAME_ITEM_GAME_MASK";
            top3RankParams.viewKey = "FigPreReleaseTop3Component-TOP_3_GAME_ITEM_FIG_RANK_ITEM_RANK";
            top3GameNameParams.viewKey = "FigPreReleaseTop3Component-TOP_3_GAME_ITEM_GAME_NAME";
            top3GameEvaluationParams.viewKey = "FigPreReleaseTop3Component-TOP_3_GAME_ITEM_GAME_EVALUATION";
            top3VoteValueParams.viewKey = "FigPreReleaseTop3Component-TOP_3_GAME_ITEM_VOTE_VALUE";
            top3VoteParams.viewKey = "FigPreReleaseTop3Component-TOP_3_GAME_ITEM_VOTE";
        }


        /**
         * The platform uses this to rebuild instances; createFromParcel goes through the Parcel
         * constructor, not the no-argument one.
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
         * Writes base state first, then only the three container params in the order slot 2, slot
         * 1, slot 3. The icon, mask and text params are not written, so their contents do not
         * survive a round trip through a Parcel.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeParcelable(this.top2ItemParams, flags);
            dest.writeParcelable(this.top1ItemParams, flags);
            dest.writeParcelable(this.top3ItemParams, flags);
        }

        /**
         * Reads back in exactly the write order: base state, then the slot 2, slot 1 and slot 3
         * containers. Reordering either side would hand one slot's container params to another.
         * The remaining twenty-one params are the new instances created by the field initializers.
         */
        public ViewObject(Parcel in) {
            super(in);
            this.top2ItemParams = in.readParcelable(ConstraintLayoutParams.class.getClassLoader());
            this.top1ItemParams = in.readParcelable(ConstraintLayoutParams.class.getClassLoader());
            this.top3ItemParams = in.readParcelable(ConstraintLayoutParams.class.getClassLoader());
        }
    }
}
