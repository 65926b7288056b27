/*
 * Lists the lifecycle event codes, each with a Chinese description. The codes are grouped by
 * range: 1xxx for queueing, 2xxx for startup and local streaming, 3xxx for exits, and 11xxx to
 * 14xxx for link setup and first-frame steps. next() follows declaration order, fromEvent maps a
 * numeric code back to its constant, and toString renders a constant as its code and description.
 */
package com.dallevex.fig.gamingroom.impl.processor

enum class FigGamingRoomLifeCircleEvent(val event: Int, val desc: String) {
    /**
     * Declaration order is what next() follows, so inserting or moving a constant changes the
     * successor of its neighbour.
     */
    LifeCircleEvent1010(1010, "查询历史排队"),

    LifeCircleEvent1020(1020, "存在历史排队（若不存在不用上报）"),

    /**
     * 发送请求当前运行中的游戏
     */
    LifeCircleEvent1030(1030, "发送请求当前运行中的游戏"),

    /**
     * 存在当前运行中
     */
    LifeCircleEvent1040(1040, "存在当前运行中的游戏"),

    /**
     * 放弃或者超时
     */
    LifeCircleEvent1041(1041, "存在当前运行中的游戏, 放弃或者超时"),

    /**
     * 开始排队
     */
    LifeCircleEvent1050(1050, "开始排队"),

    /**
     * 排队立即完成
     */
    LifeCircleEvent1060(1060, "排队立即完成（无弹窗过程)"),

    /**
     * 排队弹窗等待
     */
    LifeCircleEvent1070(1070, "排队弹窗等待"),

    /**
     * 等待过程中取消
     */
    LifeCircleEvent1080(1080, "等待过程中取消排队"),

    /**
     * Outcomes 1090 to 1120 are declared in a row, so next() walks through alternative outcomes in
     * turn (1090, 1100, 1110, 1120) rather than following a single path.
     */
    LifeCircleEvent1090(1090, "排队到了"),

    LifeCircleEvent1100(1100, "排队到了之后点击进入游戏"),

    LifeCircleEvent1110(1110, "排队到了之后因未点击而超时"),

    LifeCircleEvent1120(1120, "排队到了之后选择取消"),

    /**
     * 异常
     */
    LifeCircleEvent1999(1999, "排队异常"),

    /**
     * 本地串流 局域网模式开始连接ip
     */
    LifeCircleEvent2001(2001, "本地串流局域网模式开始连接ip"),

    /**
     * 本地串流 局域网模式连接ip超时
     */
    LifeCircleEvent2002(2002, "本地串流局域网模式连接ip超时"),

    /**
     * 本地串流 局域网模式 连接ip成功并发送LOCAL_PROTOCOL_LOGIN
     */
    LifeCircleEvent2003(2003, "本地串流局域网模式连接ip成功并发送LOCAL_PROTOCOL_LOGIN"),

    /**
     * 本地串流 局域网模式 收到LOCAL_PROTOCOL_LOGIN_RES
     */
    LifeCircleEvent2004(2004, "本地串流局域网模式收到LOCAL_PROTOCOL_LOGIN_RES"),

    
    /**
     * 本地串流 局域网模式 发送LOCAL_PROTOCOL_STARTGAME
     */
    LifeCircleEvent2005(2005, "本地串流局域网模式发送LOCAL_PROTOCOL_STARTGAME"),

    /**
     * 本地串流 局域网模式 收到LOCAL_PROTOCOL_STARTGAM_RES
     */
    LifeCircleEvent2006(2006, "本地串流局域网模式收到LOCAL_PROTOCOL_STARTGAM_RES"),

    /**
     * 本地串流生成sessionId
     */
    LifeCircleEvent2007(2007, "本地串流生成sessionId"),

    /**
     * 本地串流上报sessionId成功
     */
    LifeCircleEvent2008(2008, "本地串流上报sessionId成功"),

    /**
     * Declared between 2008 and 2010, so LifeCircleEvent2008.next() returns this event.
     */
    LifeCircleEvent2009(2009, "收到PC端返回START_RECEIVED"),

    /**
     * 发送start game
     */
    LifeCircleEvent2010(2010, "发送start game"),

    /**
     * 请求重连恢复游戏查询主机状态
     */
    LifeCircleEvent2011(2011, "请求重连恢复游戏查询主机状态 LOCAL_INTERACT_RECONNECT_REQURIE"),

    /**
     * 查询主机状态ack
     */
    LifeCircleEvent2012(2012, "请求重连恢复游戏查询主机状态ack"),

    /**
     * 收到start game成功
     */
    LifeCircleEvent2020(2020, "收到start game成功"),

    /**
     * 连接排队信令
     */
    LifeCircleEvent2030(2030, "连接排队信令"),

    /**
     * 连接排队信令成功
     */
    LifeCircleEvent2040(2040, "连接排队信令成功"),

    /**
     * 发送请求当前运行中的游戏
     */
    LifeCircleEvent2050(2050, "发送请求当前运行中的游戏"),

    /**
     * 收到当前运行中的游戏
     */
    LifeCircleEvent2060(2060, "收到当前运行中的游戏"),

    /**
     * 开始键鼠信令连接
     */
    LifeCircleEvent2070(2070, "开始键鼠信令连接"),

    /**
     * Because the disconnect event sits between 2070 and 2080, LifeCircleEvent2070.next() returns
     * 2071 rather than the success event 2080.
     */
    LifeCircleEvent2071(2071, "键鼠信令连接断开"),

