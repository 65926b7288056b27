package com.dallevex.fig.home.circle.editor;

import android.net.Uri;

/**
 * Links of a moment's content: a picture is linked as "click_images/" plus its key, the picture's
 * encoded URL, so the key read back from a tapped link names the picture.
 */
public class Utils {

    public static String encodeUrl(String url) {
        return Uri.encode(url);
    }

    public static String getImageKey(String url) {
        return encodeUrl(url);
    }
}
