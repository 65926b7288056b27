/*
 * Single no-argument callback that asks the outside to register trust information again.
 */
package com.sydarel.inter;

public interface IIRegTrustInfoCallBack {
    /**
     * 回调到外部，重新注册可信信息
     */
    void regTrustInfo();
}