    /**
     * 键鼠信令连接成功
     */
    LifeCircleEvent2080(2080, "键鼠信令连接成功"),

    /**
     * 开始通知云端切换信令节点
     */
    
    LifeCircleEvent2081(2081, "开始通知云端切换信令节点"),
    /**
     * 通知云端切换信令节点成功
     */
    LifeCircleEvent2082(2082, "通知云端切换信令节点成功"),

    /**
     * 信令user_login登陆成功
     */
    LifeCircleEvent2090(2090, "信令user_login登陆成功"),

    /**
     * 向云端发送ping包
     */
    LifeCircleEvent2100(2100, "向云端发送ping包"),

    /**
     * 收到云端ping回包
     */
    LifeCircleEvent2110(2110, "收到云端ping回包"),

    /**
     * 发送编码参数包
     */
    LifeCircleEvent2120(2120, "发送编码参数包"),

    /**
     * 收到编码参数回包
     */
    LifeCircleEvent2130(2130, "收到编码参数回包"),

    /**
     * 收到可开始拉流通知
     */
    LifeCircleEvent2140(2140, "收到可开始拉流通知"),

    /**
     * 调用sdk拉流接口
     */
    LifeCircleEvent2150(2150, "调用sdk拉流接口"),

    /**
     * 拉流成功
     */
    LifeCircleEvent2160(2160, "拉流成功"),

    /**
     * 启动未完成就退出云游戏
     */
    LifeCircleEvent2170(2170, "启动未完成就退出云游戏"),

    /**
     * 异常
     */
    LifeCircleEvent2999(2999, "启动异常"),

    /**
     * 重启游戏
     */
    LifeCircleEvent3000(3000, "用户重启游戏"),

    /**
     * 游戏中退出
     */
    LifeCircleEvent3010(3010, "用户退出云游戏"),

    /**
     * 试玩时间不足退出
     */
    LifeCircleEvent3020(3020, "因试玩时间不足退出云游戏"),

    /**
     * 游戏时长不足退出
     */
    LifeCircleEvent3021(3021, "因游戏时长不足退出云游戏"),
    /**
     *因未购买steam中的游戏而被迫退出游戏
     */
    LifeCircleEvent3030(3030, "因未购买steam中的游戏而被迫退出游戏"),
    /**
     * 启动过程中，云端结束
     */
    LifeCircleEvent3199(3199, "启动过程中，云端异常主动结束"),

    /**
     * 异常
     */
    LifeCircleEvent3999(3999, "游戏过程中异常退出"),

    /**
     * 请求分配vp
     */
    LifeCircleEvent11010(11010, "请求分配vp"),

    /**
     * 返回分配vp
     */
    LifeCircleEvent11020(11020, "返回分配vp"),

    /**
     * 连接tcp
     */
    LifeCircleEvent11030(11030, "连接tcp"),

    /**
     * 连接tcp成功
     */
    LifeCircleEvent11040(11040, "连接tcp成功"),

    /**
     * 连接udp
     */
    LifeCircleEvent13010(13010, "连接udp"),

    /**
     * 连接udp成功
     */
    LifeCircleEvent13020(13020, "连接udp成功"),

    /**
     * tcp登陆
     */
    LifeCircleEvent13030(13030, "tcp登陆"),

    /**
     * tcp登陆成功
     */
    LifeCircleEvent13040(13040, "tcp登陆成功"),

    /**
     * udp登陆
     */
    LifeCircleEvent13050(13050, "udp登陆"),

    /**
     * udp登陆成功
     */
    LifeCircleEvent13060(13060, "udp登陆成功"),

    /**
     * 链路就绪
     */
    LifeCircleEvent13070(13070, "链路就绪"),

    /**
     * 收到流通知
     */
    LifeCircleEvent13080(13080, "收到流通知"),

    /**
     * 收到首个I帧
     */
    LifeCircleEvent13090(13090, "收到首个I帧"),

    /**
     * 开始解码首个I帧
     */
    LifeCircleEvent13100(13100, "开始解码首个I帧"),

    /**
     * 完成解码首个I帧
     */
    LifeCircleEvent13110(13110, "完成解码首个I帧"),

    /**
     * 渲染第一帧
     */
    LifeCircleEvent13120(13120, "渲染第一帧"),

    /**
     * 超时
     */
    LifeCircleEvent14010(14010, "超时"),
    ;

    // The last two entries have no successor
    operator fun next(): FigGamingRoomLifeCircleEvent? {
        // The successor is read by ordinal: LifeCircleEvent13110.next() gives 13120, while 13120
        // and 14010 both give null. Each call builds a fresh values() array.
        return if (ordinal >= values().size - 2) null else values()[ordinal + 1]
    }

    override fun toString(): String {
        // String templates and concatenation show a constant in this form, for example "(1010,
        // 查询历史排队)", not as its name.
        return "($event, $desc)"
    }

    companion object {
        fun fromEvent(value: Int): FigGamingRoomLifeCircleEvent? {
            // A linear scan that returns the first constant whose code matches. Every code in the
            // list is distinct, so the order of the scan does not change the result.
            for (e in values()) {
                if (e.event == value) {
                    return e
                }
            }
            // Any code not listed, such as 0, gives null, so callers must handle the null case.
            return null
        }
    }

}
