/*
 * Holds a level number and a highlight flag for an AbsLevelView, writes them to the parcel after
 * the base fields, and applies both values when the view is set.
 */
package com.duowan.kiwi.listline.params;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.duowan.kiwi.ui.widget.AbsLevelView;

public class LevelTagViewParams extends BaseViewParams implements Parcelable {

    private int level;
    private boolean highlight;

    public LevelTagViewParams() {
    }

    protected LevelTagViewParams(Parcel in) {
        super(in);
        level = in.readInt();
        // The flag is stored as an int, and only 1 reads back as true, which matches the 1 or 0
        // that writeToParcel writes.
        highlight = in.readInt() == 1;
    }

    public static final Creator<LevelTagViewParams> CREATOR = new Creator<LevelTagViewParams>() {
        @Override
        public LevelTagViewParams createFromParcel(Parcel in) {
            return new LevelTagViewParams(in);
        }

        @Override
        public LevelTagViewParams[] newArray(int size) {
            return new LevelTagViewParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(level);
        // Must follow level, since the Parcel constructor reads the two values in this order.
        dest.writeInt(highlight ? 1 : 0);
    }

    @Override
    public void setViewInner(View view) {
        setLevelView((AbsLevelView) view);
    }

    public void setLevelView(AbsLevelView levelTag) {
        // The base setup runs first; setLevel then receives the level and the flag together in one
        // call.
        super.setViewInner(levelTag);
        levelTag.setLevel(level, highlight);
    }
}
