/*
 * Renders one list line holding four game cards, each with an icon, three tag texts, a score text
 * and a name text, inside an outer container and two item wrappers. The ViewHolder finds all 31
 * views by id once, when it is built, and the ViewObject carries one params object per view, each
 * tagged with a distinct viewKey in its no-arg constructor. When the list binds a line,
 * bindViewHolderInner hands each params object its matching view together with the line event, the
 * ViewObject's extraBundle and this component's position. It then schedules a one-shot layout
 * listener per card that sets the card's height from its measured width. The ViewObject is
 * Parcelable but writes and reads only what BaseViewObject writes and reads.
 */
package com.dallevex.fig.home.component;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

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

/**
 * Uses the ViewHolder, ViewObject and Event types declared below as the three type arguments of
 * BaseListLineComponent, so bindViewHolderInner receives a holder and a view object of exactly
 * these classes.
 */
@ViewComponent(338)
public class FigRecommendBaseComponent extends BaseListLineComponent<FigRecommendBaseComponent.ViewHolder, FigRecommendBaseComponent.ViewObject, FigRecommendBaseComponent.Event> {

    /**
     * Adds no members to BaseLineEvent; it serves as this component's event type argument and as
     * the event type of the LineItem the constructor takes.
     */
    public static class Event extends BaseLineEvent {
    }

    public static class ViewKey {
    }

    /**
     * Per-line data for the component: one final params object per bound view, each paired in
     * bindViewHolderInner with the holder field of the matching view type (ViewParams to layouts,
     * SimpleDraweeViewParams to SimpleDraweeView, TextViewParams to TextView).
     */
    public static class ViewObject extends BaseViewObject implements Parcelable {

        /**
         * Params for the holder's outer LinearLayout.
         */
        public final ViewParams gameLayout = new ViewParams();

        /**
         * Params for the first of the two LinearLayout item wrappers; gameSecondItem is the
         * second.
         */
        public final ViewParams gameFirstItem = new ViewParams();

        /**
         * Card one's group starts here with seven params: container, icon image, three tag texts,
         * score text and name text. The groups for cards two, three and four repeat the same order
         * and types.
         */
        public final ViewParams gameLayoutOne = new ViewParams();

        public final SimpleDraweeViewParams gameIconOne = new SimpleDraweeViewParams();

        public final TextViewParams gameTagOneOne = new TextViewParams();

        public final TextViewParams gameTagOneTwo = new TextViewParams();

        public final TextViewParams gameTagOneThree = new TextViewParams();

        public final TextViewParams gameScoreOne = new TextViewParams();

        public final TextViewParams gameNameOne = new TextViewParams();

        public final ViewParams gameLayoutTwo = new ViewParams();

        public final SimpleDraweeViewParams gameIconTwo = new SimpleDraweeViewParams();

        public final TextViewParams gameTagTwoOne = new TextViewParams();

        public final TextViewParams gameTagTwoTwo = new TextViewParams();

        public final TextViewParams gameTagTwoThree = new TextViewParams();

        public final TextViewParams gameScoreTwo = new TextViewParams();

        public final TextViewParams gameNameTwo = new TextViewParams();

        public final ViewParams gameSecondItem = new ViewParams();

        public final ViewParams gameLayoutThree = new ViewParams();

        public final SimpleDraweeViewParams gameIconThree = new SimpleDraweeViewParams();

        public final TextViewParams gameTagThreeOne = new TextViewParams();

        public final TextViewParams gameTagThreeTwo = new TextViewParams();

        public final TextViewParams gameTagThreeThree = new TextViewParams();

        public final TextViewParams gameScoreThree = new TextViewParams();

        public final TextViewParams gameNameThree = new TextViewParams();

        public final ViewParams gameLayoutFour = new ViewParams();

        public final SimpleDraweeViewParams gameIconFour = new SimpleDraweeViewParams();

        public final TextViewParams gameTagFourOne = new TextViewParams();

