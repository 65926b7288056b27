/*
 * Empty marker annotation; default CLASS retention hides it from runtime reflection.
 */
package com.duowan.kiwi.videoplayer.kiwiplayer;

public @interface ExtraType {
}
