/*
 * Declares QoS control per LinkType: startMnaQos takes an NSMnaQosConfig naming a menu and a link
 * and answers through StartQosCallback, stopMnaQos answers through StopQosCallback, and
 * getQosStatus returns the current NSMnaQosStatus for a link. Failures come back as an
 * NSQosErrCode together with a message string.
 */
package com.dallevex.mtp.hyns.api;

import com.dallevex.mtp.hyns.LinkType;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.protocol.NSMnaProtocol;

@NSApi(NSMnaProtocol.class)
public interface NSMnaApi {

    void startMnaQos(NSMnaQosConfig config, final StartQosCallback callback);

    void stopMnaQos(final LinkType linkType, final StopQosCallback callback);

    NSMnaQosStatus getQosStatus(LinkType linkType);

    class NSMnaQosConfig {
        public boolean enabled = true;
        public NSMnaQosMenu menu;
        public LinkType linkType;

        public LinkType getLinkType() {
            return linkType;
        }

        public NSMnaQosMenu getMenu() {
            return menu;
        }

        /**
         * This is the only constructor and it assigns enabled, so the field initializer of true is
         * always replaced by the argument.
         */
        public NSMnaQosConfig(NSMnaQosMenu menu, LinkType linkType, boolean enabled) {
            this.menu = menu;
            this.linkType = linkType;
            this.enabled = enabled;
        }

    }

    /**
     * Besides the result, error code and message, onStartResult also delivers an int qosInfo.
     */
    interface StartQosCallback {
        /**
         * start 结果回调
         */
        void onStartResult(boolean result, NSQosErrCode errCode, String errMsg, int qosInfo);
    }

    interface StopQosCallback {
        /**
         * stop 结果回调
         */
        void onStopResult(boolean result, NSQosErrCode errCode, String errMsg);
    }

    /**
     * Four states for one link's QoS, read back through getQosStatus.
     */
    enum NSMnaQosStatus {
        OPENING,
        OPENED,
        STOPPING,
        STOPPED
    }

    /**
     * Constants are grouped by stage: general results (0, 1), link and network checks (10 to 12),
     * token query steps (13 to 24), QoS signalling errors (25, 26), closing a QoS that is not open
     * (27) and config errors (28).
     */
    enum NSQosErrCode {

        SUCCESS(0),
        SERVER_RETURN_FAIL(1),

        LINK_NOT_CONNECTED_FOR_MNA(10),
        GET_LINK_CURRENT_IP_NULL(11),
        CURRENT_NET_WIFI_NOT_SUPPORT(12),

        QUERY_TOKEN_MALFORMED_URL_EXCEPTION(13),  //即mna域名不合法
        QUERY_TOKEN_OPEN_CONNECTION_ERR(14),   //即调用URL.openConnection()接口时出错
        QUERY_TOKEN_SET_PROTOCOL_ERR(15),//即URLConnection.setRequestMethod出错
        QUERY_TOKEN_CONNECT_ERR(16), //mna token query接口连接错误
        QUERY_TOKEN_GET_RESP_CODE_ERR(17),
        QUERY_TOKEN_HTTP_RESP_NOT_200(18),//即回包码不等于200
        QUERY_TOKEN_READ_RESP_FAIL(19),//即读http response得不到数据
        QUERY_TOKEN_DECODE_HTTP_RESP_FAIL(20),//即对http response解码失败
        QUERY_TOKEN_DECODE_JSON_FAIL(21),//即对http response里的json文本数据解码失败
        QUERY_TOKEN_SERVER_RESP_EMPTY(22),//即response的数据段解码后为empty
        QUERY_TOKEN_SERVER_RETURN_ERR(23),
        QUERY_TOKEN_SERVER_RESP_NOT_CONTAIN_RESULT(24),  //即mna token query请求返回结果中不含result

        QOS_SIGNAL_SERVER_RETURN_ERR(25),//即qos信令接口返回了非0结果
        QOS_NS_ERROR(26),
        CLOSE_LINK_QOS_NOT_OPENED(27),//试图在未开启的情况下关闭qos会返回此错误

        CONFIG_ERROR(28),

        ;

        // the code value is not stored
        NSQosErrCode(int code) {
        }
    }

    enum NSMnaQosMenu {
        T100K,
        T200K,
        T400K,
        BD1M,
        BD2M,
        BD4M,
        BU2M,
        BU4M,
    }
}
