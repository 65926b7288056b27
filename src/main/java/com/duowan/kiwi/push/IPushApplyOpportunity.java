/*
 * Declares an empty interface that PushPermissionApplicant implements and PushModule returns.
 */
package com.duowan.kiwi.push;

public interface IPushApplyOpportunity {
}
