/*
 * Names two local machine states: idle is stored at __values[0] and playing at __values[1], each
 * one below its declared value of 1 or 2.
 */
package com.duowan.HUYA;

public final class ELocalMachineStatus {
    public static ELocalMachineStatus[] __values = new ELocalMachineStatus[2];
    public String __T = new String();

    static {
        new ELocalMachineStatus(0, 1, "ELOCAL_MACHINE_IDLE");
        new ELocalMachineStatus(1, 2, "ELOCAL_MACHINE_PLAYING");
    }

    @Override
    public String toString() {
        return this.__T;
    }

    public ELocalMachineStatus(int i, int i2, String str) {
        this.__T = str;
        __values[i] = this;
    }
}
