/*
 * Runnable that hides the tips view of the helper it was given.
 */
package com.duowan.biz.ui;

class TipsHintHelper$3 implements Runnable {
    TipsHintHelper helper;

    TipsHintHelper$3(TipsHintHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        helper.setTipsVisible(false);
    }
}
