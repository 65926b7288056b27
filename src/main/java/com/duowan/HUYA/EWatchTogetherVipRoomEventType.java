/*
 * Three event kinds for a shared-viewing member room as a closed class; values start at 1 while
 * array indexes start at 0, so vipPay is index 0, value 1, and vipExpire is index 2, value 3.
 */
package com.duowan.HUYA;

//
// 一起看会员厅各种触发事件类型
//

public final class EWatchTogetherVipRoomEventType {

	static private EWatchTogetherVipRoomEventType[] values = new EWatchTogetherVipRoomEventType[3];
	public static final EWatchTogetherVipRoomEventType vipPay = new EWatchTogetherVipRoomEventType(0, 1, "WatchTogetherVipRoom_Vip_Pay"); // 会员续费
	public static final EWatchTogetherVipRoomEventType videoChange = new EWatchTogetherVipRoomEventType(1, 2, "WatchTogetherVipRoom_Video_Change"); // 切换视频
	public static final EWatchTogetherVipRoomEventType vipExpire = new EWatchTogetherVipRoomEventType(2, 3, "WatchTogetherVipRoom_Vip_Expire"); // 会员过期
	private String name = new String();
	private int value;

	public String toString() {
		return this.name;
	}

	private EWatchTogetherVipRoomEventType(int index, int value, String name) {
		this.name = name;
		this.value = value;
		values[index] = this;
	}
}
