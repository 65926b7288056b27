package com.raldavex.collections;

/**
 * 集合实用工具类
 */
public class CollectionEx {

}
