/*
 * Shows one feedback issue as a chat thread and lets the user add a follow-up. onCreate reads the
 * issue id, requests GetQuestionDetail when online, and wires the send button. A 200 response
 * rebuilds the thread: a header bubble, then a right bubble for each user detail and a left bubble
 * for each reply. Sending goes through addComment, where mCanCommit allows one AddMoreQuestion
 * request at a time; a success re-requests the detail, hides the keyboard and clears the input.
 * showData makes the input focusable only when the newest bubble is a reply.
 */
package com.duowan.kiwi.feedback.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.ArkView;
import com.duowan.ark.ui.utils.UIUtils;
import com.duowan.biz.ui.KiwiBaseActivity;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.feedback.impl.req.AddMoreQuestion;
import com.duowan.kiwi.feedback.impl.req.GetQuestionDetail;
import com.duowan.kiwi.feedback.impl.rsp.AddMoreQuestionRsp;
import com.duowan.kiwi.feedback.impl.rsp.GetQuestionDetailRsp;
import com.dallevex.mtp.data.exception.DataException;
import com.raldavex.collections.ArrayEx;
import com.draviria.krouter.annotation.RouterPath;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 
 * 反馈详情
 * 
 * 
 */
@RouterPath(value = "feedback/feedbackDetail")
public class FeedbackDetailActivity extends KiwiBaseActivity {
    public static final String ISSUE_ID = "issueId";
    public static final String ISSUE_STATE = "issueState";

    private long mIssueId = 0;
    /**
     * False while an add request is in flight; every callback path sets it back to true.
     */
    private boolean mCanCommit = true;
    private LinearLayout mContainer;
    private ScrollView mScrollViewDetails;
    private ArkView<Button> mFail;
    private ArkView<Button> mNoNetwork;
    private ArkView<ProgressBar> mLoading;
    private Button mSend;
    private EditText mText;

