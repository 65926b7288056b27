package com.guoxiaoxing.phoenix.picker.widget.videoview;

import com.duowan.kiwi.node.BottomLeafNode;

/**
 * The bottom control bar of the video preview: play/pause, progress and time, and full screen,
 * as the player's standard bottom bar has them.
 */
public class ShortBottomControlNode extends BottomLeafNode {
}
