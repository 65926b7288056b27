/*
 * Shared keys and codes for the React Native layer: URI query parameter names, bundle and engine
 * settings, view lifecycle event names, download and load states, error codes, and the intent
 * extra keys written by HYReactRouter. Fields of an interface are implicitly public, static and
 * final, so the explicit modifiers change nothing. Several int groups reuse the same values, so a
 * value is only meaningful within its own group.
 */
package com.dallevex.hybrid.react;

public interface ReactConstants {
    static final int TYPE_HUYA = 0;
    static final int TYPE_EXTENSION = 1;

    /**
     * Query and config keys that describe which engine, bundle version and download source to use.
     */
    static final String KEY_RN_ENGINE = "rnengine";
    static final String KEY_RN_VERSION = "rnversion";
    static final String KEY_RN_MD5 = "rnmd5";
    static final String KEY_RN_URL = "rnurl";
    static final String KEY_RN_BASE_MD5 = "rnbasemd5";
    static final String KEY_RN_BASE_URL = "rnbaseurl";
    static final String KEY_RN_USE_BUNDLE = "rnusebundle";
    static final String KEY_RN_FORCE = "rnforce";

    /**
     * Engine identifiers, with ENGINE_NONE as the zero value.
     */
    static final int ENGINE_NONE = 0;
    static final int ENGINE_JSC = 1;
    static final int ENGINE_HERMES = 2;
    static final int ENGINE_V8 = 3;
    /**
     * Declaring the array final fixes only the reference; its three elements can still be
     * assigned.
     */
    static final int[] ENGINE_SDK_VERSION = {2, 0, 0};
    /**
     * ENGINE_VERSION is folded into LOCAL_CONFIG_NAME and DOWNLOAD_CONFIG_KEY at compile time,
     * giving "sp_rn_config_0622_v1" and "rn_download_config_0622_v1". Changing it therefore
     * changes both storage names.
     */
    static final String ENGINE_VERSION = "0622";

    static final String ROUTER_PARAMS = "routerParams";
    static final String OPEN_TYPE_REACT_NATIVE = "react-native";

    static final String KEY_MEDIA_HOST_WL = "mediaHostWl";
    static final String KEY_NETWORK_HOST_WL = "networkHostWl";
    static final String KEY_IMAGE_HOST_WL = "imageHostWl";

    /**
     * HYReactRouter reads rnmodule and rnentry to choose the module, and copies rntitle into the
     * EXTRA_TITLE intent extra.
     */
    static final String KEY_RN_MODULE = "rnmodule";
    static final String KEY_RN_ENTRY = "rnentry";
    static final String KEY_RN_TITLE = "rntitle";
    static final String KEY_RN_EXT = "rnext";
    static final String KEY_RN_PRELOAD = "rnpreload";
    static final String KEY_RN_BUSI_SDK = "rnbusi";
    static final String KEY_RN_BASE_ASSETS = "rnbaseassets";
    static final String KEY_RN_BUSI_GRAY = "rnbusigray";
    static final String KEY_RN_BASE_GRAY = "rnbasegray";
    static final String KEY_RN_NEED_NET = "rnneednet";
    static final String KEY_RN_USE_SANDBOX = "rnuseSandbox";
    static final String KEY_RN_USE_TURBO_MODULES = "useturbomodule";
    static final String KEY_SDK_VERSION = "sdkversion";
    static final String KEY_FILE_CACHE_INTERCEPTOR = "cacheInterceptor";
    static final String KEY_IMAGE_INTERCEPTOR = "imageInterceptor";
    static final String KEY_MEDIA_INTERCEPTOR = "mediaInterceptor";
    static final String KEY_NETWORK_INTERCEPTOR = "networkInterceptor";
    static final String KEY_SECURITY_INTERCEPTOR = "securityInterceptor";
    static final String KEY_IS_EXTENSION = "isExtApp";

    static final String EVENT_VIEW_WILL_APPEAR = "viewWillAppear";
    static final String EVENT_VIEW_DID_APPEAR = "viewDidAppear";
    static final String EVENT_VIEW_WILL_DISAPPEAR = "viewWillDisappear";
    static final String EVENT_VIEW_DID_DISAPPEAR = "viewDidDisappear";

