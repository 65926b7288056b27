package com.duowan.kiwi.listframe.utils;

/**
 * RecyclerView动画工具类
 *
 */
public class RecyclerViewAnimUtil {
}