        public final TextViewParams gameTagFourTwo = new TextViewParams();

        public final TextViewParams gameTagFourThree = new TextViewParams();

        public final TextViewParams gameScoreFour = new TextViewParams();

        public final TextViewParams gameNameFour = new TextViewParams();

        /**
         * Gives each params object a viewKey made of the component name, a dash and a tag for its
         * view. All 31 keys differ, so a new params field needs its own key added here, or this
         * class leaves its viewKey unassigned.
         */
        public ViewObject() {
            gameLayout.viewKey = "FigRecommendBaseComponent-LAYOUT_FIG_HOMEPAGE_LIST_GAME_LAYOUT";
            gameFirstItem.viewKey = "FigRecommendBaseComponent-LAYOUT_FIG_HOMEPAGE_LIST_GAME_FIRST_ITEM";
            gameLayoutOne.viewKey = "FigRecommendBaseComponent-LAYOUT_FIG_HOMEPAGE_LIST_GAME_LAYOUT_ONE";
            gameIconOne.viewKey = "FigRecommendBaseComponent-IMAGE_FIG_HOMEPAGE_LIST_GAME_ICON_ONE";
            gameTagOneOne.viewKey = "FigRecommendBaseComponent-TV_FIG_HOMEPAGE_LIST_GAME_TAG_ONE_ONE";
            gameTagOneTwo.viewKey = "FigRecommendBaseComponent-TV_FIG_HOMEPAGE_LIST_GAME_TAG_ONE_TWO";
            gameTagOneThree.viewKey = "FigRecommendBaseComponent-TV_FIG_HOMEPAGE_LIST_GAME_TAG_ONE_THREE";
            gameScoreOne.viewKey = "FigRecommendBaseComponent-TV_FIG_HOMEPAGE_LIST_GAME_SCORE_ONE";
            gameNameOne.viewKey = "FigRecommendBaseComponent-TV_FIG_HOMEPAGE_LIST_GAME_NAME_ONE";
            gameLayoutTwo.viewKey = "FigRecommendBaseComponent-LAYOUT_FIG_HOMEPAGE_LIST_GAME_LAYOUT_TWO";
            gameIconTwo.viewKey = "FigRecommendBaseComponent-IMAGE_FIG_HOMEPAGE_LIST_GAME_ICON_TWO";
            gameTagTwoOne.viewKey = "FigRecommendBaseComponent-TV_FIG_HOMEPAGE_LIST_GAME_TAG_TWO_ONE";
            gameTagTwoTwo.viewKey = "FigRecommendBaseComponent-TV_FIG_HOMEPAGE_LIST_GAME_TAG_TWO_TWO";
            gameTagTwoThree.viewKey = "FigRecommendBaseComponent-TV_FIG_HOMEPAGE_LIST_GAME_TAG_TWO_THREE";
            gameScoreTwo.viewKey = "FigRecommendBaseComponent-TV_FIG_HOMEPAGE_LIST_GAME_SCORE_TWO";
            gameNameTwo.viewKey = "FigRecommendBaseComponent-TV_FIG_HOMEPAGE_LIST_GAME_NAME_TWO";
            gameSecondItem.viewKey = "FigRecommendBaseComponent-LAYOUT_FIG_HOMEPAGE_LIST_GAME_SECOND_ITEM";
            gameLayoutThree.viewKey = "FigRecommendBaseComponent-LAYOUT_FIG_HOMEPAGE_LIST_GAME_LAYOUT_THREE";
            gameIconThree.viewKey = "FigRecommendBaseComponent-IMAGE_FIG_HOMEPAGE_LIST_GAME_ICON_THREE";
            gameTagThreeOne.viewKey = "FigRecommendBaseComponent-TV_FIG_HOMEPAGE_LIST_GAME_TAG_THREE_ONE";
            gameTagThreeTwo.viewKey = "FigRecommendBaseComponent-TV_FIG_HOMEPAGE_LIST_GAME_TAG_THREE_TWO";
            gameTagThreeThree.viewKey = "FigRecommendBaseComponent-TV_FIG_HOMEPAGE_LIST_GAME_TAG_THREE_THREE";
            gameScoreThree.viewKey = "FigRecommendBaseComponent-TV_FIG_HOMEPAGE_LIST_GAME_SCORE_THREE";
            gameNameThree.viewKey = "FigRecommendBaseComponent-TV_FIG_HOMEPAGE_LIST_GAME_NAME_THREE";
            gameLayoutFour.viewKey = "FigRecommendBaseComponent-LAYOUT_FIG_HOMEPAGE_LIST_GAME_LAYOUT_FOUR";
            gameIconFour.viewKey = "FigRecommendBaseComponent-IMAGE_FIG_HOMEPAGE_LIST_GAME_ICON_FOUR";
            gameTagFourOne.viewKey = "FigRecommendBaseComponent-TV_FIG_HOMEPAGE_LIST_GAME_TAG_FOUR_ONE";
            gameTagFourTwo.viewKey = "FigRecommendBaseComponent-TV_FIG_HOMEPAGE_LIST_GAME_TAG_FOUR_TWO";
            gameTagFourThree.viewKey = "FigRecommendBaseComponent-TV_FIG_HOMEPAGE_LIST_GAME_TAG_FOUR_THREE";
            gameScoreFour.viewKey = "FigRecommendBaseComponent-TV_FIG_HOMEPAGE_LIST_GAME_SCORE_FOUR";
            gameNameFour.viewKey = "FigRecommendBaseComponent-TV_FIG_HOMEPAGE_LIST_GAME_NAME_FOUR";
        }

