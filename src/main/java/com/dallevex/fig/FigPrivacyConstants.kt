/*
 * Resolves agreement page URLs from the app's key-value Config, passing a built-in default with
 * each read, and lets an array of URLs overwrite some of those entries. Every getter and the saver
 * go through Config with the application context, so a value saved by savePrivacyUrls is what the
 * next matching getter reads.
 */
package com.dallevex.fig

import com.duowan.ark.app.BaseApp
import com.dallevex.mtp.api.MTPApi
import com.dallevex.mtp.utils.Config

object FigPrivacyConstants {
    /**
     * Config keys; each DEFAULT_ constant below is the fallback passed when reading its key.
     */
    const val FIG_PRIVACY_POLICY_URL = "fig_privacy_policy_url"
    const val FIG_USER_LICENSE_URL = "fig_user_license_url"

    const val DEFAULT_PRIVACY_POLICY_URL = "https://agreements.example/13543/mobile/index.html"
    const val DEFAULT_USER_LICENSE_URL = "https://agreements.example/ff3960ba/mobile/index.html"

    const val FIG_3RD_SHARE_URL="fig_3rd_share_url"
    const val FIG_CHILDREN_PRIVACY_URL="fig_children_privacy_url"
    const val DEFAULT_3RD_SHARE_URL="https://agreements.example/13547/mobile/index.html"
    const val DEFAULT_CHILDREN_PRIVACY_URL="https://agreements.example/13525/mobile/index.html"

    const val FIG_PAY_PRIVACY_URL="fig_pay_license_url"
    const val DEFAULT_PAY_LICENSE_URL="https://agreements.example/5f9b3489/mobile/index.html"

    const val FIG_PERSONAL_INFO_COLLECT_URL = "fig_personal_info_collect_url"
    const val DEFAULT_PERSONAL_INFO_COLLECT_URL = "https://m.example/personalInfo.html"


    fun getPrivacyPolicy():String{
        return Config.getInstance(BaseApp.gContext).getString(FIG_PRIVACY_POLICY_URL, DEFAULT_PRIVACY_POLICY_URL)
    }

    fun getUserLicense():String{
        return Config.getInstance(BaseApp.gContext).getString(FIG_USER_LICENSE_URL, DEFAULT_USER_LICENSE_URL)
    }

    fun getChildrenPolicy():String{
        return Config.getInstance(BaseApp.gContext).getString(FIG_CHILDREN_PRIVACY_URL, DEFAULT_CHILDREN_PRIVACY_URL)
    }


    fun get3rdShareLicense():String{
        return Config.getInstance(BaseApp.gContext).getString(FIG_3RD_SHARE_URL, DEFAULT_3RD_SHARE_URL)
    }

    /**
     * Maps by position: index 0 is the privacy policy and 1 the user license. Every later entry
     * overwrites the children's policy key, so with four URLs the fourth one wins. An empty array
     * changes nothing, and the third-share, pay and personal-info keys are never written here.
     */
    fun savePrivacyUrls(urls: Array<String>) {
        urls.forEachIndexed { index, s ->
            when (index) {
                0 ->  Config.getInstance(BaseApp.gContext).setString(FIG_PRIVACY_POLICY_URL, s)
                1 -> Config.getInstance(BaseApp.gContext).setString(FIG_USER_LICENSE_URL, s)
                else -> Config.getInstance(BaseApp.gContext).setString(FIG_CHILDREN_PRIVACY_URL, s)
            }
        }
    }

    fun getPayLicense():String?{
        return Config.getInstance(BaseApp.gContext).getString(FIG_PAY_PRIVACY_URL, DEFAULT_PAY_LICENSE_URL)
    }

    fun getPersonalInfoPrivacyUrl():String {
        // In the test environment a fixed test URL is returned and Config is not read.
        return if (MTPApi.ENVIRONMENT.isTestEnv){
            "http://test-m.example/personalInfo.html"
        } else {
            Config.getInstance(BaseApp.gContext).getString(FIG_PERSONAL_INFO_COLLECT_URL, DEFAULT_PERSONAL_INFO_COLLECT_URL)
        }
    }
}
