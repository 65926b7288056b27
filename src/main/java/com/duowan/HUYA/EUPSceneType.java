/*
 * Five scene kinds as a closed class; the constructor files each constant in the static values
 * array. Only index has value 0; the rest count downward, so gameList sits at index 4 with value
 * -4, and a value cannot serve as an array index.
 */
package com.duowan.HUYA;

public final class EUPSceneType {

	static private EUPSceneType[] values = new EUPSceneType[5];
	public static final EUPSceneType index = new EUPSceneType(0, 0, "EUPINDEX"); //首页
	public static final EUPSceneType match = new EUPSceneType(1, -1, "EUPMATCH"); //竞猜
	public static final EUPSceneType liveTool = new EUPSceneType(2, -2, "EUPLIVETOOL"); //直播工具
	public static final EUPSceneType list = new EUPSceneType(3, -3, "EUPLIST"); //列表页
	public static final EUPSceneType gameList = new EUPSceneType(4, -4, "EUPGAMELIST"); //游戏列表
	private String name = new String();
	private int value;

	public String toString() {
		return this.name;
	}

	private EUPSceneType(int index, int value, String name) {
		this.name = name;
		this.value = value;
		values[index] = this;
	}
}
