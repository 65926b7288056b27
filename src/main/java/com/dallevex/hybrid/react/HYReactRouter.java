/*
 * Turns a hierarchical URI or an existing ReactInstanceManager into a HYRNBridge, then into a
 * HYReactFragment, and can open that fragment in a host activity. The open paths build the
 * fragment first and store it in ReactMapManager under a System.nanoTime() key. Only that key
 * travels in the intent, as "extra_oak_react_fragment_key", so the host activity must fetch the
 * fragment from the map by that key. Creating a fragment from a URI reads rnmodule and rnentry,
 * reports invalid or disabled modules through the report handler for the URI's busiKey, and gets
 * its bridge from a dev or hook URI supplied by ConfigHook.
 */
package com.dallevex.hybrid.react;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.ReactInstanceManager;
import com.dallevex.hybrid.framework.ui.utils.IntentUtils;
import com.dallevex.hybrid.react.annotation.Experimental;
import com.dallevex.hybrid.react.bridge.HYRNBridge;
import com.dallevex.hybrid.react.bridge.HYRNBridgeManager;
import com.dallevex.hybrid.react.core.IForceDisableModuleHandler;
import com.dallevex.hybrid.react.core.IReactStatisticsReport;
import com.dallevex.hybrid.react.dev.ConfigHook;
import com.dallevex.hybrid.react.ui.HYReactFragment;
import com.dallevex.hybrid.react.ui.impl.OAKReactHostActivity;
import com.dallevex.hybrid.react.utils.BusiKeyHelper;
import com.dallevex.hybrid.react.utils.ReactMapManager;
import com.dallevex.hybrid.react.utils.ReactUriHelper;
import com.dallevex.hybrid.react.utils.ReportHelper;

import java.util.Map;

public final class HYReactRouter {
    public static final String TAG = "HYReactRouter";

    @Experimental
    public static Fragment createFragmentWithBridge(ReactInstanceManager mReactInstanceManager, String module, String launchOptions, @Nullable Bundle bundle) {
        // A manager with no bridge registered in ReactMapManager yields null. launchOptions goes
        // into the entry slot of newReactFragment.
        HYRNBridge bridge = ReactMapManager.getInstance().getBridge(mReactInstanceManager);
        if (bridge == null) {
            return null;
        }
        return newReactFragment(bridge, module, launchOptions, bundle);
    }

    @Nullable
    public static Fragment createFragmentWithUri(Uri uri) {
        // Opaque URIs such as mailto: are rejected up front because Android's
        // Uri.getQueryParameter throws UnsupportedOperationException on them.
        if (uri == null || uri.isOpaque()) {
            return null;
        }
        return createFragmentWithUri(uri, null, null, null);
    }

    @NonNull
    public static Intent createReactActivityIntent(@NonNull Context context, @NonNull String busiKey) {
        // When the isolation implementation for this busiKey supplies no activity class,
        // OAKReactHostActivity hosts the page.
        Class impl = HYReactIsolation.getImpl(busiKey).getActivityImplementation();
        if (impl == null) {
            impl = OAKReactHostActivity.class;
        }
        return IntentUtils.createCrossPlatformActivityIntent(context, impl, ReactConstants.OPEN_TYPE_REACT_NATIVE);
    }

    /**
     * 模块是否禁用
     *
     * @param module 模块名称（不传空）
     * @return true：表示禁用，否则是可用的
     */
    public static boolean isDisable(String module) {
        // When no force-disable handler is registered, every module counts as enabled.
        boolean result = false;
        IForceDisableModuleHandler forceDisableModuleHandler = HYReact.getForceDisableModuleHandler();
        if (forceDisableModuleHandler != null) {
            result = forceDisableModuleHandler.isDisable(module);
        }
        return result;
    }

    /**
     * 判断uri是否禁用了
     *
     * @param uri 需要判断的uri（不传空）
     * @return true：表示被禁用，不能響應
     */
    public static boolean isReactModuleDisable(Uri uri) {
        if (uri == null) {
            return true;
        }
        if (!ReactUriHelper.isReactUri(uri)) {
            return true;
        }
        // A non-empty rnentry takes precedence and only it is checked. For example,
        // ?rnmodule=a&rnentry=b checks only b. With no entry, an empty rnmodule counts as
        // disabled.
        String module = uri.getQueryParameter(ReactConstants.KEY_RN_MODULE);
        String andDefault = uri.getQueryParameter(ReactConstants.KEY_RN_ENTRY);
        if (TextUtils.isEmpty(andDefault)) {
            boolean isEmpty = TextUtils.isEmpty(module);
            return isEmpty || isDisable(module);
        } else {
            return isDisable(andDefault);
        }
    }

