/*
 * Shows a placeholder made of three text views: a message view and two jump views, each bound from
 * its own TextViewParams. The holder looks them up by id, and the view object carries their params
 * objects and view keys. The single bind method pairs each params object with its view in the
 * order the views are declared.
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

/**
 * The generic arguments tie the base class to this component's holder, view object and event
 * types.
 */
@ViewComponent(299)
public class FigNoISBNNoGameComponent extends BaseListLineComponent<FigNoISBNNoGameComponent.ViewHolder, FigNoISBNNoGameComponent.ViewObject, FigNoISBNNoGameComponent.Event> {
    /**
     * Adds no members to BaseLineEvent and exists only as the event type argument.
     */
    public static class Event extends BaseLineEvent {
    }

    /**
     * Empty; the keys are literals in the ViewObject constructor.
     */
    public static class ViewKey {
    }

    @ComponentViewHolder
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {
        /**
         * Each field is null if the inflated layout lacks its id.
         */
        public TextView mFigNoISBNNoGameNoData;
        public TextView mFigNoISBNNoGameDataJump;
        /**
         * The 1 suffix sets this second jump view apart from mFigNoISBNNoGameDataJump, and the
         * same suffix appears on its id, params field and key.
         */
        public TextView mFigNoISBNNoGameDataJump1;



        /**
         * All three lookups run during construction, before any bind.
         */
        public ViewHolder(View view) {
            super(view);
            findViewHolderInner(view);
        }

        /**
         * Each generic findViewById result is cast to TextView, so an id naming another view type
         * throws ClassCastException here.
         */
        public void findViewHolderInner(View view) {
            //TEXT(R.id.fig_no_isbn_no_game)
            mFigNoISBNNoGameNoData = view.findViewById(R.id.fig_no_isbn_no_game);
            //TEXT(R.id.fig_no_isbn_no_game_jump)
            mFigNoISBNNoGameDataJump = view.findViewById(R.id.fig_no_isbn_no_game_jump);
            // Unlike the two lookups above, this one has no marker comment, though the matching
            // params field below has one.
            mFigNoISBNNoGameDataJump1 = view.findViewById(R.id.fig_no_isbn_no_game_jump1);
        }
    }

    /**
     * Holds one final TextViewParams per holder view, with keys set in the no-arg constructor.
     */
    public static class ViewObject extends BaseViewObject implements Parcelable {
        /**
         * The field initializers below run before this body, so the params objects exist when
         * their keys are set.
         */
        public ViewObject() {
            //TEXT(R.id.fig_no_isbn_no_game)
            noDataText.viewKey = "FigNoISBNNoGameComponent-FIG_NO_ISBN_NO_GAME_TEXT_NO_DATA";
            //TEXT(R.id.fig_no_isbn_no_game_jump)
            noDataJumpText.viewKey = "FigNoISBNNoGameComponent-FIG_NO_ISBN_NO_GAME_TEXT_NO_DATA_JUMP";
            // All three keys are distinct and end in NO_DATA, NO_DATA_JUMP and NO_DATA_JUMP1.
            noDataJump1Text.viewKey = "FigNoISBNNoGameComponent-FIG_NO_ISBN_NO_GAME_TEXT_NO_DATA_JUMP1";
        }

        //TEXT(R.id.fig_no_isbn_no_game)
        public final TextViewParams noDataText = new TextViewParams();
        //TEXT(R.id.fig_no_isbn_no_game_jump)
        public final TextViewParams noDataJumpText = new TextViewParams();
        //TEXT(R.id.fig_no_isbn_no_game_jump1)
        public final TextViewParams noDataJump1Text = new TextViewParams();

        /**
         * createFromParcel routes to the Parcel constructor, and newArray returns an array of
         * nulls of the requested size.
         */
        public static final Parcelable.Creator<FigNoISBNNoGameComponent.ViewObject> CREATOR = new Parcelable.Creator<FigNoISBNNoGameComponent.ViewObject>() {

            public FigNoISBNNoGameComponent.ViewObject createFromParcel(Parcel p0) {
                return new FigNoISBNNoGameComponent.ViewObject(p0);
            }

            public FigNoISBNNoGameComponent.ViewObject[] newArray(int size) {
                return new FigNoISBNNoGameComponent.ViewObject[size];
            }
        };

        /**
         * Writes only BaseViewObject's state; the three params fields are not added.
         */
        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            super.writeToParcel(parcel, flags);
        }

        /**
         * Field initializers still give fresh params objects on this path, but the keys from the
         * no-arg constructor are not set.
         */
        public ViewObject(Parcel parcel) {
            super(parcel);
        }

        @Override
        public int describeContents() {
            // Zero declares that no file descriptors are in the parcel.
            return 0;
        }
    }

    /**
     * The parameter has the same name as the class, so inside this constructor that name means the
     * line item, which is passed with i to the base constructor.
     */
    public FigNoISBNNoGameComponent(@NonNull LineItem<FigNoISBNNoGameComponent.ViewObject, FigNoISBNNoGameComponent.Event> FigNoISBNNoGameComponent, int i) {
        super(FigNoISBNNoGameComponent, i);
    }

    /**
     * Binds the three text views in declaration order, each with the same activity, line event,
     * extraBundle and mComponentPosition.
     */
    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull final ViewHolder viewHolder, @NonNull ViewObject viewObject, @NonNull ListLineCallback listLineCallback) {
        //TEXT(R.id.fig_no_isbn_no_game)
        viewObject.noDataText.bindViewInner(activity, viewHolder.mFigNoISBNNoGameNoData, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        //TEXT(R.id.fig_no_isbn_no_game_jump)
        viewObject.noDataJumpText.bindViewInner(activity, viewHolder.mFigNoISBNNoGameDataJump, getLineEvent(), viewObject.extraBundle, mComponentPosition);
        // This third call has no marker comment, unlike the two above it.
        viewObject.noDataJump1Text.bindViewInner(activity, viewHolder.mFigNoISBNNoGameDataJump1, getLineEvent(), viewObject.extraBundle, mComponentPosition);
    }
}
