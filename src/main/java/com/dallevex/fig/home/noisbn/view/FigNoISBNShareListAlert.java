/*
 * Shows a full-screen dialog whose only content is a child share-list fragment. The share URL and
 * text travel in the fragment arguments and are read back in onCreate. onCreateView then sizes the
 * dialog window and attaches the child fragment into the inflated layout. A caller can register a
 * callback that runs when the dialog is dismissed, and can hide or show the whole inflated view.
 */
package com.dallevex.fig.home.noisbn.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dallevex.fig.home.R;

public class FigNoISBNShareListAlert extends DialogFragment {

    public View rootView;
    public INoISBNShareListAlertCallback callback;
    public String shareUrl;
    public String contentText;

    public FigNoISBNShareListAlert() {
    }

    /**
     * The context argument is not used. The values go only into the arguments bundle, so the
     * fields stay null until onCreate reads them back.
     */
    public FigNoISBNShareListAlert(Context context, String shareUrl, String contentText) {
        Bundle args = new Bundle();
        args.putString("share_url", shareUrl);
        args.putString("content_text", contentText);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read from the arguments, which the framework keeps when it recreates this alert.
        this.shareUrl = requireArguments().getString("share_url");
        this.contentText = requireArguments().getString("content_text");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fig_no_isbn_share_list, container, false);
        // This runs before the view is returned, so the no-title feature is requested before the
        // dialog gets its content. getDialog() is null when the fragment is not shown as a dialog,
        // and then the window is left unchanged.
        setupWindow();
        showShareFragment();
        return rootView;
    }

    public final void showShareFragment() {
        FragmentManager manager = getChildFragmentManager();
        // Looking the child up by tag first avoids adding a second copy when the child manager has
        // already restored one, for example after a configuration change.
        Fragment fragment = manager.findFragmentByTag("share_content");
        if(fragment == null) {
            fragment = new FigNoISBNShareListFragment();
        }
        FragmentTransaction transaction  = manager.beginTransaction();
        if(fragment.isAdded()) {
            transaction.show(fragment);
        }else {
            transaction.add(R.id.fl_content, fragment, "share_content");
        }
        // Allowing state loss lets the commit go ahead, rather than throw, when the host state has
        // already been saved.
        transaction.commitAllowingStateLoss();
    }

    public interface INoISBNShareListAlertCallback {
        public void onDismiss();
    }

    public void setCallback(INoISBNShareListAlertCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The null check keeps dismissal working when no callback was set. The callback runs after
        // the framework's own dismiss handling.
        if(callback != null) {
            callback.onDismiss();
        }
    }


    public final void setupWindow() {
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window win = dialog.getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        win.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(lp);
    }

    /**
     * rootView is assigned only in onCreateView, so this must not be called before the view
     * exists. GONE also frees the space the view took in its parent.
     */
    public void setContentVisible(boolean visible) {
        if(visible) {
            rootView.setVisibility(View.VISIBLE);
        }else {
            rootView.setVisibility(View.GONE);
        }
    }
}
