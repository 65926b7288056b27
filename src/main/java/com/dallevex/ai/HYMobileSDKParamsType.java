/*
 * An empty class in the native SDK package that declares no members.
 */
package com.dallevex.ai;

public class HYMobileSDKParamsType {
}
