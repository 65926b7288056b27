/*
 * Holds the item list and report position for a banner pager row and binds them to the pager view.
 * setItemsAndPosition replaces the data and re-arms restorePending. Each bind builds a fresh
 * adapter and wires report callbacks that read initialPosition at event time. Only binds after the
 * first one that follows new data ask the pager to restore its last page. Parceling carries only
 * the base data and the items.
 */
package com.dallevex.fig.home.params;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.duowan.HUYA.CloudGameViewCardGameSubModuleDataBase;
import com.duowan.kiwi.listframe.component.BaseLineEvent;
import com.duowan.kiwi.listline.params.BaseViewParams;
import com.dallevex.fig.home.report.FigReportConst;
import com.dallevex.fig.home.widget.game.FigBannerAdapter;
import com.dallevex.fig.home.widget.game.FigBannerViewPager;

import java.util.ArrayList;

public class FigBannerPagerParams extends BaseViewParams<FigBannerViewPager>
        implements Parcelable {
    public ArrayList<CloudGameViewCardGameSubModuleDataBase> items;

    // True until the first bind after new data; later binds restore the pager position.
    public boolean restorePending;

    /**
     * The position reported with banner events. It is -1 until setItemsAndPosition supplies one,
     * and again after unparceling.
     */
    public int initialPosition;

    public FigBannerPagerParams() {
        items = new ArrayList<>();
        restorePending = true;
        initialPosition = -1;
    }

    /**
     * Copies the elements into the existing list, so later changes to the caller's list do not
     * reach this object. A null list throws from addAll after both flags have already been
     * updated.
     */
    public void setItemsAndPosition(ArrayList<CloudGameViewCardGameSubModuleDataBase> _items, int _initialPosition) {
        restorePending = true;
        initialPosition = _initialPosition;
        items.clear();
        items.addAll(_items);
    }

    @Override
    public void bindViewInner(Activity activity, FigBannerViewPager view, BaseLineEvent event, @NonNull Bundle extra, int pos) {
        super.bindViewInner(activity, view, event, extra, pos);

        // A new adapter on each bind means no adapter state carries over between binds. Visibility
        // is pushed into the adapter from the pager's current flag.
        FigBannerAdapter bannerAdapter = new FigBannerAdapter(items);
        if (view.mVisible) {
            bannerAdapter.onAdapterVisible();
        }

        // pos is the bind's position argument, which can differ from the initialPosition used by
        // the report listener.
        bannerAdapter.setCurrentPosition(pos);
        bannerAdapter.setReportListener(new FigBannerAdapter.FigBannerReportListener() {
            @Override
            public void onBannerShown() {
                // Read through getInitialPosition when the callback fires, so a later
                // setItemsAndPosition changes what listeners from earlier binds report.
                FigReportConst.INSTANCE.reportBannerItemClick(getInitialPosition(FigBannerPagerParams.this));
            }

            @Override
            public void onWebBannerClick() {
                FigReportConst.INSTANCE.reportBannerItemClick(getInitialPosition(FigBannerPagerParams.this));
            }

            @Override
            public void onVideoBannerClick() {
                FigReportConst.INSTANCE.reportBannerItemClick(getInitialPosition(FigBannerPagerParams.this));
            }

            @Override
            public void onGameBannerClick(String gameId, String bannerId, Boolean hasPoster) {
                FigReportConst.INSTANCE.reportBannerItemClick(getInitialPosition(FigBannerPagerParams.this));
                FigReportConst.INSTANCE.reportRecommendGotoDetail(getInitialPosition(FigBannerPagerParams.this), "banner", "", bannerId, gameId, hasPoster);
            }
        });
        view.setAdapter(bannerAdapter);
        bannerAdapter.setPager(view);
        // Trace: after setItemsAndPosition, the first bind sees true, skips recoverPos and clears
        // the flag. The second bind sees false and calls recoverPos, as does every later bind
        // until new data arrives.
        if (!restorePending) {
            view.recoverPos();
        }
        restorePending = false;
    }

    public static int getInitialPosition(FigBannerPagerParams params) {
        return params.initialPosition;
    }

    public static final Creator<FigBannerPagerParams> CREATOR = new Creator<FigBannerPagerParams>() {
        @Override
        public FigBannerPagerParams createFromParcel(Parcel in) {
            return new FigBannerPagerParams(in);
        }

        @Override
        public FigBannerPagerParams[] newArray(int size) {
            return new FigBannerPagerParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // restorePending and initialPosition are not written; the parcel constructor resets them
        // to true and -1.
        dest.writeTypedList(items);
    }

    public FigBannerPagerParams(Parcel in) {
        super(in);
        restorePending = true;
        initialPosition = -1;
        ArrayList<CloudGameViewCardGameSubModuleDataBase> _items = new ArrayList<>();
        // Must read in the same order as writeToParcel: base fields first, then the typed list.
        in.readTypedList(_items, CloudGameViewCardGameSubModuleDataBase.CREATOR);
        this.items = new ArrayList<>();
        this.items.clear();
        this.items.addAll(_items);
    }
}
