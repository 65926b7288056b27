/*
 * A game-detail banner pairing a horizontal thumbnail RecyclerView with a ViewPager, which are
 * linked after both adapters are attached. setData turns a load result into a banner state and,
 * when items arrived, pushes the same list to both adapters. updateBannerState forwards each state
 * change to both adapters and switches a placeholder image between error icon, logo and hidden.
 */
package com.dallevex.fig.detail.impl.banner;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.duowan.HUYA.CloudGamePreviewInfo;
import com.duowan.ark.app.BaseApp;
import com.dallevex.fig.detail.impl.banner.view.FigDetailBannerRecyclerAdapter;
import com.dallevex.fig.detail.impl.banner.view.FigDetailBannerRecyclerView;
import com.dallevex.fig.detail.impl.banner.view.FigDetailPagerAdapter;
import com.dallevex.fig.gamedetail.impl.R;
import com.dallevex.fig.recycler.CenterLayoutManager;
import com.dallevex.mtp.utils.FP;

import java.util.List;

public class FigDetailBanner extends ConstraintLayout {
    /**
     * Starts as LOADING, so a first updateBannerState(LOADING, ...) is a no-op and changes
     * nothing.
     */
    public FigBannerState mBannerState = FigBannerState.LOADING;

    /**
     * Pixel sizes read once per instance from the application context and used as spacing around
     * every thumbnail.
     */
    public int PADDING_TOP = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.dp4);
    public int PADDING_BOTTOM = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.dp5);
    public int PADDING_HORIZONTAL = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.dp2);

    public FigDetailBannerRecyclerView mRecyclerView;
    public FigDetailBannerRecyclerAdapter mRecyclerAdapter;
    public FigDetailPagerAdapter mPagerAdapter;

    public ViewPager mViewPager;
    public ImageView mErrorHolder;

    public List<CloudGamePreviewInfo> mDatas;

    public FigDetailBanner(Context context) {
        this(context, null);
    }

    public FigDetailBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FigDetailBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Lets child views draw beyond this layout's bounds instead of being clipped.
        setClipChildren(false);
        LayoutInflater.from(context).inflate(R.layout.fig_detail_banner_layout, this, true);
        mRecyclerView = findViewById(R.id.fig_banner_recycler);
        mRecyclerView.setLayoutManager(new CenterLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each item gets this inset on both sides, so two neighbours sit two insets apart
                // while the outer items keep a single inset at the edges.
                outRect.right = PADDING_HORIZONTAL;
                outRect.left = PADDING_HORIZONTAL;
                outRect.top = PADDING_TOP;
                outRect.bottom = PADDING_BOTTOM;
            }
        });

        mViewPager = findViewById(R.id.fig_banner_view_pager);

        mPagerAdapter = new FigDetailPagerAdapter();
        mRecyclerAdapter = new FigDetailBannerRecyclerAdapter();

        mViewPager.setAdapter(mPagerAdapter);
        mRecyclerView.setAdapter(mRecyclerAdapter);

        mRecyclerView.setViewPager(mViewPager);
        mErrorHolder = findViewById(R.id.fig_banner_view_pager_error_holder);
    }

    public final void updateBannerState(FigBannerState newState, boolean refresh) {
        // Repeating the current state does nothing even with refresh set; for example, a second
        // ERROR after an ERROR neither refreshes the adapters nor touches the placeholder.
        if (newState != mBannerState) {
            mBannerState = newState;
            mRecyclerAdapter.setBannerState(newState, refresh);
            mPagerAdapter.setBannerState(newState, refresh);

            // The placeholder shows for every state except SUCCESS_FULL: the error icon for ERROR,
            // the logo for LOADING and SUCCESS_EMPTY.
            if (newState == FigBannerState.ERROR || newState == FigBannerState.LOADING || newState == FigBannerState.SUCCESS_EMPTY) {
                if (newState == FigBannerState.ERROR) {
                    mErrorHolder.setImageResource(R.drawable.fig_game_detail_banner_error_icon);
                } else {
                    mErrorHolder.setImageResource(R.drawable.fig_game_detail_banner_logo);
                }
                mErrorHolder.setVisibility(VISIBLE);
            } else {
                mErrorHolder.setVisibility(GONE);
            }
        }
    }

    /**
     * Only the pager adapter is told about visibility; the thumbnail list is not.
     */
    public void onVisible() {
        mPagerAdapter.onVisible();
    }

    public void setData(boolean success, List<CloudGamePreviewInfo> dataList) {
        // An empty result never replaces data already shown, so a failed refresh after a
        // successful one leaves the banner unchanged.
        if (FP.empty(dataList)) {
            if (!FP.empty(mDatas)) {//已经有数据 无需刷新
                return;
            }
            // With no prior data, success chooses SUCCESS_EMPTY and failure chooses ERROR, both
            // with refresh set.
            if (success) {//接口访问成功  空数据
                updateBannerState(FigBannerState.SUCCESS_EMPTY, true);
            } else {
                updateBannerState(FigBannerState.ERROR, true);
            }
        } else {
            // The state changes before the data is stored. If the banner is already SUCCESS_FULL
            // this call does nothing, and only the adapters below receive the new list.
            updateBannerState(FigBannerState.SUCCESS_FULL, false);
            // Keeps the caller's list reference, which the empty-result check above relies on.
            mDatas = dataList;
            mPagerAdapter.replacePreviewInfos(dataList);
            mRecyclerAdapter.setDatas(dataList);
        }

    }
}
