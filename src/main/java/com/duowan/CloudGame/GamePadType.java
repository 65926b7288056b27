/*
 * Names the six gamepad type codes, 0 to 5, in a static table filled when the class loads.
 */
package com.duowan.CloudGame;

public final class GamePadType
{
    public static GamePadType[] values = new GamePadType[6];
    public String name = new String();

    // Each instance registers itself in values
    static
    {
        new GamePadType(0, 0, "PAD_TYPE_SOFTWARE");
        new GamePadType(1, 1, "PAD_TYPE_BLUETOOTH");
        new GamePadType(2, 2, "PAD_TYPE_WIN32");
        new GamePadType(3, 3, "PAD_TYPE_WEB");
        new GamePadType(4, 4, "PAD_TYPE_MOBILE_LINE");
        new GamePadType(5, 5, "PAD_TYPE_OTHER");
    }

    public String toString()
    {
        return name;
    }
    /**
     * index must be 0 to 5, or the store into values throws. A repeated index overwrites the
     * earlier entry.
     */
    public GamePadType(int index, int value,String name)
    {
        this.name = name;
        values[index] = this;
    }
}
