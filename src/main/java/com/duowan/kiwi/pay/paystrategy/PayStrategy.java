/*
 * Base for the payment strategies. It holds a default color read from resources when the class
 * loads and offers decodeUrl to subclasses. decodeUrl URL-decodes a pay string as UTF-8. It
 * returns null rather than throwing when the input is empty, decoding fails or the result is
 * empty, so callers must check for null or empty.
 */
package com.duowan.kiwi.pay.paystrategy;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.pay.base.api.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public abstract class PayStrategy {

    /**
     * This is read during class initialization, so BaseApp.gContext must already be set by then.
     */
    public static final int defaultColor = ContextCompat.getColor(BaseApp.gContext, R.color.color_63a1f3);

    @Nullable
    protected String decodeUrl(String payUrl) {
        KLog.info("PayStrategy", "payUrl=%s", payUrl);
        if (TextUtils.isEmpty(payUrl)) {
            KLog.error("[decodeUrl] payUrl is empty");
            return null;
        }
        String payUrlAfterDecode;
        try {
            // For example, "a%3Db%26c" decodes to "a=b&c", and a '+' becomes a space.
            payUrlAfterDecode = URLDecoder.decode(payUrl, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            KLog.error(e, "[AlipayStrategy] rsp=", payUrl);
            return null;
        }
        if (TextUtils.isEmpty(payUrlAfterDecode)) {
            KLog.error("[decodeUrl] payUrlAfterDecode is empty");
            return null;
        }
        KLog.info("PayStrategy", "payUrlAfterDecode=%s", payUrlAfterDecode);
        return payUrlAfterDecode;
    }
}
