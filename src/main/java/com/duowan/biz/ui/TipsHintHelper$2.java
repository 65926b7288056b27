/*
 * Runnable that calls tryShowTips on the helper it was given.
 */
package com.duowan.biz.ui;

class TipsHintHelper$2 implements Runnable {
    TipsHintHelper helper;

    TipsHintHelper$2(TipsHintHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        helper.tryShowTips();
    }
}
