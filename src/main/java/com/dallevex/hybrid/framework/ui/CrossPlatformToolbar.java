/*
 * Toolbar view that inflates its own layout of title, background, divider and five icon buttons,
 * and also acts as a toolbar host so styling calls can be made on it directly. setup must run
 * after construction: it wires button clicks to the registered ToolbarCallback, applies a
 * CrossPlatformToolbarStyle and, when the bar is shown and opaque, pushes the content view down by
 * the toolbar height. Later host calls restyle single parts; setToolbarTranslucent also switches
 * icon drawable levels and can remove that content offset.
 */
package com.dallevex.hybrid.framework.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.hybrid.framework.ui.utils.ColorHelper;

public class CrossPlatformToolbar extends FrameLayout implements CrossPlatformToolbarHost {

    /**
     * Drawable levels for the icons; setToolbarTranslucent picks white for translucent and black
     * otherwise.
     */
    private static final int STATE_BLACK = 0;

    private static final int STATE_WHITE = 1;

    private ToolbarCallback mToolbarCallback;

    private View mBackground;

    private TextView mTitleView;

    private View mDivider;

    private ImageView mBtnShare;

    private ImageView mBtnMore;

    private ImageView mBtnClose;

    private ImageView mBtnRefresh;

    private ImageView mBtnBack;

    /**
     * Content container passed to setup; its layout params are replaced to add or drop the top
     * margin.
     */
    private ViewGroup mContentView;

    public CrossPlatformToolbar(@NonNull Context context) {
        this(context, null);
    }

