/*
 * Stand-in for the maker's login SDK proxy com.hysdkproxy.LoginProxy (no registry serves it). The
 * real one signs the user in against the maker's account service, which is not rebuilt here: this
 * one holds no signed-in account, so it has no web sign-in data to hand out.
 */
package com.hysdkproxy;

public class LoginProxy {
    private static final LoginProxy INSTANCE = new LoginProxy();

    public static LoginProxy getInstance() {
        return INSTANCE;
    }

    /** The signed-in account's sign-in data for web pages; empty while no one is signed in. */
    public String getH5InfoEx() {
        return "";
    }
}
