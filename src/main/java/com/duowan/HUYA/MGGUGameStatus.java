/*
 * Defines three game status constants, each pairing an int value with the name that toString
 * returns. The private constructor stores each instance in VALUES at its index, so indices 0 to 2
 * fill the three-slot array.
 */
package com.duowan.HUYA;

// <p>
// 当前游戏状态标记</p>
// 
public final class MGGUGameStatus {

    private String name = new String();
    private int value;
    private static MGGUGameStatus[] VALUES = new MGGUGameStatus[3];

    private MGGUGameStatus(int index, int v, String n) {
        name = n;
        value = v;
        VALUES[index] = this;
    }

    public String toString() {
        return name;
    }

    // <p>
    // 无状态</p>
    // 
    public static final MGGUGameStatus NONE = new MGGUGameStatus(0, 0, "MGGU_STATUS_NONE");

    // <p>
    // 招募中</p>
    // 
    public static final MGGUGameStatus CRUITING = new MGGUGameStatus(1, 1, "MGGU_CRUITING");

    // <p>
    // 游戏中</p>
    // 
    public static final MGGUGameStatus DRIVING = new MGGUGameStatus(2, 2, "MGGU_DRIVING");

}
