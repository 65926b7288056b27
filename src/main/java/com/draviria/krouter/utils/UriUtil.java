package com.draviria.krouter.utils;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;

public class UriUtil {

    /**
     * @param urlOrPath may contains query, such as 'kiwi://transferclient/dso?token=3'
     * @return the part before the first '?', or the input if it has none
     */
    public static String stripQuery(String urlOrPath) {

        if (urlOrPath.contains("?")) {
            int index = urlOrPath.indexOf("?");
            return urlOrPath.substring(0, index);
        }
        return urlOrPath;

    }

    public static HashMap<String, String> parseQueryParams(String urlOrPath) {

        if (TextUtils.isEmpty(urlOrPath)) return new HashMap<>();
        Uri uri = Uri.parse(urlOrPath);
        HashMap<String, String> params = new HashMap<>();

        // A repeated name keeps only its first value, since getQueryParameter returns the first
        // occurrence.
        for (String param : uri.getQueryParameterNames()) {
            params.put(param, uri.getQueryParameter(param));
        }
        return params;
    }

}
