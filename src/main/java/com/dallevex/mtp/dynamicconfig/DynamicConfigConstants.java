/*
 * Empty holder class in the dynamic config package, with no members.
 */
package com.dallevex.mtp.dynamicconfig;

public class DynamicConfigConstants {
}
