/*
 * A title bar with back, close, share and refresh buttons and a title, inflated from a layout in
 * the constructor. The host must then call setup, which looks up the child views, applies configs
 * and style, and wires the clicks to an IHYWebActionBarListener. Page titles arrive through
 * onReceivedTitle but depend on the fixed title. The displayed text is length-limited, while
 * getTitle returns the full string.
 */
package com.dallevex.hybrid.webview.fragment.view.actionbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.hybrid.webview.R;
import com.dallevex.hybrid.webview.utils.WebLog;
import com.dallevex.hybrid.webview.utils.WebStringUtil;
import com.dallevex.mtp.utils.FP;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class HYWebActionBar extends RelativeLayout {

    public static final String TAG = "HYWebActionBar";

    public ActionBarStyle mStyle;

    public TextView mTitleView;
    public ImageView mBtnBack;
    public ImageView mBtnClose;
    public ImageView mBtnShare;
    public ImageView mBtnRefresh;

    public IHYWebActionBarListener mListener;

    /**
     * Full, untrimmed title last passed to setTitle.
     */
    public String mCurrentTitle;
    /**
     * Checked by onReceivedTitle through FP.empty before a page title may replace it.
     */
    public String mFixedTitle;

    @SuppressWarnings("unused")
    public HYWebActionBar(Context context) {
        this(context, null);
    }

    @SuppressWarnings("unused")
    public HYWebActionBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressWarnings("unused")
    public HYWebActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * This is the only place the child view fields are assigned; until setup calls it they are
     * null.
     */
    private void findView() {
        mTitleView = findViewById(R.id.actionbar_btn_title);
        mBtnBack = findViewById(R.id.actionbar_btn_back);
        mBtnClose = findViewById(R.id.actionbar_btn_close);
        mBtnShare = findViewById(R.id.actionbar_btn_share);
        mBtnRefresh = findViewById(R.id.actionbar_btn_refresh);
    }

    private String getLimitLengthTitle(String title) {
        // Trims the title with limit 12 for display only; setTitle keeps the original in
        // mCurrentTitle.
        return WebStringUtil.checkAndInterceptWithTail(title, 12d);
    }

    private void init(Context context) {
        // Inflates with this view as root, so the layout's views become children of this bar.
        LayoutInflater.from(context).inflate(R.layout.oakweb_sdk_actionbar, this);
        // Full parent width with a fixed height from a dimension resource; a style's background
        // later replaces the white set here.
        int height = context.getResources().getDimensionPixelSize(R.dimen.oakweb_sdk_actionbar_height);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height));
        setBackgroundColor(context.getResources().getColor(R.color.oakweb_sdk_white));
    }

    private void initContent(ActionBarConfigs configs, ActionBarStyle style) {
        // With null configs, the theme, button visibility and fixed title are all skipped, even
        // when a style is given.
        if (configs == null) {
            return;
        }
        initTheme(style);
        mBtnShare.setVisibility(configs.showShareBtn() ? View.VISIBLE : View.GONE);
        mBtnRefresh.setVisibility(configs.showRefreshBtn() ? View.VISIBLE : View.GONE);
        setFixedTitle(mFixedTitle = configs.getTitle());
    }

    private void initListener() {
        // Each handler reads mListener at click time, so setClickListener may come before or after
        // setup; the click is reported to analytics either way.
        mBtnRefresh.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onRefreshBtnClick(view);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        mBtnBack.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onBackBtnClick(view);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        mBtnClose.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onCloseBtnClick(view);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        mBtnShare.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onShareBtnClick(view);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    private void initTheme(ActionBarStyle style) {
        // A null style keeps whatever colours init and the layout gave.
        if (style == null) {
            return;
        }
        setBackgroundColor(style.getBackgroundColor());
        // The buttons are used without null checks, so findView must have run first.
        mBtnBack.setColorFilter(style.getBackBtnColor());
        mBtnClose.setColorFilter(style.getCloseBtnColor());
        mBtnRefresh.setColorFilter(style.getRefreshBtnColor());
        mBtnShare.setColorFilter(style.getShareBtnColor());

        if (mTitleView != null) {
            mTitleView.setTextColor(style.getTitleColor());
            mTitleView.setTextSize(style.getTitleSize());
        }
    }

    public String getTitle() {
        return mCurrentTitle;
    }

    /**
     * 接收到标题之后调用
     *
     * @param title title
     */
    public void onReceivedTitle(String title) {
        if (mTitleView != null) {
            WebLog.debug(TAG, "onReceivedTitle, title = %s", title);
            if (FP.empty(mFixedTitle)) {
                setTitle(title);
            }
        }
    }

    public void setClickListener(IHYWebActionBarListener listener) {
        this.mListener = listener;
    }

    public void setFixedTitle(String title) {
        mFixedTitle = title;
        setTitle(title);
    }

    /**
     * True hides the whole bar with GONE, freeing its space; false shows it again.
     */
    public void setNavigationBarTranslucent(boolean transparent) {
        setVisibility(transparent ? View.GONE : View.VISIBLE);
    }

    public void setRefreshBtnVisibility(boolean show) {
        if (mBtnRefresh != null) {
            // Compares the current state with the wanted one as booleans and writes only on a
            // change: with the button GONE and show true, false != true, so it becomes VISIBLE.
            // Hiding uses GONE.
            if (mBtnRefresh.getVisibility() == View.VISIBLE != show) {
                mBtnRefresh.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        }
    }

    public void setShareBtnVisibility(boolean show) {
        if (mBtnShare != null) {
            if (mBtnShare.getVisibility() == View.VISIBLE != show) {
                mBtnShare.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        }
    }

    public void setTitle(String title) {
        if (mTitleView != null) {
            mTitleView.setText(getLimitLengthTitle(title));
        }
        // Stored even when there is no title view, so getTitle works before setup.
        mCurrentTitle = title;
    }

    public void setup(ActionBarConfigs configs, ActionBarStyle style) {
        // Views must be found before initContent styles them and before initListener attaches
        // click handlers.
        mStyle = style;
        findView();
        initContent(configs, style);
        initListener();
    }

    public void showClosBtn() {
        // mBtnClose is set only by findView, so this requires setup to have run; nothing in this
        // class hides the button again.
        if (mBtnClose.getVisibility() != View.VISIBLE) {
            mBtnClose.setVisibility(View.VISIBLE);
        }
    }
}
