/*
 * Routes a URL to its page through KRouter, with an optional title string stored under KEY_TITLE
 * for that page to read. canHandle accepts the router's own scheme and http or https urls. A jump
 * with a null activity or an empty url is dropped.
 */
package com.duowan.kiwi.springboard.impl;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.dallevex.oak.componentkit.service.AbsXService;
import com.draviria.krouter.KRouter;
import com.duowan.kiwi.springboard.api.ISpringBoard;

/**
 * Opens a spring board url through the router; the title goes where SpringBoardInterceptor reads
 * it, and the router's interceptors turn web urls into hyaction routes.
 */
public class SpringBoard extends AbsXService implements ISpringBoard {

    public static final String KEY_TITLE = "krouter_title_string_key";

    @Override
    public void jumpTo(Activity activity, String url) {
        // An empty title is passed, so the target page still finds KEY_TITLE present.
        jumpToWithParam(activity, url, "");
    }

    @Override
    public void jumpToWithParam(Activity activity, String url, String param) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        KRouter.build(url).putString(KEY_TITLE, param).navigate(activity);
    }

    @Override
    public void jumpToWithParams(Activity activity, String url, String param1, String param2) {
        jumpToWithParam(activity, url, param1);
    }

    @Override
    public boolean canHandle(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // The scheme comparison is case-sensitive. A url without a scheme gives null here, and
        // canHandle then returns false.
        String scheme = Uri.parse(url).getScheme();
        return KRouter.getInstance().getScheme().equals(scheme) || "http".equals(scheme) || "https".equals(scheme);
    }
}
