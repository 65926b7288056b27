/*
 * Full-screen fragment asking the user to enable the floating window, with a cover image and
 * ignore and confirm buttons whose actions the caller sets. newInstance hands out one shared
 * instance. show adds it under TAG only when it is neither added nor flagged as shown, and dismiss
 * clears the shared instance and listeners before closing. The cover comes from the COVER_URL
 * argument through ImageLoader and falls back to a local drawable; subclasses swap the layout and
 * drawable through getLayoutResId and getCoverResId. Button clicks, page views and shows are
 * reported through IReportModule.
 */
package com.duowan.kiwi.floats.permission.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ui.BaseDialogFragment;
import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.R;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.wup.model.api.IReportModule;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.WeakReference;

public class FloatingPermissionDialog extends BaseDialogFragment {

    /**
     * Static, so every instance shares it, subclasses included: while any one is shown, show on
     * another does nothing.
     */
    private static boolean mShown = false;
    private static final String TAG = "FloatingPermissionDialo";

    private static FloatingPermissionDialog sDialog;

    /**
     * Argument key for the cover image URL that onImageUrlChanged reads.
     */
    public static final String COVER_URL = "floating_permission_cover_url";

    private View.OnClickListener mIgnoreClickListener;
    private View.OnClickListener mConfirmClickListener;

    /**
     * Decodes covers as ARGB_4444, which uses less memory than ARGB_8888 at a lower colour depth,
     * and fades them in with a fade duration of 300.
     */
    public static final IImageLoaderStrategy.ImageDisplayConfig OPTIONS_PERMISSION_DIALOG_COVER =
            new IImageLoaderStrategy.ImageDisplayConfigBuilder().setDecodeOptions(new ImageDecodeOptions(
                            new ImageDecodeOptionsBuilder<>()
                                    .setBitmapConfig(Bitmap.Config.ARGB_4444))).setFadeDuration(300)
                    .build();

    /**
     * Returns the cached instance until dismiss clears it.
     */
    public static FloatingPermissionDialog newInstance() {
        if (sDialog == null) {
            sDialog = new FloatingPermissionDialog();
        }
        return sDialog;
    }

    /**
     * Holds the dialog and view weakly so a pending load keeps neither alive; a result for a
     * collected view is dropped.
     */
    static class FloatingImageLoaderListener implements IImageLoaderStrategy.BitmapLoadListener {
        private WeakReference<FloatingPermissionDialog> mDialogRef;
        private WeakReference<ImageView> mViewRef;

        FloatingImageLoaderListener(FloatingPermissionDialog dialog, ImageView view) {
            mDialogRef = new WeakReference<>(dialog);
            mViewRef = new WeakReference<>(view);
        }

        @Override
        public void onLoadingComplete(Bitmap bitmap) {
            ImageView view = mViewRef.get();
            if (view != null) {
                view.setImageBitmap(bitmap);
            }
        }

        @Override
        public void onLoadingFail(String reason) {
            KLog.info(TAG, "failed reason: " + reason);
            // Falls back to the dialog's own cover, or to the game drawable if the dialog has been
            // collected.
            int defaultResId = R.drawable.floating_bg_game;
            FloatingPermissionDialog dialog = mDialogRef.get();
            if (dialog != null) {
                defaultResId = dialog.getCoverResId();
            }
            ImageView view = mViewRef.get();
            if (view != null) {
                view.setImageResource(defaultResId);
            }
        }
    }

    /**
     * Does nothing before the view exists. An empty URL shows the local cover at once; any other
     * URL loads asynchronously. It can be called again after the arguments change.
     */
    public void onImageUrlChanged() {
        View rootView = getView();
        if (rootView != null) {
            ImageView ivFake = (ImageView) rootView.findViewById(R.id.iv_floating_dialog_fake);
            if (ivFake != null) {
                String url = getArguments().getString(COVER_URL);
                if (FP.empty(url)) {
                    ivFake.setImageResource(getCoverResId());
                } else {
                    ImageLoader.getInstance().loaderImage(ivFake, url,
                            OPTIONS_PERMISSION_DIALOG_COVER,
                            new FloatingImageLoaderListener(this, ivFake));
                }
            }
        }
    }

    protected int getCoverResId() {
        return R.drawable.floating_bg_game;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);

        ImageView mIgnore = (ImageView) view.findViewById(R.id.btn_floating_dialog_ignore);
        ImageView mClose = (ImageView) view.findViewById(R.id.btn_floating_dialog_confirm);

        // A click is reported only when a listener is set, so an unconfigured button does nothing
        // beyond the auto-track call.
        mIgnore.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (mIgnoreClickListener != null) {
                    mIgnoreClickListener.onClick(v);
                    ServiceCenter.getService(IReportModule.class).event("Click/WindowSwitchPopup/Cancel");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (mConfirmClickListener != null) {
                    mConfirmClickListener.onClick(v);
                    ServiceCenter.getService(IReportModule.class).event("Click/WindowSwitchPopup/Open");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        view.findViewById(R.id.iv_floating_dialog_fake);
        // Counted each time the view is created, re-creation included.
        ServiceCenter.getService(IReportModule.class).event("PageView/WindowSwitchPopup");
        return view;
    }

    protected int getLayoutResId() {
        return R.layout.floating_dialog_layout_game;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        installKeyListener();
        onImageUrlChanged();
    }

    private void installKeyListener() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                    // Back goes through this class's dismiss so the shared instance, listeners and
                    // shown flag are reset; returning true stops the default handling.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dismiss();
                        return true;
                    }

                    return false;
                }
            });
        }
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        mConfirmClickListener = listener;
    }

    public void setOnIgnoreListener(View.OnClickListener listener) {
        mIgnoreClickListener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }

        // Stretches the dialog window to fill the screen; skipped when the dialog or its window is
        // absent.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void show(Activity activity) {
        if (!isAdded() && !mShown && shouldExecuteFragmentActions(activity) ) {

            // The flag is set before the transaction, so a second show is refused even before
            // isAdded turns true.
            mShown = true;
            FragmentManager fragmentManager = activity.getFragmentManager();

            FragmentTransaction fragmentTransaction =
                    fragmentManager.beginTransaction();

            // Removes any fragment still registered under TAG so that two copies are never
            // stacked.
            Fragment prev = fragmentManager.findFragmentByTag(TAG);
            if (prev != null) {
                fragmentTransaction.remove(prev);
            }
            try {
                super.show(fragmentTransaction, TAG);
            } catch (Exception e){
                // A failing show goes to ArkUtils.crashIfDebug instead of being thrown to the
                // caller.
                mShown = false;
                ArkUtils.crashIfDebug(TAG, e);
            }
            ServiceCenter.getService(IReportModule.class).event("Click/Shangjing/Mic/Seat/Information");
        }

    }

    @Override
    public void dismiss() {
        // The statics and listeners are cleared first, so they are reset even when the activity is
        // gone and no dismissal happens.
        sDialog = null;
        mIgnoreClickListener = null;
        mConfirmClickListener = null;

        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            mShown = false;
            return;
        }

        if (isAdded() && mShown) {

            // Allows state loss, so dismissing after the activity has saved its state does not
            // throw.
            dismissAllowingStateLoss();
            mShown = false;
        }
    }

    /**
     * Reads the shared static flag, so it reports true while any instance, including a subclass
     * instance, is shown.
     */
    public boolean isShowing() {
        return mShown;
    }

}
