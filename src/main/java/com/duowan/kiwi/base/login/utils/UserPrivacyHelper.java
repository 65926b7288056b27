/*
 * Shows a dialog asking the user to accept the user service agreement and the privacy policy
 * before login, and passes the choice back through a callback. The message starts as HTML with two
 * anchors. Once the alert is created, the anchors in its message TextView are swapped for
 * PrivacySpan ranges, which open the agreement pages in a web view and report the click. The
 * callback is held only softly, so a button press does nothing after it has been cleared. Any
 * exception while building or showing the dialog is logged and swallowed, and the dialog is then
 * not shown.
 */
package com.duowan.kiwi.base.login.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.base.login.R;
import com.duowan.kiwi.base.login.view.LoginAgreement;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.duowan.kiwi.wup.model.api.IReportModule;

import java.lang.ref.SoftReference;

import support.AppHelper;
import support.MaybeNull;
import support.ServiceCenter;

public class UserPrivacyHelper {

    /**
     * Clickable range in the dialog message that opens url under title and reports a click event
     * tagged with reportFrom.
     */
    static class PrivacySpan extends ClickableSpan {

        public String reportFrom = "";
        public String url = "";
        public String title = "";

        public PrivacySpan(String reportFrom, String url, String title) {
            this.reportFrom = reportFrom;
            this.url = url;
            this.title = title;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
            super.updateDrawState(ds);
            // Set after super so it replaces the link color that the base class applies.
            ds.setColor(0xff5896e9);
        }

        @Override
        public void onClick(View widget) {
            //点击打开链接
            RouterHelper.openWeb(BaseApp.gContext, title, url);

            ServiceCenter.getService(IReportModule.class).event("Click/Login/Privacy/Dailog/CheckInfo", reportFrom);
        }
    }

    public interface UserPrivacyDialogCallBack {
        void setAcceptUserSecret(boolean accept);
    }

    /**
     * A null activity returns at once, so no dialog, no callback and no page-view event happen.
     */
    public static void showPrivacyDialog(@MaybeNull Activity activity, UserPrivacyDialogCallBack callBack, final String reportFrom) {
        if (activity == null) {
            return;
        }
        try {
            // The dialog keeps only a soft reference, so it does not by itself keep the callback
            // reachable.
            final SoftReference<UserPrivacyDialogCallBack> softReference = new SoftReference<UserPrivacyDialogCallBack>(callBack);
            KiwiAlert alert = new KiwiAlert.Builder(activity).setMessage(Html.fromHtml("阅读并同意<a href=\"\">《用户服务协议》</a>和<a href=\"\">《隐私政策》</a>方可继续完成登录")).setNegative(R.string.cancel).setPositive(R.string.accept).setListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // If the callback has been cleared, the press neither delivers a result nor
                    // reports an event.
                    if (softReference.get() == null) {
                        return;
                    }
                    // Only the positive and negative buttons are handled; any other button code is
                    // ignored.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        softReference.get().setAcceptUserSecret(true);
                        ServiceCenter.getService(IReportModule.class).event("Click/Login/Privacy/Dailog/Accept", reportFrom);
                    } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                        softReference.get().setAcceptUserSecret(false);
                        ServiceCenter.getService(IReportModule.class).event("Click/Login/Privacy/Dailog/Cancel", reportFrom);
                    }
                }
            }).create();
            TextView view = alert.getMessage();
            // Without a message view the method returns before show(), so the dialog never
            // appears.
            if (view == null) {
                return;
            }
            // A fully transparent highlight stops a tapped link from flashing a background color.
            view.setHighlightColor(Color.parseColor("#00ffffff"));
            // Without LinkMovementMethod the ClickableSpans would not receive taps.
            view.setMovementMethod(LinkMovementMethod.getInstance());
            CharSequence text = view.getText(); // 获取TextView的文字
            if (text instanceof Spannable) {
                int end = text.length();
                Spannable sp = (Spannable) view.getText();
                URLSpan[] urlSpans = sp.getSpans(0, end, URLSpan.class);
                // The copy keeps the characters, but clearSpans drops the empty-href URLSpans so
                // only the PrivacySpans added below respond.
                SpannableStringBuilder style = new SpannableStringBuilder(text);
                style.clearSpans(); //取消文本超链接点击效果
                // With fewer than two anchors found, the text is set back with no clickable ranges
                // at all.
                if (urlSpans.length >= 2) {
                    //用户服务协议
                    URLSpan urlSpan = urlSpans[0];
                    PrivacySpan span = new PrivacySpan(reportFrom, LoginAgreement.USER_LICENSE_URL, "用户服务协议");
                    // Positions are read from sp because style has already lost its spans.
                    style.setSpan(span, sp.getSpanStart(urlSpan), sp.getSpanEnd(urlSpan), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    //隐私政策
                    URLSpan urlSpan2 = urlSpans[1];
                    PrivacySpan span2 = new PrivacySpan(reportFrom, LoginAgreement.PRIVACY_POLICY_URL, "隐私协议");
                    style.setSpan(span2, sp.getSpanStart(urlSpan2), sp.getSpanEnd(urlSpan2), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                view.setText(style);

            }

            alert.show();
            // The page-view event is reported only after show() returns without throwing.
            ServiceCenter.getService(IReportModule.class).event("PageView/Login/Privacy/Dailog", reportFrom);
        } catch (Exception e) {
            AppHelper.logError("UserPrivacyHelper", new Object[]{e});
        }
    }


}
