/*
 * Decodes a broadcast notification in little-endian order: a version int that is skipped, UTF-8
 * title, content and link, extra bytes, then an optional string map. The isNotify checks read the
 * map's "notification_ctrl" value: "0" means off, "1" means on and "2" means limited. A missing
 * map, a missing key or any other value makes all three checks return false.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;
import com.dallevex.mtp.pushsvc.util.StringUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Map;

public class InternalServiceBroadcastMsg extends Marshallable {

	/**
	 * 消息标题
	 */
	public String title;
	
	/**
	 * 消息内容
	 */
	public String content;
	
	/**
	 * 通知栏连接
	 */
	public String link;
	
	/**
	 * 额外信息
	 */
	public byte[] extra;
	
	/**
	 * Stays null when the body ends after extra.
	 */
	public Map<String, String> extras = null;

	
	public boolean isNotifyOff() {
		String notificationCtrl = getNotificationCtrl();
		return !StringUtil.isNullOrEmpty(notificationCtrl) && notificationCtrl.equals("0");
	}
	
	public boolean isNotifyOn() {
		String notificationCtrl = getNotificationCtrl();
		return !StringUtil.isNullOrEmpty(notificationCtrl) && notificationCtrl.equals("1");
	}
	
	public boolean isNotifyLimited() {
		String notificationCtrl = getNotificationCtrl();
		return !StringUtil.isNullOrEmpty(notificationCtrl) && notificationCtrl.equals("2");
	}
	
	private String getNotificationCtrl(){
		if(extras != null && extras.containsKey("notification_ctrl")){
			return extras.get("notification_ctrl");
		}
		return null;
	}
	
	@Override
	public void setBytes(byte[] bytes) {
		// Wraps the bytes itself and sets little-endian order, instead of calling super.setBytes.
		ByteBuffer buffer = ByteBuffer.wrap(bytes);
		buffer.order(ByteOrder.LITTLE_ENDIAN);
		super.setBuffer(buffer);
		// 版本号，读出后不使用
		popInt();
		this.title = popShortLenString("utf-8");
		this.content = popShortLenString("utf-8");
		this.link = popShortLenString("utf-8");
		this.extra = popShortBytes();
		// The map is optional, so a body ending after extra still decodes.
		if(hasRemaining()){
			extras = popMap(String.class, String.class);
		}
	}
}