    public static HYReactFragment newReactFragment(HYRNBridge bridge, String module, String launchOptions, @Nullable Bundle bundle) {
        // Resets recycled to false on the bridge's report entry before the fragment is built on
        // that bridge.
        if (bridge != null && bridge.mReactReportEntry != null) {
            bridge.mReactReportEntry.recycled = false;
        }
        return HYReactFragment.create(bridge, module, launchOptions, bundle);
    }

    public static boolean openUri(@NonNull Context context, @NonNull Uri uri) {
        return openUri(context, uri, null, null);
    }

    public static boolean openWithBridge(@NonNull Context context, ReactInstanceManager mReactInstanceManager, String module, String title, Bundle bundle) {
        HYRNBridge bridge = ReactMapManager.getInstance().getBridge(mReactInstanceManager);
        if (bridge == null) {
            return false;
        }
        // The module name is passed both as the module and as the launch options.
        HYReactFragment fragment = newReactFragment(bridge, module, module, bundle);
        if (fragment != null) {
            Intent intent = createReactActivityIntent(context, BusiKeyHelper.getKey(bridge));
            // The same nanoTime value is the map key and the intent extra, so the host activity
            // can find this exact fragment.
            long fragmentHash = System.nanoTime();
            ReactMapManager.getInstance().putFragment(fragmentHash, fragment);
            intent.putExtra("extra_oak_react_fragment_key", fragmentHash);
            // The bundle's extras are copied after the fragment key, and the title is written
            // after the bundle, so the title value wins over any "title" entry in the bundle.
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            intent.putExtra(ReactConstants.EXTRA_TITLE, title);
            startActivity(context, intent);
            return true;
        }
        return false;
    }

    public static boolean openWithModuleName(@NonNull Context context, @NonNull String module, @NonNull String title) {
        // Builds a router URI with hyaction=newrn so the normal openUri path handles it.
        // Uri.encode keeps characters such as & or = in a title from splitting into extra
        // parameters.
        return openUri(context, Uri.parse("http://m.host.example?hyaction=newrn&rnmodule=" + Uri.encode(module) + "&rntitle=" + Uri.encode(title)));
    }

    public static void processActivityUiArguments(Intent intent, Uri uri) {
        // Every boolean flag is always written, defaulting to false when the URI lacks it.
        String[] booleans = new String[]{ReactConstants.EXTRA_HIDE_BAR, ReactConstants.EXTRA_BAR_TRANSLUCENT, ReactConstants.EXTRA_HIDE_SHARE};
        for (String key : booleans) {
            boolean value = ReactUriHelper.safelyParseBoolean(uri, key, false);
            intent.putExtra(key, value);
        }

        String[] strings = new String[]{ReactConstants.EXTRA_BACKGROUND_COLOR};
        for (String key : strings) {
            String value = ReactUriHelper.safelyParseString(uri, key, null);
            // A missing or empty background colour adds no extra at all.
            if (!TextUtils.isEmpty(value)) {
                intent.putExtra(key, value);
            }
        }
    }

    public static synchronized void startActivity(@NonNull Context context, Intent intent) {
        // From an Activity the page starts for a result with request code 102. Any other context
        // needs FLAG_ACTIVITY_NEW_TASK, because Android requires a new task when an activity is
        // started outside an activity context.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 102);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static boolean openUri(@NonNull Context context, @NonNull Uri uri, @Nullable Bundle bundle, @Nullable Map<String, Object> extras) {
        if (uri.isOpaque()) {
            ReactLog.debug(TAG, "uri is not ");
            return false;
        }
        // extExtras is always null on this path.
        Fragment fragment = createFragmentWithUri(uri, bundle, extras, null);
        if (fragment != null) {
            Intent intent = createReactActivityIntent(context, BusiKeyHelper.getKey(uri));
            long fragmentHash = System.nanoTime();
            ReactMapManager.getInstance().putFragment(fragmentHash, fragment);
            intent.putExtra("extra_oak_react_fragment_key", fragmentHash);

            // UI flags and the title come from the URI and are written before the bundle, so
            // bundle entries with the same keys override them.
            processActivityUiArguments(intent, uri);
            intent.putExtra(ReactConstants.EXTRA_TITLE, ReactUriHelper.readString(uri, ReactConstants.KEY_RN_TITLE));
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            startActivity(context, intent);
            return true;
        }
        return false;
    }

