/*
 * Orders app bundle configs by their version strings using SemverHelper.
 */
package com.dallevex.hybrid.react.pkg;

import com.dallevex.hybrid.react.utils.SemverHelper;

import java.util.Comparator;

public class SemVerComparator implements Comparator<HYRNAppBundleConfig> {

    @Override
    public int compare(HYRNAppBundleConfig left, HYRNAppBundleConfig right) {
        int ret = 0;
        int le = SemverHelper.isGreaterOrEqual(left.version, right.version);
        // Integer.compare(0, le) inverts the sign: le 1 gives -1, placing left first; le 0 gives
        // 0.
        ret = Integer.compare(ret, le);
        return ret;
    }
}
