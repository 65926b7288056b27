/*
 * Interprets the top-level status and the nested data status of a recharge package response.
 */
package com.duowan.kiwi.pay.entity;

import com.duowan.ark.NoProguard;

public class RechargePackageRsp implements NoProguard {
    public int status;
    public String msg;
    public PackageData data;

    public class PackageData implements NoProguard {
        public int status;
    }

    /**
     * Succeeds only when status is exactly 200.
     */
    public boolean isSuccess() {
        return status == 200;
    }

    /**
     * isBindMobile and isFirstPackageReceived both test for a data status of 1.
     */
    public boolean isBindMobile() {
        return data != null && data.status == 1;
    }

    public boolean isFirstPackageReceived() {
        return data != null && data.status == 1;
    }

    /**
     * 首冲领取
     */
    public boolean isReceiveFirstPackageSuccess() {
        // Counts both data status 1 and 2 as received. This check and the others here return false
        // when data is null.
        return data != null && (data.status == 1 || data.status == 2);
    }

    /**
     * 首冲领取需绑定手机号
     */
    public boolean isReceiveFirstPackageNeedBind() {
        return data != null && (data.status == 4);
    }

}
