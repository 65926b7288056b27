/*
 * Immutable value holding one coin type; equality compares only that integer.
 */
package com.duowan.kiwi.pay.event

data class SwitchRechargeTab(val coinType: Int)
