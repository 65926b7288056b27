/*
 * Collects a feedback text and a contact string and submits them through IFeedbackModule. onCreate
 * inflates the layout, makes the status bar transparent on API 21 and above, and calls init. init
 * wires the back view, a watcher that caps the content field, and the submit view. Submitting
 * validates the content and shows a progress dialog unless state has been saved. It then reports
 * asynchronously: the IProgressListener callbacks dismiss the dialog on failure, or clear the
 * fields and finish on success, switching to the main thread for that UI work.
 */
package com.duowan.kiwi.figsetting.feedback;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.tool.IProgressListener;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.base.Interval;
import com.duowan.kiwi.feedback.api.IFeedbackModule;
import com.duowan.kiwi.figsetting.R;
import com.duowan.kiwi.ui.fagment.ProgressDialogFragment;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.draviria.krouter.annotation.RouterPath;

@RouterPath(value = "figsetting/feedback")
public class FigFeedBackActivity extends Activity {
    /**
     * Serves both as the log tag and as the tag under which the progress dialog is shown and later
     * dismissed, so show and dismiss must use this same value.
     */
    static final String TAG = FigFeedBackActivity.class.getSimpleName();
    /**
     * Applied twice: the text watcher truncates the content field to this many characters, and the
     * submit handler rejects longer content.
     */
    private static final int MAX_CONTENT_LENGTH = 200;
    /**
     * Submission only goes ahead while isValid returns true; a click that finds it false does
     * nothing and shows no toast.
     */
    private Interval mInterval = new Interval(1000, 257);
    /**
     * Set once state is saved and cleared on restore or resume. While it is true the progress
     * dialog is not shown, because a fragment shown after state is saved can fail to commit.
     */
    protected boolean mHasStateSaved = false;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        mHasStateSaved = true;
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        mHasStateSaved = false;
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared here too because onRestoreInstanceState is not called when the activity was only
        // stopped, so resuming is where saved state stops blocking the dialog.
        mHasStateSaved = false;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fig_feedback_layout);
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= 21) {
            // Transparent status bar with the content laid out behind it
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        init();
    }

    public void init(){
        // Hides the soft keyboard for both input fields before finishing, since either one may
        // hold focus.
        findViewById(R.id.fig_feedback_back).setOnClickListener((v)->{
            InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(findViewById(R.id.fig_feedback_content).getWindowToken(), 0);
            imm.hideSoftInputFromWindow(findViewById(R.id.fig_feedback_contact).getWindowToken(), 0);
            finish();
        });
        ((EditText)findViewById(R.id.fig_feedback_content)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Setting the truncated text fires this callback again with exactly 200
                // characters, which fails the check, so it goes no deeper. Pasting 250 characters
                // leaves the first 200 with the cursor after the 200th.
                String content = s.toString();
                // Cut the input back to the allowed length and keep the cursor at its end
                if (content.length() > MAX_CONTENT_LENGTH) {
                    ((EditText)findViewById(R.id.fig_feedback_content)).setText(content.substring(0, MAX_CONTENT_LENGTH));
                    ((EditText)findViewById(R.id.fig_feedback_content)).requestFocus();
                    ((EditText)findViewById(R.id.fig_feedback_content)).setSelection(((EditText)findViewById(R.id.fig_feedback_content)).getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
        // Checks run in order: empty content, then too-long content, then the mInterval gate; only
        // when all pass is the dialog shown and the report sent. An empty contact field is
        // accepted.
        findViewById(R.id.fig_feedback_action).setOnClickListener((v)->{
            String contactWay = ((EditText)findViewById(R.id.fig_feedback_contact)).getText().toString();
            String contactContent = ((EditText)findViewById(R.id.fig_feedback_content)).getText().toString();
            if (FP.empty(contactContent)) {
                ToastUtil.showToast(BaseApp.gContext.getResources().getString(R.string.fig_empty_feedback_content));
            } else if(contactContent.length() > MAX_CONTENT_LENGTH){
                ToastUtil.showToast(BaseApp.gContext.getResources().getString(R.string.fig_feedback_content_to_match));
            } else if(mInterval.isValid()){
                // Only the dialog is skipped after state is saved; the report below is still sent.
                if (!mHasStateSaved) {
                    ProgressDialogFragment.showProgress(TAG, this, "正在上传", true, null);
                }
                IFeedbackModule ifbm = ServiceCenter.getService(IFeedbackModule.class);
                // The body joins the nickname, the contact string and the content on separate
                // lines, each after a fixed label. The trailing arguments pass the uid, converted
                // to a String by concatenation, and the nickname again.
                ifbm.report(this, "直播间", "昵称:" + ServiceCenter.getService(IUserInfoModule.class).getUserBaseInfo().getNickName()
                        + "\n联系方式:" + contactWay + "\n反馈内容:" + contactContent, new IProgressListener() {
                    @Override
                    public void onStart() {
                        KLog.info(FigFeedBackActivity.TAG, "feedback start");
                    }

                    @Override
                    public void onProgress(long finish, long totalSize) {
                        KLog.debug(FigFeedBackActivity.TAG, "feedback onProgress finish size:" + finish + "  totalSize:" + totalSize);
                    }

                    @Override
                    public void onFail() {
                        KLog.info(FigFeedBackActivity.TAG, "feedback onFail");
                        // Only the dismissal is posted to the main thread; the failure toast is
                        // shown from whichever thread calls onFail, and both fields keep what was
                        // typed.
                        BaseApp.runOnMainThread(new Runnable() {
                            public void run() {
                                dismissProgress();
                            }
                        });
                        ToastUtil.showToast(BaseApp.gContext.getResources().getString(R.string.fig_feedback_fail));
                    }

                    private void dismissProgress() {
                        ProgressDialogFragment.dismiss(FigFeedBackActivity.TAG, FigFeedBackActivity.this);
                    }

                    @Override
                    public void onComplete() {
                        KLog.info(FigFeedBackActivity.TAG, "feedback onComplete");
                        // Posted to the main thread because onSubmitSuccess changes views and the
                        // dialog.
                        BaseApp.runOnMainThread(new Runnable() {
                            public void run() {
                                onSubmitSuccess();
                            }
                        });
                    }

                    // Emptying the content field re-enters the watcher with an empty string, which
                    // passes the length check untouched. The dialog is then dismissed under TAG, a
                    // success toast is shown and the activity finishes.
                    private void onSubmitSuccess() {
                        ((EditText) FigFeedBackActivity.this.findViewById(R.id.fig_feedback_contact)).setText("");
                        ((EditText) FigFeedBackActivity.this.findViewById(R.id.fig_feedback_content)).setText("");
                        ProgressDialogFragment.dismiss(FigFeedBackActivity.TAG, FigFeedBackActivity.this);
                        ToastUtil.showToast(BaseApp.gContext.getResources().getString(R.string.fig_feedback_success));
                        // Skips finish when the activity is already finishing, for example after
                        // the back view was pressed during the upload.
                        if (!FigFeedBackActivity.this.isFinishing()) {
                            FigFeedBackActivity.this.finish();
                        }
                    }
                }, false, 0, 0, "" + ServiceCenter.getService(IUserInfoModule.class).getUserBaseInfo().getUid(), ServiceCenter.getService(IUserInfoModule.class).getUserBaseInfo().getNickName());

            }
        });
    }
}
