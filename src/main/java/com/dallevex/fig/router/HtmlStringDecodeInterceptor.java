/*
 * Repairs route URIs that arrive with HTML-escaped ampersands by rewriting the string through
 * UriHelper.unescapeAmp and storing the reparsed Uri back in the builder. It always returns false,
 * so routing continues whether or not a rewrite happened.
 */
package com.dallevex.fig.router;

import android.content.Context;
import android.net.Uri;

import com.dallevex.fig.utils.UriHelper;
import com.draviria.krouter.IRouterInterceptor;
import com.draviria.krouter.KRBuilder;

public class HtmlStringDecodeInterceptor implements IRouterInterceptor {
    @Override
    public boolean intercept(Context context, KRBuilder builder) {
        Uri uriTemp = null;
        if (builder.getUri() != null){
            uriTemp = builder.getUri();
        }else {
            // A missing URI is replaced by Uri.EMPTY so the following toString calls cannot fail
            // on null.
            uriTemp = Uri.EMPTY;
        }
        String uriString = uriTemp.toString();
        String uriDecodeString = uriTemp.toString();
        // Only URIs containing "&amp;" are rewritten. All others reach the builder unchanged.
        if (uriString.contains("&amp;")){
            uriDecodeString = UriHelper.unescapeAmp(uriString);
            uriTemp = Uri.parse(uriDecodeString);
            builder.setUri(uriTemp);
        }
        return false;
    }
}
