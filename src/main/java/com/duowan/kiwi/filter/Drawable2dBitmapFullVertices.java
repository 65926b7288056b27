package com.duowan.kiwi.filter;

import com.duowan.kiwi.filter.core.Drawable2d;

/**
 * The whole-viewport quad, with the whole bitmap mapped onto it.
 */
public class Drawable2dBitmapFullVertices extends Drawable2d {
}
