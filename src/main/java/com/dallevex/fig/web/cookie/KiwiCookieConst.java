/*
 * Cookie names that CookieHelper uses when it builds the login cookie list.
 */
package com.dallevex.fig.web.cookie;

public class KiwiCookieConst {
    /** 用户的udb_biztoken (token) */
        public static final String BIZTOKEN = "udb_biztoken";

    /** 用户账号 */
    public static final String PASSPORT = "udb_passport";

    /** 用户的uid */
    public static final String UID = "udb_uid";

    /** 用户来源标志 */
    public static final String ORIGIN = "udb_origin";

    /** 账号状态 */
    public static final String STATUS = "udb_status";

    /** 账号版本 */
    public static final String VERSION = "udb_version";

    /**
     * In the cookie list this name carries the passport value.
     */
    public static final String USER_NAME = "username";

}
