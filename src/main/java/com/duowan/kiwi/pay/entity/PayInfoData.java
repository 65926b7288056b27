/*
 * Groups the pay types, pay packages and bean price of one pay info response. The getters return
 * the stored list objects themselves, so changes made through them affect this instance.
 * PayInfoRsp.simpleClone builds fresh lists to keep a copy apart from these.
 */
package com.duowan.kiwi.pay.entity;

import com.duowan.ark.NoProguard;

import java.util.List;

public class PayInfoData implements NoProguard {

    private List<PayType> payType;

    private List<PayPackageItem> payPackage;

    private BeanPrice beanPrice;


    public List<PayType> getPayType() {
        return payType;
    }

    public void setPayType(List<PayType> payType) {
        this.payType = payType;
    }

    public List<PayPackageItem> getPayPackage() {
        return payPackage;
    }

    public void setPayPackage(List<PayPackageItem> payPackage) {
        this.payPackage = payPackage;
    }

    public BeanPrice getBeanPrice() {
        return beanPrice;
    }

    public void setBeanPrice(BeanPrice beanPrice) {
        this.beanPrice = beanPrice;
    }

    @Override
    public String toString() {
        return "PayInfoData{" +
                "payType=" + payType +
                ", payPackage=" + payPackage +
                ", beanPrice=" + beanPrice +
                '}';
    }

}
