/*
 * Wraps a status code, a message and a PayInfoData, and can make a partial copy of itself.
 */
package com.duowan.kiwi.pay.entity;

import com.duowan.ark.NoProguard;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.List;

public class PayInfoRsp implements NoProguard {

    private int status;

    private PayInfoData data;

    private String msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public PayInfoData getData() {
        return data;
    }

    public void setData(PayInfoData data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "PayInfoRsp{" +
                "status=" + status +
                ", data=" + data +
                ", msg='" + msg + '\'' +
                '}';
    }

    /**
     * Copies status, msg and the BeanPrice reference, and gives the copy new lists that hold the
     * same PayType and PayPackageItem objects. Adding or removing entries on the copy leaves this
     * response unchanged, but editing an element shows in both. data must be non-null, because it
     * is dereferenced without a check. When FP.empty reports a list as empty, the copy gets a new
     * empty list.
     */
    public PayInfoRsp simpleClone() {
        PayInfoRsp rsp = new PayInfoRsp();
        rsp.status = status;
        rsp.msg = msg;

        rsp.data = new PayInfoData();
        rsp.data.setBeanPrice(data.getBeanPrice());

        List<PayType> listPayType = new ArrayList<PayType>();
        if (!FP.empty(data.getPayType())){
            listPayType.addAll(data.getPayType());
        }
        rsp.data.setPayType(listPayType);

        List<PayPackageItem> listPayPackage = new ArrayList<PayPackageItem>();
        if (!FP.empty(data.getPayPackage())){
            listPayPackage.addAll(data.getPayPackage());
        }
        rsp.data.setPayPackage(listPayPackage);
        return rsp;
    }

}
