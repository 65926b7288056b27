package com.facebook.react.views.image;

import android.net.Uri;

/**
 * Stand-in for React Native's GlobalImageLoadListener, which no registry here serves: only the members this project
 * calls. Told of every image load.
 */
public interface GlobalImageLoadListener {
    void onLoadAttempt(Uri uri);
}
