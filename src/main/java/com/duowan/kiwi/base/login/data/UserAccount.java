/*
 * Stores one saved login account per username in an ORMLite table, with credentials, login type,
 * profile fields and last login time. Sorting puts the most recently used accounts first, and
 * accounts with time 0 go last. The string form masks the password.
 */
package com.duowan.kiwi.base.login.data;

import androidx.annotation.NonNull;

import com.duowan.ark.NoProguard;
import com.brisaria.login.LoginInfo;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 用户账号数据库
 */
@DatabaseTable(tableName = "user_accounts_V4.1")
public class UserAccount implements NoProguard, Comparable<UserAccount> {

    /**
     * The username is the primary key, so saving another account with the same username targets
     * the same row.
     */
    @DatabaseField(id = true)
    public String username;//用户名

    @DatabaseField()
    public long uid;

    @DatabaseField(canBeNull = false)
    public String password;//密码

    /**
     * The no-argument constructor keeps this YY default, and the three-argument constructor
     * overwrites it.
     */
    @DatabaseField(canBeNull = false)
    public int login_type = LoginInfo.LoginType.TYPE_YY.value;//登陆类型

    @DatabaseField()
    public String avatarUrl;

    @DatabaseField()
    public String nickName;

    @DatabaseField()
    public long yy;

    @DatabaseField()
    public long lastLoginTime;

    public UserAccount() {
    }

    public UserAccount(String username, String password, int login_type) {
        this.username = username;
        this.password = password;
        this.login_type = login_type;
    }

    @Override
    public int compareTo(@NonNull UserAccount another) {
        // Sorts by lastLoginTime from newest to oldest, and 0 means never logged in. Equal times
        // return 0, a zero here sorts this account after the other, and a zero there sorts it
        // first. For example, with times 100 and 200 the 100 account gets 1, so 200 comes first.
        if (this.lastLoginTime == another.lastLoginTime) {
            return 0;
        }else {
            if (lastLoginTime == 0) {
                return 1;
            } else {
                if (another.lastLoginTime == 0) {
                    return -1;
                } else if (another.lastLoginTime > lastLoginTime) {
                    return 1;
                } else {
                    return -1;
                }
            }
        }
    }

    @Override
    public String toString() {
        // The password is always printed as the fixed mask "xxxx".
        return "UserAccount{" +
                "username='" + username + '\'' +
                ", uid=" + uid +
                ", password='" + "xxxx" + '\'' +
                ", login_type=" + login_type +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", nickName='" + nickName + '\'' +
                ", yy=" + yy +
                ", lastLoginTime=" + lastLoginTime+
                '}';
    }
}