        /**
         * Required by the Parcelable contract: createFromParcel routes to the Parcel constructor,
         * and newArray supplies correctly typed arrays for the framework.
         */
        public static final Creator<FigRecommendBaseComponent.ViewObject> CREATOR = new Creator<FigRecommendBaseComponent.ViewObject>() {
            @Override
            public FigRecommendBaseComponent.ViewObject createFromParcel(Parcel source) {
                return new FigRecommendBaseComponent.ViewObject(source);
            }

            @Override
            public FigRecommendBaseComponent.ViewObject[] newArray(int size) {
                return new FigRecommendBaseComponent.ViewObject[size];
            }
        };

        /**
         * Writes only what BaseViewObject writes, and the params fields add nothing to the parcel.
         * Any state that must survive parcelling has to be written here and read back in
         * ViewObject(Parcel) in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
        }

        /**
         * Reads the base state with super(in). The field initializers still create all 31 params
         * objects, but the viewKey assignments of the no-arg constructor are not made on this
         * path.
         */
        public ViewObject(Parcel in) {
            super(in);
        }

        /**
         * Returns 0, declaring no special objects such as file descriptors in the flattened form.
         */
        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Hands the line item and position to the base class; the mComponentPosition field read during
     * binding is inherited from there.
     */
    public FigRecommendBaseComponent(@NonNull LineItem<FigRecommendBaseComponent.ViewObject, FigRecommendBaseComponent.Event> lineItem, int componentPosition) {
        super(lineItem, componentPosition);
    }

