package com.duowan.kiwi.liveinfo.api;

import androidx.annotation.Nullable;

/**
 * 房卡接口
 */
public interface ILiveTicket {

    /**
     * 获取房卡id
     */
    long getTicketId();

    /**
     * 获取房卡Token
     */
    @Nullable
    String getTicketToken();

    /**
     * 获取房卡名字
     */
    String getTicketName();

    /**
     * 检查房卡是否有效
     * @return true 表示房卡有效  false表示无效
     */
    boolean isTicketValid();
}
