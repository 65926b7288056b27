package com.dallevex.hybrid.react.utils;

/**
 * purpose: 自动Cleanup接口
 */
public interface Cleanup {

    /**
     * 定义清除规则, 在满足条件的话就进行清理
     *
     * @return 返回实际情况是否成功清理
     */
    boolean clean();
}
