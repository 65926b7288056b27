/*
 * Immutable set of label strings for an anchor certification: light values, matching Dark
 * variants, and a colour configuration string.
 */
package com.duowan.kiwi.noble.api.entity

data class AnchorCertifyLabelPath(
    val lamp: String,
    val lampIcon: String,
    val pub: String,
    val pubIcon: String,
    val pubBadge: String,
    val pubBadgePortrait: String,

    val pubDark: String,
    val pubIconDark: String,
    val pubBadgeDark: String,
    val pubBadgePortraitDark: String,

    val colorConfig: String
)
