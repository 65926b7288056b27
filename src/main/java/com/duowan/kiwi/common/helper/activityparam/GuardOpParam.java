/*
 * Serializable holder of one name string, read back through its getter.
 */
package com.duowan.kiwi.common.helper.activityparam;

import java.io.Serializable;

/**
 * 主管或包养操作Activity参数.
 *
 */
public class GuardOpParam implements Serializable {
    private String name;
    public String getName() {
        return name;
    }
}
