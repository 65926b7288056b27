/*
 * Enum holding one pair of service host strings, fixed per constant at construction and exposed as
 * public final fields.
 */
package com.duowan.kiwi.feedback.impl.config;

public enum FaqHost {
    New("https://kf-robot.example", "https://kf-customer.example");

    private FaqHost(String robotHost, String customerHost) {
        this.robotHost = robotHost;
        this.customerHost = customerHost;
    }

    public final String robotHost;      // FAQ服务的域名，用于获取常见问题的列表
    public final String customerHost;   // 客服系统的域名，用于创建会话和消息的收发
}
