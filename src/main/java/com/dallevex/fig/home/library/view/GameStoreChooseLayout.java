/*
 * Builds a game-store picker that shows a header strip and slides a category panel down from above
 * it. Opening the panel first asks the presenter for category data; the panel only slides in once
 * that data has been put into the vertical adapter. Closing the panel asks the presenter for the
 * current selection and puts it into the horizontal adapter. A data observer on that adapter then
 * switches between the plain header and the selected-items header, depending on whether it has any
 * items. Both adapters send add and delete events back through the same presenter, which must be
 * set before any of this works.
 */
package com.dallevex.fig.home.library.view;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.dallevex.fig.home.R;
import com.dallevex.fig.home.library.adapter.GameStoreAdapter;
import com.dallevex.fig.home.library.adapter.HorizontalGameStoreAdapter;
import com.dallevex.fig.home.library.presenter.IGameStorePresenter;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class GameStoreChooseLayout extends FrameLayout implements View.OnClickListener {

    public static final String TAG = "GameStoreChooseLayout";
    public View mCommonLayout;
    public View mCommonOpenLayout;
    public View mVisibleItemsLayout;
    public View mVisibleItemsOpenLayout;
    public View mPanel;
    public View mTitle;
    public View mCloseLayout;
    public RecyclerView mRecyclerView;
    public RecyclerView mHorizontalView;
    public GameStoreAdapter mGameStoreAdapter;
    public HorizontalGameStoreAdapter mHorizontalAdapter;
    public View mPanelEmpty;
    public View mPanelContent;
    /**
     * Fixed pixel height for the panel content: the sum of two dimension resources, read from the
     * application context when the view is built.
     */
    public int MAX_HEIGHT = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.dp300) + BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.dp169);
    public IGameStorePresenter mPresenter;

    public GameStoreChooseLayout(Context context) {
        super(context);
        initViews(context);
    }

    public GameStoreChooseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GameStoreChooseLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Runs after super() returns, so the field initializers, including MAX_HEIGHT and
     * mStoreChangeListener, are already set when the adapters receive the listener here.
     */
    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.fig_game_store_choose_layout, this, true);
        mCommonLayout = findViewById(R.id.fig_store_start_layout);
        mCommonOpenLayout = findViewById(R.id.fig_store_open);
        // Initial state: the plain header with its open button is shown, while the selected-items
        // header and the panel are hidden until data or a click changes them.
        mCommonOpenLayout.setVisibility(View.VISIBLE);
        mVisibleItemsLayout = findViewById(R.id.fig_store_items_visible_layout);
        mVisibleItemsOpenLayout = findViewById(R.id.fig_store_items_visible_open);
        mVisibleItemsLayout.setVisibility(View.GONE);
        mPanel = findViewById(R.id.fig_store_panel);
        mPanel.setVisibility(View.GONE);
        mTitle = findViewById(R.id.fig_store_title);
        mCloseLayout = findViewById(R.id.fig_store_stop);

        mRecyclerView = (RecyclerView) findViewById(R.id.fig_store_more);
        mHorizontalView = (RecyclerView) findViewById(R.id.fig_store_horizontal);
        mPanelEmpty = findViewById(R.id.fig_store_panel_empty);
        mPanelContent = findViewById(R.id.fig_store_panel_content);
        // Forces the content area to MAX_HEIGHT instead of whatever the layout file declares.
        ViewGroup.LayoutParams layoutParams = mPanelContent.getLayoutParams();
        layoutParams.height = MAX_HEIGHT;
        mPanelContent.setLayoutParams(layoutParams);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mGameStoreAdapter = new GameStoreAdapter();
        // Both adapters share one listener, so a pick in either list reaches the presenter the
        // same way.
        mGameStoreAdapter.setSelectListener(mStoreChangeListener);
        mRecyclerView.setAdapter(mGameStoreAdapter);

        mHorizontalView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mHorizontalAdapter = new HorizontalGameStoreAdapter();
        mHorizontalAdapter.setSelectListener(mStoreChangeListener);
        mHorizontalView.setAdapter(mHorizontalAdapter);

        // Tapping the content area, either open button, the stop view or the empty area around the
        // panel all toggle the panel.
        mPanelContent.setOnClickListener(this);

        mCommonOpenLayout.setOnClickListener(this);
        mCloseLayout.setOnClickListener(this);
        mPanelEmpty.setOnClickListener(this);
        mVisibleItemsOpenLayout.setOnClickListener(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The observer is registered only while the view is attached, and is removed again on
        // detach, so header switching happens only while it is on screen.
        mHorizontalAdapter.registerAdapterDataObserver(mHorizontalObserver);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHorizontalAdapter.unregisterAdapterDataObserver(mHorizontalObserver);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fig_store_panel_content
                || id == R.id.fig_store_open
                || id == R.id.fig_store_stop
                || id == R.id.fig_store_panel_empty
                || id == R.id.fig_store_items_visible_open) {
            togglePanel();
        }
    }

    /**
     * When the panel is hidden, the slide-in waits for the presenter's callback, and nothing
     * happens if no presenter is set. When the panel is visible, it slides out straight away.
     */
    public final void togglePanel() {
        if (mPanel.getVisibility() != View.VISIBLE) {
            if (mPresenter != null) {
                KLog.info(TAG, "未获取到数据，需getCategory请求");
                mPresenter.getCategory(new IGameStorePresenter.IGameStoreCategoryCallback() {
                    @Override
                    public void onDataArrive(@NotNull ArrayList<GameStoreAdapter.FigFoldStoreData> data) {
                        mGameStoreAdapter.setFoldedData(data);
                        slidePanel(true);
                    }
                });
            }
        } else {
            slidePanel(false);
        }
    }

    /**
     * Animates the panel's y over 150 ms: to 0 to show it, or to minus the parent's height to move
     * it just above the parent's top edge. The parent must be a ViewGroup.
     */
    public final void slidePanel(final boolean show) {
        mPanel.animate().setInterpolator(new LinearInterpolator())
                .setDuration(150)
                .y(show ? 0 : -((ViewGroup) getParent()).getHeight())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        if (show) {
                            // The panel must become visible at the start of the slide-in so it can
                            // be seen while moving, and both headers are hidden while it is open.
                            mPanel.setVisibility(View.VISIBLE);
                            mCommonLayout.setVisibility(GONE);
                            mVisibleItemsLayout.setVisibility(GONE);
                        } else {
                            // This branch calls the presenter without a null check. A panel only
                            // becomes visible through the presenter callback in togglePanel.
                            ArrayList<GameStoreAdapter.FigStoreItemData> selectList = mPresenter.onStopPanelSelect();
                            // Scrolls back to the first item only when replaceItems returns true
                            // and the new selection has at least one item.
                            if (mHorizontalAdapter.replaceItems(selectList) && !FP.empty(selectList)) {
                                mHorizontalView.smoothScrollToPosition(0);
                            }
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (!show) {
                            // Hiding waits until the slide-out has finished, so the panel stays
                            // visible while it moves.
                            mPanel.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                }).start();
    }

    /**
     * Forwards each add or delete from either adapter to the presenter, along with its
     * notifyStartText flag. A presenter must be set before the user can pick items.
     */
    public GameStoreAdapter.FigStoreSelectListener mStoreChangeListener = new GameStoreAdapter.FigStoreSelectListener() {

        @Override
        public void onAddSelectItem2(GameStoreAdapter.FigStoreItemData figStoreItemData, boolean notifyStartText) {
            mPresenter.onAddSelectItem(figStoreItemData, notifyStartText);
        }

        @Override
        public void onDeleteSelectItem2(GameStoreAdapter.FigStoreItemData figStoreItemData, boolean notifyStartText) {
            mPresenter.onDeleteSelectItem(figStoreItemData, notifyStartText);
        }
    };

    public void setPresenter(IGameStorePresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    public RecyclerView.AdapterDataObserver mHorizontalObserver = new RecyclerView.AdapterDataObserver() {

        // Picks a header from the horizontal adapter's count. For example, 3 items shows the
        // selected-items header, and 0 brings back the plain header with its open button.
        public final void updateEmptyState() {
            if (mHorizontalAdapter.getItemCount() > 0) {
                mCommonLayout.setVisibility(View.GONE);
                mVisibleItemsLayout.setVisibility(View.VISIBLE);
            } else {
                mCommonLayout.setVisibility(View.VISIBLE);
                mVisibleItemsLayout.setVisibility(View.GONE);
            }
        }

        // Only full changes and range removals are overridden, so inserts or moves reported on
        // their own do not update the headers.
        @Override
        public void onChanged() {
            super.onChanged();
            updateEmptyState();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            updateEmptyState();
        }
    };
}