    /**
     * Binds all 31 views, then sizes the four cards. Each bindViewInner call gets the same
     * activity, line event, extraBundle and mComponentPosition, so every view of the line shares
     * one event and one position. The card heights change only after a later layout pass, not
     * within this call.
     */
    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull final FigRecommendBaseComponent.ViewHolder holder,
                                    @NonNull final FigRecommendBaseComponent.ViewObject vo, @NonNull final ListLineCallback callback) {
        // Params and holder fields are paired by hand, one line per view. Swapping two holder
        // arguments of the same type still compiles but binds the wrong data to each view.
        vo.gameLayout.bindViewInner(activity, holder.mLayoutFigHomepageListGameLayout, getLineEvent(), vo.extraBundle, mComponentPosition);
        vo.gameFirstItem.bindViewInner(activity, holder.mLayoutFigHomepageListGameFirstItem, getLineEvent(), vo.extraBundle, mComponentPosition);
        vo.gameLayoutOne.bindViewInner(activity, holder.mLayoutFigHomepageListGameLayoutOne, getLineEvent(), vo.extraBundle, mComponentPosition);
        vo.gameIconOne.bindViewInner(activity, holder.mImageFigHomepageListGameIconOne, getLineEvent(), vo.extraBundle, mComponentPosition);
        vo.gameTagOneOne.bindViewInner(activity, holder.mTvFigHomepageListGameTagOneOne, getLineEvent(), vo.extraBundle, mComponentPosition);
        vo.gameTagOneTwo.bindViewInner(activity, holder.mTvFigHomepageListGameTagOneTwo, getLineEvent(), vo.extraBundle, mComponentPosition);
        vo.gameTagOneThree.bindViewInner(activity, holder.mTvFigHomepageListGameTagOneThree, getLineEvent(), vo.extraBundle, mComponentPosition);
        vo.gameScoreOne.bindViewInner(activity, holder.mTvFigHomepageListGameScoreOne, getLineEvent(), vo.extraBundle, mComponentPosition);
        vo.gameNameOne.bindViewInner(activity, holder.mTvFigHomepageListGameNameOne, getLineEvent(), vo.extraBundle, mComponentPosition);
        vo.gameLayoutTwo.bindViewInner(activity, holder.mLayoutFigHomepageListGameLayoutTwo, getLineEvent(), vo.extraBundle, mComponentPosition);
        vo.gameIconTwo.bindViewInner(activity, holder.mImageFigHomepageListGameIconTwo, getLineEvent(), vo.extraBundle, mComponentPosition);
        vo.gameTagTwoOne.bindViewInner(activity, holder.mTvFigHomepageListGameTagTwoOne, getLineEvent(), vo.extraBundle, mComponentPosition);
        vo.gameTagTwoTwo.bindViewInner(activity, holder.mTvFigHomepageListGameTagTwoTwo, getLineEvent(), vo.extraBundle, mComponentPosition);
        vo.gameTagTwoThree.bindViewInner(activity, holder.mTvFigHomepageListGameTagTwoThree, getLineEvent(), vo.extraBundle, mComponentPosition);
        vo.gameScoreTwo.bindViewInner(activity, holder.mTvFigHomepageListGameScoreTwo, getLineEvent(), vo.extraBundle, mComponentPosition);
        vo.gameNameTwo.bindViewInner(activity, holder.mTvFigHomepageListGameNameTwo, getLineEvent(), vo.extraBundle, mComponentPosition);
        vo.gameSecondItem.bindViewInner(activity, holder.mLayoutFigHomepageListGameSecondItem, getLineEvent(), vo.extraBundle, mComponentPosition);
        vo.gameLayoutThree.bindViewInner(activity, holder.mLayoutFigHomepageListGameLayoutThree, getLineEvent(), vo.extraBundle, mComponentPosition);
        vo.gameIconThree.bindViewInner(activity, holder.mImageFigHomepageListGameIconThree, getLineEvent(), vo.extraBundle, mComponentPosition);
        vo.gameTagThreeOne.bindViewInner(activity, holder.mTvFigHomepageListGameTagThreeOne, getLineEvent(), vo.extraBundle, mComponentPosition);
        vo.gameTagThreeTwo.bindViewInner(activity, holder.mTvFigHomepageListGameTagThreeTwo, getLineEvent(), vo.extraBundle, mComponentPosition);
        vo.gameTagThreeThree.bindViewInner(activity, holder.mTvFigHomepageListGameTagThreeThree, getLineEvent(), vo.extraBundle, mComponentPosition);
        vo.gameScoreThree.bindViewInner(activity, holder.mTvFigHomepageListGameScoreThree, getLineEvent(), vo.extraBundle, mComponentPosition);
        vo.gameNameThree.bindViewInner(activity, holder.mTvFigHomepageListGameNameThree, getLineEvent(), vo.extraBundle, mComponentPosition);
        vo.gameLayoutFour.bindViewInner(activity, holder.mLayoutFigHomepageListGameLayoutFour, getLineEvent(), vo.extraBundle, mComponentPosition);
        vo.gameIconFour.bindViewInner(activity, holder.mImageFigHomepageListGameIconFour, getLineEvent(), vo.extraBundle, mComponentPosition);
        vo.gameTagFourOne.bindViewInner(activity, holder.mTvFigHomepageListGameTagFourOne, getLineEvent(), vo.extraBundle, mComponentPosition);
        vo.gameTagFourTwo.bindViewInner(activity, holder.mTvFigHomepageListGameTagFourTwo, getLineEvent(), vo.extraBundle, mComponentPosition);
        vo.gameTagFourThree.bindViewInner(activity, holder.mTvFigHomepageListGameTagFourThree, getLineEvent(), vo.extraBundle, mComponentPosition);
        vo.gameScoreFour.bindViewInner(activity, holder.mTvFigHomepageListGameScoreFour, getLineEvent(), vo.extraBundle, mComponentPosition);
        vo.gameNameFour.bindViewInner(activity, holder.mTvFigHomepageListGameNameFour, getLineEvent(), vo.extraBundle, mComponentPosition);
        // Once laid out, give each game card a 3:4 (width:height) aspect ratio.
        ViewTreeObserver viewTreeObserver = holder.mLayoutFigHomepageListGameLayoutOne.getViewTreeObserver();
        // Before layout, getWidth() returns 0, which would give a height of 0. The width is
        // therefore read in this callback, after measurement, instead of at bind time.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes it one-shot, because setLayoutParams below
                // triggers another layout pass and a listener left attached would run on that pass
                // and every later one. The observer is fetched again rather than reused because
                // the one obtained at bind time may no longer be alive when the callback runs, and
                // calling remove on a dead observer throws IllegalStateException.
                holder.mLayoutFigHomepageListGameLayoutOne.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The cast holds only while the card's parent is a LinearLayout. Under a different
                // parent class, getLayoutParams returns another type and the cast throws
                // ClassCastException.
                LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) holder.mLayoutFigHomepageListGameLayoutOne.getLayoutParams();
                // Integer arithmetic multiplies before it divides: a width of 300 gives 1200 / 3 =
                // 400, and a width of 301 gives 1204 / 3 = 401, with the .33 dropped.
                linearLayoutParams.height = (holder.mLayoutFigHomepageListGameLayoutOne.getWidth()) * 4 / 3;
                // Reassigning the params requests a new layout. Editing the height field alone
                // would not, and the card would keep its old height until something else triggered
                // layout.
                holder.mLayoutFigHomepageListGameLayoutOne.setLayoutParams(linearLayoutParams);
            }
        });
        ViewTreeObserver viewTreeObserver1 = holder.mLayoutFigHomepageListGameLayoutTwo.getViewTreeObserver();
        // Same one-shot sizing for card two, based on its own width, so cards of different widths
        // get different heights.
        viewTreeObserver1.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                holder.mLayoutFigHomepageListGameLayoutTwo.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) holder.mLayoutFigHomepageListGameLayoutTwo.getLayoutParams();
                linearLayoutParams.height = (holder.mLayoutFigHomepageListGameLayoutTwo.getWidth()) * 4 / 3;
                holder.mLayoutFigHomepageListGameLayoutTwo.setLayoutParams(linearLayoutParams);
            }
        });
        ViewTreeObserver viewTreeObserver2 = holder.mLayoutFigHomepageListGameLayoutThree.getViewTreeObserver();
        // Same one-shot sizing for card three.
        viewTreeObserver2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                holder.mLayoutFigHomepageListGameLayoutThree.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) holder.mLayoutFigHomepageListGameLayoutThree.getLayoutParams();
                linearLayoutParams.height = (holder.mLayoutFigHomepageListGameLayoutThree.getWidth()) * 4 / 3;
                holder.mLayoutFigHomepageListGameLayoutThree.setLayoutParams(linearLayoutParams);
            }
        });
        ViewTreeObserver viewTreeObserver3 = holder.mLayoutFigHomepageListGameLayoutFour.getViewTreeObserver();
        // Last of the four listeners. Each call to bindViewHolderInner registers four new ones,
        // and each one removes itself on its first callback.
        viewTreeObserver3.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                holder.mLayoutFigHomepageListGameLayoutFour.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) holder.mLayoutFigHomepageListGameLayoutFour.getLayoutParams();
                linearLayoutParams.height = (holder.mLayoutFigHomepageListGameLayoutFour.getWidth()) * 4 / 3;
                holder.mLayoutFigHomepageListGameLayoutFour.setLayoutParams(linearLayoutParams);
            }
        });
    }

    /**
     * Marked as this component's holder for the view-component framework. Its constructor fills
     * every view field before the holder is returned to any caller.
     */
    @ComponentViewHolder
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {

        public LinearLayout mLayoutFigHomepageListGameLayout;

        public LinearLayout mLayoutFigHomepageListGameFirstItem;

        /**
         * The field's type is RelativeLayout, yet bindViewHolderInner casts its layout params to
         * LinearLayout.LayoutParams. That params type follows from the parent in the inflated
         * layout, not from this field's type.
         */
        public RelativeLayout mLayoutFigHomepageListGameLayoutOne;

        public SimpleDraweeView mImageFigHomepageListGameIconOne;

        public TextView mTvFigHomepageListGameTagOneOne;

        public TextView mTvFigHomepageListGameTagOneTwo;

        public TextView mTvFigHomepageListGameTagOneThree;

        public TextView mTvFigHomepageListGameScoreOne;

        public TextView mTvFigHomepageListGameNameOne;

        public RelativeLayout mLayoutFigHomepageListGameLayoutTwo;

        public SimpleDraweeView mImageFigHomepageListGameIconTwo;

        public TextView mTvFigHomepageListGameTagTwoOne;

        public TextView mTvFigHomepageListGameTagTwoTwo;

        public TextView mTvFigHomepageListGameTagTwoThree;

        public TextView mTvFigHomepageListGameScoreTwo;

        public TextView mTvFigHomepageListGameNameTwo;

        public LinearLayout mLayoutFigHomepageListGameSecondItem;

        public RelativeLayout mLayoutFigHomepageListGameLayoutThree;

        public SimpleDraweeView mImageFigHomepageListGameIconThree;

        public TextView mTvFigHomepageListGameTagThreeOne;

        public TextView mTvFigHomepageListGameTagThreeTwo;

        public TextView mTvFigHomepageListGameTagThreeThree;

        public TextView mTvFigHomepageListGameScoreThree;

        public TextView mTvFigHomepageListGameNameThree;

        public RelativeLayout mLayoutFigHomepageListGameLayoutFour;

        public SimpleDraweeView mImageFigHomepageListGameIconFour;

        public TextView mTvFigHomepageListGameTagFourOne;

        public TextView mTvFigHomepageListGameTagFourTwo;

        public TextView mTvFigHomepageListGameTagFourThree;

        public TextView mTvFigHomepageListGameScoreFour;

        public TextView mTvFigHomepageListGameNameFour;

        /**
         * Looks up the views right after super(root), so every field is set by the time the
         * constructor returns.
         */
        public ViewHolder(View root) {
            super(root);
            findViewHolderInner(root);
        }

        /**
         * Each findViewById searches root and its descendants. An id absent from the inflated
         * layout leaves its field null, so the four card layout ids must be present, because
         * bindViewHolderInner calls getViewTreeObserver on those layouts without a null check.
         */
        public void findViewHolderInner(View root) {
            mLayoutFigHomepageListGameLayout = root.findViewById(R.id.layout_fig_homepage_list_game_layout);
            mLayoutFigHomepageListGameFirstItem = root.findViewById(R.id.layout_fig_homepage_list_game_first_item);
            mLayoutFigHomepageListGameLayoutOne = root.findViewById(R.id.layout_fig_homepage_list_game_layout_one);
            mImageFigHomepageListGameIconOne = root.findViewById(R.id.image_fig_homepage_list_game_icon_one);
            mTvFigHomepageListGameTagOneOne = root.findViewById(R.id.tv_fig_homepage_list_game_tag_one_one);
            mTvFigHomepageListGameTagOneTwo = root.findViewById(R.id.tv_fig_homepage_list_game_tag_one_two);
            mTvFigHomepageListGameTagOneThree = root.findViewById(R.id.tv_fig_homepage_list_game_tag_one_three);
            mTvFigHomepageListGameScoreOne = root.findViewById(R.id.tv_fig_homepage_list_game_score_one);
            mTvFigHomepageListGameNameOne = root.findViewById(R.id.tv_fig_homepage_list_game_name_one);
            mLayoutFigHomepageListGameLayoutTwo = root.findViewById(R.id.layout_fig_homepage_list_game_layout_two);
            mImageFigHomepageListGameIconTwo = root.findViewById(R.id.image_fig_homepage_list_game_icon_two);
            mTvFigHomepageListGameTagTwoOne = root.findViewById(R.id.tv_fig_homepage_list_game_tag_two_one);
            mTvFigHomepageListGameTagTwoTwo = root.findViewById(R.id.tv_fig_homepage_list_game_tag_two_two);
            mTvFigHomepageListGameTagTwoThree = root.findViewById(R.id.tv_fig_homepage_list_game_tag_two_three);
            mTvFigHomepageListGameScoreTwo = root.findViewById(R.id.tv_fig_homepage_list_game_score_two);
            mTvFigHomepageListGameNameTwo = root.findViewById(R.id.tv_fig_homepage_list_game_name_two);
            mLayoutFigHomepageListGameSecondItem = root.findViewById(R.id.layout_fig_homepage_list_game_second_item);
            mLayoutFigHomepageListGameLayoutThree = root.findViewById(R.id.layout_fig_homepage_list_game_layout_three);
            mImageFigHomepageListGameIconThree = root.findViewById(R.id.image_fig_homepage_list_game_icon_three);
            mTvFigHomepageListGameTagThreeOne = root.findViewById(R.id.tv_fig_homepage_list_game_tag_three_one);
            mTvFigHomepageListGameTagThreeTwo = root.findViewById(R.id.tv_fig_homepage_list_game_tag_three_two);
            mTvFigHomepageListGameTagThreeThree = root.findViewById(R.id.tv_fig_homepage_list_game_tag_three_three);
            mTvFigHomepageListGameScoreThree = root.findViewById(R.id.tv_fig_homepage_list_game_score_three);
            mTvFigHomepageListGameNameThree = root.findViewById(R.id.tv_fig_homepage_list_game_name_three);
            mLayoutFigHomepageListGameLayoutFour = root.findViewById(R.id.layout_fig_homepage_list_game_layout_four);
            mImageFigHomepageListGameIconFour = root.findViewById(R.id.image_fig_homepage_list_game_icon_four);
            mTvFigHomepageListGameTagFourOne = root.findViewById(R.id.tv_fig_homepage_list_game_tag_four_one);
            mTvFigHomepageListGameTagFourTwo = root.findViewById(R.id.tv_fig_homepage_list_game_tag_four_two);
            mTvFigHomepageListGameTagFourThree = root.findViewById(R.id.tv_fig_homepage_list_game_tag_four_three);
            mTvFigHomepageListGameScoreFour = root.findViewById(R.id.tv_fig_homepage_list_game_score_four);
            mTvFigHomepageListGameNameFour = root.findViewById(R.id.tv_fig_homepage_list_game_name_four);
        }

    }

}
