/*
 * Holds a country name with its phone code, both defaulting to empty strings.
 */
package com.duowan.kiwi.loginui.impl.pages

import com.duowan.ark.NoProguard

data class CountryCode(val countryName: String = "", val phoneCode: String = "") : NoProguard {
    override fun toString(): String {
        // Adds a space and "+" before the code, so "France" and "33" give "France +33".
        return "$countryName +$phoneCode"
    }
}