    @Nullable
    public static Fragment createFragmentWithUri(Uri uri, @Nullable Bundle bundle, @Nullable Map<String, Object> extras, @Nullable Map<String, Object> extExtras) {
        // Uri.EMPTY is rejected as well as null and opaque URIs.
        if (uri == null || uri.isOpaque() || Uri.EMPTY.equals(uri)) {
            return null;
        }

        ReactLog.info(TAG, "createFragmentWithUri %s", uri);
        String module = ReactUriHelper.readString(uri, ReactConstants.KEY_RN_MODULE);
        String andDefault = ReactUriHelper.readString(uri, ReactConstants.KEY_RN_ENTRY);
        // When both module and entry are empty, the URI is reported as invalid and null is
        // returned. A web-compatible URI is reported with code 406 and any other with 405; the
        // report names the entry when the module is empty.
        if ((module == null && andDefault == null) || (TextUtils.isEmpty(module) && TextUtils.isEmpty(andDefault))) {
            if (ReactUriHelper.isWebCompat(uri)) {
                HYReactIsolation.getImpl(BusiKeyHelper.getKey(uri)).getReportHandler().report(ReportHelper.getReportEntry(new IReactStatisticsReport.ReactReportEntry(uri.toString(), TextUtils.isEmpty(module) ? andDefault : module, ReactConstants.ERR_URI_INVALID_COMPAT_WEB)));
            } else {
                HYReactIsolation.getImpl(BusiKeyHelper.getKey(uri)).getReportHandler().report(ReportHelper.getReportEntry(new IReactStatisticsReport.ReactReportEntry(uri.toString(), TextUtils.isEmpty(module) ? andDefault : module, ReactConstants.ERR_URI_INVALID)));
            }
            return null;
        }

        HYRNBridge bridge;
        // Dev URIs, or modules with a dev hook, bypass the disable check and get their bridge from
        // the dev hook URI.
        if (ReactUriHelper.isReactDevUri(uri) || ConfigHook.getInstance().hasDevHookUri(module, andDefault)) {
            Uri devUri = ConfigHook.getInstance().getDevHookUri(module, andDefault, uri);
            bridge = HYRNBridgeManager.getInstance().bridgeWithDevUri(devUri, extExtras);
            if (TextUtils.isEmpty(module) && TextUtils.isEmpty(andDefault)) {
                module = ReactConstants.DEFAULT_MODULE_NAME;
            }
        } else {
            // Only rnmodule is checked here. A disabled module is reported with code 991 and gives
            // null.
            if (isDisable(module)) {
                HYReactIsolation.getImpl(BusiKeyHelper.getKey(uri)).getReportHandler().report(ReportHelper.getReportEntry(new IReactStatisticsReport.ReactReportEntry(uri.toString(), module, ReactConstants.ERR_CODE_DISABLE)));
                return null;
            }
            // The bridge is built from whatever URI ConfigHook returns for this module and entry,
            // not necessarily the incoming one.
            Uri hookUri = ConfigHook.getInstance().getHookUri(module, andDefault, uri);
            bridge = HYRNBridgeManager.getInstance().bridgeWithUri(hookUri, extExtras);
        }
        if (bridge == null) {
            return null;
        }

        // The caller's bundle, when given, is modified in place. URI entries added by putAll
        // replace any keys it already holds.
        if (bundle == null) {
            bundle = new Bundle();
        }
        Bundle uriBundle = ReactUriHelper.uriToBundle(uri);
        if (uriBundle != null) {
            bundle.putAll(uriBundle);
        }
        bridge.putExtra(extras);
        bridge.putExtExtra(extExtras);
        // bridge.uri keeps the incoming URI, not the hook or dev URI. The entry is handed to the
        // fragment as its launch options.
        bridge.uri = uri;
        return newReactFragment(bridge, module, andDefault, bundle);
    }


}
