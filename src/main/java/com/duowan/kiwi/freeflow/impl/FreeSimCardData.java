/*
 * Holds a response with a result code, two int flags, a product id and contact fields, and sorts
 * it into a FreeSimCardType. The txwangka flag beats albaoka, and both beat product-code matching.
 */
package com.duowan.kiwi.freeflow.impl;

import com.duowan.ark.NoProguard;
import com.dallevex.mtp.utils.FP;

/**
 * 免流量包模块：FreeSimCardData.java
 *
 */
public class FreeSimCardData implements NoProguard {
    public int code;
    public String ip;
    public int txwangka;
    public int albaoka;
    public String product;
    public String phone;
    public String msg;

    /**
     * Success means code equals zero; any other value counts as failure.
     */
    public boolean isSuccess(){
        return code == 0;
    }

    /**
     * Example: txwangka=0, albaoka=0 and product "00000000" give TXQIANGZHIJIHUO, while a product
     * matching none of the listed ids gives INVALID.
     */
    public FreeSimCardType getFreeSimCardType(){
        if(txwangka == 1){
            return FreeSimCardType.TXWANGKA;
        }
        if(albaoka == 1){
            return FreeSimCardType.ALBAOKA;
        }

        // An empty product returns INVALID before any equals call is reached.
        if(FP.empty(product)){
            return FreeSimCardType.INVALID;
        } else if(product.equals("90063345") || product.equals("90155946") || product.equals("90305357") || product.equals("90350506") || product.equals("90350781")){
            return FreeSimCardType.TXWANGKA;
        } else if(product.equals("00000000")){
            return FreeSimCardType.TXQIANGZHIJIHUO;
        }

        return FreeSimCardType.INVALID;
    }

    @Override
    public String toString() {
        return String.format("code=%d, txwangka=%d, albaoka=%d, " +
                        "product=%s, phone=%s, ip=%s",
                this.code, this.txwangka, this.albaoka,
                this.product, this.phone, this.ip);
    }
}
