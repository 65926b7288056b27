/*
 * Holds one flag, read from the progress-log setting when the interface initializes.
 */
package com.dallevex.adbusiness.toolbox;

/**
 * 常量值
 */

public interface AdConstant {
    boolean adEnabled = HyAdManagerInner.isProgressLogEnabled();
}
