/*
 * Resolves two private pixel sizes, R.dimen.dp140 and R.dimen.dp70, once at class load through
 * BaseApp.gContext, which must already be set.
 */
package com.duowan.kiwi.listline.parsers;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.base.listline.api.R;

public class DoubleLivePicParser {

    private static final int picWidth;
    private static final int picHeight;

    static {
        picWidth = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.dp140);
        picHeight = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.dp70);
    }

}
