/*
 * Carries the data for a corner-mark badge, applies it to a CornerMarkView when a list line is
 * bound, and can be written to and rebuilt from a Parcel. Binding runs the base class's binding
 * first, hides the view, applies an optional maximum width to the inner corner view, and then
 * passes the mark to the view unless isEmptyMark reports it blank.
 */
package com.duowan.kiwi.listline.params;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;

import com.duowan.HUYA.CornerMark;
import com.duowan.kiwi.listframe.component.BaseLineEvent;
import com.duowan.kiwi.ui.widget.CornerMarkView;
import com.dallevex.mtp.utils.FP;

public class CornerMarkParams extends BaseViewParams implements Parcelable {

    public CornerMark cornerMark = new CornerMark();
    /**
     * Starts at Integer.MIN_VALUE; bindCornerMark applies it only when isValidate accepts the
     * value.
     */
    public int maxWidth = Integer.MIN_VALUE;

    @Override
    public void bindViewInner(Activity activity, View view, BaseLineEvent lineEvent, @NonNull Bundle bundle, int clickKeySource) {
        bindCornerMark(activity, (CornerMarkView) view, lineEvent, bundle, clickKeySource);
    }

    public CornerMarkParams() {
    }

    public CornerMarkParams(Parcel in) {
        super(in);
        // Reads happen in the same order writeToParcel writes: base fields first, then the mark,
        // then maxWidth. Any change to one side must be made to the other.
        cornerMark = in.readParcelable(CornerMark.class.getClassLoader());
        maxWidth = in.readInt();
    }

    public static final Creator<CornerMarkParams> CREATOR = new Creator<CornerMarkParams>() {
        @Override
        public CornerMarkParams createFromParcel(Parcel in) {
            return new CornerMarkParams(in);
        }

        @Override
        public CornerMarkParams[] newArray(int size) {
            return new CornerMarkParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(cornerMark, flags);
        dest.writeInt(maxWidth);
    }

    public void bindCornerMark(Activity activity, CornerMarkView corner, BaseLineEvent lineEvent, @NonNull Bundle bundle, int clickKeySource) {
        super.bindViewInner(activity, corner, lineEvent, bundle, clickKeySource);
        // Reset on every bind so a recycled view does not keep the previous line's visibility;
        // nothing in this method sets it back to visible.
        corner.setVisibility(View.INVISIBLE);
        if (isValidate(maxWidth)) {
            corner.getCorner().setMaxWidth(maxWidth);
        }
        if (!isEmptyMark(cornerMark)) {
            corner.update(cornerMark);
        }
    }

    private boolean isEmptyMark(CornerMark mark) {
        if (mark == null) return false;
        // A mark counts as empty only when iPos is 0 and FP.empty holds for action, icon and text.
        // For example, iPos 2 with no text is not empty and is still passed to update.
        return mark.iPos == 0 && FP.empty(mark.sAction) && FP.empty(mark.sIcon) && FP.empty(mark.sText);
    }
}
