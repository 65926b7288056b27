package com.duowan.kiwi.base.transmit;

/**
 * Declares no members; adding any binds every implementer to them.
 */
public interface Const {
}
