/*
 * Shows a bottom-anchored, full-width dialog with four options that send the given text to another
 * app or copy it. Each of the three app options walks a fixed list of package names and sends a
 * plain-text ACTION_SEND intent to the first one that has a matching activity. It then reports the
 * chosen platform with the share URL and dismisses. The copy option stores the text through the
 * shared clipboard manager, shows a toast and leaves the dialog open. The dismiss override refuses
 * to dismiss while the owning activity is finishing.
 */
package com.dallevex.fig.home.noisbn.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.dallevex.fig.gamingroom.impl.utils.ToastUtil;
import com.dallevex.fig.gamingroom.log.FigLogManager;
import com.dallevex.fig.home.R;
import com.dallevex.fig.home.noisbn.NoISBNClipboardManager;
import com.dallevex.fig.home.report.ReportHomeEventEnum;
import com.dallevex.fig.report.FigReportEvent;
import com.dallevex.fig.signtask.api.ISignTaskComponent;
import com.dallevex.oak.componentkit.service.ServiceCenter;

public class FigNoISBNShareSocialAlert extends Dialog implements View.OnClickListener {

    /**
     * Used to start the share activity. When it is an Activity, dismiss also uses it to check
     * whether that activity is finishing.
     */
    public Context mContext;
    public static final String TAG = "FigNoISBNShareSocialAlert";

    /**
     * Each array is tried in order, so an earlier entry wins when several of its packages are
     * installed.
     */
    public static final String[] WECHAT_PACKAGES = {"com.tencent.mm"};
    public static final String[] QQ_PACKAGES = {"com.tencent.mobileqq", "com.tencent.tim"};
    public static final String[] SINA_PACKAGES = {"com.sina.weibo", "com.sina.weibolite", "com.weico.international", "com.sina.weibog3", "com.sina.weibocare"};

    public LinearLayout mLLShareWechat;
    public LinearLayout mLLShareQQ;
    public LinearLayout mLLShareSina;
    public LinearLayout mLLShareCopy;
    /**
     * Sent only with the analytics events; the text that is actually shared or copied is
     * mContentText.
     */
    public String mShareUrl;
    public String mContentText;

    public FigNoISBNShareSocialAlert(Context context, String shareUrl, String contentText) {
        super(context);
        mContext = context;
        mShareUrl = shareUrl;
        mContentText = contentText;
    }

    /**
     * Must run after setContentView, because the rows are looked up in the dialog's content. All
     * four rows use this dialog as their click listener.
     */
    public final void initViews() {
        mLLShareWechat = findViewById(R.id.ll_share_we_chat);
        mLLShareQQ = findViewById(R.id.ll_share_qq);
        mLLShareSina = findViewById(R.id.ll_share_sina);
        mLLShareCopy = findViewById(R.id.ll_share_copy);

        mLLShareWechat.setOnClickListener(this);
        mLLShareQQ.setOnClickListener(this);
        mLLShareSina.setOnClickListener(this);
        mLLShareCopy.setOnClickListener(this);

    }

    public final void setupWindow() {
        // Has to happen before setContentView, which is why onCreate calls this first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window win = getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        win.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = win.getAttributes();
        // Only the width is forced; the height keeps its layout value, and BOTTOM gravity pins the
        // dialog to the lower edge of the screen.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        win.setAttributes(lp);
    }

    // Tries each package in turn until one of them accepts the share intent.
    public final void shareToPackages(String[] packages, String shareContent) {
        // Example with QQ_PACKAGES: if the first name has no matching activity, shareTo returns
        // false and the second is tried. If neither is installed, the loop ends and the user sees
        // nothing.
        for(String packageName: packages) {
            if(shareTo(packageName, shareContent)) {
                break;
            }
        }
    }

    @Override
    public void dismiss() {
        // With a finishing activity, the method returns early and only logs.
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            FigLogManager.INSTANCE.error(TAG, getContext() + " is finishing, can't dismiss");
            return;
        }
        // Any exception from the framework dismiss is logged instead of reaching the caller.
        try {
            super.dismiss();
        } catch (Exception e) {
            FigLogManager.INSTANCE.error(TAG, "exception when dismiss: %s", e);
        }
    }

    @Override
    public void onClick(View v) {
        // Compares the clicked view against the stored rows. Every branch passes 24 to reportRate,
        // and only the three app branches dismiss.
        if(v.equals(mLLShareWechat)) {
            shareToPackages(WECHAT_PACKAGES, mContentText);
            FigReportEvent.Companion.newEvent(ReportHomeEventEnum.CLICK_SHARE_PLATFORM.getFigReportEntity()).addProperty("url", mShareUrl).addProperty("platform", "weixin").reportEventWithBasic();
            ServiceCenter.getService(ISignTaskComponent.class).getModule().reportRate(24);
            dismiss();
        }else if(v.equals(mLLShareQQ)) {
            shareToPackages(QQ_PACKAGES, mContentText);
            FigReportEvent.Companion.newEvent(ReportHomeEventEnum.CLICK_SHARE_PLATFORM.getFigReportEntity()).addProperty("url", mShareUrl).addProperty("platform", "qq").reportEventWithBasic();
            ServiceCenter.getService(ISignTaskComponent.class).getModule().reportRate(24);
            dismiss();
        }else if(v.equals(mLLShareSina)) {
            shareToPackages(SINA_PACKAGES, mContentText);
            FigReportEvent.Companion.newEvent(ReportHomeEventEnum.CLICK_SHARE_PLATFORM.getFigReportEntity()).addProperty("url", mShareUrl).addProperty("platform", "weibo").reportEventWithBasic();
            ServiceCenter.getService(ISignTaskComponent.class).getModule().reportRate(24);
            dismiss();
        }else if(v.equals(mLLShareCopy)) {
            // There is no dismiss here, so the user can still pick an app after copying.
            NoISBNClipboardManager.INSTANCE.setSelfClipboardText(mContentText);
            ServiceCenter.getService(ISignTaskComponent.class).getModule().reportRate(24);
            ToastUtil.showStringResToast(R.string.no_isbn_share_content_copied_toast);
            FigReportEvent.Companion.newEvent(ReportHomeEventEnum.CLICK_SHARE_PLATFORM.getFigReportEntity()).addProperty("url", mShareUrl).addProperty("platform", "copy").reportEventWithBasic();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
        setContentView(R.layout.fig_no_isbn_share_social_alert);
        initViews();
    }

    public boolean shareTo(String packageString, String shareContent) {
        try {
            Intent shareIntent = new Intent();
            // Setting the package aims the intent at that app only. startActivity then throws
            // ActivityNotFoundException when that app is absent or has no activity for text/plain
            // sends. That exception becomes false, while any other exception propagates to the
            // caller.
            shareIntent.setPackage(packageString);
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareContent);
            shareIntent.setType("text/plain");
            mContext.startActivity(shareIntent);
            return true;
        }catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
