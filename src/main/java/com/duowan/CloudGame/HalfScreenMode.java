/*
 * Enum-like constants: each constructor call stores the new instance into _values at its index, so
 * the static block leaves DEFAULT at slot 0 and LEFT at slot 1.
 */
package com.duowan.CloudGame;

/*
* 分屏模式
*/
public final class HalfScreenMode {

    public static HalfScreenMode[] _values = new HalfScreenMode[2];
    public String _name = new String();

    static {
        // 0-普通平铺
        new HalfScreenMode(0,0,"DEFAULT");

        new HalfScreenMode(1,1,"LEFT");
    }

    public HalfScreenMode(int index, int value, String name) {
        _name = name;
        _values[index] = this;
    }

    @Override
    public String toString() {
        return _name;
    }

}
