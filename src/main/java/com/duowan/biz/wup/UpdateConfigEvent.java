/*
 * Plain event object whose only data is one public url string.
 */
package com.duowan.biz.wup;

/**
 * 更新云配置触发的事件
 */
public class UpdateConfigEvent {

    /**
     * Not set by any constructor, so it stays null until assigned.
     */
    public String url;

}
