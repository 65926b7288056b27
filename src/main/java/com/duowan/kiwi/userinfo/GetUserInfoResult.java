/*
 * Immutable value with two public flags, loggedIn and fromCache, both fixed at construction.
 */
package com.duowan.kiwi.userinfo;

public class GetUserInfoResult {

    public final boolean loggedIn;
    public final boolean fromCache;

    public GetUserInfoResult(boolean loggedIn, boolean fromCache) {
        this.loggedIn = loggedIn;
        this.fromCache = fromCache;
    }
}
