package com.duowan.kiwi.common.react;

/**
 *RN 扩展事件一级类
 *
 *
 * RN Extension Event Class
 */
public abstract class BaseExtEvent {
}
