package com.duowan.kiwi.crashreport;

/**
 * 事件打印
 */
public interface IKELog {

}
