/*
 * One cloud game login kind, registered at __values[0] with second argument 1, whose toString
 * returns the constant's name.
 */
package com.duowan.HUYA;

public final class ECloudGameLoginType {
    public String __T = new String();
    public static ECloudGameLoginType[] __values = new ECloudGameLoginType[1];

    static {
        new ECloudGameLoginType(0, 1, "CLOUDGAME_LOGIN_STEAM_BUY");
    }

    public String toString() {
        return this.__T;
    }

    public ECloudGameLoginType(int index, int value, String T) {
        this.__T = T;
        __values[index] = this;
    }
}
