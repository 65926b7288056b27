/*
 * A dialog that asks the user to turn on push notifications, with an image and text chosen by push
 * type. newInstance stores the type in arguments; onCreate reads it into mPushType and a "status"
 * report property; onCreateView picks the resources. onStart sets the width and blocks the back
 * key and outside taps, and onResume reports a page view. show and dismiss allow one dialog at a
 * time through mShown and the KEY_PUSH_DIALOG_SHOWING flag persisted in Config. Each button
 * dismisses the dialog and reports a click with the same props.
 */
package com.duowan.kiwi.push;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.push.impl.R;
import com.duowan.kiwi.ui.fagment.BaseDialogFragment;
import com.duowan.kiwi.wup.model.api.IReportModule;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.raldavex.collections.MapEx;

import java.util.HashMap;
import java.util.Map;

public class PushDialogFragment extends BaseDialogFragment {

    public static final String TAG = "PushDialogFragment";
    public static final String KEY_PUSH_DIALOG_SHOWING = "key_push_dialog_showing";

    /**
     * Width in dp, converted to pixels in onStart.
     */
    public final float DEFAULT_DIALOG_WIDTH = 260;

    public static final String KEY_PUSH_TYPE = "key_push_type";

    public @NonNull
    int mPushType;
    /**
     * Set by a successful show and cleared by dismiss; dismiss does nothing while it is false.
     */
    public boolean mShown;

    /**
     * Holds only "status", the push type as a string, and is sent with each report event.
     */
    public Map<String, String> mProps = new HashMap<>(1);

    public static PushDialogFragment newInstance(@NonNull int pushType) {
        Bundle args = new Bundle();
        args.putInt(KEY_PUSH_TYPE, pushType);
        PushDialogFragment fragment = new PushDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mPushType stays 0 and the props stay empty.
        if (null == getArguments()) {
            return;
        }
        mPushType = getArguments().getInt(KEY_PUSH_TYPE);
        MapEx.put(mProps, "status", String.valueOf(mPushType));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_push, container, false);
        ImageView imageView = view.findViewById(R.id.iv_rec_content_cover);
        TextView textView = view.findViewById(R.id.tv_rec_content);
        // Any type other than ActiveType or HomePageType, including an unknown one, gets the live
        // image and text.
        if (mPushType == PushType.ActiveType.getValue()) {
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.rec_content_active));
            textView.setText(R.string.rec_content_active);
        } else if (mPushType == PushType.HomePageType.getValue()) {
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.rec_content_homepage));
            textView.setText(R.string.rec_content_homepage);
        } else {
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.rec_content_live));
            textView.setText(R.string.rec_content_live);
        }

        view.findViewById(R.id.tv_push_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onConfirmClicked(view);
            }
        });
        view.findViewById(R.id.iv_push_dialog_ignore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onIgnoreClicked(view);
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        KLog.debug(TAG, "onResume, mPushType = %d", mPushType);
        // Reported on each resume, so coming back to the dialog reports it again.
        ServiceCenter.getService(IReportModule.class).eventWithProps("sys/pageshow/pushopenpopup", mProps);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(false);
        // Consuming the back key, with outside taps disabled, leaves the two buttons as the only
        // way to close the dialog.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        // For example, 260 dp at density 2.0 becomes about 520 px; the height wraps the content.
        window.setLayout(DensityUtil.dip2px(BaseApp.gContext, DEFAULT_DIALOG_WIDTH), ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.bottom_in_animation);
    }

    @Override
    public void dismiss() {
        Activity activity = getActivity();
        // Nothing happens if the activity is null or finishing, the fragment is not added, or
        // mShown is false; the persisted flag then keeps its value.
        if (activity != null && !activity.isFinishing() && isAdded() && mShown) {
            // The state-loss variant still dismisses after the activity has saved its state, where
            // a plain dismiss would throw.
            dismissAllowingStateLoss();
            mShown = false;
            Config.getInstance(BaseApp.gContext).setBoolean(KEY_PUSH_DIALOG_SHOWING, false);
        }
    }

    public final void onIgnoreClicked(View view) {
        // 忽略
        dismiss();
        ServiceCenter.getService(IReportModule.class).eventWithProps("usr/click/pushopenpopup-close", mProps);
    }

    public final void onConfirmClicked(View view) {
        // Settings open only when PushUtils says they can be started directly; the dialog is
        // dismissed and the click reported in either case.
        if (PushUtils.canDirectStartNotificationSetting(getActivity())) {
            PushUtils.startNotificationSetting(getActivity());
        }
        dismiss();
        ServiceCenter.getService(IReportModule.class).eventWithProps("usr/click/pushopenpopup-open", mProps);
    }

    public boolean show(Activity activity) {
        // Refuses when the persisted flag says a push dialog is showing, when this instance is
        // already added or shown, or when the activity cannot take fragment actions. It returns
        // the current mShown, so a refused call on a new instance returns false.
        if (Config.getInstance(BaseApp.gContext).getBoolean(KEY_PUSH_DIALOG_SHOWING, false) || isAdded() || mShown
                || !BaseDialogFragment.shouldExecuteFragmentActions(activity)) {
            return mShown;
        }
        // Set before the transaction, so a repeated call during showing is refused.
        mShown = true;
        FragmentManager fragmentManager = activity.getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Any earlier fragment with the same tag is removed in the same transaction that adds this
        // one.
        Fragment prev = fragmentManager.findFragmentByTag(TAG);
        if (prev != null) {
            transaction.remove(prev);
        }
        try {
            super.show(transaction, TAG);
            Config.getInstance(BaseApp.gContext).setBoolean(KEY_PUSH_DIALOG_SHOWING, true);
            KLog.debug(TAG, "show");
        } catch (Exception e) {
            // On failure the flag is cleared and the persisted flag is never set, so a later show
            // can try again.
            mShown = false;
            ArkUtils.crashIfDebug(TAG, e);
        }
        return mShown;
    }
}
