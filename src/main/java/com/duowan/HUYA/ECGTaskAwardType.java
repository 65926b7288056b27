/*
 * Two task award kinds, none and step, created in the static block and filed into __values at
 * indexes 0 and 1; toString yields the name.
 */
package com.duowan.HUYA;

//任务奖励类型
public final class ECGTaskAwardType {
    public String __T = new String();
    public static ECGTaskAwardType[] __values = new ECGTaskAwardType[2];

    static {
        new ECGTaskAwardType(0, 0, "ECGTaskAwardType_None");
        new ECGTaskAwardType(1, 1, "ECGTaskAwardType_Step");
    }

    public String toString() {
        return this.__T;
    }

    public ECGTaskAwardType(int index, int value, String T) {
        this.__T = T;
        __values[index] = this;
    }
}
