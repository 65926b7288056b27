/*
 * Seven statuses for a paid on-the-hour live room, each constant registering itself in the static
 * values array through the private constructor; index and value are equal here, 0 through 6, and
 * toString gives the constant's name.
 */
package com.duowan.HUYA;

//
// 预购整点直播房间的状态
//

public final class ESubscribePayLiveRoomStatus {

	/**
	 * Must stay declared above the constants: static fields initialize in textual order, so
	 * otherwise the constructor would store into a null array. Its length of 7 caps how many
	 * constants can exist.
	 */
	static private ESubscribePayLiveRoomStatus[] values = new ESubscribePayLiveRoomStatus[7];
	public static final ESubscribePayLiveRoomStatus noLoginIn = new ESubscribePayLiveRoomStatus(0, 0, "Subscribe_NoLoginIn"); // 0 未登录
	public static final ESubscribePayLiveRoomStatus havePaidOrder = new ESubscribePayLiveRoomStatus(1, 1, "Subscribe_HavePaidOrder"); // 1 已经预定，购买成功的订单
	public static final ESubscribePayLiveRoomStatus haveNoPaidOrder = new ESubscribePayLiveRoomStatus(2, 2, "Subscribe_HaveNoPaidOrder"); // 2 未预定
	public static final ESubscribePayLiveRoomStatus success = new ESubscribePayLiveRoomStatus(3, 3, "Subscribe_Success"); // 3 观看整点开播成功
	public static final ESubscribePayLiveRoomStatus failure = new ESubscribePayLiveRoomStatus(4, 4, "Subscribe_Failure"); // 4 观看整点开播失败
	public static final ESubscribePayLiveRoomStatus offline = new ESubscribePayLiveRoomStatus(5, 5, "Subscribe_Offline"); // 5 未开播
	public static final ESubscribePayLiveRoomStatus payUnavailable = new ESubscribePayLiveRoomStatus(6, 6, "Subscribe_PayUnavailable"); // 6 支付不可用
	private String name = new String();
	private int value;

	public String toString() {
		return this.name;
	}

	private ESubscribePayLiveRoomStatus(int index, int value, String name) {
		this.name = name;
		this.value = value;
		values[index] = this;
	}
}
