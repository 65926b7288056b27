/*
 * Pairs a string key with a CountryCode; as a data class, equality and copy use both values.
 */
package com.duowan.kiwi.loginui.impl.pages

data class ViewObject(
    val key: String = "",
    val countryCode: CountryCode = CountryCode(),
)
