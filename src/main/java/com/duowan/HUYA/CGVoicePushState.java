/*
 * Defines four voice push states (refused, succeeded, failed, ended), each with a fixed int value
 * and name, which register themselves in instances by index.
 */
package com.duowan.HUYA;

/**
 * 云游戏语音推流状态
 */
public final class CGVoicePushState {

	/**
	 * Declared before the constants, so the array exists when their constructors store into it; an
	 * index above 3 throws.
	 */
	public static CGVoicePushState[] instances = new CGVoicePushState[4];

	/** 拒绝 */
	public static final CGVoicePushState REFUSED = new CGVoicePushState(0, 0, "CGPushState_Refused");

	/** 推流成功 */
	public static final CGVoicePushState PUSH_SUCCEED = new CGVoicePushState(1, 1, "CGPushState_PushSucceed");

	/** 推流失败 */
	public static final CGVoicePushState PUSH_FAILED = new CGVoicePushState(2, 2, "CGPushState_PushFailed");

	/** 推流结束 */
	public static final CGVoicePushState PUSH_ENDED = new CGVoicePushState(3, 3, "CGPushState_PushEnded");


	public int getValue() {
		return value;
	}

	public String toString() {
		return name;
	}

	public CGVoicePushState(int index, int value, String name) {
		this.name = name;
		this.value = value;
		instances[index] = this;
	}

	public String name = new String();

	public int value;

}
