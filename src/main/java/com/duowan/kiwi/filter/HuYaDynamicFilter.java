package com.duowan.kiwi.filter;

/**
 * Draws the dynamic background video's current frame (an external OES texture) into a 2D texture.
 */
public class HuYaDynamicFilter extends HuYaOesFilter {
}
