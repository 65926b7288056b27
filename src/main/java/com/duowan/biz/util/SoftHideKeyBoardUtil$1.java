package com.duowan.biz.util;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

class SoftHideKeyBoardUtil$1 implements Runnable {
    Activity activity;
    SoftHideKeyBoardUtil keyBoardUtil;

    @Override
    public void run() {
        // Requires an AppCompatActivity that has a support action bar; stores the bar's current
        // height.
        keyBoardUtil.actionBarHeight = ((AppCompatActivity) activity).getSupportActionBar().getHeight();
    }
}
