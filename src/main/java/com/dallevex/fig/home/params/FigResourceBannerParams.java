/*
 * Carries a list of banner resource items for a list row and hands it to a FigResourceBannerView
 * on every bind. The list object is created once and only refilled afterwards. Parceling writes
 * the base data followed by the items.
 */
package com.dallevex.fig.home.params;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.duowan.HUYA.CloudGameBannerResourceItem;
import com.duowan.kiwi.listframe.component.BaseLineEvent;
import com.duowan.kiwi.listline.params.BaseViewParams;
import com.dallevex.fig.home.banner.FigResourceBannerView;

import java.util.ArrayList;

public class FigResourceBannerParams extends BaseViewParams<FigResourceBannerView<CloudGameBannerResourceItem>>
        implements Parcelable {
    public ArrayList<CloudGameBannerResourceItem> items;

    public FigResourceBannerParams() {
        items = new ArrayList<>();
    }

    /**
     * Clears, then copies, so the field keeps its identity. Passing the field itself would empty
     * it before the copy, leaving it empty.
     */
    public void setItems(ArrayList<CloudGameBannerResourceItem> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    @Override
    public void bindViewInner(Activity activity, FigResourceBannerView<CloudGameBannerResourceItem> view, BaseLineEvent event, @NonNull Bundle extra, int pos) {
        super.bindViewInner(activity, view, event, extra, pos);
        // The whole list is passed on every bind, whether or not it changed since the last one.
        view.setData(this.items);
    }

    public static final Creator<FigResourceBannerParams> CREATOR = new Creator<FigResourceBannerParams>() {
        @Override
        public FigResourceBannerParams createFromParcel(Parcel in) {
            return new FigResourceBannerParams(in);
        }

        @Override
        public FigResourceBannerParams[] newArray(int size) {
            return new FigResourceBannerParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(items);
    }

    public FigResourceBannerParams(Parcel in) {
        super(in);
        ArrayList<CloudGameBannerResourceItem> items = new ArrayList<>();
        // Reads in the same order writeToParcel writes: base fields first, then the typed list.
        in.readTypedList(items, CloudGameBannerResourceItem.CREATOR);
        this.items = new ArrayList<>();
        this.items.clear();
        this.items.addAll(items);
    }
}
