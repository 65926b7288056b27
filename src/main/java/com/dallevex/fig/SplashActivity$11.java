package com.dallevex.fig;

import android.content.DialogInterface;
import android.view.KeyEvent;

public class SplashActivity$11 implements DialogInterface.OnKeyListener {
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // 消费所有按键事件
        return true;
    }

}
