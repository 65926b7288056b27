/*
 * Declares HuyaJceConst with a static nested Gender class; neither has members.
 */
package com.duowan.extension;

public class HuyaJceConst {

    public static class Gender {
    }

}