    public CrossPlatformToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CrossPlatformToolbar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Attaches the layout to this view, so every child lookup below relies on its ids.
        View root = LayoutInflater.from(context).inflate(R.layout.cross_platform_toolbar, this, true);
        mBackground = root.findViewById(R.id.toolbar_background);
        mTitleView = (TextView) root.findViewById(R.id.toolbar_title);
        mDivider = root.findViewById(R.id.toolbar_divider);
        mBtnBack = (ImageView) root.findViewById(R.id.toolbar_btn_back);
        mBtnShare = (ImageView) root.findViewById(R.id.toolbar_btn_share);
        mBtnMore = (ImageView) root.findViewById(R.id.toolbar_btn_more);
        mBtnClose = (ImageView) root.findViewById(R.id.toolbar_btn_close);
        mBtnRefresh = (ImageView) root.findViewById(R.id.toolbar_btn_refresh);
    }

    /**
     * Applies each button's visibility and wires it to the callback; the handlers read
     * mToolbarCallback at click time, so setToolbarCallback may run before or after this.
     */
    private void preSetup(@NonNull CrossPlatformToolbarStyle toolbarStyle) {

        boolean showBack = toolbarStyle.showBackButton;
        mBtnBack.setVisibility(showBack ? View.VISIBLE : View.GONE);
        mBtnBack.setOnClickListener(v -> {
            if (mToolbarCallback != null) {
                mToolbarCallback.onBackButtonClick(v);
            }
        });

        boolean showShare = toolbarStyle.showShareButton;
        mBtnShare.setVisibility(showShare ? View.VISIBLE : View.GONE);
        mBtnShare.setOnClickListener(v -> {
            if (mToolbarCallback != null) {
                mToolbarCallback.onShareButtonClick(v);
            }
        });

        boolean showMore = toolbarStyle.showMoreButton;
        mBtnMore.setVisibility(showMore ? View.VISIBLE : View.GONE);
        mBtnMore.setOnClickListener(v -> {
            if (mToolbarCallback != null) {
                mToolbarCallback.onMoreButtonClick(v);
            }
        });

        boolean showClose = toolbarStyle.showCloseButton;
        mBtnClose.setVisibility(showClose ? View.VISIBLE : View.GONE);
        mBtnClose.setOnClickListener(v -> {
            if (mToolbarCallback != null) {
                mToolbarCallback.onCloseButtonClick(v);
            }
        });

        boolean showRefresh = toolbarStyle.showRefreshButton;
        mBtnRefresh.setVisibility(showRefresh ? View.VISIBLE : View.GONE);
        mBtnRefresh.setOnClickListener(v -> {
            if (mToolbarCallback != null) {
                mToolbarCallback.onRefreshButtonClick(v);
            }
        });
    }

    /**
     * A null style is replaced by DEFAULT. With a null content view only button visibility and
     * listeners are applied, and the title, margin and bar styling are skipped.
     */
    public void setup(ViewGroup contentView, CrossPlatformToolbarStyle toolbarStyle) {
        mContentView = contentView;
        if (toolbarStyle == null) {
            toolbarStyle = CrossPlatformToolbarStyle.DEFAULT;
        }
        preSetup(toolbarStyle);
        if (mContentView == null) {
            return;
        }
        setTitle(toolbarStyle.initTitle);
        boolean hideBar = toolbarStyle.hideBar;
        boolean barTranslucent = toolbarStyle.barTranslucent;
        boolean hideShare = toolbarStyle.hideShare;
        // Only an opaque, visible bar reserves space: the content gets full size with a top margin
        // of R.dimen.toolbar_height, while a hidden or translucent bar lets the content run
        // underneath.
        if (!hideBar && !barTranslucent) {
            FrameLayout.LayoutParams contentLayoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            contentLayoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.toolbar_height);
            contentView.setLayoutParams(contentLayoutParams);
        }

        // Hidden bar: background and title become transparent and back, share, more and the
        // divider are hidden; close and refresh keep the visibility set by preSetup.
        if (hideBar) {

            mBackground.setBackgroundColor(0x00FFFFFF);
            mTitleView.setTextColor(Color.TRANSPARENT);

            mBtnBack.setVisibility(View.GONE);
            mBtnShare.setVisibility(View.GONE);
            mBtnMore.setVisibility(View.GONE);
            mDivider.setVisibility(View.GONE);
        } else {
            // A translucent bar keeps every button except more, but clears the background, title
            // colour and divider.
            if (barTranslucent) {
                mBackground.setBackgroundColor(0x00FFFFFF);
                mTitleView.setTextColor(Color.TRANSPARENT);

                mDivider.setVisibility(View.GONE);
                mBtnMore.setVisibility(View.GONE);
            }

            // hideShare can only hide the share button and overrides showShareButton from
            // preSetup.
            if (hideShare) {
                mBtnShare.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Null titles are ignored, so the existing title stays.
     */
    private void setTitle(CharSequence title) {
        if (mTitleView == null || title == null) {
            return;
        }
        mTitleView.setText(title);
    }

    @Override
    public void setTitleStyle(CharSequence title, DayNightColor color) {
        setTitle(title);
        if (color == null) {
            return;
        }
        // The colour is resolved for the current day or night mode by DayNightColor.parseColor.
        mTitleView.setTextColor(DayNightColor.parseColor(getContext(), color));
    }

    @Override
    public void setActionBarStyle(DayNightColor color) {
        if (mBackground == null || color == null) {
            return;
        }
        // The same parsed colour sets the background and, via ColorHelper.alpha, the view alpha;
        // any call with a colour also hides the divider.
        mBackground.setBackgroundColor(DayNightColor.parseColor(getContext(), color));
        mBackground.setAlpha(ColorHelper.alpha(DayNightColor.parseColor(getContext(), color)));
        if (mDivider == null) {
            return;
        }
        mDivider.setVisibility(View.GONE);
    }

    @Override
    public void setShareButtonStyle(boolean visible, DayNightColor color) {
        if (mBtnShare == null) {
            return;
        }
        mBtnShare.setVisibility(visible ? VISIBLE : GONE);
        if (color == null) {
            return;
        }
        // The colour tints the icon as a colour filter, and its alpha is applied to the view as
        // well.
        mBtnShare.setColorFilter(DayNightColor.parseColor(getContext(), color));
        mBtnShare.setAlpha(ColorHelper.alpha(DayNightColor.parseColor(getContext(), color)));
    }

    @Override
    public void setBackButtonStyle(boolean visible, DayNightColor color) {
        if (mBtnBack == null) {
            return;
        }
        mBtnBack.setVisibility(visible ? VISIBLE : GONE);
        if (color == null) {
            return;
        }
        // Same tint and alpha handling as the share button.
        mBtnBack.setColorFilter(DayNightColor.parseColor(getContext(), color));
        mBtnBack.setAlpha(ColorHelper.alpha(DayNightColor.parseColor(getContext(), color)));
    }

    @Override
    public void setToolbarTranslucent(boolean translucent) {
        // Translucent mode uses the transparent background colour resource and makes the toolbar
        // view non-clickable; opaque mode restores both.
        mBackground.setBackgroundColor(translucent ? ColorHelper.getColor(getContext(), R.color.toolbar_background_transparent) : ColorHelper.getColor(getContext(), R.color.toolbar_background_color));

        setClickable(!translucent);

        // Back, share, refresh and close change by drawable level (1 when translucent, 0
        // otherwise); the more icon is tinted by a colour filter instead.
        mBtnBack.getDrawable().setLevel(translucent ? STATE_WHITE : STATE_BLACK);

        // INVISIBLE rather than GONE keeps the space of the divider and title in the layout.
        mDivider.setVisibility(translucent ? INVISIBLE : VISIBLE);

        mTitleView.setVisibility(translucent ? INVISIBLE : VISIBLE);

        mBtnShare.getDrawable().setLevel(translucent ? STATE_WHITE : STATE_BLACK);

        mBtnRefresh.getDrawable().setLevel(translucent ? STATE_WHITE : STATE_BLACK);

        mBtnClose.getDrawable().setLevel(translucent ? STATE_WHITE : STATE_BLACK);

        mBtnMore.setColorFilter(translucent ? ColorHelper.getColor(getContext(), R.color.toolbar_icon_more_tint_color_white) : ColorHelper.getColor(getContext(), R.color.toolbar_icon_more_tint_color_black));

        // Only the translucent case replaces the content layout params, giving full size with no
        // top margin; passing false leaves them as they are.
        if (translucent && mContentView != null) {
            FrameLayout.LayoutParams contentLayoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            mContentView.setLayoutParams(contentLayoutParams);
        }
    }

    @Override
    public void setRefreshButtonVisible(boolean visible) {
        mBtnRefresh.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setShareButtonVisible(boolean visible) {
        mBtnShare.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setCloseButtonVisible(boolean visible) {
        mBtnClose.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Receives button clicks and supplies the initial style; the hosting activity implements it.
     */
    public interface ToolbarCallback {

        @Nullable
        CrossPlatformToolbarStyle onGetToolbarStyle();

        void onShareButtonClick(View v);

        void onCloseButtonClick(View v);

        void onRefreshButtonClick(View v);

        void onMoreButtonClick(View v);

        void onBackButtonClick(View v);
    }

    /**
     * Replaces any earlier callback, so only the latest one receives clicks.
     */
    public void setToolbarCallback(@NonNull ToolbarCallback toolbarCallback) {
        mToolbarCallback = toolbarCallback;
    }
}
