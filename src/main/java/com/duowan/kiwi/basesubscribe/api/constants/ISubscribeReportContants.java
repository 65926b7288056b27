/*
 * Nests two empty interfaces, Event and Position, neither declaring any member.
 */
package com.duowan.kiwi.basesubscribe.api.constants;

/**
 * 跟订阅有关的数据上报
 */

public interface ISubscribeReportContants {


    interface Event{

    }

    interface Position {

    }
}
