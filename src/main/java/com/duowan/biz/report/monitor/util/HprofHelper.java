/*
 * Holds only an empty nested callback interface, which declares no methods.
 */
package com.duowan.biz.report.monitor.util;

public class HprofHelper {

    public interface DumpCallBackInterface {
    }

}
