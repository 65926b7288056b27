/*
 * Groups a list of CountryCode entries under one key string.
 */
package com.duowan.kiwi.loginui.impl.pages

import com.duowan.ark.NoProguard

data class CountryCodeGroup(
    val key: String = "",
    val data: List<CountryCode>
) : NoProguard
