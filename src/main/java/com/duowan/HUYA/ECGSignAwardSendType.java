/*
 * How an award is used: as a card, an item or an entity. The three instances sit at __values[0..2]
 * while being built with the arguments 1 to 3; toString returns the name.
 */
package com.duowan.HUYA;

//奖励使用方式
public final class ECGSignAwardSendType {
    public String __T = new String();
    public static ECGSignAwardSendType[] __values = new ECGSignAwardSendType[3];

    static {
        new ECGSignAwardSendType(0, 1, "ECGSignAwardSendType_Card");
        new ECGSignAwardSendType(1, 2, "ECGSignAwardSendType_Item");
        new ECGSignAwardSendType(2, 3, "ECGSignAwardSendType_Entity");
    }

    public String toString() {
        return this.__T;
    }

    public ECGSignAwardSendType(int index, int value, String T) {
        this.__T = T;
        __values[index] = this;
    }
}
