/*
 * Empty interface declaring no constants or methods for implementers to inherit.
 */
package com.dallevex.adbusiness.constant;

public interface IAnchorAdThirdReportConstants {
}
