/*
 * Shows and dismisses a progress dialog stored under the caller's tag prefixed with TAG, through
 * the activity's platform fragment manager. showProgress looks up that tag and, if no dialog
 * exists, creates one whose text and cancel flags travel in an arguments Bundle. onCreate copies
 * those arguments into fields, and onViewCreated applies them to the view and dialog. An existing
 * dialog is dismissed and shown again instead. The cancel listener is set directly on the
 * instance, called from onCancel and cleared in onDestroy, and dismiss and isShowing use the same
 * prefixed tag.
 */
package com.duowan.kiwi.ui.fagment;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.R;
import com.duowan.biz.util.AppUtils;
import com.dallevex.mtp.utils.FP;

public class ProgressDialogFragment extends BaseDialogFragment {


    public static final String TAG = "ProgressDialogFragment:";
    public static final String KEY_CONTENT = "key_content";
    public static final String KEY_CANCELABLE = "cancelable";
    public static final String KEY_CANCELED_ON_TOUCH_OUT_SIDE = "canceledOnTouchOutside";
    public String mContent;
    public OnDialogCancelListener mListener;
    public boolean mCancelable;
    public boolean mCanceledOnTouchOutside;

    public static void dismiss(String tag, Activity activity) {
        if (activity == null) {
            return;
        }

        final FragmentManager manager = activity.getFragmentManager();

        if (manager == null) {
            KLog.debug(TAG, "dismiss, tag:%s, manager is null", tag);
            return;
        }

        // Flushes queued transactions, so a pending add or remove is applied before the lookup:
        // a dialog shown just before is found and closed.
        AppUtils.executePendingTransactionsSafely(TAG, manager);

        // A tag with no fragment after the flush is treated as already dismissed.
        if (manager.findFragmentByTag(TAG + tag) == null) {
            KLog.debug(TAG, "dismiss, tag:%s is dismissed", tag);
            return;
        }

        ProgressDialogFragment dialog = (ProgressDialogFragment) activity.getFragmentManager().findFragmentByTag(TAG + tag);
        if (dialog != null) {
            // dismissAllowingStateLoss lets the close go through even after the activity has saved
            // its state.
            dialog.dismissAllowingStateLoss();
        } else {
            KLog.error(TAG, "dismiss dialog failure, dialog is null : %b", dialog == null);
        }
    }

    public static boolean isShowing(Activity activity, String tag) {
        // A finishing activity always reports false, whatever fragments it still holds.
        if (activity == null || activity.isFinishing()) {
            return false;
        }

        final String realTag = TAG + tag;
        ProgressDialogFragment dialog = (ProgressDialogFragment) activity.getFragmentManager().findFragmentByTag(realTag);
        // isVisible needs the fragment added, not hidden and with a view, so a dialog whose show
        // transaction is still pending reports false.
        return dialog != null && dialog.isVisible();
    }

    public static void showProgress(String tag, Activity activity, String content, boolean cancelable, OnDialogCancelListener listener) {
        // This overload passes canceledOnTouchOutside as true.
        showProgress(tag, activity, content, cancelable, true, listener);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (mListener != null) {
            mListener.onCancel();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            setContent(args.getString(KEY_CONTENT));
            // A missing key reads as false, so both cancel flags default to off when arguments
            // lack them.
            mCancelable = args.getBoolean(KEY_CANCELABLE);
            mCanceledOnTouchOutside = args.getBoolean(KEY_CANCELED_ON_TOUCH_OUT_SIDE);
        }
        // The style is set before super.onCreate so it is in place when the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.Widget_ProgressDialog);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_progress_dialog, container, false);
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the listener keeps the destroyed fragment from holding the caller's callback.
        mListener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelable(mCancelable);
        TextView textView = (TextView) findViewById(R.id.text_content);
        // Null or empty content hides the text view, leaving the rest of the layout.
        if (FP.empty(mContent)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(mContent);
        }
        // getDialog is set by the time onViewCreated runs, so the outside-touch flag is applied
        // here rather than in onCreate.
        getDialog().setCanceledOnTouchOutside(mCanceledOnTouchOutside);
    }

    public void setContent(String content) {
        mContent = content;
    }

    public interface OnDialogCancelListener {
        public void onCancel();
    }

    public static void showProgress(String tag, Activity activity, String content, boolean cancelable,
                                     boolean canceledOnTouchOutside, OnDialogCancelListener listener) {
        final String realTag = TAG + tag;

        // Reusing the fragment found under the tag keeps one dialog per tag.
        ProgressDialogFragment dialog = (ProgressDialogFragment) activity.getFragmentManager().findFragmentByTag(realTag);
        if (dialog == null) {
            //第一次民行则new新的dialog
            dialog = new ProgressDialogFragment();

            Bundle args = new Bundle();
            args.putString(KEY_CONTENT, content);
            args.putBoolean(KEY_CANCELABLE, cancelable);
            args.putBoolean(KEY_CANCELED_ON_TOUCH_OUT_SIDE, canceledOnTouchOutside);
            dialog.setArguments(args);
        } else {
            if (BaseDialogFragment.shouldExecuteFragmentActions(activity)){
                // The existing instance keeps its original arguments, so the content and flags
                // passed to this call are not applied to it. Only the listener is replaced.
                dialog.dismiss();
            }
        }
        // The listener is assigned on both paths, and it is not saved in the arguments.
        dialog.mListener = listener;
        // When the check fails nothing is shown, but a new instance still holds the listener.
        if (BaseDialogFragment.shouldExecuteFragmentActions(activity)) {
            dialog.show(activity.getFragmentManager(), realTag);
        }
    }
}
