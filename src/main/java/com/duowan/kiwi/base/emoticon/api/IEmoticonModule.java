/*
 * Declares emoticon text operations: map a string to a string, test a string, or build a
 * SpannableString at a given font size.
 */
package com.duowan.kiwi.base.emoticon.api;

import android.content.Context;
import android.text.SpannableString;

public interface IEmoticonModule {

    String parseEmoticon(String data);

    boolean isEmoticon(String ds);

    SpannableString buildEmoticonSpannable(Context context, String ds, int fontSize, Object sources);

}
