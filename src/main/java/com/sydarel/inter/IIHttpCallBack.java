package com.sydarel.inter;

/**
 * Receives raw response bytes with a result code, sequence number and uid.
 */
public interface IIHttpCallBack {
    /**
     * 网络数据返回
     *
     * @param data  返回数据
     */
    public void onResponse(final byte[] data, final int bRet, final int seqNo, final int uid);
}
