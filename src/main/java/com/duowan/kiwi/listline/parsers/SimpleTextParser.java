/*
 * Holds one private pixel padding from R.dimen.dp16, read at class load through BaseApp.gContext.
 */
package com.duowan.kiwi.listline.parsers;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.base.listline.api.R;

public class SimpleTextParser {
    private static final int textPadding = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.dp16);

}
