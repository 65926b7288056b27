/*
 * Class with no fields or methods.
 */
package com.duowan.kiwi.barrage.api.util;

public class BarrageABTestHelper {
}
