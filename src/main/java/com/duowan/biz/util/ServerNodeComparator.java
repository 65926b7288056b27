/*
 * Orders server nodes by ascending hash for sorting; compare delegates to compareHash, which
 * returns -1, 0 or 1 as the first hash is smaller than, equal to or greater than the second.
 */
package com.duowan.biz.util;

import java.util.Comparator;

/**
 * 服务器结点大小比较类
 */
class ServerNodeComparator implements Comparator<ConsistenHash.ServerNode> {

    @Override
    public int compare(ConsistenHash.ServerNode o1, ConsistenHash.ServerNode o2) {
        return compareHash(o1, o2);
    }

    /**
     * 比较服务器结点的hash值
     */
    public int compareHash(ConsistenHash.ServerNode o1, ConsistenHash.ServerNode o2) {
        if (o1.getHash() < o2.getHash()) {
            return -1;
        }
        if (o1.getHash() > o2.getHash()) {
            return 1;
        }
        return 0;
    }
}
