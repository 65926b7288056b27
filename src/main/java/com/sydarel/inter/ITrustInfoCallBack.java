/*
 * Reports trust checks: a per-sequence boolean result, an unverified token outcome, and a coded
 * verify result with its description.
 */
package com.sydarel.inter;

public interface ITrustInfoCallBack {
    /**
     * 后台校验结果
     */
    public void infoRet(final long seqId, Boolean bRet);

    public void unVerifyResultCallback(boolean is_register,String tk);

    public void verifyResultCallback(int result,String resultDes);
}
