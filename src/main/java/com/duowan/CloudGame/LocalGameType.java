/*
 * Enum-like constants for five local game kinds: the static block creates one instance per kind,
 * and each constructor stores itself into _values at its index, from LOCAL_GAME_NONE at 0 to
 * LOCAL_GAME_OFFLINE at 4. toString returns the stored name.
 */
package com.duowan.CloudGame;

/*
* 本地游戏类型
*/
public final class LocalGameType {

    public static LocalGameType[] _values = new LocalGameType[5];
    public String _name = new String();

    static {
        // 0-非本地游戏
        new LocalGameType(0,0,"LOCAL_GAME_NONE");

        // 1-公有云本地游戏
        new LocalGameType(1,1,"LOCAL_GAME_PUBLIC_CLOUD");

        // 2-外网本地游戏
        new LocalGameType(2,2,"LOCAL_GAME_WAN");

        // 3-局域网本地游戏
        new LocalGameType(3,3,"LOCAL_GAME_LAN");

        // 4-离线游戏
        new LocalGameType(4,4,"LOCAL_GAME_OFFLINE");
    }

    public LocalGameType(int index, int value, String name) {
        _name = name;
        _values[index] = this;
    }

    @Override
    public String toString() {
        return _name;
    }

}
