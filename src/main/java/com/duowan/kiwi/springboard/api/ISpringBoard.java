/*
 * Contract for handling URLs from an Activity; canHandle tests support, and the three deprecated
 * jump methods take zero to two extra parameters.
 */
package com.duowan.kiwi.springboard.api;

import android.app.Activity;

public interface ISpringBoard {

    @Deprecated
    public void jumpTo(Activity activity, String url);

    @Deprecated
    public void jumpToWithParam(Activity activity, String url, String param);

    @Deprecated
    public void jumpToWithParams(Activity activity, String url, String param1, String param2);

    public boolean canHandle(String url);

}
