/*
 * Two task kinds, once and daily, held at __values[0] and [1] though built with 1 and 2; toString
 * returns the name.
 */
package com.duowan.HUYA;

//任务类型
public final class ECGTaskType {
    public String __T = new String();
    public static ECGTaskType[] __values = new ECGTaskType[2];

    static {
        new ECGTaskType(0, 1, "ECGTaskType_Once");
        new ECGTaskType(1, 2, "ECGTaskType_Daily");
    }

    public String toString() {
        return this.__T;
    }

    public ECGTaskType(int index, int value, String T) {
        this.__T = T;
        __values[index] = this;
    }
}
