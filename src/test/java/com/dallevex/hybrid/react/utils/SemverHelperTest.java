package com.dallevex.hybrid.react.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The version rules that decide whether a bundle may replace another. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SemverHelperTest {

    @Test
    public void comparesWithinOneMajorAndFallsBackForPlainNumbers() {
        assertEquals(0, SemverHelper.isGreaterOrEqual("1.2.3", "1.2.3"));
        assertEquals(1, SemverHelper.isGreaterOrEqual("1.3.0", "1.2.9"));
        assertEquals(-1, SemverHelper.isGreaterOrEqual("1.2.9", "1.3.0"));
        // another major, or a lower minor, never counts as greater
        assertEquals(-1, SemverHelper.isGreaterOrEqual("2.0.0", "1.9.0"));
        assertEquals(-1, SemverHelper.isGreaterOrEqual("1.1.5", "1.2.0"));
        // plain numbers compare as numbers; an unparsable target ranks lower
        assertEquals(1, SemverHelper.isGreaterOrEqual("10", "9"));
        assertEquals(1, SemverHelper.isGreaterOrEqual("1.0.0", "next"));
    }
}