    @Override
    public int getContentViewId() {
        return R.layout.activity_faq_question_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The id may arrive as a long or an int. If a caller put int 42, getLongExtra finds no
        // long and returns 0, so the int lookup then yields 42.
        mIssueId = intent.getLongExtra(ISSUE_ID, 0);
        if (mIssueId == 0) {
            mIssueId = intent.getIntExtra(ISSUE_ID, 0);
        }

        mContainer = (LinearLayout) this.findViewById(R.id.container);
        mScrollViewDetails = (ScrollView) this.findViewById(R.id.sl_details);
        mText = (EditText) this.findViewById(R.id.text);
        mSend = (Button) this.findViewById(R.id.send);
        // The network is checked only once; the thread container stays hidden until the detail
        // response arrives.
        if (ArkUtils.networkAvailable()) {
            mContainer.setVisibility(View.GONE);
            mNoNetwork.setVisibility(View.GONE);
            mLoading.setVisibility(View.VISIBLE);
            request();
        } else {
            mContainer.setVisibility(View.GONE);
            mLoading.setVisibility(View.GONE);
            mNoNetwork.setVisibility(View.VISIBLE);
        }

        mSend.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                String text = mText.getText().toString();
                // Blank or whitespace-only text only shows a prompt; the click is tracked on both
                // the early-return and the send path.
                if (text == null || text.trim().length() < 1) {
                    ToastUtil.showResToastWithFlag(R.string.feedback_add_empty_prompt, true);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                addComment(text);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void showFailed() {
        mFail.setVisibility(View.VISIBLE);
        mLoading.setVisibility(View.GONE);
    }

    private void showVisible() {
        mNoNetwork.setVisibility(View.GONE);
        mContainer.setVisibility(View.VISIBLE);
        mLoading.setVisibility(View.GONE);
    }

    /**
     * 合成文字 评论
     */
    private void addComment(String content) {
        // Blocks a second send while the first is pending; the user gets a no-repeat prompt
        // instead.
        if (!mCanCommit) {
            ToastUtil.showResToastWithFlag(R.string.feedback_prompt_no_repeat, true);
            return;
        }
        if (!ArkUtils.networkAvailable()) {
            ToastUtil.showResToastWithFlag(R.string.no_network, true);
            return;
        }
        // The issue id is narrowed to int for the request, and the third argument is passed as
        // null.
        new AddMoreQuestion((int) mIssueId, content, null) {

            @Override
            public void onResponse(AddMoreQuestionRsp response,
                    boolean fromCache) {
                handleAddCommentResponse(response, fromCache);
            }

            public void handleAddCommentResponse(AddMoreQuestionRsp response,
                    boolean fromCache) {
                if (response != null) {
                    // request reloads and rebuilds the whole thread. setCommentText(false) then
                    // locks the input again until a newer reply shows up.
                    if (response.getStatus() == 200) {
                        ToastUtil.showResToastWithFlag(R.string.feedback_add_success, true);

                        request();
                        hideSoftKey();
                        mText.setText("");
                        setCommentText(false);
                    } else {
                        // The server's message is shown when it is non-empty; otherwise the
                        // generic add-failed text is used.
                        if (response.getMessage() != null
                                && response.getMessage().length() > 0) {
                            ToastUtil.showToast(response.getMessage(), true);
                        } else {
                            ToastUtil.showResToastWithFlag(R.string.feedback_add_failed, true);
                        }
                        // showFailed only hides the spinner and shows the failure button; the
                        // bubbles already shown stay in place.
                        showFailed();
                    }
                } else {
                    ToastUtil.showResToastWithFlag(R.string.feedback_add_failed, true);

                    showFailed();
                }
                // Re-enables sending whatever the outcome of the response.
                mCanCommit = true;
            }

            @Override
            public void onError(DataException e) {
                ToastUtil.showResToastWithFlag(R.string.feedback_add_failed, true);
                showFailed();
                mCanCommit = true;
            }

        }.execute();
        // Set once execute has returned; the response and error callbacks are what set it back to
        // true.
        mCanCommit = false;
    }

    /**
     * 隐藏键盘
     */
    private void hideSoftKey() {
        // When no view has focus there is no window token, so nothing is hidden.
        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            InputMethodManager imm = (InputMethodManager) this
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 初始化开头 聊天气泡
     */
    private void initHeaderView() {
        // The fixed opening bubble, with the app name and the reply_begin text, starts every
        // rebuilt thread.
        View convertView = UIUtils.inflateView(BaseApp.gContext,
                R.layout.feedback_chat_item_left);
        TextView title = (TextView) convertView.findViewById(R.id.title);
        TextView message = (TextView) convertView.findViewById(R.id.message);
        title.setText(R.string.app_name);
        message.setText(R.string.reply_begin);
        mContainer.addView(convertView);
    }

    private void showData(GetQuestionDetailRsp.GetQuestionDetailRspData data) {
        // Old bubbles are cleared before the header is added, so each reload starts from an empty
        // container.
        mContainer.removeAllViews();

        // canReply ends up reflecting the last bubble added. With items [detail and reply,
        // detail], the first item sets it true and the second sets it back to false. With a single
        // item holding both, it ends true because the reply is added after the detail.
        boolean canReply = false;
        initHeaderView();
        LayoutInflater inflater = LayoutInflater.from(this
                .getApplicationContext());
        if (data != null) {

            GetQuestionDetailRsp.CommunicationVOs[] detail = data.getCommunicationVOs();
            if (detail != null && detail.length > 0) {
                for (int i = 0; i < detail.length; i++) {
                    GetQuestionDetailRsp.CommunicationVOs item = ArrayEx.get(detail, i, null);
                    if (item.getDetail() != null
                            && item.getDetail().length() > 0) {
                        View convertView = inflater.inflate(
                                R.layout.feedback_chat_item_right, null);
                        TextView message = (TextView) convertView
                                .findViewById(R.id.message);
                        message.setText(item.getDetail());
                        TextView title = (TextView) convertView
                                .findViewById(R.id.title);
                        // The post time is appended in parentheses to the title text already in
                        // the layout, so a layout title T becomes T(time).
                        title.setText(title.getText().toString() + "("
                                + item.getPostTimeStr() + ")");
                        mContainer.addView(convertView);
                        canReply = false;
                    }
                    if (item.getReply() != null && item.getReply().length() > 0) {
                        View convertView = inflater.inflate(
                                R.layout.feedback_chat_item_left, null);
                        TextView message = (TextView) convertView
                                .findViewById(R.id.message);
                        message.setText(item.getReply());
                        TextView title = (TextView) convertView
                                .findViewById(R.id.title);
                        title.setText(title.getText().toString() + "("
                                + item.getPostTimeStr() + ")");
                        mContainer.addView(convertView);
                        canReply = true;
                    }
                }
            }
            // The scroll is posted to run after this pass, once the new bubbles have been added,
            // so the view lands on the newest message.
            mScrollViewDetails.post(new Runnable() {
                @Override
                public void run() {
                    mScrollViewDetails.fullScroll(View.FOCUS_DOWN);
                }
            });
        }
        // Also runs when data is null, which leaves canReply false and locks the input.
        setCommentText(canReply);

    }

    /**
     * Focusability decides whether the user can type. In the locked state, a tap shows the
     * feedback_add_prompt toast instead.
     */
    private void setCommentText(boolean canReply) {
        if (canReply) {
            mText.setFocusable(true);
        } else {
            mText.setFocusable(false);
            mText.setOnClickListener(new View.OnClickListener() {

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    ToastUtil.showResToastWithFlag(R.string.feedback_add_prompt, true);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Called from onCreate and after each successful add. Only status 200 counts as success, and
     * fromCache is ignored.
     */
    private void request() {
        new GetQuestionDetail((int) mIssueId) {
            @Override
            public void onResponse(GetQuestionDetailRsp response,
                    boolean fromCache) {
                handleQuestionDetailResponse(response, fromCache);
            }

            public void handleQuestionDetailResponse(
                    GetQuestionDetailRsp response, boolean fromCache) {
                if (response != null && response.getStatus() == 200) {
                    showVisible();
                    showData(response.getData());
                } else {
                    ToastUtil.showResToastWithFlag(R.string.faq_failed, true);
                    showFailed();
                }
            }

            @Override
            public void onError(DataException e) {
                ToastUtil.showResToastWithFlag(R.string.faq_failed, true);
                showFailed();
            }
        }.execute();
    }

    /**
     * 返回
     */
    public void clickBack(View v) {
        // Takes a View so it can serve as a click handler; it just finishes the activity.
        finish();
    }
}
