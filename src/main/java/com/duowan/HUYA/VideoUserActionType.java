/*
 * Enumerates six user playback actions as fixed instances, each carrying an index, an int value
 * and a name that toString returns.
 */
package com.duowan.HUYA;

public final class VideoUserActionType {
	private String name = new String();
	/**
	 * Must stay declared above the constants, because their constructors store into it during
	 * static initialisation. Its length of 6 caps indexes at 5, so a seventh constant needs a
	 * larger array.
	 */
	private static VideoUserActionType[] valuesCache = new VideoUserActionType[6]; 
	/**
	 * 暂停
	 */
	public static final VideoUserActionType PAUSE = new VideoUserActionType(0,0, "ACTION_PAUSE");
	/**
	 * 播放
	 */
	public static final VideoUserActionType RESUME = new VideoUserActionType(1,1, "ACTION_RESUME");
	/**
	 * 改变音量
	 */
	public static final VideoUserActionType VOLUME_CHANGE = new VideoUserActionType(2,2, "ACTION_VOLUME_CHANGE");
	/**
	 * 改变亮度
	 */
	public static final VideoUserActionType LIGHT_CHANGE = new VideoUserActionType(3,3, "ACTION_LIGHT_CHANGE");
	/**
	 * 快进到某一时刻
	 */
	public static final VideoUserActionType SEEK = new VideoUserActionType(4,4, "ACTION_SEEK");
	public static final VideoUserActionType CHANGE_BLACK_FONT = new VideoUserActionType(5,5, "ACTION_CHANGE_BLACK_FONT");
	public String toString() { 
		return this.name; 
	}
	private int value = 0;
	private VideoUserActionType(int index, int value, String name) {
		this.name = name; 
		this.value = value;
		valuesCache[index] = this;
	}

}
