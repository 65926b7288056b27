/*
 * Single-method interface whose reportFCP takes no arguments and returns nothing.
 */
package com.dallevex.hybrid.react.controller;

/**
 * Bridge关联的View实现该接口以上报首次内容绘制
 */
public interface ViewController {
    void reportFCP();
}