    /**
     * These pairs overlap: FAILED and BUSI are both 0, and SUCCESS and BASE are both 1, so the
     * meaning depends on which field holds the value.
     */
    static final int BUNDLE_DOWNLOAD_FAILED = 0;
    static final int BUNDLE_DOWNLOAD_SUCCESS = 1;
    static final int BUNDLE_DOWNLOAD_BUSI = 0;
    static final int BUNDLE_DOWNLOAD_BASE = 1;
    static final int BUNDLE_LOAD_TYPE_LOCAL = 0;
    static final int BUNDLE_LOAD_TYPE_LATEST = 1;
    static final int BUNDLE_LOAD_TYPE_DOWNLOAD = 2;
    static final int BUNDLE_LOAD_TYPE_FETCH = 3;

    /**
     * CODE_FALSE and CODE_SUCCESS are both 0, so a zero result means false in one context and
     * success in another.
     */
    static final int CODE_FALSE = 0;
    static final int CODE_TRUE = 1;
    static final int CODE_SUCCESS = 0;

    /**
     * HYReactRouter reports ERR_URI_INVALID (405) when a URI has neither module nor entry,
     * ERR_URI_INVALID_COMPAT_WEB (406) when such a URI is web-compatible, and ERR_CODE_DISABLE
     * (991) when the module is disabled.
     */
    static final int ERR_CODE_NOT_FOUND = 404;
    static final int ERR_CODE_DISABLE = 991;
    static final int ERR_CODE_TIMEOUT = 992;
    static final int ERR_CODE_BRIDGE_IS_NULL = 993;
    static final int ERR_CODE_FETCH_FAILED = 994;
    static final int ERR_CODE_BASE_BUNDLE_DOWNLOAD_FAILED = 995;
    static final int ERR_CODE_BUSI_BUNDLE_DOWNLOAD_FAILED = 996;
    static final int ERR_CODE_RENDER_TIMEOUT = 997;
    static final int ERR_CODE_DOWNLOAD_UNKNOWN = 890;
    static final int ERR_CODE_DOWNLOAD_CHECK_FAILED = 891;
    static final int ERR_CODE_DOWNLOAD_COPY_FAILED = 892;
    static final int ERR_URI_INVALID = 405;
    static final int ERR_URI_INVALID_COMPAT_WEB = 406;

    static final String LOCAL_CONFIG_NAME = "sp_rn_config" + "_" + ENGINE_VERSION + "_v1";
    static final String DOWNLOAD_CONFIG_KEY = "rn_download_config" + "_" + ENGINE_VERSION + "_v1";

    /**
     * These error codes are strings, kept apart from the int codes above.
     */
    static final String ERROR_CODE_UNKNOWN = "1";
    static final String ERROR_CODE_HAS_SUBSCRIBED = "9004";
    static final String ERROR_CODE_TOAST_NOT_READY = "9008";
    static final String ERROR_CODE_API_AUTHORITY_UNABLE = "9015";
    static final String ERROR_CODE_OPEN_VIDEO_FAILED = "9016";

    /**
     * HYReactRouter always writes hideBar, barTranslucent and hideShareButton as booleans, writes
     * backgroundColor only when it is non-empty, and writes title from rntitle or from the title
     * argument.
     */
    static final String EXTRA_HIDE_BAR = "hideBar";
    static final String EXTRA_BAR_TRANSLUCENT = "barTranslucent";
    static final String EXTRA_HIDE_SHARE = "hideShareButton";
    static final String EXTRA_TITLE = "title";
    static final String EXTRA_BACKGROUND_COLOR = "backgroundColor";
    /**
     * HYReactRouter assigns this name on its dev path when both module and entry are empty.
     */
    @Deprecated
    static final String DEFAULT_MODULE_NAME = "kiwi-react-native";
    static final String KEY_HOST_LEVEL = "hostLevel";
    static final String KEY_HIDE_LOADING = "hideloading";
}
