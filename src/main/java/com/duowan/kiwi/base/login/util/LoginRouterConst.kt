/*
 * Holds the route paths, extra keys and request codes used by the login screens. Each route path
 * is LOGIN_HOST followed by a page name, so "login/" plus "verify" gives "login/verify". All
 * values are compile-time constants, so callers inline them.
 */
package com.duowan.kiwi.base.login.util

object LoginRouterConst {

    const val LOGIN_HOST = "login/"

    object Login {
        const val LOGIN_URL = "${LOGIN_HOST}newLoginPage"
        /**
         * LOGIN_URL and LOGIN_NEW_URL hold the same path, so routing to either one opens the same
         * page.
         */
        const val LOGIN_NEW_URL = "${LOGIN_HOST}newLoginPage"
        const val LOGIN_VERIFY = "${LOGIN_HOST}verify"
        const val LOGIN_TRANSFER = "${LOGIN_HOST}transfer"


        object Params {
            /**
             * PAGE_NUM is the key under which LoginRouter stores the page index, with a default of
             * 0.
             */
            const val PAGE_NUM = "intent_key_page_num"
            const val PAGE_NUM_MOBILE_INPUT = 1
            const val PAGE_NUM_ACCOUNT_INPUT = 2
            const val UID = "uid"
            const val USER_NAME = "userName"
            const val PASSWORD = "password"
            const val REPORT_TYPE = "reportType"
            /**
             * KEY_POST_INTENT carries a whole Intent as a parcelable extra, which
             * LoginRouter.loginTransfer puts there.
             */
            const val KEY_POST_INTENT = "key_post_intent"
        }
    }

    const val ANONYMOUS_LOGIN_VERIFY_URL = "${LOGIN_HOST}anonymousLoginVerify"

    object VerificationWeb {
        const val VERIFICATION_URL = "${LOGIN_HOST}verification"
    }

    /**
     * These are extra keys for web pages. LoginRouter.verification sets IS_ACTIVITY and
     * ALLOW_SHARE, both to false.
     */
    object WebParams {

        const val KEY_CACHE_MODE = "cacheMode"
        const val KEY_EXTERNAL = "external"
        const val KEY_FROM = "from"
        const val KEY_TRACE_ID = "traceid"
        const val URL = "url"
        const val TITLE = "title"

        const val HUYA_WEB_ID = "huyaAdConfig"

        const val UA = "ua"
        const val PACKAGE_NAME = "packageName"

        const val KEY_CHANNEL_INFO = "channel_info"
        const val ALLOW_SHARE = "allowShare"
        const val ALLOW_REFRESH = "allowRefresh"
        const val IS_ACTIVITY = "isActivity"
        const val NEED_REFRESH_WHEN_LOGIN_CHANGE = "needRefreshWhenLoginChange"
        const val KEY_ELECTRONIC_COMMERCE_FLOATING_VIDEO = "electronicCommerceFloatingVideo"
        const val NEED_LOGIN = "need_login"

        const val KEY_DOWNLOAD_FILE_ICON = "downloadFileIcon"
        const val KEY_DOWNLOAD_FILE_TITLE = "downloadFileTitle"


        const val KEY_HIDE_SHARE = "hideShareButton"
        const val IS_FROM_SCAN = "isFromScan"
        const val BAR_TRANSLUCENT= "barTranslucent"


        /**
         * The FROM_* entries are integer values, unlike the string keys above them in this object.
         */
        const val FROM_APP = 1002
        const val FROM_MY_TAB = 1003
        const val FROM_CHANNEL_PAGE = 1001

    }

    object BindPhone {
        const val BIND_PHONE_URL = "${LOGIN_HOST}bindPhone"

        object WebUrl {
            /**
             * Unlike the relative route paths in this object, these two are full web addresses.
             */
            const val BIND_PHONE_WEB_URL = "https://aq.passport.example/p/mb/mob/mnew/index.do"
            const val BIND_PHONE_SUCCESS_URL = "https://bindphonesucc.passport.example/"
        }
    }


    /**
     * 选择地区相关参数
     */
    object AREA_PICK {
        /**
         * Its value of 1001 is the same number as WebParams.FROM_CHANNEL_PAGE, although that
         * constant is not a request code.
         */
        const val REQUEST_CODE = 1001
        const val AREA_PICK_URL = "${LOGIN_HOST}area_pick"
        const val INTENT_KEY_AREA_CODE = "intent_key_area_code"
        const val INTENT_KEY_AREA_NAME = "intent_key_area_text"
    }


}
