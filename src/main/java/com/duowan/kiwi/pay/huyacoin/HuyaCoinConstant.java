/*
 * Shared constants: a zero BigDecimal amount, and a platform string such as "ANDROID - 13" built
 * from the Android release when the class loads.
 */
package com.duowan.kiwi.pay.huyacoin;

import android.os.Build;

import java.math.BigDecimal;

public class HuyaCoinConstant {

    public static final BigDecimal ZERO_AMOUNT = new BigDecimal(0);

    public final static String platformVersion = "ANDROID - " + Build.VERSION.RELEASE;
}
