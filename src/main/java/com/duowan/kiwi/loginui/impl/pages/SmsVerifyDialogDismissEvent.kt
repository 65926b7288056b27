/*
 * A marker type with no members, so its instances carry no data beyond their class.
 */
package com.duowan.kiwi.loginui.impl.pages

class SmsVerifyDialogDismissEvent
