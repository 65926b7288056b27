/*
 * Declares one operation that starts a guard-info query for the given user id.
 */
package com.duowan.kiwi.userinfo.base.api.usererinfo;

public interface IGuardInfo {
    void queryGuardInfo(long uid);
}
