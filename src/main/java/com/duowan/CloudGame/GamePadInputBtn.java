/*
 * Names the fifteen gamepad button codes, 0 to 14, in a static table whose entries are each built
 * once when the class loads.
 */
package com.duowan.CloudGame;

public final class GamePadInputBtn
{
    /**
     * Slot i holds the entry that was built with index i.
     */
    public static GamePadInputBtn[] values = new GamePadInputBtn[15];
    public String name = new String();

    // Each instance registers itself in values
    static
    {
        new GamePadInputBtn(0, 0, "Pad_A");
        new GamePadInputBtn(1, 1, "Pad_B");
        new GamePadInputBtn(2, 2, "Pad_X");
        new GamePadInputBtn(3, 3, "Pad_Y");
        new GamePadInputBtn(4, 4, "Pad_Start");
        new GamePadInputBtn(5, 5, "Pad_Back");
        new GamePadInputBtn(6, 6, "Pad_LeftShoulder");
        new GamePadInputBtn(7, 7, "Pad_RightShoulder");
        new GamePadInputBtn(8, 8, "Pad_Guide");
        new GamePadInputBtn(9, 9, "Pad_LeftTrigger");
        new GamePadInputBtn(10, 10, "Pad_RightTrigger");
        new GamePadInputBtn(11, 11, "Pad_LeftStick");
        new GamePadInputBtn(12, 12, "Pad_RightStick");
        new GamePadInputBtn(13, 13, "Pad_DPad");
        new GamePadInputBtn(14, 14, "Pad_MAX");
    }

    public String toString()
    {
        return name;
    }
    /**
     * index must lie in 0 to 14, or the store into values throws ArrayIndexOutOfBoundsException. A
     * repeated index replaces the earlier entry.
     */
    public GamePadInputBtn(int index, int value,String name)
    {
        this.name = name;
        values[index] = this;
    }
}
