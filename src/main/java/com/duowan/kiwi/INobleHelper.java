/*
 * Declares one boolean check that implementations must answer from two integer levels.
 */
package com.duowan.kiwi;

public interface INobleHelper {
    /**
     * Implementations decide the result; this interface sets no range or order on the arguments.
     */
    boolean isSuperGod(int eSessionLevelDefine, int newslevel);

}
