package com.raldavex.collections;

/**
 * arrayMap工具类
 */
public class ArrayMapEx {
}
