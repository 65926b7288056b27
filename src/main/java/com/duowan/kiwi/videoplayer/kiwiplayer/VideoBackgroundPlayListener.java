/*
 * Package-private implementation of the background-play listener interface that declares no
 * members of its own.
 */
package com.duowan.kiwi.videoplayer.kiwiplayer;

import com.duowan.kiwi.background.api.IBackgroundPlayListener;

class VideoBackgroundPlayListener implements IBackgroundPlayListener {
}
