package com.duowan.kiwi.filter;

/**
 * Redraws a mask bitmap's texture, flipped like the background, at the size set by setSize, so the
 * mask lines up with the background and the video frame.
 */
public class HuYaResizeFilter extends HuYaBgFilter {
}
