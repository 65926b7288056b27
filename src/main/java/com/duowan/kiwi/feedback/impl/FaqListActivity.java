/*
 * Lists the FAQ questions of one category. onCreate reads the category id and title from the
 * intent. If the network is up, it shows the spinner and sends a GetFaqList request; otherwise it
 * shows the no-network view. A 200 response shows the container and fills it with one row per
 * question, while a null response, a non-200 status or an error shows a toast and the failure
 * button. Tapping a row opens FaqDetailsActivity with the question as its title and the answer as
 * HTML content.
 */
package com.duowan.kiwi.feedback.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.ArkView;
import com.duowan.ark.ui.BaseActivity;
import com.duowan.biz.ui.KiwiBaseActivity;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.feedback.impl.config.FaqUrlConfig;
import com.duowan.kiwi.feedback.impl.req.GetFaqList;
import com.duowan.kiwi.feedback.impl.rsp.GetFaqListRsp;
import com.duowan.kiwi.wup.model.api.IReportModule;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.raldavex.collections.ArrayEx;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FaqListActivity extends KiwiBaseActivity {

    /**
     * Intent extra keys read in onCreate; a missing ID gives 0.
     */
    public static final String ID = "id";
    public static final String TITLE = "title";
    /**
     * Category id from the intent, passed to the request as its level.
     */
    private int mId = 0;
    private int mScreenWidht = 0;
    private LinearLayout mHotContainer;
    private ArkView<Button> mFail;
    private ArkView<Button> mNoNetwork;
    private ArkView<TextView> mTitle;
    private ArkView<ProgressBar> mLoading;

    @Override
    public int getContentViewId() {
        return R.layout.activity_faq_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowManager wm = (WindowManager) this.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        mScreenWidht = wm.getDefaultDisplay().getWidth();
        mId = getIntent().getIntExtra(ID, 0);
        mTitle.get().setText(getIntent().getStringExtra(TITLE));
        mHotContainer = (LinearLayout) this.findViewById(R.id.hot_container);

        // The network is checked only once, here; in both branches the question container stays
        // hidden until a response arrives.
        if (ArkUtils.networkAvailable()) {
            mHotContainer.setVisibility(View.GONE);
            mNoNetwork.setVisibility(View.GONE);
            mLoading.setVisibility(View.VISIBLE);
            requestFaqList(mId);
        } else {
            mHotContainer.setVisibility(View.GONE);
            mLoading.setVisibility(View.GONE);
            mNoNetwork.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the spinner and the failure button change; the no-network view and the container keep
     * their current visibility.
     */
    private void showFailed() {
        mFail.setVisibility(View.VISIBLE);
        mLoading.setVisibility(View.GONE);
    }

    /**
     * Called on a 200 response just before the rows are built.
     */
    private void showVisible() {
        mNoNetwork.setVisibility(View.GONE);
        mHotContainer.setVisibility(View.VISIBLE);
        mLoading.setVisibility(View.GONE);
    }

    private void showHotQuestions(GetFaqListRsp.GetListQuestionsData[] hot) {
        // Old rows are cleared first, so a repeated response does not duplicate them; a null or
        // empty array leaves the container empty.
        mHotContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this.getApplicationContext());
        if (hot != null && hot.length > 0) {
            for (int i = 0; i < hot.length; i++) {
                // ArrayEx.get is given null as its fallback, and null entries are skipped, so
                // there can be fewer rows than hot.length.
                final GetFaqListRsp.GetListQuestionsData item = ArrayEx.get(hot, i, null);
                if (item == null) {
                    continue;
                }
                View convertView = inflater.inflate(R.layout.faq_hot_item, null);
                LinearLayout linearLayout = (LinearLayout) convertView.findViewById(R.id.ll_hot_item);
                TextView tv = (TextView) convertView.findViewById(R.id.tv_faq_hot_name);
                tv.setText(item.getContent());
                // The click listener sits on the inner ll_hot_item layout, not on the inflated
                // root view.
                linearLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // item is final, so each listener keeps its own row's question; the answer
                        // travels as the HTML content extra.
                        Intent detailsIntend = new Intent(FaqListActivity.this, FaqDetailsActivity.class);
                        detailsIntend.putExtra(FaqDetailsActivity.TITLE, item.getContent());
                        detailsIntend.putExtra(FaqDetailsActivity.CONTENT, item.getAnswer());
                        BaseActivity activity = FaqListActivity.this;
                        // A failure to start the activity is handed to ArkUtils.crashIfDebug
                        // instead of propagating out of the click.
                        try {
                            activity.startActivity(detailsIntend);
                        } catch (Exception e) {
                            ArkUtils.crashIfDebug(e, "catch startActivity exception by plugin", null);
                        }
                        // The click event is reported even when startActivity threw.
                        ServiceCenter.getService(IReportModule.class).event("Click/FAQ/QuestionTypse/QuestionList", BaseApp.gContext.getString(R.string.FAQ_CLICK_QUESTIONTYPES_QUESTIONLIST));
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                mHotContainer.addView(convertView);
            }
        }
    }

    /**
     * The anonymous GetFaqList subclass routes each outcome to the view helpers above; execute
     * sends it.
     */
    private void requestFaqList(int level) {
        new GetFaqList(level) {
            @Override
            public void onResponse(GetFaqListRsp response, boolean fromCache) {
                handleFaqListResponse(response, fromCache);
            }

            public void handleFaqListResponse(GetFaqListRsp response, boolean fromCache) {
                // Only status 200 counts as success; fromCache is not checked, so a cached
                // response is shown the same way as a fresh one.
                if (response != null && response.getStatus() == 200) {
                    showVisible();
                    showHotQuestions(response.getData());
                } else {
                    ToastUtil.showToast(R.string.faq_failed);
                    showFailed();
                }
            }

            @Override
            public void onError(DataException e) {
                ToastUtil.showToast(R.string.faq_failed);
                showFailed();
            }

        }.execute();
    }

    /**
     * Takes a View so it can serve as a click handler; it just finishes the activity.
     */
    public void clickBack(View v) {
        finish();
    }

    public void clickFeedback(View v) {
        // Appends &ts= with the current milliseconds, so every open gets a distinct URL; the &
        // separator assumes the configured URL already has a query part.
        RouterHelper.openUrl(this, FaqUrlConfig.getFeedbackUrl() + "&ts=" + System.currentTimeMillis());
        ServiceCenter.getService(IReportModule.class).event("Click/Feedback", BaseApp.gContext.getString(R.string.FAQ_CLICK_FEEDBACK));
    }
}
