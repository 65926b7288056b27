/*
 * Formats and checks amounts, maps raw pay channel strings to report names and filter groups,
 * builds clickable agreement text, and sends pay analytics through the report service. Amount
 * formatting goes through formatPayCount and getUnitText, which read unit words from application
 * resources via BaseApp.gContext. The report methods share isValidReportArgs and
 * getChannelNameForReport, and instant pay also uses getCountForReport, to build labels joined
 * with underscores. getSupportPayType combines isSupportedChannel with the WeChat app and wap
 * predicates and a dynamic config flag. The remaining methods delegate to PayUtils,
 * PayStrategyFactory, QueryPayResultThrottle.instance or the user info service.
 */
package com.duowan.kiwi.pay.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.duowan.HUYA.GetFirstRechargePkgStatusResp;
import com.duowan.ark.app.BaseApp;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.DecimalFormatHelper;
import com.duowan.kiwi.pay.api.IChargeToolModule;
import com.duowan.kiwi.pay.api.IQueryPayResultThrottle;
import com.duowan.kiwi.pay.api.IWXWapQueryStatusDelegate;
import com.duowan.kiwi.pay.base.impl.R;
import com.duowan.kiwi.pay.entity.PayType;
import com.duowan.kiwi.pay.paystrategy.PayStrategy;
import com.duowan.kiwi.pay.paystrategy.PayStrategyFactory;
import com.duowan.kiwi.pay.paystrategy.WXWapPayStrategy;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.duowan.kiwi.wup.model.api.IReportModule;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.raldavex.collections.ListEx;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChargeToolModule extends AbsXService implements IChargeToolModule {

    /**
     * Longest account prefix that getSplitAccount keeps before appending "...".
     */
    private static final int MAX_STR_LENGTH = 10;

    private static final String TAG = "ChargeToolModule";

    /**
     * These are the band limits for formatPayCount and also the case labels in getUnitText, so any
     * base passed there must be exactly one of these values.
     */
    private static final int TEN_THOUSAND = 10000;
    private static final int TEN_MILLION = 10000000;
    private static final int ONE_HUNDRED_MILLION = 100000000;

    /**
     * Up to two fraction digits with trailing zeros dropped and no grouping, e.g. 1.2345 gives
     * "1.23" and 2.0 gives "2".
     */
    private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("0.##");
    private static final DecimalFormat DECIMAL_FORMAT_WITH_SPLIT_NO_POINT = new DecimalFormat("###,###");
    /**
     * Same as DECIMAL_FORMAT with groups of three, e.g. 1234567.891 gives "1,234,567.89" where the
     * default locale uses comma and dot.
     */
    private static final DecimalFormat DECIMAL_FORMAT_WITH_SPLIT = new DecimalFormat("###,###.##");

    /**
     * Limit for isBlackTrade; prices strictly above 3000 count, and 3000 itself does not.
     */
    private static final int BLOCK_TRADE_LIMIT = 3000;

    /**
     * Shortens a price into a unit band. Below ten thousand it prints as is. Otherwise it divides
     * by the band base and appends the localized unit word. Negatives become "0".
     */
    @Override
    public String formatPayCount(double expectPrice) {
        if (expectPrice < 0) {
            return "0";
        }
        // Example: 5000.5 prints "5000.5". 9999.999 rounds to "10000" yet stays in this band,
        // because the band test uses the raw value.
        if ((0 <= expectPrice) && (expectPrice < TEN_THOUSAND)) {
            return DECIMAL_FORMAT.format(expectPrice);
        } else if ((TEN_THOUSAND <= expectPrice) && (expectPrice < TEN_MILLION)) {
            // The int cast truncates, so a fractional quotient exceeds it. 12345 gives 1.2345 > 1
            // and prints "1.23" plus the unit, while 20000 gives exactly 2 and prints "2" plus the
            // unit.
            int result = (int) (expectPrice / TEN_THOUSAND);
            if (expectPrice / TEN_THOUSAND > result) {
                return DECIMAL_FORMAT.format(expectPrice / TEN_THOUSAND) + getUnitText(TEN_THOUSAND);
            } else {
                return result + getUnitText(TEN_THOUSAND);
            }
        } else if ((TEN_MILLION <= expectPrice) && (expectPrice < ONE_HUNDRED_MILLION)) {
            // From ten million up the divisor is ten million, e.g. 25,000,000 becomes "2.5" plus
            // the ten-million unit.
            int result = (int) (expectPrice / TEN_MILLION);
            if (expectPrice / TEN_MILLION > result) {
                return DECIMAL_FORMAT.format(expectPrice / TEN_MILLION) + getUnitText(TEN_MILLION);
            } else {
                return result + getUnitText(TEN_MILLION);
            }
        } else {
            // Covers everything from one hundred million up, e.g. 150,000,000 becomes "1.5" plus
            // the hundred-million unit.
            int result = (int) (expectPrice / ONE_HUNDRED_MILLION);
            if (expectPrice / ONE_HUNDRED_MILLION > result) {
                return DECIMAL_FORMAT.format(expectPrice / ONE_HUNDRED_MILLION) + getUnitText(ONE_HUNDRED_MILLION);
            } else {
                return result + getUnitText(ONE_HUNDRED_MILLION);
            }
        }
    }

    /**
     * Maps a band base to its unit string from the app context; any other value yields an empty
     * string.
     */
    private String getUnitText(int base) {
        String result = "";
        switch (base) {
            case TEN_THOUSAND:
                result = BaseApp.gContext.getString(R.string.recharge_unit_ten_thousand);
                break;
            case TEN_MILLION:
                result = BaseApp.gContext.getString(R.string.recharge_unit_ten_million);
                break;
            case ONE_HUNDRED_MILLION:
                result = BaseApp.gContext.getString(R.string.recharge_unit_one_hundred_million);
                break;
        }
        return result;
    }

    /**
     * Same two-decimal formatting as formatPayCount's lowest band but with no band checks, so
     * negatives and large values print in full.
     */
    @Override
    public String format(double amount) {
        return DECIMAL_FORMAT.format(amount);
    }

    /**
     * Grouped variant, e.g. 12345.6 gives "12,345.6" with comma grouping.
     */
    @Override
    public String formatCostWithSplit(double amount) {
        return DECIMAL_FORMAT_WITH_SPLIT.format(amount);
    }

    /**
     * Reads the user property from the user info service at call time; a balance equal to amount
     * counts as enough.
     */
    @Override
    public boolean isHuyaCoinEnough(double amount) {
        return ServiceCenter.getService(IUserInfoModule.class).getUserProperty().getHuyaCoinBalance().doubleValue() >= amount;
    }

    /**
     * Same comparison, made against the gold bean balance.
     */
    @Override
    public boolean isGoldBeanEnough(double amount) {
        return ServiceCenter.getService(IUserInfoModule.class).getUserProperty().getGoldBeanBalance() >= amount;
    }

    /**
     * Drops the report when either uid or channel is empty, then sends it as an instant pay
     * without discount.
     */
    @Override
    public void reportInstantPay(String presenterUid, int amount, String channel) {
        if (!isValidReportArgs(presenterUid, channel)) {
            return;
        }
        reportInstantPay(presenterUid, amount, channel, false);
    }

    /**
     * Builds the label uid_count_channel, e.g. uid "123" with channel "ZfbApp" gives
     * "123_<count>_zfb". "_dc" is appended when discounted, and the label is sent as a
     * Click/InstantPay live event.
     */
    @Override
    public void reportInstantPay(String presenterUid, int amount, String channel, boolean hasDiscount) {

        String pCount = getCountForReport(amount);
        String pType = getChannelNameForReport(channel);

        String label = presenterUid + "_" + pCount + "_" + pType;
        if (hasDiscount) {
            label = label + "_dc";
        }
        ServiceCenter.getService(IReportModule.class).huyaLiveEvent("Click/InstantPay", null, label);
    }

    /**
     * Passes -1 so that no giftId property is attached.
     */
    @Override
    public void reportRechargeSuccess(String presenterUid, String channel) {
        reportRechargeSuccess(presenterUid, channel, -1);
    }

    /**
     * The label is uid_channelName, e.g. "123_wx" for WeixinApp.
     */
    @Override
    public void reportRechargeSuccess(String presenterUid, String channel, int funModuleId) {
        if (!isValidReportArgs(presenterUid, channel)) {
            return;
        }
        String label = buildRechargeLabel(presenterUid, channel);
        IReportModule.IEventDelegate eventDelegate = ServiceCenter
                .getService(IReportModule.class)
                .eventDelegate("Status/Pay/Success")
                .put("label", label);

        // Only non-negative ids add a prop entry, a JSON object such as {"giftId":"5"} for id 5;
        // the -1 passed by the short overload skips it.
        if (funModuleId >= 0) {
            Map<String, String> propMap = new HashMap<>(1);
            propMap.put("giftId", String.valueOf(funModuleId));
            String propContext = JsonUtils.toJson(propMap);
            eventDelegate.put("prop", propContext);
        }
        eventDelegate.report();
    }

    /**
     * Passes -1 so that no giftId property is attached.
     */
    @Override
    public void reportRechargeFail(String presenterUid, String channel) {
        reportRechargeFail(presenterUid, channel, -1);
    }

    /**
     * Validates the arguments and builds the label and optional giftId prop the same way as
     * reportRechargeSuccess before reporting.
     */
    @Override
    public void reportRechargeFail(String presenterUid, String channel, int funModuleId) {
        if (!isValidReportArgs(presenterUid, channel)) {
            return;
        }
        String label = buildRechargeLabel(presenterUid, channel);

        IReportModule.IEventDelegate eventDelegate = ServiceCenter
                .getService(IReportModule.class)
                .eventDelegate("Status/Pay/Fail")
                .put("label", label);

        if (funModuleId >= 0) {
            Map<String, String> propMap = new HashMap<>(1);
            propMap.put("giftId", String.valueOf(funModuleId));
            String propContext = JsonUtils.toJson(propMap);
            eventDelegate.put("prop", propContext);
        }
        eventDelegate.report();
    }

    /**
     * Shared by the recharge success and fail reports; the channel goes through the same mapping,
     * so an unknown channel yields "uid_invalid".
     */
    @NonNull
    private String buildRechargeLabel(String presenterUid, String channel) {
        return presenterUid + "_" + getChannelNameForReport(channel);

    }

    /**
     * Both arguments must be non-empty; TextUtils.isEmpty treats null as empty.
     */
    private boolean isValidReportArgs(String presenterUid, String channel) {
        if (TextUtils.isEmpty(channel) || TextUtils.isEmpty(presenterUid)) {
            return false;
        }
        return true;
    }

    /**
     * Collapses the app and wap variants of each provider to one short report name. Empty or
     * unlisted channels, including WeixinWap, Wx-Wap, Yb and UnionWap, give "invalid".
     */
    @Override
    public String getChannelNameForReport(String channel) {
        if (TextUtils.isEmpty(channel)) {
            return "invalid";
        }
        switch (channel) {
            case "WeixinApp":
            case "Wx-WapApp":
                return "wx";
            case "ZfbApp":
            case "ZfbHuabei":
            case "Zfb-WapApp":
            case "Zfb-WapAppHuabei":
                return "zfb";
            case "QqApp":
            case "Qq-WapApp":
                return "qq";
            case "Goldbean":
                return "jd";
            case "HuyaB":
                return "huyab";
            default:
                return "invalid";
        }
    }

    /**
     * The count text comes from DecimalFormatHelper with its W_PATTERN; its exact output is
     * defined there.
     */
    @Override
    public String getCountForReport(int count) {
        return DecimalFormatHelper.format(count, DecimalFormatHelper.DecimalPattern.W_PATTERN);
    }

    /**
     * Returns the read-and-agree prefix followed by the service agreement text; only the agreement
     * text carries the underline, click and color spans.
     */
    @Override
    public CharSequence getRechargeServiceSequence(Activity activity) {
        SpannableStringBuilder rechargeAgreementWarn = new SpannableStringBuilder();
        rechargeAgreementWarn.append(BaseApp.gContext.getString(R.string.read_and_agree));

        String agreement = BaseApp.gContext.getString(R.string.recharge_service_agreement);
        final String url = BaseApp.gContext.getString(R.string.recharge_service_agreement_url);
        final String title = BaseApp.gContext.getString(R.string.recharge_service_agreement_title);
        SpannableString ss = new SpannableString(agreement);

        UnderlineSpan underlineSpan = new UnderlineSpan();
        // All three spans cover exactly the agreement substring, so the prefix stays plain and
        // cannot be clicked.
        ss.setSpan(underlineSpan, 0, agreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The anonymous span captures activity, url and title. A click opens the url through the
        // spring board service, then records the click for analytics. Clicks reach it only when
        // the TextView showing it uses a link movement method.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View widget) {
                ISpringBoard module = ServiceCenter.getService(ISpringBoard.class);
                module.jumpToWithParam(activity, url, title);
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }
        };
        ss.setSpan(clickableSpan, 0, agreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The color is read from application resources, not from the passed activity.
        int color = BaseApp.gContext.getResources().getColor(R.color.color_63a1f3);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        ss.setSpan(foregroundColorSpan, 0, agreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        rechargeAgreementWarn.append(ss);
        return rechargeAgreementWarn;
    }

    /**
     * Same layout as getRechargeServiceSequence but for the lottery agreement, and the click
     * passes an empty title. The spans use inclusive flags, so in an editable copy, text inserted
     * at the agreement's start inherits them, and the color also extends at the end.
     */
    @Override
    public CharSequence getLotterySequence(Activity activity) {
        SpannableStringBuilder rechargeAgreementWarn = new SpannableStringBuilder();
        rechargeAgreementWarn.append(BaseApp.gContext.getString(R.string.read_and_agree));

        String agreement = BaseApp.gContext.getString(R.string.recharge_lottery_agreement);
        final String url = BaseApp.gContext.getString(R.string.lottery_agreement_url);

        SpannableString ss = new SpannableString(agreement);

        UnderlineSpan underlineSpan = new UnderlineSpan();
        ss.setSpan(underlineSpan, 0, agreement.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View widget) {
                ISpringBoard module = ServiceCenter.getService(ISpringBoard.class);
                module.jumpToWithParam(activity, url, "");
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }
        };
        ss.setSpan(clickableSpan, 0, agreement.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        int color = BaseApp.gContext.getResources().getColor(R.color.color_63a1f3);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        ss.setSpan(foregroundColorSpan, 0, agreement.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        rechargeAgreementWarn.append(ss);

        return rechargeAgreementWarn;
    }

    /**
     * Asks the user info service for the first-recharge package status. Status 0 returns true; any
     * other status, or a null response, returns false.
     */
    @Override
    public boolean isFirstRecharge() {
        GetFirstRechargePkgStatusResp getFirstRechargePkgStatusResp = ServiceCenter.getService(IUserInfoModule.class).getFirstRechargeStatus();
        if (getFirstRechargePkgStatusResp != null) {
            int status = getFirstRechargePkgStatusResp.getStatus();
            return status == 0;

        }
        return false;
    }

    /**
     *
     * @param resId 文字的id
     * @param drawableId 图片的id
     * @param replaceText 替换内容 %s == replaceText
     */
    @Override
    public SpannableString getBalanceWithIcon(Context context, @StringRes int resId, @DrawableRes int drawableId, String replaceText) {
        // Formats the string resource with replaceText as its argument.
        String text = context.getString(resId, replaceText);

        // Without explicit bounds the drawable would have zero size, and the ImageSpan would take
        // no room.
        Drawable drawable = context.getResources().getDrawable(drawableId);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

        String tag = "img";
        // The formatted text must contain the literal "img". Only its first occurrence is used,
        // and the icon is drawn in place of those three characters.
        int index = text.indexOf(tag);

        ImageSpan storeLeftSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);

        SpannableString spannableString = new SpannableString(text);
        // Everything from the icon to the end of the text is drawn at 12, with true meaning dip
        // units; the text before it keeps the view's own size.
        spannableString.setSpan(new AbsoluteSizeSpan(12, true),
                index, text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(storeLeftSpan, index, index + tag.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Filters the given pay types down to the channels handled here, keeping their order; a null
     * source gives an empty list, never null.
     */
    @NonNull
    @Override
    public List<PayType> getSupportPayType(@Nullable List<PayType> source) {
        if (null == source) {
            return new ArrayList<>(0);
        }
        // When the config flag hyadr_use_huya_wx_pay is on, only WeChat wap channels pass; when it
        // is off, only WeChat app channels pass. Example: ZfbApp, WeixinApp and WeixinWap with the
        // flag off yield ZfbApp and WeixinApp.
        boolean bUseYYWxPay = ServiceCenter.getService(IDynamicConfigModule.class).getBoolean("hyadr_use_huya_wx_pay", false);
        List<PayType> ret = new ArrayList<>(source.size());
        for (PayType payType : source) {
            // Null entries are skipped rather than failing the whole list.
            if (null == payType) {
                continue;
            }
            String channel = payType.getPayChannel();
            if (!isSupportedChannel(channel)) {
                continue;
            }
            if (isWxChannel(channel)) {
                if (bUseYYWxPay == isWxWapChannel(channel)) {
                    ListEx.add(ret, payType);
                }
            } else {
                ListEx.add(ret, payType);
            }
        }
        return ret;
    }

    /**
     * Whitelist used by getSupportPayType. Yb and UnionWap are recognized by other predicates here
     * but are not in this list, so they are filtered out.
     */
    private boolean isSupportedChannel(String payChannel) {
        return "ZfbApp".equals(payChannel) ||
                "ZfbHuabei".equals(payChannel) ||
                "WeixinApp".equals(payChannel) ||
                "WeixinWap".equals(payChannel) ||
                "QqApp".equals(payChannel) ||
                "HuyaB".equals(payChannel) ||
                "Goldbean".equals(payChannel) ||
                "Zfb-WapApp".equals(payChannel) ||
                "Zfb-WapAppHuabei".equals(payChannel) ||
                "Wx-WapApp".equals(payChannel) ||
                "Qq-WapApp".equals(payChannel) ||
                "Wx-Wap".equals(payChannel);
    }

    /**
     * The QQ app and wap-app variants; both map to "qq" in reports.
     */
    @Override
    public boolean isQQChannel(String channel) {
        return "QqApp".equals(channel) ||
                "Qq-WapApp".equals(channel);
    }

    /**
     * True for any WeChat or QQ channel, combining isWxChannel and isQQChannel.
     */
    @Override
    public boolean isBanChannel(String channel) {
        return isWxChannel(channel) || isQQChannel(channel);
    }


    @Override
    public boolean isWxChannel(String channel) {
        return isWxAppChannel(channel) || isWxWapChannel(channel);
    }

    /**
     * Wx-WapApp is grouped with the app channels here and in reporting, not with the wap group.
     */
    @Override
    public boolean isWxAppChannel(String channel) {
        return "WeixinApp".equals(channel) || "Wx-WapApp".equals(channel);
    }

    /**
     * The wap group, which getSupportPayType keeps only when the config flag is on.
     */
    @Override
    public boolean isWxWapChannel(String channel) {
        return "WeixinWap".equals(channel) || "Wx-Wap".equals(channel);
    }

    /**
     * Huabei variants are not included; isHuabeiChannel covers those.
     */
    @Override
    public boolean isZfbChannel(String channel) {
        return "ZfbApp".equals(channel) || "Zfb-WapApp".equals(channel);
    }

    /**
     * Plain instanceof, so subclasses of WXWapPayStrategy also match and null returns false.
     */
    @Override
    public boolean isWXWapPayStrategy(Object obj) {
        return obj instanceof WXWapPayStrategy;
    }

    @Override
    public boolean isYBChannel(String payChannel) {
        return "Yb".equals(payChannel) || "Yb-Balance-Mobile".equals(payChannel);
    }

    @Override
    public boolean isHuabeiChannel(String channel) {
        return "ZfbHuabei".equals(channel)
                || "Zfb-WapAppHuabei".equals(channel);
    }

    @Override
    public boolean isHuyaCoinChannel(String channel) {
        return "HuyaB".equals(channel);
    }

    @Override
    public boolean isUnionChannel(String channel) {
        return "UnionWap".equals(channel);
    }

    /**
     * Truncates accounts longer than 10 characters, e.g. "abcdefghijkl" becomes "abcdefghij...";
     * null, empty and short values come back unchanged.
     */
    @Override
    public String getSplitAccount(String account) {
        if (!TextUtils.isEmpty(account) && account.length() > MAX_STR_LENGTH) {
            account = account.substring(0, MAX_STR_LENGTH) + "...";
        }
        return account;
    }

    /**
     * Creates a new delegate on every call; removeCallbacks is stored as the delegate's
     * queryRunnable.
     */
    @Override
    public IWXWapQueryStatusDelegate getWXWapQueryStatusDelegate(@NonNull Runnable removeCallbacks, @NonNull QueryStatusDelegateCallback queryStatusDelegateCallback) {
        return new WXWapQueryStatusDelegate(removeCallbacks, queryStatusDelegateCallback);
    }

    /**
     * Returns the one shared throttle, so every caller sees the same last-order state.
     */
    @Override
    public IQueryPayResultThrottle getQueryPayResultThrottleInstance() {
        return QueryPayResultThrottle.instance;
    }

    /**
     * Same factory lookup as PayStrategyToolModule.obtainPayStrategy.
     */
    @Override
    public PayStrategy obtainPayStrategy(String channel) {
        return PayStrategyFactory.Companion.obtainPayStrategy(channel);
    }

    /**
     * The three QQ methods delegate to PayUtils, which resolves the QQ app id from manifest
     * meta-data on each call.
     */
    @Override
    public String getQQAppId(Context appContext) {
        return PayUtils.getQQAppId(appContext);
    }

    @Override
    public boolean isQQAppInstatlled(Context context) {
        return PayUtils.isQQAppInstalled(context);
    }

    @Override
    public boolean isQQAppSupportPay(Context context) {
        return PayUtils.isQQAppSupportPay(context);
    }

    /**
     * The test is strictly greater than 3000, so exactly 3000 returns false.
     */
    @Override
    public boolean isBlackTrade(double expectPrice) {
        return expectPrice > BLOCK_TRADE_LIMIT;
    }
}
