/*
 * Holds a gold bean price and a silver bean price as plain ints with getters and setters. Both are
 * zero when never set.
 */
package com.duowan.kiwi.pay.entity;

import com.duowan.ark.NoProguard;

/**
 * 金豆与银豆价格
 */
public class BeanPrice implements NoProguard {
    private int goldbeanPrice;
    private int silverbeanPrice;

    public int getGoldbeanPrice() {
        return goldbeanPrice;
    }

    public void setGoldbeanPrice(int goldbeanPrice) {
        this.goldbeanPrice = goldbeanPrice;
    }

    public int getSilverbeanPrice() {
        return silverbeanPrice;
    }

    public void setSilverbeanPrice(int silverbeanPrice) {
        this.silverbeanPrice = silverbeanPrice;
    }

    /**
     * Prints both prices, so a gold price of 10 with no silver price set gives
     * BeanPrice{goldbeanPrice=10, silverbeanPrice=0}.
     */
    @Override
    public String toString() {
        return "BeanPrice{" +
                "goldbeanPrice=" + goldbeanPrice +
                ", silverbeanPrice=" + silverbeanPrice +
                '}';
    }
}
