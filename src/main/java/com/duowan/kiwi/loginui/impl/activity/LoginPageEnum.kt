/*
 * Lists the login pages in a fixed order, each tied to the Fragment class that shows it. Each page
 * can step to the next one in declaration order, wrapping from the last back to the first.
 */
package com.duowan.kiwi.loginui.impl.activity

import android.app.Fragment
import com.duowan.kiwi.loginui.impl.pages.AccountDirectPage
import com.duowan.kiwi.loginui.impl.pages.AccountInputPage
import com.duowan.kiwi.loginui.impl.pages.MobileDirectPage
import com.duowan.kiwi.loginui.impl.pages.MobileInputPage

enum class LoginPageEnum(@JvmField val mFragmentClass: Class<out Fragment>) {

    ACCOUNT_INPUT(AccountInputPage::class.java),

    ACCOUNT_DIRECT(AccountDirectPage::class.java),

    MOBILE_INPUT(MobileInputPage::class.java),

    MOBILE_DIRECT(MobileDirectPage::class.java);

    /**
     * The class's fully qualified name, so each page has its own distinct tag.
     */
    val tag: String
        get() = mFragmentClass.name

    /**
     * Wraps around: MOBILE_DIRECT has ordinal 3, and (3 + 1) % 4 = 0 gives ACCOUNT_INPUT.
     */
    fun next(): LoginPageEnum {
        return values()[(this.ordinal + 1) % values().size]
    }
}
