/*
 * Final class declaring no members, so it cannot be subclassed.
 */
package com.duowan.kiwi.common.constants;

public final class ReportConstant {
}
