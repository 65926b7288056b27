/*
 * Empty implementation of `IUdbNetHelper` that adds no members.
 */
package com.duowan.kiwi.base.login.udb;

import com.duowan.kiwi.base.login.api.IUdbNetHelper;

public class UdbNetHelper implements IUdbNetHelper {
}
