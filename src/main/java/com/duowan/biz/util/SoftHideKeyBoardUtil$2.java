package com.duowan.biz.util;

import android.view.ViewTreeObserver;

class SoftHideKeyBoardUtil$2 implements ViewTreeObserver.OnGlobalLayoutListener {
    SoftHideKeyBoardUtil keyBoardUtil;

    @Override
    public void onGlobalLayout() {
        // Takes the content view height once, on the first layout after needsBaseHeight is set,
        // then checks keyboard state.
        if (keyBoardUtil.needsBaseHeight) {
            keyBoardUtil.baseHeight = keyBoardUtil.contentView.getHeight();
            keyBoardUtil.needsBaseHeight = false;
        }

        keyBoardUtil.checkKeyboardState();
    }
}
