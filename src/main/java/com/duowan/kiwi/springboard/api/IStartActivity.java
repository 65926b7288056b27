package com.duowan.kiwi.springboard.api;

/**
 * 启动界面
 *
 */
public interface IStartActivity {
}
