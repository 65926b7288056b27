/*
 * Shows the privacy-consent dialogs and records the user's answer. fetchPrivacyDataAndShow
 * downloads a JSON config on a background thread. parsePrivacyJson pulls out the texts, the link
 * keywords and their URLs. showPrivacyWindowSafe then moves to the main thread, where
 * showPrivacyWindowInternal builds a PrivacyWindow whose keywords open the License screen.
 * Agreeing writes a boolean under "key_has_user_agree_Policy" in Config, which hasUserAgreed reads
 * back, and calls iClickCallBack.onAgreed; declining can lead to a plainer second window whose
 * decline ends the process. showPolicyUpdateWindow is a separate flow with built-in texts, and
 * clicks are reported through LiveStaticsicsSdk or FigReportEvent.
 */
package com.duowan.kiwi.figsetting.privacy;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.Interval;
import com.duowan.kiwi.figsetting.License;
import com.duowan.kiwi.figsetting.R;
import com.duowan.kiwi.figsetting.report.ReportPrivacyEnum;
import com.duowan.kiwi.ui.CustomClickableSpan;
import com.dallevex.fig.FigPrivacyConstants;
import com.dallevex.fig.report.FigReportEvent;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.TimeUtil;
import com.dallevex.statistics.LiveStaticsicsSdk;
import com.dallevex.statistics.core.StatisticsContent;
import com.dallevex.statistics.util.Util;
import com.raldavex.collections.MapEx;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PrivacyUtil {

    /**
     * Both colours are resolved once, when the class loads, from the app-wide context, and are
     * passed to every keyword span.
     */
    public static final int transparentColor = BaseApp.gContext.getResources().getColor(R.color.transparent);
    public static final int linkColor = BaseApp.gContext.getResources().getColor(R.color.text_link_blue_color);
    /**
     * Holds the last window built by showPrivacyWindowInternal so that a repeat call can dismiss
     * one still on screen; the plain and policy-update windows use local variables and never touch
     * it.
     */
    public static PrivacyWindow dialog;

    /**
     * Builds the window on the calling thread, so it must be called on the main thread; the
     * main-thread post in showPrivacyWindowSafe runs through here.
     */
    public static void showPrivacyDialog(final Context context, final iClickCallBack callBack,
                                         final String title, final String content,
                                         final String positiveButtonText, final String negativeButtonText,
                                         final boolean isNeedShowSecondPrivacyWindow,
                                         final String[] keywords, final String[] urls,
                                         final String title2, final String content2,
                                         final String positiveButtonText2, final String negativeButtonText2) {
        showPrivacyWindowInternal(context, callBack, title, content, positiveButtonText, negativeButtonText, isNeedShowSecondPrivacyWindow, keywords, urls,
                title2, content2, positiveButtonText2, negativeButtonText2);
    }

    public static void exitApp() {
        exitProcess();
    }

    /**
     * Used as the second confirmation step after a decline; it only forwards to
     * showPlainPrivacyWindow.
     */
    public static void showSimplePrivacyWindow(final Context context,
                                               final iClickCallBack callBack,
                                               final String title2,
                                               final String content2,
                                               final String positiveButtonText2,
                                               final String negativeButtonText2) {
        showPlainPrivacyWindow(context, callBack,
                title2, content2, positiveButtonText2, negativeButtonText2);
    }

    /**
     * Takes a raw Map, which is passed on to sendStatistics as Map<String, String> without any
     * check.
     */
    public static void reportEvent2(Context context, String eventName, Map properties) {
        sendStatistics(context, eventName, properties);
    }

    /**
     * A fresh StatisticsContent is built on each call, so device and network fields reflect the
     * moment of the report.
     */
    public static void sendStatistics(Context context, String eventName, Map<String, String> properties) {
        KLog.info("PrivacyLog", "report:" + eventName);
        LiveStaticsicsSdk.reportDirectly(eventName, "", "", properties, buildStatisticsContent(context));
    }

    /**
     * System.exit(0) ends the process at once, without finishing any activities.
     */
    public static void exitProcess() {
        System.exit(0);
    }

    /**
     * Fired only when consent is given, and also by the fetch path as a last resort when no window
     * can be built.
     */
    public interface iClickCallBack {
        void onAgreed();
    }

    public static class HtmlTool {

        /**
         * Sends a GET with 2000 ms connect and read timeouts; a network failure or an error status
         * makes getInputStream throw, and the exception reaches the caller. The finally blocks
         * close the stream and disconnect even on failure, and the body is decoded as GBK or
         * UTF-8.
         */
        public static String fetchText(String urlPath, boolean isgbk) throws Exception {
            URL url = new URL(urlPath);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(2000/* 毫秒 */);
            conn.setReadTimeout(2000/* 毫秒 */);
            try {
                InputStream inStream = conn.getInputStream();
                byte[] data;
                try {
                    data = readStream(inStream);
                } finally {
                    inStream.close();
                }
                return new String(data, isgbk ? "GBK" : "UTF-8");
            } finally {
                conn.disconnect();
            }

        }

        /**
         * Copies the stream in 1024-byte chunks until read returns -1, then closes the stream
         * itself.
         */
        public static byte[] readStream(InputStream inStream) throws Exception {
            ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = inStream.read(buffer)) != -1) {
                outSteam.write(buffer, 0, len);
            }
            inStream.close();
            return outSteam.toByteArray();

        }
    }

    /**
     * Defaults to false, so a fresh install reports that the user has not agreed.
     */
    public static boolean hasUserAgreed() {
        return Config.getInstance(BaseApp.gContext).getBoolean("key_has_user_agree_Policy", false);
    }

    /**
     * Fetches from a fixed address and decodes the response as UTF-8.
     */
    public static void fetchAndShowPrivacy(Context context, iClickCallBack callBack) {
        fetchPrivacyDataAndShow(context, callBack, "https://static.example/yowa-cg-privacy.txt", false);
    }

    public static void fetchPrivacyDataAndShow(final Context context, final iClickCallBack callBack,
                                               final String url, final boolean isgbk) {
        // The download runs on a plain thread because network calls are not allowed on the main
        // thread; the result reaches the UI through showPrivacyWindowSafe.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String jsonString = HtmlTool.fetchText(url, isgbk);
                    KLog.info("PrivacyUtil", "get privacy window data:" + jsonString);
                    showPrivacyFromJson(jsonString, context, callBack);
                } catch (Exception e) {
                    KLog.error("PrivacyUtil", "getPrivacyDataAndShow Exception:", e);
                    // Any failure, whether network, empty body, bad JSON or a missing required
                    // key, falls back to parsing a built-in config that uses the same keys.
                    try {
                        // 拉取失败时使用内置的默认配置
                        showPrivacyFromJson("[{\n\"key_privacy_window_content\":\"欢迎使用YOWA云游戏！\n"
                                        + "我们非常重视您的个人信息安全，为更好的保障您的个人权益，我们将通过《YOWA云游戏隐私政策》帮助您了解我们收集和处理个人信息的情况，"
                                        + "您所有享有的权利以及我们为保护好您的个人信息所采用的安全技术措施。您也可以通过《用户服务协议》了解您相关的用户权益。"
                                        + "请您认真阅读并充分理解相关内容。如您未满14周岁，您还需要通知您的监护人共同阅读《儿童隐私保护指引》。\n"
                                        + "点击“同意“即表示您或您的监护人已阅读并同意全部条款。\",\n"
                                        + "\"keyword\":\"《YOWA云游戏隐私政策》,《用户服务协议》,《儿童隐私保护指引》\",\n"
                                        + "\"clickurl\":\"https://agreements.example/13543/mobile/index.html,https://agreements.example/ff3960ba/mobile/index.html,https://agreements.example/13525/mobile/index.html\",\n"
                                        + "\"key_privacy_window_positive_botton_text\":\"同意\",\n"
                                        + "\"key_privacy_window_negative_botton_action\":\"1\",\n"
                                        + "\"key_privacy_window_negative_botton_text\":\"暂不使用\",\n"
                                        + "\"key_second_confirm_window_title\":\"温馨提示\",\n"
                                        + "\"key_second_confirm_window_content\":\"您需要同意本隐私政策才能继续使用yowa云游戏。\n"
                                        + "若您不同意本隐私政策，很遗憾我们将不能为您提供服务。\",\n"
                                        + "\"key_second_confirm_window_positive_botton_text\":\"同意\",\n"
                                        + "\"key_second_confirm_window_negative_botton_text\":\"不同意并退出App\",\n"
                                        + "\"key_privacy_window_title\":\"用户协议和隐私政策\"\n}]",
                                context, callBack);
                    } catch (Exception e1) {
                        KLog.error("PrivacyUtil", "getPrivacyDataAndShow Exception:", e);
                        // If even the built-in config fails, onAgreed is called without showing
                        // any window, and the agreement flag is not written.
                        callBack.onAgreed();
                    }
                }

            }
        }).start();
    }

    public static void showPrivacyFromJson(final String jsonString, final Context context, final iClickCallBack callBack) throws Exception {
        parsePrivacyJson(jsonString, context, callBack);
    }

    public static void parsePrivacyJson(final String jsonString, final Context context, final iClickCallBack callBack) throws Exception {
        // Throwing here sends the fetch path to its built-in fallback.
        if (jsonString == null || jsonString.length() == 0) throw new Exception("jsonString == null || jsonString.length() == 0");

        JSONArray array = new JSONArray(jsonString);
        // Only the first object in the array is used.
        JSONObject jSONObject = (JSONObject) array.get(0);
        // Keywords and URLs are paired by position after splitting on commas: keyword i links to
        // URL i, and entries without a partner are dropped later by the min in
        // showPrivacyWindowInternal.
        String keywors[] = jSONObject.getString("keyword").split(",");
        String urls[] = jSONObject.getString("clickurl").split(",");
        // getString throws when a key is missing, so the title, the content and both button texts
        // of the first window are required.
        String title = jSONObject.getString("key_privacy_window_title");
        final String content = jSONObject.getString("key_privacy_window_content");
        final String positiveButtonText = jSONObject.getString("key_privacy_window_positive_botton_text");
        final String negativeButtonText = jSONObject.getString("key_privacy_window_negative_botton_text");

        String title2 = "";
        String content2 = "";
        String positiveButtonText2 = "";
        String negativeButtonText2 = "";
        // The second-window fields are optional: a missing key stops the assignments at that
        // point, leaving that field and the ones after it empty. A decline then exits the app,
        // because showPrivacyWindowInternal requires content2 and positiveButtonText2.
        try {
            title2 = jSONObject.getString("key_second_confirm_window_title");
            content2 = jSONObject.getString("key_second_confirm_window_content");
            positiveButtonText2 = jSONObject.getString("key_second_confirm_window_positive_botton_text");
            negativeButtonText2 = jSONObject.getString("key_second_confirm_window_negative_botton_text");
        } catch (Exception e) {
            KLog.error("PrivacyLog", "gets second privacy window error:" + e.getMessage());
        }

        // 字段缺失时 getString 抛出异常
        boolean isNeedShowSecondPrivacyWindow = jSONObject.getString("key_privacy_window_negative_botton_action") != null;
        // The content and the positive text are checked here as well, so that an empty value
        // throws and the fetch path uses the built-in config instead.
        if (FP.empty(content) || FP.empty(positiveButtonText)) {
            throw new Exception("FP.empty(content) || FP.empty(positiveButtonText)");
        }
        // The URLs are handed to FigPrivacyConstants before the window is shown.
        FigPrivacyConstants.INSTANCE.savePrivacyUrls(urls);

        // isNeedShowSecondPrivacyWindow is true whenever the action key is present, whatever its
        // value, because getString never returns null.
        showPrivacyWindowSafe(context, callBack, title, content, positiveButtonText, negativeButtonText,
                isNeedShowSecondPrivacyWindow, keywors, urls, title2, content2, positiveButtonText2, negativeButtonText2);
    }

    /**
     * Collects the app and device fields attached to every statistics report; "pro" differs for
     * snapshot builds. If the package lookup fails, an empty StatisticsContent without any of
     * these fields is returned.
     */
    public static StatisticsContent buildStatisticsContent(Context context) {
        try {
            StatisticsContent content = new StatisticsContent();
            content.put("pro", ArkValue.isSnapshot() ?  "adr_fig_test" : "adr_fig");
            content.put("dty", "live");
            content.put("cha", Util.getPrefs(context).getString("statistics_sdk_install_channel", null));
            PackageInfo result = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            content.put("ive", result.versionName);
            content.put("version_code", result.versionCode);
            content.put("platform", "mobile/adr");
            content.put("vue", result.versionName);
            content.put("lla", Util.getLocale());
            content.put("os", Util.getOsVersion());
            content.put("sco", "32");
            content.put("sre", Util.getScreenSize(context));
            content.put("machine", Util.getModel());
            content.put("sjp", Util.getBrand());
            content.put("net_type", Util.getNetworkTypeName(context));
            content.put("ati", TimeUtil.getFormattedTime("yyyyMMddHHmmss", System.currentTimeMillis()));
            return content;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return new StatisticsContent();
    }

    /**
     * Writes the same flag that hasUserAgreed reads, using setBooleanSync, whereas the click
     * handlers use setBoolean.
     */
    public static void saveUserAgreed() {
        Config.getInstance(BaseApp.gContext).setBooleanSync("key_has_user_agree_Policy", true);
    }

    // 确保在主线程中显示弹窗
    public static void showPrivacyWindowSafe(final Context context, final iClickCallBack callBack,
                                             final String title, final String content,
                                             final String positiveButtonText, final String negativeButtonText,
                                             final boolean isNeedShowSecondPrivacyWindow,
                                             final String[] keywords, final String[] urls,
                                             final String title2, final String content2,
                                             final String positiveButtonText2, final String negativeButtonText2) {
        // Android dialogs have to be built on the main thread, so a call from a background thread,
        // such as the fetch thread, is posted to a main-looper Handler.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            showPrivacyWindowInternal(context, callBack, title, content, positiveButtonText, negativeButtonText, isNeedShowSecondPrivacyWindow, keywords, urls,
                    title2, content2, positiveButtonText2, negativeButtonText2);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showPrivacyDialog(context, callBack, title, content, positiveButtonText,
                            negativeButtonText, isNeedShowSecondPrivacyWindow,
                            keywords, urls,
                            title2, content2, positiveButtonText2, negativeButtonText2);
                }
            });
        }
    }

    public static void showPrivacyWindowInternal(final Context context, final iClickCallBack callBack,
                                                 final String title, final String content,
                                                 final String positiveButtonText, final String negativeButtonText,
                                                 final boolean isNeedShowSecondPrivacyWindow,
                                                 final String[] keywords, final String[] urls,
                                                 final String title2, final String content2,
                                                 final String positiveButtonText2, final String negativeButtonText2) {
        // Returns without showing anything or calling back when the content or the positive text
        // is empty.
        if (FP.empty(content) || FP.empty(positiveButtonText)) return;
        // Only a window that is still showing is dismissed; the static reference is replaced below
        // in every case.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        }
        dialog = new PrivacyWindow(context, R.style.Theme_Dialog_Alert_Kiwi);
        dialog.setTitle(title);
        SpannableStringBuilder messageBuilder = new SpannableStringBuilder();
        // Turns literal backslash-n pairs into real line breaks before the keyword search, so span
        // offsets are computed on the final text.
        messageBuilder.append(content.replace("\\n", "\n"));
        // A single throttle is shared by every link in this window; a click is acted on only when
        // shouldFire allows it.
        final Interval mInterval = new Interval(1000L, 257);
        try {
            // Only pairs that have both a keyword and a URL get linked; for example, 3 keywords
            // and 2 URLs link only the first 2 keywords.
            final int min = keywords.length < urls.length ? keywords.length : urls.length;
            for (int index = 0; index < min; index++) {
                int startIndex = 0;
                while (true) {
                    // Every occurrence of a keyword gets its own span; the next search starts one
                    // character past the match, so a hit at 10 resumes at 11 and the loop ends
                    // once nothing more is found.
                    int index_of_separator = messageBuilder.toString().indexOf(keywords[index], startIndex);
                    if (index_of_separator != -1) {
                        startIndex = index_of_separator + 1;
                        final int url_index = index;
                        messageBuilder.setSpan(new CustomClickableSpan(linkColor, transparentColor, false) {
                            @Override
                            public void onClick(View widget) {
                                try {
                                    if (!mInterval.shouldFire()) return;
                                    Intent intent = new Intent();
                                    // url_index is captured per span so that each link opens the
                                    // URL paired with its keyword.
                                    intent.putExtra("user_license_web_url", urls[url_index]);
                                    intent.putExtra("user_license_title", "隐私政策");
                                    // The activity is started from the application context, which
                                    // Android allows only with FLAG_ACTIVITY_NEW_TASK.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setClassName(BaseApp.gContext, License.class.getName());
                                    BaseApp.gContext.startActivity(intent);
                                } catch (Exception e) {
                                    KLog.error("PrivacyUtil", "click privacy error ", e);
                                }
                            }
                        }, index_of_separator, index_of_separator + keywords[index].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // A failure while adding spans is logged, and the window is still shown with whatever
            // spans were set.
            KLog.error("PrivacyUtil", "click privacy error ", e);
        }

        dialog.setMessage(messageBuilder);
        dialog.setnegative(negativeButtonText);
        dialog.setPositive(positiveButtonText);

        dialog.setOnClickListener(new PrivacyWindow.PrivacyWindowClickListener() {
            @Override
            public void onNegativeClick() {
                // The decline is reported before any of the branches below run.
                Map<String, String> properties = new HashMap<>();
                MapEx.put(properties, "buttontext", negativeButtonText);
                reportEvent2(context, "usr/click/privacywindow/homepage-recommend", properties);
                // With the flag set, a decline opens the second window, or exits the app when that
                // window has no content or positive text. Without the flag, a decline is treated
                // as consent: the flag is saved and onAgreed is called.
                if (isNeedShowSecondPrivacyWindow) {
                    if (FP.empty(content2) || FP.empty(positiveButtonText2)) {
                        exitApp();
                    } else {
                        showSimplePrivacyWindow(context, callBack,
                                title2, content2, positiveButtonText2, negativeButtonText2);
                    }
                } else {
                    Config.getInstance(BaseApp.gContext).setBoolean("key_has_user_agree_Policy", true);
                    if (callBack != null) callBack.onAgreed();
                }
            }

            @Override
            public void onPositiveClick() {
                // The agreement is saved before the callback runs, so code inside onAgreed already
                // sees hasUserAgreed as true.
                Config.getInstance(BaseApp.gContext).setBoolean("key_has_user_agree_Policy", true);
                if (callBack != null) callBack.onAgreed();
                Map<String, String> properties = new HashMap<>();
                MapEx.put(properties, "buttontext", positiveButtonText);
                reportEvent2(context, "usr/click/privacywindow/homepage-recommend", properties);
            }
        });
        // Not cancelable, so the back key and outside taps cannot close the window without a
        // choice.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * A window with no links that is not stored in the static dialog field; decline reports the
     * click and exits the process, and accept saves the flag and calls back.
     */
    public static void showPlainPrivacyWindow(final Context context, final iClickCallBack callBack,
                                              final String title, final String content,
                                              final String positiveButtonText, final String negativeButtonText) {
        PrivacyWindow dialog = new PrivacyWindow(context, R.style.Theme_Dialog_Alert_Kiwi);
        dialog.setTitle(title);
        SpannableStringBuilder messageBuilder = new SpannableStringBuilder();
        messageBuilder.append(content.replace("\\n", "\n"));

        dialog.setMessage(messageBuilder);
        dialog.setnegative(negativeButtonText);
        dialog.setPositive(positiveButtonText);

        dialog.setOnClickListener(new PrivacyWindow.PrivacyWindowClickListener() {
            @Override
            public void onNegativeClick() {
                Map<String, String> properties = new HashMap<>();
                MapEx.put(properties, "buttontext", negativeButtonText);
                reportEvent2(context, "usr/click/privacywindow/homepage-recommend", properties);
                exitApp();
            }

            @Override
            public void onPositiveClick() {
                Config.getInstance(BaseApp.gContext).setBoolean("key_has_user_agree_Policy", true);
                if (callBack != null) callBack.onAgreed();
                Map<String, String> properties = new HashMap<>();
                MapEx.put(properties, "buttontext", positiveButtonText);
                reportEvent2(context, "usr/click/privacywindow/homepage-recommend", properties);
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    // --- 下面是隐私政策更新的特殊弹窗
    public static void showPolicyUpdateWindow(final Context context, final String policyUpdateMsg, final iClickCallBack callBack) {
        // The show event is reported as soon as the window is requested.
        FigReportEvent.Companion.newEvent(ReportPrivacyEnum.SHOW_DIALOG.getFigReportEntity()).reportEvent();
        // The URL order matches the keyword order below: the privacy policy first, then the user
        // licence.
        final String[] urls = new String[]{FigPrivacyConstants.INSTANCE.getPrivacyPolicy(), FigPrivacyConstants.INSTANCE.getUserLicense()};
        final String[] keywords = new String[]{"《YOWA云游戏隐私政策》", "《用户服务协议》"};
        final String title = context.getString(R.string.privacy_update_title);
        // The tip contains each keyword exactly once, so each search loop below finds a single
        // match.
        String tip = "您可通过" + keywords[0] + "和" + keywords[1] + "查阅完整的协议内容。";
        PrivacyWindow dialog = new PrivacyWindow(context, R.style.Theme_Dialog_Alert_Kiwi);
        dialog.setTitle(title);
        final String positiveButtonText = context.getString(R.string.privacy_agree_and_continues);
        final String negativeButtonText = context.getString(R.string.privacy_disagree);
        final String title2 = context.getString(R.string.privacy_tips_use_permission);
        final String content2 = context.getString(R.string.privacy_tips_content);
        final String positiveButtonText2 = context.getString(R.string.privacy_agree);
        final String negativeButtonText2 = context.getString(R.string.privacy_disagree_and_exit);

        SpannableStringBuilder tipBuilder = new SpannableStringBuilder();

        tipBuilder.append(tip);
        final Interval mInterval = new Interval(1000L, 257);
        // Both arrays have two entries, so min is 2 and both keywords are linked.
        final int min = keywords.length < urls.length ? keywords.length : urls.length;
        for (int index = 0; index < min; index++) {
            int startIndex = 0;
            try {
                while (true) {
                    int index_of_separator = tipBuilder.toString().indexOf(keywords[index], startIndex);
                    if (index_of_separator != -1) {
                        startIndex = index_of_separator + 1;
                        final int url_index = index;
                        CustomClickableSpan span = new CustomClickableSpan(linkColor, transparentColor, false) {
                            @Override
                            public void onClick(View view) {
                                try {
                                    if (!mInterval.shouldFire()) return;
                                    Intent intent = new Intent();
                                    intent.putExtra("user_license_web_url", urls[url_index]);
                                    intent.putExtra("user_license_title", "隐私政策");
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setClassName(BaseApp.gContext, License.class.getName());
                                    BaseApp.gContext.startActivity(intent);
                                } catch (Exception e) {
                                    KLog.error("PrivacyUtil", "click privacy error ", e);
                                }
                            }
                        };
                        tipBuilder.setSpan(span, index_of_separator, index_of_separator + keywords[index].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        break;
                    }
                }
            } catch (Exception e) {
                // On an error, the remaining keywords are left without links, and the window is
                // still shown.
                e.printStackTrace();
                break;
            }
        }

        dialog.setTip(tipBuilder);
        // The update message goes in the body, while the linked tip holds the agreement links.
        dialog.setMessage(policyUpdateMsg);
        dialog.setnegative(negativeButtonText);
        dialog.setPositive(positiveButtonText);
        dialog.setTextMarkVisibility(View.VISIBLE);

        dialog.setOnClickListener(new PrivacyWindow.PrivacyWindowClickListener() {
            @Override
            public void onNegativeClick() {
                HashMap<String, String> values = new HashMap<String, String>();
                MapEx.put(values, "button_name", "disagree");
                FigReportEvent.Companion.newEvent(ReportPrivacyEnum.CLICK_BUTTON.getFigReportEntity()).addProperties(values).reportEvent();
                // A decline leads to the plain second window; declining there exits the app, and
                // agreeing there saves the flag and calls back.
                showSimplePrivacyWindow(
                        context, callBack,
                        title2, content2,
                        positiveButtonText2, negativeButtonText2);
            }

            @Override
            public void onPositiveClick() {
                // The flag is saved before the click is reported and before onAgreed runs.
                Config.getInstance(BaseApp.gContext).setBoolean("key_has_user_agree_Policy", true);
                HashMap<String, String> values = new HashMap<String, String>();
                MapEx.put(values, "button_name", "agree");
                FigReportEvent.Companion.newEvent(ReportPrivacyEnum.CLICK_BUTTON.getFigReportEntity()).addProperties(values).reportEvent();
                if (callBack != null) callBack.onAgreed();
            }
        });
        dialog.setCancelable(false);
        dialog.show();


    }

}
